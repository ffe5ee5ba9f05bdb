/*
 * Value types passed from a VerticalTabAdapter to VerticalTabLayout. Only Item's title is read
 * when tabs are built.
 */
package com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * Data of the vertical tabs: a tab group and a tab item with its title.
 */
public class TabModel {

    /** Group a tab belongs to. */
    public static class Group {
    }

    /** One tab: its title. */
    public static class Item {
        public String title;

        public Item(String title) {
            this.title = title;
        }
    }
}
