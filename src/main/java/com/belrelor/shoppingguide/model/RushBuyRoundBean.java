package com.belrelor.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次：round_show 为场次显示的时间。
 */
public class RushBuyRoundBean implements Serializable {

    private String round_show;

    public String getRound_show() {
        return round_show;
    }
}
