/*
 * ButterKnife binder for IndexHomeFragment. bind looks up each view by resource id in the given
 * source and stores it in the matching field on the fragment, and unbind clears those same fields.
 * IndexHomeFragment calls bind from onCreateView once its root view exists, and unbind from
 * onDestroyView, so the fields are non-null only between those two calls. The ids match the @Bind
 * annotations on the fragment's fields, so adding or renaming a bound field means changing both
 * places.
 */
package com.belrelor.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app934451.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails on a missing id instead of returning null, and ButterKnife puts
        // the quoted field description into that error. castView then casts the view to the
        // field's declared type.
        target.linearTitleSearchBac = finder.castView(finder.findRequiredView(source, R.id.qj, "field 'linearTitleSearchBac'"), R.id.qj, "field 'linearTitleSearchBac'");
        target.tvTitleSearchDesc = finder.castView(finder.findRequiredView(source, R.id.a1j, "field 'tvTitleSearchDesc'"), R.id.a1j, "field 'tvTitleSearchDesc'");
        target.linearTitleFoot = finder.castView(finder.findRequiredView(source, R.id.qg, "field 'linearTitleFoot'"), R.id.qg, "field 'linearTitleFoot'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.qs, "field 'linearTodayDeploy'"), R.id.qs, "field 'linearTodayDeploy'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.vf, "field 'tab'"), R.id.vf, "field 'tab'");
        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.qb, "field 'linearTab'"), R.id.qb, "field 'linearTab'");
        target.linear_tab_pick = finder.castView(finder.findRequiredView(source, R.id.qc, "field 'linear_tab_pick'"), R.id.qc, "field 'linear_tab_pick'");
        target.tv_tab_pick = finder.castView(finder.findRequiredView(source, R.id.a24, "field 'tv_tab_pick'"), R.id.a24, "field 'tv_tab_pick'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.dragFloatViewBase = finder.castView(finder.findRequiredView(source, R.id.c_, "field 'dragFloatViewBase'"), R.id.c_, "field 'dragFloatViewBase'");
        target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'"), R.id.m4, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'"), R.id.ei, "field 'imageFloatContent'");
        // The field is a plain View, so there is no cast step and the lookup result is assigned
        // directly.
        target.viewCutLineIndicator = finder.findRequiredView(source, R.id.a3e, "field 'viewCutLineIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the destroyed view tree,
        // and bind must run again before these fields can be used.
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
