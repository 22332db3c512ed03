/*
 * Shows a list of GalleryFile items as list_row views in a ListView. getView inflates a row or
 * reuses one, keeping its child views in a Viewholder set as the row's tag. It then fills the
 * video icon, thumbnail, source text and date from the item's content type and type. For Video
 * items, an AsyncTask extracts the thumbnail off the UI thread, then shows it and hides the
 * progress bar. A click checks the connection first, then opens CustomDialog with the item's URL
 * and content type, or shows a no-connection toast.
 */
package com.elnovik.corporate.publicinfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialog;

import java.util.List;

public class ListAdapter extends BaseAdapter {

	Activity activity;
	private List files ;
	ImageView Videoicon;
	Bitmap bmp;
	private LayoutInflater inflater;
	private int targetLayout;
	DisplayMetrics metrics_;
	/**
	 * The list is held by reference, not copied, so getCount and getView always read its current
	 * contents.
	 */
	public ListAdapter(Activity activity, List listFiles,DisplayMetrics metrics) {
		this.activity = activity;
		this.files = listFiles;
		this.metrics_=metrics;
	} 
	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so an id follows a slot in the list, not a particular
		// item.
		return position;
	}

	// every row gets its own view type, so a row view is only reused for the same position;
	// rows past the type count are not recycled at all
	@Override
	public int getItemViewType(int position) {

		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs every view type to be below this count, so per-position types cover only
		// the first 500 rows.
		return 500;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final Viewholder holder;
			// The animation is loaded on every bind and started at the end, so a row slides in
			// each time it is bound, including while scrolling.
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_list);
		// The inflater is fetched once on first use and then reused for later rows.
		if (inflater == null)
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			holder=new Viewholder();
			convertView = inflater.inflate(R.layout.list_row, null);
			holder.txt_date_time = (TextView) convertView.findViewById(R.id.txt_date);
			holder.txt_source = (TextView) convertView.findViewById(R.id.txt_source);
			holder.img_thumbnail = (ImageView) convertView.findViewById(R.id.img_thumbnail);
			holder.progress_bar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
			holder.videoicon=(ImageView)convertView.findViewById(R.id.videoicon);
			convertView.setTag(holder);
		}
		else
		{
			holder=(Viewholder) convertView.getTag();
		} 

	// Every element must be a GalleryFile, or this cast throws ClassCastException.
	final GalleryFile file = (GalleryFile) files.get(position);
	
	// Both branches set the icon, so a reused row never keeps the icon state of an earlier bind.
	if(file.getContentType().equalsIgnoreCase("Video"))
	{
		holder.videoicon.setVisibility(View.VISIBLE);			
	}
	else
	{
		holder.videoicon.setVisibility(View.GONE);
	}
	
	// Empty or "No Record" content types get no thumbnail work, so the image view keeps its layout
	// default.
	if(!file.getContentType().equals("") && !file.getContentType().equalsIgnoreCase("No Record"))
	{
		if(file.getContentType().equalsIgnoreCase("Video"))
		{			
			// For a Video row, the progress bar is shown, extraction runs in the background, and
			// the bitmap is set on the UI thread; a null result only hides the bar.
			new AsyncTask<Void,Void,Bitmap>(){
				protected void onPreExecute() {
					super.onPreExecute();
					holder.progress_bar.setVisibility(View.VISIBLE);
				};
				@Override
				protected Bitmap doInBackground(Void... params) {
					ThumbnailExtractor videothumbnail=new ThumbnailExtractor(file.getUrl());
					return videothumbnail.createVideoThumbnail();
				}
	
				@Override
				protected void onPostExecute(Bitmap result) {
					if(result != null)
					{
						holder.img_thumbnail.setImageBitmap(result);
						holder.img_thumbnail.setVisibility(View.VISIBLE);
					}
					holder.progress_bar.setVisibility(View.GONE);
				}
				
			}.execute();
		}
		else
		{
			holder.img_thumbnail.setBackgroundResource(R.drawable.press_conferance_placeholder);
		}
		
	}
			
	// The match trims the type but the text does not, so a type of " Recorded " with content type
	// Video shows " Recorded \tVideo".
	if(file.getType().trim().equalsIgnoreCase("Recorded"))
	{
		holder.txt_source.setText(file.getType()+"\t"+file.getContentType());
	}
	else
	{
		holder.txt_source.setText(file.getType());
	}
	
	holder.txt_date_time.setText(file.getDateTime());
	
	
	// The listener is set again on each bind, so a click always uses the file bound last.
	convertView.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			// The connection is checked at click time, not when the row is bound.
			ConnectionCheck conn = new ConnectionCheck(activity);
			
			if(conn.checkConnection())
			{
				new CustomDialog().showAlertDialog(activity, file.getUrl(),file.getContentType());
			}
			else
			{
				Toast.makeText(activity, activity.getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show(); 
			}
		}
	});
	
	convertView.startAnimation(animation);
		return convertView;
	}

	class Viewholder {
		TextView txt_date_time;
		TextView txt_source;
		ImageView img_thumbnail;
		ProgressBar progress_bar;
		ImageView videoicon;
	}
}
