/*
 * Connects the fragment's eight annotated view fields to views in an inflated hierarchy, and
 * releases them again, following the ButterKnife ViewBinder pattern. bind looks up each id in
 * source and casts the result to the field's declared type. unbind nulls exactly the same eight
 * fields, so the two methods must be kept in step when a field is added or removed.
 */
package com.belrelor.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app934451.R;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so the layout must contain all
        // eight views; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tl, "field 'relativeTabBac'");
        // castView takes its target type from the assignment, so a view of an incompatible class
        // fails here rather than later.
        target.relativeTabBac = finder.castView(view, R.id.tl, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.sq, "field 'recIndicator'");
        target.recIndicator = finder.castView(view, R.id.sq, "field 'recIndicator'");
        view = finder.findRequiredView(source, R.id.a3u, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.a3u, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the fragment's onDestroyView lands here, after which every field
        // below reads null.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
