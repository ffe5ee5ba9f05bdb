/*
 * Pairs a saving amount, held as a long, with a list of NormGoodsBean items; both are plain
 * properties with no checks.
 */
package com.belrelor.shoppingguide.page.index.home.bean;

import com.belrelor.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    // 省钱数额
    private long saving;
    /**
     * Stays null until setList runs.
     */
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }
}
