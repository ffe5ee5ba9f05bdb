/*
 * Contract for position-indexed tab data: a count, plus each position's group, item, span and item
 * offset.
 */
package com.belrelor.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {

    int getCount();

    TabModel.Group getTabGroup(int position);

    TabModel.Item getTabItem(int position);

    int getTabSpan(int position);

    int getItemOffset(int position);
}
