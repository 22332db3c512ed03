/*
 * Loads the next page of posts when scrolling stops at the end of the list and more pages are
 * expected. It sets load, advances pageNo and passes a request URL to getUrl. Without a connection
 * it shows a toast instead.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final PublicPost publicPost;
    ListScrollListener(PublicPost publicPost){
        super();
        this.publicPost=publicPost;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Load the next page once the list stops at its last item
        if (scrollState == 0)
            if (view.getLastVisiblePosition() >= publicPost.movieList
                    .size() - 1 && publicPost.isScrollable)
            {
                // isScrollable is set only after a full page of 20 rows, so a short last page
                // stops further loads. With no connection, pageNo stays unchanged.
                if(publicPost.check.checkConnection())
                {
                    publicPost.load=true;
                    publicPost.pageNo++;
                    // The request carries the cell-id protocol data, Requestfor=7, the app and
                    // user ids, the from and to date text, and the new page number, so page 2
                    // follows page 1.
                    String url = "http://api.example/Service.aspx?"+publicPost.longAndLscCellId.getProtocolUrlData()+"&Requestfor=7&AppID="+ GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=0&Type=0&Behave=&fromdate="+publicPost.fromdate.getText().toString()+"&todate="+publicPost.todate.getText().toString()+"&PageNo="+publicPost.pageNo;

                    publicPost.getUrl(url);

                }
                else
                {
                    publicPost.showToast(publicPost.getResources().getString(R.string.connect_to_internet));
                }




            }

    }




    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {


    }
}
