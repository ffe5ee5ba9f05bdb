// Stand-in for the ConvenientBanner library (com.bigkoo), written from the app's calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Told the position of the tapped item.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
