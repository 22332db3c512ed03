/*
 * Binds each fetched user entry to a row that shows a network profile image and a name, for the
 * list shown in UserList_GetDataServer. ShowValueInList builds this adapter after its fetch
 * finishes, passing the dialog's activity and the shared listValue list. getView inflates
 * invitation_user_list_row only when it gets no recycled row. Each entry is cast to
 * UserList_GetDataServer$UserList_GetterSetter, so the list must hold only that type. Fetching the
 * image is left to the ImageLoader from AppController.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.OTHER.AppController;

import java.util.List;

public class UserList_GetDataServer$Invitation_UserList_CustomAdapter extends BaseAdapter {

    private Activity activity;
    private List inboxlist;
    private LayoutInflater inflater;
    final UserList_GetDataServer server;
    ImageLoader imageLoader;

    public UserList_GetDataServer$Invitation_UserList_CustomAdapter
    (final UserList_GetDataServer server,
            Activity activity, List itemsdata)
    {
        super();
        // Taken from the app-wide AppController, so every adapter uses the same loader and its
        // cache.
        imageLoader = AppController.getInstance().getImageLoader();
        inflater = null;
        this.server = server;
        this.activity = activity;
        inboxlist = itemsdata;
    }

    @Override
    public int getViewTypeCount()
    {
        // Lets getItemViewType below give each of the first 500 positions a type of its own.
        return 500;
    }

    /**
     * Every position is its own view type, so a recycled row is only handed back to the same
     * position. Past the 500 returned by getViewTypeCount a row is not recycled.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getCount()
    {
        return inboxlist.size();
    }

    @Override
    public Object getItem(int position)
    {
        return inboxlist.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Made lazily from the activity on the first getView call and reused for the rows after
        // it.
        if(inflater == null)
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is only handed back for the same position, so its views are simply
        // refilled.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.invitation_user_list_row, null);
        // Fetched again if it is null at this point.
        if(imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();
        Log.d("Fifty", "Fifty");
        NetworkImageView userProfileImv = (NetworkImageView)convertView.findViewById(R.id.thumbnail);
        TextView userNameTv = (TextView)convertView.findViewById(R.id.listUserName);
        Log.d("Fifty1", "Fifty1");
        // Throws ClassCastException if the list holds any other type.
        UserList_GetDataServer$UserList_GetterSetter listValue =
                (UserList_GetDataServer$UserList_GetterSetter) inboxlist.get(position);
        // Volley's NetworkImageView loads the URL itself and reuses the image when the same URL is
        // set again.
        userProfileImv.setImageUrl(listValue.getProfilePic(), imageLoader);
        Log.d("Fifty2", "Fifty2");
        userNameTv.setText(listValue.getName());
        Log.i("UserName", (new StringBuilder("UserName")).append(userNameTv).toString());
        Log.i("ImageUrl", (new StringBuilder("ImageUrl")).append(listValue.getProfilePic()).toString());
        return convertView;
    }
}
