/*
 * Click handler that lists who supports a post. It finds the post id in the clicked view's
 * RelativeLayout parent and builds a service URL with Requestfor=10 and Mode=15 for that post. It
 * then hands the URL to a ListOfLike dialog titled "People who Support.".
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.PratinidhiTesting.ListOfLike;
import com.elnovik.corporate.R;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$4
        implements View.OnClickListener {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList list;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$4(AdminViewPublicPost$CustomForAllTheLocalProblemList list) {
        this.list = list;
    }

    public void onClick(View view)
    {
        // The cast requires the clicked view to sit directly in a RelativeLayout that also holds
        // the R.id.postid TextView.
        RelativeLayout parentLayout = (RelativeLayout)view.getParent();
        String postId = ((TextView)parentLayout.findViewById(R.id.postid)).getText().toString();
        String url = "http://service.example/Service.aspx?" + this.list.adminViewPublicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=10&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=15&PostID=" + postId;
        // The same URL goes both to the constructor and to init.
        ListOfLike listOfLike = new ListOfLike( this.list.adminViewPublicPost, url, this.list.activity);
        listOfLike.init(this.list.activity, url);
        listOfLike.setTitle("People who Support.");
        listOfLike.show();
    }
}
