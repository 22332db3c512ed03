/*
 * Shows a list of DataModelData rows, each with a name, an id and a checkbox whose starting state
 * comes from the row's value string. Ticking or unticking a box writes "1" or "0" back into that
 * same row object and updates its selected flag, so the backing list itself records the choices.
 * Creating an adapter resets JoinList.customAdd to a new empty list.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnovik.corporate.R;
import com.elnovik.corporate.participate.JoinList;

import java.util.ArrayList;
import java.util.List;

public class JoinListAdapter extends BaseAdapter {
	/**
	 * This is a raw list, so each element must be a DataModelData or getItem and getView throw
	 * ClassCastException.
	 */
	public ArrayList mlist;
	Context context;
	public static String total,g,flag;
	
	
	public static List<String> list=new ArrayList<String>();
	public static List<String> list1=new ArrayList<String>();
	
				
	/**
	 * Replacing JoinList.customAdd here drops whatever that field held before this adapter was
	 * built.
	 */
	public JoinListAdapter(Context context,ArrayList mlist)
	{
		JoinList.customAdd=new ArrayList<String>();
		this.context=context;
		this.mlist=mlist;
	}
	
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public DataModelData getItem(int position) {		
		return (DataModelData) mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// A fresh row layout is inflated on each call, and the view passed in is not reused.
		view = LayoutInflater.from(context).inflate(R.layout.join_list_raw, parent,false);
		final CheckBox chkEntry = (CheckBox) view.findViewById(R.id.ChkCheckJoin);
		final TextView tx_name=(TextView) view.findViewById(R.id.tx_name);
		final TextView tx_id=(TextView) view.findViewById(R.id.tx_id);
		
		final DataModelData data = (DataModelData) mlist.get(position);

		tx_name.setText(data.getName());
		// getValue must not return null, because equalsIgnoreCase is called on it. "1" in any
		// letter case checks the box, and anything else clears it.
		String sta=data.getValue();
		tx_id.setText(data.getId());
		
		tx_name.setTag(data);
		tx_id.setTag(data);
		// The row object is stored as the tag so the click handler can fetch it back from the
		// clicked view.
		chkEntry.setTag(data);
		
	if(sta.equalsIgnoreCase("1")){
		chkEntry.setChecked(true);		
	}else{
			chkEntry.setChecked(false);		
		}
		chkEntry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			
				CheckBox checkBox = (CheckBox) v;
				DataModelData contacts = (DataModelData) checkBox.getTag();
				
				Log.d("uinquw",contacts.getId());							
				contacts.setSelected(checkBox.isChecked());
				
				// The box has already toggled when onClick runs, so isChecked gives the new state.
				// Checked stores "1" and unchecked stores "0", which getView reads back when the
				// row is redrawn.
				if(((CheckBox) v).isChecked())
				{
					data.setValue("1");
				}else{
					data.setValue("0");
				}
			}
		});
				
		
		
		return view;
	}

}
