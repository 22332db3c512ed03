/*
 * Lists recommended join requests for admins, one row per GetSetAdminRecommendedJoinList item.
 * getView caches five views in a ViewHolder when a row is first inflated, looks up the rest again
 * on every call, and fills hidden text views that RecommendedJoiningListAdminAdapter$2 reads when
 * View is tapped. The profile picture opens a zoom dialog through
 * RecommendedJoiningListAdminAdapter$1, and each returned row plays the list animation.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;

import java.util.ArrayList;

public class RecommendedJoiningListAdminAdapter extends BaseAdapter{

    /**
     * Package-private so the listener classes can use it as their context.
     */
    Activity activity;
    private LayoutInflater inflater;
    private ArrayList joinList;
    /**
     * Fetched from the app-wide AppController, and fetched again during inflation if it was null.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    private DisplayMetrics metrics_;
    public  RecommendedJoiningListAdminAdapter(Activity activity, ArrayList joinList, DisplayMetrics metrics_) {
        this.activity = activity;
        this.joinList = joinList;
        this.metrics_ = metrics_;
       
       
    }
    
    @Override
    public int getCount() {
        // The caller's list is kept by reference; getCount and getView read it live.
        return joinList.size();
    }

    @Override
    public Object getItem(int location) {
        return joinList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 RecommendedJoiningListAdminAdapter$ViewHolder holder;
        // Set the animation for AdapterView stuff
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.listview_anim1);
        
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
        	holder = new RecommendedJoiningListAdminAdapter$ViewHolder();
        convertView = inflater.inflate(R.layout.admin_request_group_recomm_list_row, null);
        holder.Date = (TextView) convertView.findViewById(R.id.time);
		holder.Name = (TextView) convertView.findViewById(R.id.namelist);
		holder.Detail = (TextView) convertView.findViewById(R.id.status);
		holder.Remark = (TextView) convertView.findViewById(R.id.remark);
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		holder.ProfilePic = (NetworkImageView) convertView.findViewById(R.id.imgilist);
		holder.ProfilePic.setDefaultImageResId(R.drawable.placeholder);
		// The tag lets later calls for a recycled row skip these lookups.
		convertView.setTag(holder);
        }else {
			holder = (RecommendedJoiningListAdminAdapter$ViewHolder) convertView.getTag();
		}
        
        // These views are found on every call; time, namelist and status are the same views the
        // holder caches, so both names refer to one view.
        Button btView = (Button) convertView.findViewById(R.id.btView);
        final TextView tvUppId = (TextView) convertView.findViewById(R.id.uppIDReg);
        final TextView tvImgUrl = (TextView) convertView.findViewById(R.id.imgil);
        final TextView tvDate = (TextView) convertView.findViewById(R.id.time);
        final TextView tvName = (TextView) convertView.findViewById(R.id.namelist);
        final TextView tvDetail = (TextView) convertView.findViewById(R.id.status);
        final TextView tvGr = (TextView) convertView.findViewById(R.id.postiviewer);
        final TextView tvOT = (TextView) convertView.findViewById(R.id.negativeviewer);
        
        final TextView tvIvr = (TextView) convertView.findViewById(R.id.reqid);
        final TextView tvRecName = (TextView) convertView.findViewById(R.id.namedel);
        final TextView tvRecMobile = (TextView) convertView.findViewById(R.id.locationdel);
        final TextView tvRecAddress = (TextView) convertView.findViewById(R.id.statusdel);
        
        // Elements of joinList must be GetSetAdminRecommendedJoinList, or this cast throws.
        GetSetAdminRecommendedJoinList var = (GetSetAdminRecommendedJoinList) joinList.get(position);
      
        holder.Name.setText(var.getUserName());
        holder.Date.setText(var.getDate());
        holder.Detail.setText(var.getAddress());
        tvRecName.setText(var.getRecName());
        tvRecMobile.setText(var.getRecMobile());
        tvIvr.setText(var.getIvrfilename());
        tvRecAddress.setText(var.getRecAddress());
        tvUppId.setText(var.getUpId());
        // This overwrites the plain name set through holder.Name above, because both point at
        // namelist, so the row shows the name with HTML rendered, for example "<b>Name</b>" as a
        // bold Name.
        tvName.setText(Html.fromHtml(var.getUserName()));
        tvDate.setText(var.getDate());
        tvDetail.setText(var.getAddress());
        tvImgUrl.setText(var.getProfilePic());
        tvGr.setText(var.getGroupname());
        tvOT.setText(var.getJoinOrg());
        holder.Remark.setText(var.getRemark());
        
        // Listeners are replaced on every bind so they always carry the current item and views.
        holder.ProfilePic.setOnClickListener(new RecommendedJoiningListAdminAdapter$1(this, var));
        
        btView.setOnClickListener(new RecommendedJoiningListAdminAdapter$2(this, tvUppId, tvImgUrl, tvDate, tvName,
                tvDetail, tvGr, tvOT, tvIvr, tvRecName, tvRecMobile, tvRecAddress, var));
        

		
		// getProfilePic must be non-null. An empty URL skips loading and shows the placeholder.
		if (!var.getProfilePic().equalsIgnoreCase(""))
		{

			holder.ProfilePic.setBackgroundResource(0);
			holder.ProfilePic.setImageUrl(var.getProfilePic(), imageLoader);

		}
		else
		{
			holder.ProfilePic.setImageUrl(null, imageLoader);
		}
        
		 // Runs on every returned row, including recycled ones, so rows animate each time they
		 // scroll into view.
		 convertView.startAnimation(anim);
        return convertView;
    } 

}
