/*
 * Binds eight views of the category fragment's layout to its fields and releases them again. bind
 * looks each view up by id in the source through the finder and casts it to the field's type
 * before assigning it. unbind sets the same eight fields back to null. Each description string
 * names its field, so a failed lookup or cast points at that field.
 */
package com.belrelor.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app934451.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends com.belrelor.shoppingguide.page.index.category1.IndexCategoryPro1Fg> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent from the source, so a layout missing any
		// of these views fails here rather than leaving a null field.
		view = finder.findRequiredView(source, R.id.qj, "field 'linearSearchKeywordBac'");
		// castView infers the target type from the field, so a view of another class fails at this
		// cast.
		target.linearSearchKeywordBac = finder.castView(view, R.id.qj, "field 'linearSearchKeywordBac'");
		view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearch'");
		target.tvSearch = finder.castView(view, R.id.a1j, "field 'tvSearch'");
		view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
		target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
		view = finder.findRequiredView(source, R.id.le, "field 'linearCategoryBase'");
		target.linearCategoryBase = finder.castView(view, R.id.le, "field 'linearCategoryBase'");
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
		target.linearSearchKeywordBac = null;
		target.tvSearch = null;
		target.linearLoading = null;
		target.linearCategoryBase = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
	}
}
