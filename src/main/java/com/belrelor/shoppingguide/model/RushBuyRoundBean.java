/*
 * Read-only round record parsed by Gson; round_show is display text only, while round_status
 * carries the state codes.
 */
package com.belrelor.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次：round_show 为场次显示的时间，round_status 为状态（0 已结束，1 抢购中，2 即将开始）。
 */
public class RushBuyRoundBean implements Serializable {

    private String round_show;
    private int round_status;

    public String getRound_show() {
        return round_show;
    }

    public int getRound_status() {
        return round_status;
    }
}
