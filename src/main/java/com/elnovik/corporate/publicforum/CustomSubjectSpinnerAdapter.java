/*
 * Adapts a list of Subject objects to a spinner, showing each subject's name in a row inflated
 * from the layout resource id given at construction. getView uses a view holder: a new row stores
 * its TextView in the tag and a recycled row reuses it, so the text view is looked up once per row
 * view.
 */
package com.elnovik.corporate.publicforum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnovik.corporate.R;

import java.util.ArrayList;

public class CustomSubjectSpinnerAdapter extends BaseAdapter{
	/**
	 * Items must be Subject instances, since getItem and getView cast each one.
	 */
	private ArrayList subjects;
	private Context context;
	private LayoutInflater inflater;
	private int resourceId;

	public CustomSubjectSpinnerAdapter(Context context, int resourceId, ArrayList subjects) {
		this.context = context;
		this.resourceId = resourceId;
		this.subjects = subjects;
	}

	@Override
	public int getCount() {
		return subjects.size();
	}

	@Override
	public Subject getItem(int position) {
		return (Subject) subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(resourceId, null);
			holder.txt_name = (TextView) convertView
					.findViewById(R.id.spinner_sub_text);
			convertView.setTag(holder);
		} else {
			// On this branch the Holder created above is discarded in favour of the one stored in
			// the row's tag.
			holder = (Holder) convertView.getTag();
		}

		Subject sub = (Subject) subjects.get(position);
		holder.txt_name.setText(sub.getSubjectName());
		return convertView;
	}
	class Holder { TextView txt_name; }

}
