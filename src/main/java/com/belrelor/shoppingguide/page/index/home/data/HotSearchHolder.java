/*
 * A single static list shared by every reader; IndexHomePresenter.initTitle swaps in a new list
 * reference on each hot-words reply.
 */
package com.belrelor.shoppingguide.page.index.home.data;

import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器下发的热门搜索词，首页标题与分类页搜索栏共用。
 */
public class HotSearchHolder {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
