/*
 * Wraps one page of goods as a status plus data; callers read data.list for the items and compare
 * data.page and data.total to decide whether another page exists.
 */
package com.belrelor.shoppingguide.model;

import java.util.List;

/**
 * 商品列表的一页：list 为本页商品，page 为页码，total 为总数。
 */
public class ResponseGoodsList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NormGoodsBean> list;
        private int page;
        private int total;

        public List<NormGoodsBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }
    }
}
