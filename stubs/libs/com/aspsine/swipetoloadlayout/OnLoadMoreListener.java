// Stand-in for the SwipeToLoadLayout library (com.aspsine), written from the app's calls.
package com.aspsine.swipetoloadlayout;

/**
 * Told when the user asks for more items.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
