/*
 * Shows recommended users in a list, one row per GetSetRecommendList item, with name, mobile
 * number, address and who recommended them.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnovik.corporate.R;

import java.util.ArrayList;

public class RecommendListByYouAdapter extends BaseAdapter{
	

	    private Activity activity;
	    private LayoutInflater inflater;
	    private ArrayList recommList;
	    /**
	     * Keeps the caller's list by reference, so changes to it show after notifyDataSetChanged.
	     */
	    public  RecommendListByYouAdapter(Activity activity, ArrayList recommList) {
	        this.activity = activity;
	        this.recommList = recommList;
	       
	       
	    }
	    
	    @Override
	    public int getCount() {
	        return recommList.size();
	    }

	    @Override
	    public Object getItem(int location) {
	        return recommList.get(location);
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        
	        // The inflater is obtained lazily from the activity on the first call and reused
	        // after.
	        if (inflater == null)
	            inflater = (LayoutInflater) activity
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // A recycled row is reused as is; its four text views are looked up again on each call
	        // and overwritten, so no earlier row's text remains.
	        if (convertView == null)
	            convertView = inflater.inflate(R.layout.recomm_list_by_you_cnf_row, null);
	       
	        TextView tvName= (TextView) convertView.findViewById(R.id.namel);
	        TextView tvMobileNo= (TextView) convertView.findViewById(R.id.tvmobno);
	        TextView tvAddress= (TextView) convertView.findViewById(R.id.tvAddress);
	        TextView tvRecomm= (TextView) convertView.findViewById(R.id.tvrecomby);
	        
	        // Elements of recommList must be GetSetRecommendList, or this cast throws.
	        GetSetRecommendList var = (GetSetRecommendList) recommList.get(position);
	      
	        tvName.setText(var.getUserName());
	        tvMobileNo.setText(var.getMobileno());
	        tvAddress.setText(var.getAddress());
	        tvRecomm.setText(var.getRecommendby());
	        
	        return convertView;
	    }       
	}
