/*
 * Read-only goods record filled from JSON by Gson and shared by the goods lists, the favorites and
 * the browse history, which also writes it back as JSON.
 */
package com.belrelor.shoppingguide.model;

import java.io.Serializable;

/**
 * 商品：列表、收藏、足迹共用。
 */
public class NormGoodsBean implements Serializable {

    private String id;
    private String title;
    private String pic;
    private double price;
    private double original_price;
    private int sales;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public int getSales() {
        return sales;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Set for goods that are no longer valid; the favorites page counts these as invalid and
     * deletes them when the invalid box is checked.
     */
    private boolean expired;

    public boolean isExpired() {
        return expired;
    }
}
