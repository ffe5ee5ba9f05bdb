/*
 * Response holding the rush-buy rounds of the day as a list, with no status field.
 */
package com.belrelor.shoppingguide.model;

import java.util.List;

/**
 * 咚咚抢当天的场次。
 */
public class ResponseRushBuyRounds {

    private List<RushBuyRoundBean> data;

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
