package com.belrelor.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tab fragments. Builds the view through the hooks below and turns the user
 * visible hint into onVisible / onInvisible, so a page loads once it has both its view and its
 * visibility, whichever comes first.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * The host activity, stored in onAttach. Static, because static members of the subclasses read it.
     */
    protected static FragmentActivity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;
    protected boolean isInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        isInitialized = true;
        if (getUserVisibleHint()) {
            onVisibilityChanged(true);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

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

    /** Creates the presenter; called from onCreate (a page without a presenter keeps this empty one). */
    public void initPresenter() {
    }

    /** Inflates rootView (and looks up the views that are not bound). */
    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Sets up the bound views and listeners, after ButterKnife has bound them. */
    protected abstract void initView();

    /** Loads the page's data; called each time the page becomes visible. */
    protected void lazyLoad() {
    }

    /** The page became visible: loads, then marks the page started. */
    protected void onVisible() {
        lazyLoad();
        isPageStarted = true;
    }

    /** The started page was hidden (isPageStarted is still true here). */
    protected void onInvisible() {
    }

    /** The started page was hidden, after onInvisible. */
    protected void onUserInvisible() {
    }

    /** Hands a (push) intent from the activity to this page. */
    public abstract void onNewIntent(Intent intent);
}
