// Stand-in for the SwipeToLoadLayout library (com.aspsine), written from the app's calls.
package com.aspsine.swipetoloadlayout;

/**
 * Told when a refresh starts.
 */
public interface OnRefreshListener {
    void onRefresh();
}
