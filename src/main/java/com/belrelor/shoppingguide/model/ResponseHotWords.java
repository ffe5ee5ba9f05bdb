/*
 * Response whose data is a list of hot search words; several search routes share it, each item
 * being a Goods_Search_Hot_New.
 */
package com.belrelor.shoppingguide.model;

import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * 热门搜索词。
 */
public class ResponseHotWords {

    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
