package com.elnovik.corporate.banner;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One row per banner file (full path), showing the image.
 */
public class ViewFlipperImageDisplayAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> paths;

	public ViewFlipperImageDisplayAdapter(Context context, ArrayList<String> paths) {
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setAdjustViewBounds(true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
		return imageView;
	}
}
