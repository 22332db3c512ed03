package com.elnovik.corporate.PratinidhiTesting;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Top-ten feed rows of the home screen: user image, post type name, content and date of each
 * DataModel.
 */
public class RecyclerViewCustomAdapter extends RecyclerView.Adapter<RecyclerViewCustomAdapter.MyViewHolder> {
	private ArrayList<DataModel> dataSet;
	private Context context;

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView userImage;
		TextView postTypeName, content, date;

		public MyViewHolder(LinearLayout itemView, ImageView userImage, TextView postTypeName,
				TextView content, TextView date) {
			super(itemView);
			this.userImage = userImage;
			this.postTypeName = postTypeName;
			this.content = content;
			this.date = date;
		}
	}

	public RecyclerViewCustomAdapter(ArrayList<DataModel> data, Context context) {
		this.dataSet = data;
		this.context = context;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setPadding(16, 12, 16, 12);
		row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		int size = (int) (48 * context.getResources().getDisplayMetrics().density);
		ImageView userImage = new ImageView(context);
		userImage.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		userImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(16, 0, 0, 0);
		TextView postTypeName = new TextView(context);
		postTypeName.setTypeface(null, Typeface.BOLD);
		TextView content = new TextView(context);
		TextView date = new TextView(context);
		texts.addView(postTypeName);
		texts.addView(content);
		texts.addView(date);
		row.addView(userImage);
		row.addView(texts);
		return new MyViewHolder(row, userImage, postTypeName, content, date);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		DataModel model = dataSet.get(position);
		holder.postTypeName.setText(model.getPostTypeName());
		holder.content.setText(Html.fromHtml(model.getContent()));
		holder.date.setText(model.getDate());
		String image = model.getUserimage();
		if (image != null && !image.trim().equals("")) {
			Picasso.with(context).load(image).into(holder.userImage);
		} else {
			holder.userImage.setImageDrawable(null);
		}
	}

	@Override
	public int getItemCount() {
		return dataSet.size();
	}
}
