/*
 * Scroll listener that drives paging. When the list comes to rest (state 0, idle) with its last
 * loaded row visible and the previous page was full (isScrollable), it sets load, increments
 * pageNo and requests that page of posts for the chosen date range through getUrl. Without a
 * connection it shows a connect-to-internet toast and leaves pageNo unchanged.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.widget.AbsListView;

class PublicPost$20 implements AbsListView.OnScrollListener {
	final PublicPost publicPost;

	PublicPost$20(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // load the next page once the list is idle at its last item
        if (scrollState == 0
                && view.getLastVisiblePosition() >= publicPost.movieList.size() - 1
                && publicPost.isScrollable) {
        	if(publicPost.check.checkConnection()){
        		publicPost.load = true;
               	publicPost.pageNo++;
                // The date fields are sent in the day/month/year text written by the date-set
                // callback. pageNo is incremented first, so this requests the page after the last
                // one loaded.
                String url = "http://api.example/Service.aspx?"+ publicPost.longAndLscCellId.getProtocolUrlData()+"&Requestfor=7"+"&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=0&Type=0"+"&Behave=&fromdate="+publicPost.fromdate.getText().toString()+"&todate="+publicPost.todate.getText().toString()+"&PageNo="+publicPost.pageNo;
                        publicPost.getUrl(url);
        	}else{
        		publicPost.showToast(publicPost.getResources().getString(R.string.connect_to_internet));
        	}
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }
};
