/*
 * Pages the owning Recommend screen's result list, reacting only when scrolling comes to rest and
 * ignoring the per-frame onScroll callbacks.
 */
package com.elnovik.corporate.utility;

import android.widget.AbsListView;

class Recommend$14 implements AbsListView.OnScrollListener {
    final Recommend recommend;

    Recommend$14(final Recommend recommend) {
        this.recommend = recommend;
    }
    
    public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }
    
    // Loads the next page once scrolling stops at the end of the list
    public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        // State 0 is SCROLL_STATE_IDLE, so with 20 records the next page loads once position 19 is
        // visible, but only while isScrollable is set.
        if (scrollState == 0 && absListView.getLastVisiblePosition() >= recommend.totalRecords - 1 && recommend.isScrollable) {
            if (recommend.connection.checkConnection()) {
                // pageNumber rises before searchUserbyDate runs, and stays the same when there is
                // no connection.
                ++recommend.pageNumber;
                recommend.searchUserbyDate();
            }
            else {
                recommend.showToast(recommend.getResources().getString(R.string.connect_to_internet));
            }
        }
    }
}
