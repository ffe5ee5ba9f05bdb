/*
 * Robolectric checks of GoodsSearchProActivity as started from the search bar of the index
 * activity's page 1, against StubApiServer. open() builds the search activity from the intent that
 * click started, keeps it in the search field and waits for the server's categories. texts() and
 * group() then read that activity's views by id. The tests cover the hint, hot words, categories,
 * suggestions, the result list, the search history, the empty word and clearing the history.
 */
package com.belrelor.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belrelor.shoppingguide.model.NormGoodsBean;
import com.belrelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.search.GoodsSearchProActivity;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app934451.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private GoodsSearchProActivity search;

    /** Opens the search page from the category page's search bar; waits for hot words and categories. */
    private Intent open() throws Exception {
        IndexActivity index = AppTestSupport.launch();
        AppTestSupport.showPage(index, 1).findViewById(R.id.qj).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        search = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        // Waits until R.id.dg shows three texts, the three categories the first test checks there.
        AppTestSupport.waitFor(() -> texts(R.id.dg).size() == 3);
        return intent;
    }

    private List<String> texts(int id) {
        return AppTestSupport.texts(search.findViewById(id));
    }

    private ViewGroup group(int id) {
        return (ViewGroup) search.findViewById(id);
    }

    /** Hint from the intent, the server's hot words and categories, back closes the page. */
    @Test
    public void showsHotWordsAndCategories() throws Exception {
        Intent intent = open();
        // The hint must be the describe value of the object that the index page put into the
        // intent.
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from");
        assertEquals(from.getDescribe(), ((EditText) search.findViewById(R.id.cr)).getHint().toString());
        assertEquals(Arrays.asList("连衣裙", "坚果", "耳机", "T恤"), texts(R.id.di));
        assertEquals(Arrays.asList("女装", "美食", "数码"), texts(R.id.dg));
        search.findViewById(R.id.nq).performClick();
        assertTrue(search.isFinishing());
    }

    /** Typing suggests; searching lists matching goods only; history newest first, no repeats; a category tag lists its goods. */
    @Test
    public void searchListsMatchesAndKeepsHistory() throws Exception {
        open();
        // Tapping the first hot word searches it, which is why "连衣裙" is in the history checked
        // below, behind the typed word.
        group(R.id.di).getChildAt(0).performClick();
        ((EditText) search.findViewById(R.id.cr)).setText("坚果");
        // Suggestions come from the server, which lists every hot word and goods title containing
        // the keyword, each only once.
        AppTestSupport.waitFor(() -> texts(R.id.rh).containsAll(Arrays.asList("坚果礼盒", "每日坚果")));
        search.findViewById(R.id.pk).performClick();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.search_goods_list);
        // Waits for an adapter holding exactly two goods, the ones whose title contains the typed
        // word.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        for (NormGoodsBean goods : ((GoodsListAdapter) list.getAdapter()).getData()) {
            assertTrue(goods.getTitle().contains("坚果"));
        }
        assertEquals(View.GONE, search.findViewById(R.id.kt).getVisibility());
        // History is newest first: the typed word comes before the hot word tapped earlier.
        assertEquals(Arrays.asList("坚果", "连衣裙"), texts(R.id.dh));
        // Tapping the older entry searches it again and moves it to the front instead of adding a
        // repeat, so the history stays two entries long.
        group(R.id.dh).getChildAt(1).performClick();
        assertEquals(Arrays.asList("连衣裙", "坚果"), texts(R.id.dh));
        // A category tag searches the category's name; the server also matches a keyword equal to
        // a goods' category name, so the count reaches 7 through category matches and not only
        // through titles.
        group(R.id.dg).getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 7);
    }

    /** An empty word searches nothing; the search key searches; clear empties the history. */
    @Test
    public void emptyWordAndClear() throws Exception {
        open();
        // Searching while the field is still empty must add nothing to the history and leave the
        // result list gone.
        search.findViewById(R.id.pk).performClick();
        // The condition holds at once; the call only gives waitFor its pass before the checks.
        AppTestSupport.waitFor(() -> true);
        assertEquals(0, group(R.id.dh).getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.search_goods_list).getVisibility());
        EditText edit = (EditText) search.findViewById(R.id.cr);
        edit.setText("耳机");
        // The keyboard's search action must search like R.id.pk does, adding exactly one history
        // entry.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, group(R.id.dh).getChildCount());
        // R.id.lh must remove every history view.
        search.findViewById(R.id.lh).performClick();
        assertEquals(0, group(R.id.dh).getChildCount());
    }
}
