/*
 * Drives the search screen as a single listener object. The search box's enter key and text
 * changes, the magnifier and clear-history clicks, the three tag layouts and the suggestion list
 * all feed view.searchKeyword. search records the word in a JSON history list kept in the
 * search_history preferences, redraws the history tags, and shows the goods returned for the word.
 * Typing fetches suggestions and shows them only if the box still holds that word and it was not
 * just searched. refreshView must run first, because it attaches every listener.
 */
package com.belrelor.shoppingguide.page.search.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrelor.shoppingguide.model.ResponseGoodsList;
import com.belrelor.shoppingguide.model.ResponseHotWords;
import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.network.ApiService;
import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.page.search.SearchView;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.belrelor.shoppingguide.util.log.LogUtil;
import com.dataoke.shoppingguide.app934451.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索：热词、热门分类、搜索历史、联想词与搜索结果。
 * 标签、联想词都是以词为文字的 TextView，点击即搜索该词。
 */
public class SearchPresenterImpl implements SearchPresenter, View.OnClickListener, TextView.OnEditorActionListener,
        TextWatcher, TagFlowLayout.OnTagClickListener, AdapterView.OnItemClickListener {

    private final SearchView view;
    /** 最近搜索的词：它的联想词不再盖住搜索结果 */
    private String searched;
    /**
     * Shared by every request; failures are only logged, so the screen keeps what it showed
     * before.
     */
    private final Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("SearchPresenterImpl-->" + throwable);
        }
    };

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
    }

    @Override
    public void refreshView() {
        // The extra may be absent, in which case the box keeps its own hint.
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getActivityIntent().getSerializableExtra("intent_search_data_from");
        if (from != null) {
            view.getSearchEditText().setHint(from.getDescribe());
        }
        view.getSearchEditText().setOnEditorActionListener(this);
        // Removing before adding stops a second refreshView from registering the watcher twice,
        // which would send two suggestion requests per keystroke.
        view.getSearchEditText().removeTextChangedListener(this);
        view.getSearchEditText().addTextChangedListener(this);
        view.getRightIconLayout().setOnClickListener(this);
        view.getClearHistoryLayout().setOnClickListener(this);
        view.getHotFlowLayout().setOnTagClickListener(this);
        view.getCategoryFlowLayout().setOnTagClickListener(this);
        view.getHistoryFlowLayout().setOnTagClickListener(this);
        view.getRelativeSearchWordList().setOnItemClickListener(this);
    }

    @Override
    public void loadHotWords() {
        // A null keyword leaves the keyword parameter out.
        loadTags(api().getHotWords(params("home/hot-words", null)), view.getHotFlowLayout());
    }

    @Override
    public void loadCategoriesAndHistory() {
        loadTags(api().getHotCategories(params("search/hot-categories", null)), view.getCategoryFlowLayout());
        showHistory();
    }

    /** 存入历史（最新在前、不重复），请求标题含该词的商品 */
    @Override
    public void search(Goods_Search_Hot_New word) {
        // Remembered so a suggestion reply for this same word cannot reopen the suggestion list
        // over the results.
        searched = word.getName();
        List<String> history = history();
        // Removing and then inserting at the front keeps each word once, newest first: with [a, b,
        // c], a search for b gives [b, a, c]. The list has no length limit.
        history.remove(searched);
        history.add(0, searched);
        // apply writes in the background, but later reads of the same preferences already see the
        // new list.
        prefs().edit().putString("words", new Gson().toJson(history)).apply();
        showHistory();
        // The results take the place of the suggestion list.
        view.getSearchWordLayout().setVisibility(View.GONE);
        final RecyclerView list = resultList();
        list.setVisibility(View.VISIBLE);
        api().getGoodsList(params("goods/list", searched)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        // Each search gets a new adapter, which replaces the earlier results
                        // instead of adding to them.
                        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity());
                        adapter.setData(response.getData().getList());
                        list.setAdapter(adapter);
                    }
                }, onError);
    }

    /** 清除历史，或放大镜：搜索输入的词 */
    @Override
    public void onClick(View v) {
        if (v == view.getClearHistoryLayout()) {
            // Clears the whole search_history file; history then falls back to [] and its section
            // hides.
            prefs().edit().clear().apply();
            showHistory();
        } else {
            // The only other view given this listener is the right icon, which searches the typed
            // keyword.
            view.searchKeyword(view.getKeyword());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action, whatever its id, starts a search, and returning true consumes the
        // key.
        view.searchKeyword(view.getKeyword());
        return true;
    }

    @Override
    public boolean onTagClick(View tag, int position, FlowLayout parent) {
        // Tags are the TextViews built in showTags, so their text is the word.
        view.searchKeyword(((TextView) tag).getText().toString());
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // The ArrayAdapter with item_text makes each row a TextView holding the suggestion.
        view.searchKeyword(((TextView) item).getText().toString());
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** 输入时显示联想词；清空时回到热词与历史 */
    @Override
    public void afterTextChanged(Editable s) {
        final String word = s.toString().trim();
        // Blank or space-only input hides both the suggestions and the results.
        if (word.isEmpty()) {
            view.getSearchWordLayout().setVisibility(View.GONE);
            resultList().setVisibility(View.GONE);
            return;
        }
        api().getSearchSuggestions(params("search/suggest", word)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHotWords>() {
                    @Override
                    public void call(ResponseHotWords response) {
                        // Drops late replies: after typing sh and then sho, the reply for sh
                        // arrives while the box holds sho and is ignored. A reply for the word
                        // just searched is ignored too.
                        if (word.equals(view.getKeyword()) && !word.equals(searched)) {
                            view.getRelativeSearchWordList().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_text, names(response.getData())));
                            view.getSearchWordLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, onError);
    }

    private void loadTags(Observable<ResponseHotWords> request, final TagFlowLayout layout) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseHotWords>() {
            @Override
            public void call(ResponseHotWords response) {
                showTags(layout, names(response.getData()));
            }
        }, onError);
    }

    /**
     * Every tag uses the item_text layout, whose root must be a TextView.
     */
    private void showTags(TagFlowLayout layout, List<String> words) {
        layout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
                tag.setText(word);
                return tag;
            }
        });
    }

    private void showHistory() {
        List<String> history = history();
        showTags(view.getHistoryFlowLayout(), history);
        // The history section hides when no words remain.
        view.getHistoryListLayout().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private List<String> history() {
        // A missing key yields [] and so an empty list; Gson builds an ArrayList, which search
        // edits in place.
        return new Gson().fromJson(prefs().getString("words", "[]"), new TypeToken<List<String>>() {
        }.getType());
    }

    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    /**
     * Looked up in the host activity each time rather than kept in a field.
     */
    private RecyclerView resultList() {
        return (RecyclerView) view.getHostActivity().findViewById(R.id.search_goods_list);
    }

    /**
     * Keeps the reply's order, which becomes the order of the tags and suggestions.
     */
    private static List<String> names(List<Goods_Search_Hot_New> words) {
        List<String> names = new ArrayList<>();
        for (Goods_Search_Hot_New word : words) {
            names.add(word.getName());
        }
        return names;
    }

    /**
     * Creates a new service on each call; all search routes share this base address.
     */
    private ApiService api() {
        return HttpApiFactory.createApi("http://mapi.shop.example/");
    }

    /**
     * r selects the route; buildParams turns the encoded map into the final request parameters for
     * the host activity.
     */
    private Map<String, String> params(String route, String keyword) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam(route));
        if (keyword != null) {
            maps.put("keyword", RequestParamsHelper.encodeParam(keyword));
        }
        return RequestParamsHelper.buildParams(maps, view.getHostActivity());
    }
}
