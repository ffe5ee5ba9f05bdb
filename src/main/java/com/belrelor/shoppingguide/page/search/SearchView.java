/*
 * Widgets and hooks SearchPresenterImpl needs: the search box, the tag layouts for hot words,
 * categories and history, the suggestion list, the current keyword, and searchKeyword, through
 * which the presenter routes every search it triggers.
 */
package com.belrelor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrelor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页交给 SearchPresenter 的视图。
 */
public interface SearchView {

    Activity getHostActivity();

    Intent getActivityIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getSearchKeywordText();

    LinearLayout getRightIconLayout();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getSearchWordLayout();

    ListView getRelativeSearchWordList();

    /**
     * Compared with each suggestion reply's word, so replies for older input are dropped.
     */
    String getKeyword();

    /**
     * The presenter calls this for every click, enter key, tag or suggestion; the view decides how
     * the search runs.
     */
    void searchKeyword(String keyword);
}
