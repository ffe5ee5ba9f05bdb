/*
 * Plain data holder for one first-level category: an id and the title that
 * CategoryLevel1TabAdapter shows as the tab label.
 */
package com.belrelor.shoppingguide.page.index.category1.bean;

/**
 * 一级分类：左侧竖向 Tab 的一项。
 */
public class CategoryLevel1 {

    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
