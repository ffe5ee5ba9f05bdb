/*
 * One hot search entry, used as the element type of ResponseHotWords for hot words, hot categories
 * and suggestions. Unlike the other response beans it has setters, so code can build or edit
 * entries as well as parse them.
 */
package com.belrelor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热门搜索词：name 为搜索词，describe 为提示文字，assign == 1 为指定的标题提示词。
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
