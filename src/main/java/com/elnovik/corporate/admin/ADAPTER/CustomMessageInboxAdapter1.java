/*
 * Binds a list of inbox entries to ListView rows, filling each row from a GetSetMessageInbox item
 * and wiring its click handlers. Row data such as the post id, message type and media URL is
 * written into row TextViews, and the listeners read it back from those views. Tapping the status
 * label on a non-zero message type shows a progress dialog. responceUrl then fetches JSON on a
 * worker thread and stores the last object's fields in shared instance fields, and openDialog
 * shows them on the UI thread. Other taps open ReplyList, Message, zoom or media dialogs.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.RoundedImageView;
import com.elnovik.corporate.admin.OTHER.ImageShowClass;
import com.elnovik.corporate.uses.Message;
import com.elnovik.corporate.uses.ReplyList;
import com.squareup.picasso.Picasso;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomMessageInboxAdapter1 extends BaseAdapter {
	Activity activity;
	private LayoutInflater inflater;
	/**
	 * Volley image loader from the app-wide AppController, used by NetworkImageView rows and by
	 * openDialog; getView fetches it again if it is null.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	/**
	 * Raw list; getView casts each element to GetSetMessageInbox, so any other element type throws
	 * ClassCastException when its row is bound.
	 */
	private ArrayList inboxlist;
	/**
	 * Only the value 1 keeps the comment link visible in each row; any other value hides it.
	 */
	private int flag;
	/**
	 * Written by the responceUrl worker thread from the JSON reply and then read on the UI thread
	 * to fill openDialog; each request overwrites them.
	 */
	String date, contenttype, content, contenturl, communicationno, vanue,
			date1, time1;
	/**
	 * Progress dialog created by the status-label click; responceUrl and showLoadError call
	 * show(0) on it, so it must be assigned before they run.
	 */
	CustomDialogClass mprogress;

	public CustomMessageInboxAdapter1(Activity activity, int flag,
			ArrayList inboxlist) {
		this.activity = activity;
		this.inboxlist = inboxlist;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return inboxlist.size();
	}

	@Override
	public Object getItem(int location) {
		return inboxlist.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position below getViewTypeCount (500) gets its own view type, so a recycled row is
		// only reused for the same position; positions 500 and above return IGNORE_ITEM_VIEW_TYPE
		// and are not recycled. Example: position 3 gives type 3, position 620 gives
		// IGNORE_ITEM_VIEW_TYPE.
		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The inflater is created lazily on the first bind and kept for later rows.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewHolder viewHolder;
		// Only these four views are cached in the holder; the remaining views are looked up again
		// on every bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.custom_row_message_pub, null);
			viewHolder = new ViewHolder();
			viewHolder.img_video_thumbnail = (ImageView) convertView
					.findViewById(R.id.img_video_thumbnail);
			viewHolder.thumbNail = (RoundedImageView) convertView
					.findViewById(R.id.thumbNail);
			viewHolder.thumbNailVideo = (NetworkImageView) convertView
					.findViewById(R.id.thumbNailVideo);
			viewHolder.Reply = (TextView) convertView
					.findViewById(R.id.replystatus);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (imageLoader == null) {
			imageLoader = AppController.getInstance().getImageLoader();
		}
		TextView date = (TextView) convertView
				.findViewById(R.id.source);
		final TextView senderName = (TextView) convertView
				.findViewById(R.id.senderName);
		TextView fileType = (TextView) convertView.findViewById(R.id.fileType);
		TextView replyStatus = (TextView) convertView
				.findViewById(R.id.replyStatus);
		final TextView message = (ExpandableTextView) convertView
				.findViewById(R.id.message);
		final TextView msg_type = (TextView) convertView
				.findViewById(R.id.msg_type);		
		final TextView thumbnailUrlVideo = (TextView) convertView
				.findViewById(R.id.thumbnailUrlVideo);
		final TextView message_type = (TextView) convertView
				.findViewById(R.id.message_type);
		// The ID, PostId, msg_type, message_type and thumbnailUrlVideo views carry row data that
		// the click listeners below read back from the row rather than from inbox.
		final TextView id = (TextView) convertView
				.findViewById(R.id.ID);
		final TextView postId = (TextView) convertView
				.findViewById(R.id.PostId);
		TextView comment = (TextView) convertView
				.findViewById(R.id.showcommentdetail);
		ImageView thumbNail = (ImageView) convertView
				.findViewById(R.id.showpublicpostdetail);

		if (flag != 1) {
			comment.setVisibility(View.GONE);
		}

		final GetSetMessageInbox inbox = (GetSetMessageInbox) inboxlist
				.get(position);

		fileType.setText(inbox.getFileType());

		// Reads the type from the row's msg_type view. Type "0" does nothing, and any other type
		// starts a detail request for the row's post. With no network it shows a toast instead.
		replyStatus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String msgtype = msg_type.getText().toString();

				if (ConnectionCheck.isNetworkAvailable(activity)) {
					if (!msgtype.equalsIgnoreCase("0")) {
						mprogress = new CustomDialogClass(activity);
						mprogress.show(1);

						// The query carries the app id, the message type as TypeofPost and the
						// row's post id.
						String sURL = "http://inbox-service.example/Service.aspx?Requestfor=52&AppID="
								+ GlobalValue.AppId
								+ "&TypeofPost="
								+ msgtype
								+ "&PostID=" + postId.getText().toString();

						responceUrl(sURL, msgtype);
					}
				} else {
					Toast.makeText(activity, "Check Your Net Connection..",
							Toast.LENGTH_SHORT).show();

				}

			}
		});

		comment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Expects the clicked view's direct parent to be a RelativeLayout holding the ID
				// view; the cast fails otherwise.
				RelativeLayout rL = (RelativeLayout) arg0.getParent();
				String id = ((TextView) rL.findViewById(R.id.ID)).getText()
						.toString();

				Intent gointent = new Intent(activity, Message.class);
				gointent.putExtra("replyid", id);
				activity.startActivity(gointent);

			}
		});

		viewHolder.Reply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				RelativeLayout rL = (RelativeLayout) arg0.getParent();
				String id = ((TextView) rL.findViewById(R.id.ID)).getText()
						.toString();
				Intent gointent = new Intent(activity, ReplyList.class);

				gointent.putExtra("Mode", "6");
				gointent.putExtra("via", "USES");
				gointent.putExtra("Id", id);

				activity.startActivity(gointent);

			}
		});

		viewHolder.thumbNailVideo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			
				ThumnailImageZoomDialouge.showDialouge(activity,
						inbox.getThumbnailUrlVideo());

			}
		});

		// The slide-in animation restarts every time the row is bound, including when it is
		// rebound while scrolling.
		Animation animation1 = AnimationUtils.loadAnimation(
				activity,
				R.anim.abc_slide_in_top);

		convertView.startAnimation(animation1);
		// Opens a media dialog only for Audio, Video or Other; Image and Text rows do nothing
		// here.
		viewHolder.img_video_thumbnail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				String url = thumbnailUrlVideo.getText().toString();
				String type = message_type.getText().toString();

				if (type.equalsIgnoreCase("Audio")) {

					CustomDialog cdd = new CustomDialog();
					cdd.showAlertDialog(activity, url, "Audio");

				} else if (type.equalsIgnoreCase("Video")) {

					CustomDialog cdd = new CustomDialog();
					cdd.showAlertDialog(activity, url, "Video");
				} else if (type.equalsIgnoreCase("Other")) {
					CustomDialog cdd = new CustomDialog();
					cdd.showAlertDialog(activity, url, "Other");

				}

			}
		});

		// An empty thumbnail URL skips Picasso, leaving the avatar view as it was.
		if (!inbox.getThumbnailUrl().equals(""))

			Picasso.with(activity).load(inbox.getThumbnailUrl())
					.into(viewHolder.thumbNail);

		viewHolder.thumbNail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				ThumnailImageZoomDialouge.showDialouge(activity, inbox.getThumbnailUrl());
				

			}
		});

		
		date.setText(inbox.getDate());
		msg_type.setText(inbox.getMsg_type());
		
		message_type.setText(inbox.getMessage_type());
		thumbnailUrlVideo.setText(inbox.getThumbnailUrlVideo());
		message.setText(inbox.getMessage());
		id.setText(inbox.getID());
		postId.setText(inbox.getPostId());
		senderName.setText(inbox.getSenderName());
		String source = inbox.getSource();
		String cylid = inbox.getNewOrReply();

		String msgType = inbox.getMsg_type();

		// Type "0" splits on NewOrReply into Message ("0") or Reply (anything else). Types 2 to 8
		// each get their own label in blue. Any other type, such as "1", leaves the label as it
		// was. Example: msg_type "6" shows Appointment Reply in blue.
		if (msgType.equalsIgnoreCase("0")) {
		
			if (cylid.equalsIgnoreCase("0")) {
				replyStatus.setText("Message");
			
			} else {
				replyStatus.setText("Reply");
				
			}
		} else if (msgType.equalsIgnoreCase("2")) {
			replyStatus.setText("Public Post Reply");
			replyStatus.setTextColor(Color.BLUE);
			
		} else if (msgType.equalsIgnoreCase("3")) {
			replyStatus.setText("Local Problem Reply");
			replyStatus.setTextColor(Color.BLUE);
			
		} else if (msgType.equalsIgnoreCase("4")) {
			replyStatus.setText("Personal Problem Reply");
			replyStatus.setTextColor(Color.BLUE);
			
		} else if (msgType.equalsIgnoreCase("5")) {
			replyStatus.setText("Invitiation Reply");
			replyStatus.setTextColor(Color.BLUE);
			
		} else if (msgType.equalsIgnoreCase("6")) {
			replyStatus.setText("Appointment Reply");
			replyStatus.setTextColor(Color.BLUE);
			
		} else if (msgType.equalsIgnoreCase("7")) {
			replyStatus.setText("Public Invitation Reply");
			replyStatus.setTextColor(Color.BLUE);
			
		} else if (msgType.equalsIgnoreCase("8")) {
			replyStatus.setText("Action Taken Reply");
			replyStatus.setTextColor(Color.BLUE);
			
		}

		// Chooses which of the two media views shows for this message type; Text hides both.
		String mType = inbox.getMessage_type();
		if (mType.equalsIgnoreCase("Audio")) {

			viewHolder.img_video_thumbnail.setBackgroundResource(R.drawable.mus);
			viewHolder.img_video_thumbnail.setVisibility(View.VISIBLE);
			viewHolder.thumbNailVideo.setVisibility(View.GONE);
		} else if (mType.equalsIgnoreCase("Video")) {

			// A Video row with an empty URL, or one with none of the listed extensions, leaves the
			// media views untouched.
			if (!inbox.getThumbnailUrlVideo().equals("")) {

				final String video = inbox.getThumbnailUrlVideo();

				// This is a substring test, so the extension may appear anywhere in the URL. For
				// example, a URL ending in clip.mp4 matches, and so does one with .mp4 only in its
				// path.
				if (video.contains(".mp4") || video.contains(".webm")
						|| video.contains(".mkv") || video.contains(".flv")
						|| video.contains(".vob") || video.contains(".ogg")
						|| video.contains(".drc") || video.contains(".mng")
						|| video.contains(".avi") || video.contains(".mov")
						|| video.contains(".qt") || video.contains(".wmv")
						|| video.contains(".yuv") || video.contains(".rm")
						|| video.contains(".rmvb") || video.contains(".asf")
						|| video.contains(".mpeg") || video.contains(".m4v")
						|| video.contains(".svi") || video.contains(".3gp")
						|| video.contains(".3g2") || video.contains(".mxf")
						|| video.contains(".nsv") || video.contains(".roq")
						|| video.contains(".mp2") || video.contains(".mpg")) {

					// Extracts the thumbnail off the UI thread. onPostExecute runs on the UI
					// thread and writes into the holder captured at bind time, falling back to the
					// video icon when extraction returns null.
					new AsyncTask<Void, Void, Bitmap>() {
						@Override
						protected Bitmap doInBackground(Void... arg0) {

							ThumbnailExtractor thumb_extractor = new ThumbnailExtractor(
									video);

							Bitmap tnail = thumb_extractor
									.createVideoThumbnail();

							return tnail;
						}

						@Override
						protected void onPostExecute(Bitmap result) {
							if (result != null) {
								viewHolder.img_video_thumbnail
										.setImageBitmap(result);
								} else{
								viewHolder.img_video_thumbnail
										.setBackgroundResource(R.drawable.video);
								}

							viewHolder.img_video_thumbnail
									.setVisibility(View.VISIBLE);
							viewHolder.thumbNailVideo
									.setVisibility(View.GONE);

						}

					}.execute();
				}

			}
		} else if (mType.equalsIgnoreCase("Text")) {

			viewHolder.thumbNailVideo.setVisibility(View.GONE);
			viewHolder.img_video_thumbnail.setVisibility(View.GONE);
		} else if (mType.equalsIgnoreCase("Image")) {
			// Volley loads the image through the shared imageLoader.
			viewHolder.thumbNailVideo.setImageUrl(
					inbox.getThumbnailUrlVideo(), imageLoader);
			viewHolder.thumbNailVideo
					.setVisibility(View.VISIBLE);
			viewHolder.img_video_thumbnail.setVisibility(View.GONE);

		} else if (mType.equalsIgnoreCase("Other")) {
			viewHolder.img_video_thumbnail.setBackgroundResource(R.drawable.doc);
			viewHolder.img_video_thumbnail.setVisibility(View.VISIBLE);
			viewHolder.thumbNailVideo.setVisibility(View.GONE);

		}

		// INVISIBLE rather than GONE keeps the reply view's space in the row layout for new
		// messages ("0").
		if (inbox.getNewOrReply().equalsIgnoreCase("0")) {

			viewHolder.Reply.setVisibility(View.INVISIBLE);
			

		} else {

			viewHolder.Reply.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {

		// Sets the position limit that getItemViewType uses to give rows their own types.
		return 500;
	}

	/**
	 * Holds the four views cached per inflated row via setTag.
	 */
	static class ViewHolder {
		ImageView img_video_thumbnail;
		RoundedImageView thumbNail;
		NetworkImageView thumbNailVideo;
		TextView Reply;
	}

	/**
	 * Builds and shows a no-title dialog with the fetched post details; responceUrl calls it on
	 * the UI thread with the values stored in the shared fields.
	 */
	public void openDialog(String date, final String contenttype,
			final String content, final String contenturl,
			String vanue, final String communicationno, String date1,
			String time1, final String msgtype) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.corportate_show_custom_dialog);
		dialog.show();

		LinearLayout img_laoyout = (LinearLayout) dialog
				.findViewById(R.id.img_layout);
		final LinearLayout reply_message = (LinearLayout) dialog
				.findViewById(R.id.Reply_message);
		// post, problem and action-taken replies show the media layout
		if (msgtype.equalsIgnoreCase("2") || msgtype.equalsIgnoreCase("3")
				|| msgtype.equalsIgnoreCase("4") ||msgtype.equalsIgnoreCase("8")) {
			reply_message.setVisibility(View.GONE);
			img_laoyout.setVisibility(View.VISIBLE);
		} else {
			reply_message.setVisibility(View.VISIBLE);
			img_laoyout.setVisibility(View.GONE);
		}

		TextView public_date = (TextView) dialog.findViewById(R.id.public_date);
		TextView public_msg = (TextView) dialog.findViewById(R.id.public_msg);
		TextView public_event_date = (TextView) dialog
				.findViewById(R.id.event_date);
		TextView event_time = (TextView) dialog.findViewById(R.id.event_time);
		TextView event_address = (TextView) dialog
				.findViewById(R.id.event_address);
		NetworkImageView img_show = (NetworkImageView) dialog
				.findViewById(R.id.thumbNailVideo);
		// Taps open ImageShowClass for images or a CustomDialog for audio and video; other content
		// types do nothing.
		img_show.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (contenttype.equalsIgnoreCase("Image")) {

					Intent imageintent = new Intent(activity,
							ImageShowClass.class);
					imageintent.putExtra("ContentUrl", contenturl);
					activity.startActivity(imageintent);

				} else if (contenttype.equalsIgnoreCase("Audio")) {

					CustomDialog cdd = new CustomDialog();
					cdd.showAlertDialog(activity, contenturl, "Audio");

				} else if (contenttype.equalsIgnoreCase("Video")) {

					CustomDialog cdd = new CustomDialog();
					cdd.showAlertDialog(activity, contenturl, "Video");

				}

			}
		});
		public_msg.setText(content);
		public_event_date.setText(date1);
		event_time.setText(time1);

		event_address.setText(vanue);
		// Image content loads into the view; audio and video only set an icon background.
		if (contenttype.equalsIgnoreCase("Image")) {
			img_show.setImageUrl(contenturl, imageLoader);
		} else if (contenttype.equalsIgnoreCase("Audio")) {
			img_show.setBackgroundResource(R.drawable.mus);
		} else if (contenttype.equalsIgnoreCase("Video")) {
			img_show.setBackgroundResource(R.drawable.video);

		}
		public_date.setText(date);

		TextView comunicationno = (TextView) dialog
				.findViewById(R.id.communication_no);

		comunicationno.setText(communicationno);

	}

	/**
	 * Fetches the JSON array from url on a new single-thread executor and, on success, opens the
	 * detail dialog with type as the message type.
	 */
	public void responceUrl(final String url, final String type) {

		final ExecutorService executorService = Executors
				.newSingleThreadExecutor();

		executorService.submit(new Runnable() {

			@Override
			public void run() {

				try {

					JSONParsing jParser = new JSONParsing();
					String json = jParser.getJSONStringFromUrl(url);
					JSONArray jArray = new JSONArray(json);
					// An empty array hides the progress dialog and shows the load-error toast.
					if (jArray.length() == 0) {
						showLoadError();
						return;
					}
					JSONObject jsonObj = new JSONObject();
					// Each pass overwrites the shared fields, so only the last object is shown;
					// with three objects, the third one's values reach openDialog.
					for (int i = 0; i < jArray.length(); i++) {

						jsonObj = jArray.getJSONObject(i);

						date = jsonObj.getString("datetime");
						contenttype = jsonObj.getString("contenttype");
						content = jsonObj.getString("content");
						contenturl = jsonObj.getString("contenturl");
						communicationno = jsonObj.getString("communicationno");
						vanue = jsonObj.getString("vanue");
						date1 = jsonObj.getString("date");
						time1 = jsonObj.getString("time");
					}
					try {
						// Dialog work must happen on the UI thread, hence runOnUiThread; the
						// progress dialog is hidden before the detail dialog opens.
						activity.runOnUiThread(new Runnable() {
							public void run() {

								mprogress.show(0);
								openDialog(date, contenttype, content,
										contenturl, vanue, communicationno,
										date1, time1, type);

							}
						});

					} catch (Exception e) {
						mprogress.show(0);
						e.printStackTrace();
					}

				} catch (Exception e) {

					// Any network or JSON failure, including a missing key in getString, ends with
					// the same error toast.
					showLoadError();
					e.printStackTrace();
				}

			}
		});
		// shutdown lets the submitted task finish but accepts no further tasks, so the worker
		// thread ends after this one request.
		executorService.shutdown();

	}

	/**
	 * Hides the progress dialog and shows a toast on the UI thread, since callers run on the
	 * worker thread.
	 */
	private void showLoadError() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				mprogress.show(0);
				Toast.makeText(activity, "Unable to load details..",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

}
