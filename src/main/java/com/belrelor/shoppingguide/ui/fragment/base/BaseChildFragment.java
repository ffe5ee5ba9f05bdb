/*
 * Sets the shared static activity on attach, on top of BaseFragment's flow, and gives subclasses
 * an empty initPresenter so pages without a presenter need not write one.
 */
package com.belrelor.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the index tab fragments: BaseFragment's flow, with the host activity kept in a static field.
 */
public abstract class BaseChildFragment extends BaseFragment {

    /**
     * The host activity, stored in onAttach. Static, because static members of the subclasses read it.
     */
    protected static FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach sets BaseFragment's instance field. This line sets the static field that
        // hides it, which every subclass shares and which holds whichever fragment attached last.
        activity = getActivity();
    }

    /** Creates the presenter; called from onCreate (a page without a presenter keeps this empty one). */
    @Override
    public void initPresenter() {
    }
}
