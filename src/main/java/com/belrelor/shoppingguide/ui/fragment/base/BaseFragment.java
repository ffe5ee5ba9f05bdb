/*
 * Drives a page's life: the presenter is made in onCreate, the view in onCreateView, and the
 * visibility hint is turned into onVisible / onInvisible. Visibility is acted on only while a view
 * exists, and a hint that arrived before the view is replayed once the view is built.
 * isPageStarted pairs each hide with an earlier onVisible.
 */
package com.belrelor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. Builds the view through the hooks below and turns the user visible
 * hint into onVisible / onInvisible, so a page loads once it has both its view and its visibility,
 * whichever comes first; plus view hooks for resume, pause and stop and statistics hooks.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, stored in onAttach.
     */
    protected Activity activity;
    protected View rootView;
    /**
     * Last value passed through onVisibilityChanged. It changes only while a view exists.
     */
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    /**
     * True from the middle of onVisible until the next hide. Only then does a hide reach
     * onInvisible and onUserInvisible.
     */
    protected boolean isPageStarted;
    /**
     * Set once the view is built and bound. It is never reset in this class.
     */
    protected boolean isInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so initView and the load hooks can already use the presenter.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createRootView must assign rootView. ButterKnife binds against it on the next line, and
        // onCreateView returns it.
        createRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        isInitialized = true;
        // A ViewPager usually sets the hint to true on the current page before its view exists.
        // setUserVisibleHint then skipped it (rootView was null), so it is replayed here.
        if (getUserVisibleHint()) {
            onVisibilityChanged(true);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null before onCreateView and after onDestroyView. Hints arriving then only
        // update the Fragment's stored hint.
        if (rootView != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeView();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseView();
        onPauseStat();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops hints from firing callbacks against a destroyed view until
        // the view is rebuilt.
        rootView = null;
    }

    /**
     * A true value always runs onVisible, even when the page is already started, so two true hints
     * load twice. A false value acts only for a started page, so hiding a page that was never
     * shown does nothing.
     */
    private void onVisibilityChanged(boolean visible) {
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
        } else if (isPageStarted) {
            onInvisible();
            onUserInvisible();
            isPageStarted = false;
        }
    }

    /** Creates the presenter; called from onCreate. */
    public abstract void initPresenter();

    /** Inflates rootView (and looks up the views that are not bound). */
    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Sets up the bound views and listeners, after ButterKnife has bound them. */
    protected abstract void initView();

    /** Loads the page's data; called each time the page becomes visible. */
    protected void lazyLoad() {
    }

    /** The page became visible: loads, marks the page started, then lazyLoadData and onVisibleStat. */
    protected void onVisible() {
        lazyLoad();
        // Set between the two loads, so lazyLoad sees false and lazyLoadData sees true.
        isPageStarted = true;
        lazyLoadData();
        onVisibleStat();
    }

    /** The started page was hidden (isPageStarted is still true here). */
    protected void onInvisible() {
    }

    /** The started page was hidden, after onInvisible. */
    protected void onUserInvisible() {
    }

    /** Called from onVisible once the page is started. */
    protected void lazyLoadData() {
    }

    /** Page statistics when the page becomes visible; called from onVisible. */
    protected void onVisibleStat() {
    }

    /** Called from onResume. */
    protected void onResumeView() {
    }

    /** Called from onPause. */
    protected void onPauseView() {
    }

    /** Page statistics when the page pauses; called from onPause after onPauseView. */
    protected void onPauseStat() {
    }

    /** Called from onStop. */
    protected void onStopView() {
    }

    /** The name the page is reported under. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** Hands a (push) intent from the activity to this page. */
    public abstract void onNewIntent(Intent intent);
}
