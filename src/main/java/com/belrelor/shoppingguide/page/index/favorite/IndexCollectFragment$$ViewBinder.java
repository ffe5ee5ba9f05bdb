/*
 * Connects each view field of the collect fragment to a view in the inflated layout, and later
 * clears those fields again. bind looks up every id in source through the finder, casts the found
 * view to the field's declared type, and stores it on the target. unbind sets the same 34 fields
 * to null, in the same order. The two methods must stay in step: a field added to bind but left
 * out of unbind keeps its view after the layout is torn down. bind has to finish before the
 * fragment or its presenter reads any of these fields.
 */
package com.belrelor.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app934451.R;

/**
 * The type bound T lets bind and unbind write the fragment's package-private view fields directly,
 * with no reflection. That only works because this class sits in the same package as
 * IndexCollectFragment.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Called with the fragment's root view as source. It performs one lookup-and-cast pair per
     * field, so the whole bind fails on the first id that is missing or has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each findRequiredView result is consumed by
        // the castView just after it, before the next lookup overwrites it.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source. The
        // quoted field description goes into that error message, so a layout without this id fails
        // here rather than later with a null pointer.
        view = finder.findRequiredView(source, R.id.xw, "field 'tvGoodsListTitle'");
        // castView converts the found View to the type of tvGoodsListTitle and fails, again naming
        // the field, if the layout holds a different widget class under that id.
        target.tvGoodsListTitle = finder.castView(view, R.id.xw, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.nq, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.nq, "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.wp, "field 'tv_collect_manage'");
        // The invalid-items row starts here: its container, checkbox holder, checkbox, label and a
        // count shown between two bracket texts. The presenter reaches these through the
        // fragment's getters.
        view = finder.findRequiredView(source, R.id.n_, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.n_, "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.na, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.na, "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.ax, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.ax, "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.wn, "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        // The all-items row mirrors the invalid row field for field, with its own container,
        // checkbox, label, count and brackets.
        view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.aw, "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.wk, "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.wh, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.wh, "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.wj, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.wj, "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.wi, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.wi, "field 'tv_collect_all_bracket2'");
        view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");
        // The list and its pull-to-refresh wrapper are bound here. The fragment registers its
        // refresh listener on mSwipeToLoadLayout only after this assignment has happened.
        view = finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
        // Floating button views follow: the container, the current and total number texts, and the
        // back-to-top area.
        view = finder.findRequiredView(source, R.id.sz, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.sz, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.xg, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xg, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.xh, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.xh, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");
        // The error panel with its reload button comes next, then the loading panel. The presenter
        // shows or hides these panels through getters, so they must be bound even when unused on
        // screen.
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.br, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.br, "field 'tvLoadingMessage'");
        // The not-logged-in panel and its login button are bound last.
        view = finder.findRequiredView(source, R.id.o1, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.o1, "field 'linear_not_login'");
        view = finder.findRequiredView(source, R.id.am, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.am, "field 'btn_to_login'");
    }

    /**
     * Reverses bind after the fragment's view is destroyed. It leaves every field null, so any
     * getter call made after this returns null instead of a stale view.
     */
    @Override
    public void unbind(T target) {
        // Clearing follows bind's field order, which makes it easy to check that the two lists
        // match one entry for one entry.
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
