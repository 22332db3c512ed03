/*
 * Shows a list of PressFile items as list_row views, filling each row according to the item's
 * type. "Press Conference" rows extract a video thumbnail in an AsyncTask and fall back to a
 * placeholder. "Press Release" rows that have a unique number get a cover image chosen from
 * GlobalValue.GlobalLang. An empty date shows the not_pot_loading_ string instead. A click checks
 * the connection first, then either opens a browser on an address built from the unique number or
 * opens CustomDialog to play the conference URL as video.
 */
package com.elnovik.corporate.publicinfo;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialog;

import java.util.List;

public class PressFilesAdapter extends BaseAdapter{

	Activity activity;
	private List files ;
	ImageView Videoicon;
	private LayoutInflater inflater;
	private int targetLayout;
	public PressFilesAdapter(Activity activity, List listFiles){
		this.activity = activity;
		this.files = listFiles;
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
		return position;
	}

	// every row gets its own view type, so a row view is only reused for the same position
	@Override
	public int getItemViewType(int position) {
		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public int getViewTypeCount() {
		// Rows at position 500 and above get IGNORE_ITEM_VIEW_TYPE and are never recycled.
		return 500;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Holder holder;
		if (inflater == null)
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.list_row, null);
			holder.txt_date_time = (TextView) convertView.findViewById(R.id.txt_date);
			holder.txt_source = (TextView) convertView.findViewById(R.id.txt_source);
			holder.img_thumbnail = (ImageView) convertView.findViewById(R.id.img_thumbnail);
			holder.progress_bar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
			// The icon is stored in an adapter field, not in the holder, so it always points to
			// the most recently inflated row; Press Release rows look the icon up again by id.
			Videoicon=(ImageView)convertView.findViewById(R.id.videoicon);
			convertView.setTag(holder);
		}
		else
		{
			holder=(Holder) convertView.getTag();
		}
		// Every element must be a PressFile, or this cast throws ClassCastException.
		final PressFile file = (PressFile) files.get(position);
		
		// The type must not be null; an empty type skips all content binding and only the click
		// listener is set.
		if(!file.getType().equals("")){			
			// The conference match is not trimmed, while the release match below is.
			if(file.getType().equalsIgnoreCase("Press Conference")){
				new AsyncTask<Void,Void,Bitmap>(){
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						holder.progress_bar.setVisibility(View.VISIBLE);
					}
					@Override
					protected Bitmap doInBackground(Void... params){
						ThumbnailExtractor videothumbnail=new ThumbnailExtractor(file.getUrl());
						return videothumbnail.createVideoThumbnail();
					}
					@Override
					protected void onPostExecute(Bitmap result) {
						Log.e("bitmap","   onPostExecute "+result);
						// A null bitmap sets the cover placeholder as the background instead.
						if(result != null)
							holder.img_thumbnail.setImageBitmap(result);
						else
							holder.img_thumbnail.setBackgroundResource(R.drawable.special_cover_placeholder);
						
						holder.progress_bar.setVisibility(View.GONE);
					}

				}.execute();

				// getDateTime must not be null here; both language branches set the same string
				// resource, so the displayed text comes from the resource's locale.
				if(!file.getDateTime().trim().equals("")){
					holder.txt_date_time.setText(file.getDateTime());
				}
				else{
					if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
						holder.txt_date_time.setText(activity.getResources().getString(R.string.not_pot_loading_));
					else
						holder.txt_date_time.setText(activity.getResources().getString(R.string.not_pot_loading_));

				}
				holder.txt_source.setText(file.getType());

			}
			else if(file.getType().trim().equalsIgnoreCase("Press Release")){

				// A release with no unique number is only made visible, with no text or image set.
				if(file.getUniqueNumber() == null || file.getUniqueNumber().trim().equals(""))
				{
					convertView.setVisibility(View.VISIBLE);
				}
				else
				{

					holder.txt_source.setText(file.getType());
					// The icon is looked up by id on this row itself, not through the Videoicon
					// field.
					convertView.findViewById(R.id.videoicon).setVisibility(View.GONE);			

					// Language code "hi" picks the Hindi cover; any other value picks the English
					// one.
					if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
						holder.img_thumbnail.setBackgroundResource(R.drawable.saptrang_hindi_list);
					else
						holder.img_thumbnail.setBackgroundResource(R.drawable.saptrang_eng_list);

					// This check, unlike the conference branch, allows a null date.
					if(file.getDateTime() == null || file.getDateTime().trim().equals("")){
						if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
							holder.txt_date_time.setText(activity.getResources().getString(R.string.not_pot_loading_));
						else
							holder.txt_date_time.setText(activity.getResources().getString(R.string.not_pot_loading_));

					}
					else{
						holder.txt_date_time.setText(file.getDateTime());
					}

				}
			}

		}
		convertView.setOnClickListener(new View.OnClickListener() {   

			@Override   
			public void onClick(View arg0) {
				ConnectionCheck conn = new ConnectionCheck(activity);				
				if(conn.checkConnection()){
					// These click matches are not trimmed, so a " Press Release" row bound in the
					// trimmed branch above does nothing when clicked.
					if(file.getType().equalsIgnoreCase("Press Release")){
						if(file.getUniqueNumber() != null && !file.getUniqueNumber().equalsIgnoreCase("")){
							// The trimmed unique number is appended to a fixed base address, so "
							// 42 " gives that address ending in "42".
							String url = "http://pressrelease.example/" + file.getUniqueNumber().trim();
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url)); 
							activity.startActivity(intent);
						}
					}
					else if(file.getType().equalsIgnoreCase("Press conference")){ 
						// Conference items are always passed with content type "Video", so the
						// dialog gets the same type whatever the item holds.
						new CustomDialog().showAlertDialog(activity, file.getUrl(), "Video");
					}
				}
				else{
					Toast.makeText(activity,activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show(); 
				}	
			}  
		});
		return convertView;
	}

	/**
	 * Caches the row's child views and is stored as the row's tag; the video icon is not part of
	 * it.
	 */
	class Holder {
		TextView txt_date_time;
		TextView txt_source;
		ImageView img_thumbnail;
		ProgressBar progress_bar;
	}
}
