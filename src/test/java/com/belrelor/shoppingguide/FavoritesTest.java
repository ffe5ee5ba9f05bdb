/*
 * Robolectric tests of the favourites page, top-level page 4. They cover the login redirect while
 * logged out and the list after logging in, manage mode deleting invalid goods, the error view
 * with retry, and the login screen refusing an empty name. Login state lives in LoginStateUtil's
 * preferences, so tests that need a user write an id there before launch.
 */
package com.belrelor.shoppingguide;

import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belrelor.shoppingguide.page.index.aindex.IndexActivity;
import com.belrelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.belrelor.shoppingguide.stub.StubApiServer;
import com.belrelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.belrelor.shoppingguide.util.common.LoginStateUtil;
import com.dataoke.shoppingguide.app934451.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Joins the two counter texts with a slash; wj showing 5 and wn showing 2 read "5/2".
     */
    private static String counts(View page) {
        return ((TextView) page.findViewById(R.id.wj)).getText() + "/" + ((TextView) page.findViewById(R.id.wn)).getText();
    }

    private static int count(View page) {
        // This counts adapter items rather than laid-out children, so goods off screen count too.
        return ((RecyclerView) page.findViewById(R.id.ve)).getAdapter().getItemCount();
    }

    /** Jobs 13 + 15: logged out, the page opens the login screen once; alice logs in and comes back to her favourites. */
    @Test
    public void loggedOutLogsInOnceThenListsFavourites() throws Exception {
        IndexActivity activity = AppTestSupport.launch();
        View page = AppTestSupport.showPage(activity, 4);
        // o1 must be showing while no one is logged in.
        assertTrue(page.findViewById(R.id.o1).isShown());
        // Just showing the page must already have started the login screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Leaving the page and coming back must not start the login screen a second time; the null
        // check proves nothing else was queued.
        AppTestSupport.showPage(activity, 0);
        AppTestSupport.showPage(activity, 4);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The index activity is paused here and resumed below by hand, as happens when another
        // activity covers it and later finishes.
        instrumentation.callActivityOnPause(activity);
        // The login screen is built from the recorded intent, as the page started it.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText("alice");
        login.findViewById(R.id.login_submit).performClick();
        // A successful login finishes the login screen, so its finishing state marks the login as
        // done.
        AppTestSupport.waitFor(login::isFinishing);
        instrumentation.callActivityOnResume(activity);
        // After the resume, the page is expected to load the new user's five favourites and hide
        // o1.
        AppTestSupport.waitFor(() -> count(page) == 5);
        assertEquals("5/2", counts(page));
        assertFalse(page.findViewById(R.id.o1).isShown());
    }

    /** Manage mode, tick "invalid", delete: the server drops the expired goods and the list keeps the others. */
    @Test
    public void deletingInvalidLeavesOthers() throws Exception {
        // Storing an id before launch means the page lists favourites straight away, with no
        // redirect.
        LoginStateUtil.login(RuntimeEnvironment.getApplication(), "u1");
        View page = AppTestSupport.showPage(AppTestSupport.launch(), 4);
        AppTestSupport.waitFor(() -> count(page) == 5);
        // lj enters manage mode, ax ticks the invalid goods and li deletes them, and the clicks
        // must come in this order.
        page.findViewById(R.id.lj).performClick();
        page.findViewById(R.id.ax).performClick();
        page.findViewById(R.id.li).performClick();
        AppTestSupport.waitFor(() -> count(page) == 3);
        // Three goods remain and the second counter drops to 0.
        assertEquals("3/0", counts(page));
        // g1 is still the first item after the deletion.
        assertEquals("g1", ((GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.ve)).getAdapter()).getData().get(0).getId());
    }

    /** A failed refresh shows the error view; retry loads the list. */
    @Test
    public void errorViewRetries() throws Exception {
        LoginStateUtil.login(RuntimeEnvironment.getApplication(), "u1");
        View page = AppTestSupport.showPage(AppTestSupport.launch(), 4);
        AppTestSupport.waitFor(() -> count(page) == 5);
        // Stopping the server after the first load makes the next refresh fail.
        StubApiServer.stop();
        ((SwipeToLoadLayout) page.findViewById(R.id.vb)).setRefreshing(true);
        AppTestSupport.waitFor(() -> page.findViewById(R.id.ly).isShown());
        StubApiServer.start();
        page.findViewById(R.id.ah).performClick();
        // Retry must both hide the error view and bring back all five goods.
        AppTestSupport.waitFor(() -> !page.findViewById(R.id.ly).isShown() && count(page) == 5);
    }

    /** An empty name is refused with a message. */
    @Test
    public void emptyNameRefused() throws Exception {
        // launch is still called so the stub server and shared state are reset, even though the
        // index activity is not used.
        AppTestSupport.launch();
        // Built without an intent, so the screen is opened on its own rather than from the
        // favourites page.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.login_submit).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // Nothing is stored and the screen stays open.
        assertFalse(LoginStateUtil.isLoggedIn(login) || login.isFinishing());
    }
}
