/*
 * Connects the search fragment's view fields to the views in its inflated layout, and disconnects
 * them again. bind looks up nineteen ids in the source view in one fixed sequence, casts each view
 * to the type of its matching field on the target and stores it there. unbind clears those same
 * nineteen fields to null. The two methods must stay in step: a field added to one must be added
 * to the other, and each id and quoted description must match the field it fills.
 */
package com.belrelor.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app934451.R;
import com.belrelor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by the fragment type so that bind and unbind can write its fields directly. Those
 * fields carry no access modifier, which is why this class must sit in the same package as the
 * fragment.
 */
public class DtkSearchFragment$$ViewBinder<T extends com.belrelor.shoppingguide.page.search.DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each pair of calls first requires the view
        // to exist, failing with an exception that carries the quoted field description if the id
        // is absent. It then casts the view to the field's declared type, which is inferred from
        // the assignment target.
        View view;
        view = finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'");
        target.linear_left_back = finder.castView(view, R.id.nq, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.ps, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = finder.castView(view, R.id.ps, "field 'linearSearchEditBac'");
        // The view behind this id must really be a CleanableEditText; a plain EditText in the
        // layout would fail at the cast rather than at the lookup.
        view = finder.findRequiredView(source, R.id.cr, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.cr, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.pt, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = finder.castView(view, R.id.pt, "field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.a1j, "field 'tvSearchKeyword'");
        view = finder.findRequiredView(source, R.id.pk, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = finder.castView(view, R.id.pk, "field 'linearRightIconSearch'");
        view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
        // The list filled with suggested words, typed as a ListView to match the fragment field it
        // fills.
        view = finder.findRequiredView(source, R.id.rh, "field 'list_relative_search_word'");
        target.list_relative_search_word = finder.castView(view, R.id.rh, "field 'list_relative_search_word'");
        view = finder.findRequiredView(source, R.id.uh, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = finder.castView(view, R.id.uh, "field 'searchHistoryScrollview'");
        view = finder.findRequiredView(source, R.id.n6, "field 'linearHotList'");
        target.linearHotList = finder.castView(view, R.id.n6, "field 'linearHotList'");
        view = finder.findRequiredView(source, R.id.a1i, "field 'tvSearchHot'");
        target.tvSearchHot = finder.castView(view, R.id.a1i, "field 'tvSearchHot'");
        // The three flow fields (hot words here, then categories and history below) expect the
        // TagFlowLayout widget from the flow layout library.
        view = finder.findRequiredView(source, R.id.di, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = finder.castView(view, R.id.di, "field 'flowlayoutSearchHot'");
        view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
        target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
        view = finder.findRequiredView(source, R.id.a1g, "field 'tvSearchCategory'");
        target.tvSearchCategory = finder.castView(view, R.id.a1g, "field 'tvSearchCategory'");
        view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchCategory'");
        view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
        target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
        view = finder.findRequiredView(source, R.id.a1h, "field 'tvSearchHistory'");
        target.tvSearchHistory = finder.castView(view, R.id.a1h, "field 'tvSearchHistory'");
        view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHistory'");
        // This is the last required view; a layout missing any of the nineteen ids stops bind
        // before later fields are set, so earlier fields may already be filled.
        view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
        target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        // After these assignments, every fragment getter that returns a bound widget yields null.
        // getKeyword and the back-button handler check the edit box for null for this reason.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
