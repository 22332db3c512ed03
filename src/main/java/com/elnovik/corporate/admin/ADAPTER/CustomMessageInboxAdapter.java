/*
 * Shows inbox messages, each a GetSetMessageInbox, in rows of the new_user_message layout. Each
 * row writes its message id, media URL and type code into its own text views. The tap handlers
 * read those values back at tap time through the tapped view's parent RelativeLayout. From them a
 * tap opens the reply screen, the full thread, an audio or video dialog, an image viewer, or a
 * message dialog. So the reply, view-all and media views must sit directly in the RelativeLayout
 * that holds those text views. Rows are not typed by position, so getView resets visibility and
 * icon backgrounds before binding.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.uses.Message;
import com.elnovik.corporate.admin.MAIN.ViewAllMessageUser;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.ImageShowClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomMessageInboxAdapter extends BaseAdapter {

	Activity activity;

	private LayoutInflater inflater;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private ArrayList inboxlist;

	public CustomMessageInboxAdapter(Activity activity, ArrayList inboxlist) {
		this.activity = activity;
		this.inboxlist = inboxlist;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.new_user_message, null);

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		ImageViewRounded thumbNail = (ImageViewRounded) convertView
				.findViewById(R.id.sys_u_profile_pic);
		// This rounded image acts as the media button; its background shows a play or video icon
		// depending on the message type.
		ImageViewRounded messageType = (ImageViewRounded) convertView
				.findViewById(R.id.play_audio);

		TextView date = (TextView) convertView.findViewById(R.id.date);
		// Despite the local name, the sender_name view receives the sender's name.
		TextView time = (TextView) convertView.findViewById(R.id.sender_name);

		TextView source = (TextView) convertView.findViewById(R.id.source_id);
		TextView content = (TextView) convertView.findViewById(R.id.message);
		TextView messageText = (TextView) convertView
				.findViewById(R.id.message_text);
		TextView URL_ = (TextView) convertView.findViewById(R.id.url_video);
		TextView msgType = (TextView) convertView
				.findViewById(R.id.message_type);
		TextView ID = (TextView) convertView.findViewById(R.id.msg_id);
		TextView viewAllLink = (TextView) convertView
				.findViewById(R.id.view_all);
		TextView replyLink = (TextView) convertView.findViewById(R.id.Reply);

		replyLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The id is read from the sibling msg_id view when tapped, so it is whatever the
				// row shows at that moment. A parent that is not a RelativeLayout throws
				// ClassCastException.
				String ID = ((TextView) ((RelativeLayout) v.getParent())
						.findViewById(R.id.msg_id)).getText().toString();
				Intent myint = new Intent(activity, Message.class);
				myint.putExtra("replyid", ID);

				activity.startActivity(myint);

			}
		});

		// Opens ViewAllMessageUser with the same "replyid" extra the reply link sends to Message.
		viewAllLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String ID = ((TextView) ((RelativeLayout) v.getParent())
						.findViewById(R.id.msg_id)).getText().toString();
				Intent myint = new Intent(activity, ViewAllMessageUser.class);
				myint.putExtra("replyid", ID);

				activity.startActivity(myint);

			}
		});
		messageType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RelativeLayout relativeParent = (RelativeLayout) v.getParent();
				
				TextView url_for_audiovideo = (TextView) relativeParent
						.findViewById(R.id.url_video);
				TextView messageType = (TextView) relativeParent
						.findViewById(R.id.message_type);

				String url = url_for_audiovideo.getText().toString();
				String Audio = messageType.getText().toString();
				// Type codes match exactly, ignoring case: "2" opens the audio dialog and "3" the
				// video dialog. "4" starts ImageShowClass with the URL as "ContentUrl". Any other
				// code does nothing.
				if (Audio.equalsIgnoreCase("2"))
					new CustomDialog().showAlertDialog(activity, url, "Audio");
				else if (Audio.equalsIgnoreCase("3"))
					new CustomDialog().showAlertDialog(activity, url, "Video");
				else if (Audio.equalsIgnoreCase("4")) {
					Intent myint = new Intent(activity, ImageShowClass.class);
					myint.putExtra("ContentUrl", url);

					activity.startActivity(myint);

				}
			}
		});

		messageText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new untitled dialog built from the show_message layout is created and shown on
				// each tap.
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.show_message);
				dialog.show();
				TextView textDialog = (TextView) dialog
						.findViewById(R.id.show_message);
			}
		});

		// Every list element must be a GetSetMessageInbox.
		GetSetMessageInbox m = (GetSetMessageInbox) inboxlist.get(position);

		Picasso.with(activity).load(m.getThumbnailUrl()).into(thumbNail);

		date.setText(m.getDate());
		content.setText(m.getMessage());

		msgType.setText(m.getMessage_type());
		// The media URL that the tap handler later sends to the dialogs or the image viewer is
		// stored in the url_video view.
		URL_.setText(m.getThumbnailUrlVideo());
		messageText.setText(m.getMessage());
		ID.setText(m.getID());
		time.setText(m.getSenderName());

		String message_type = m.getMessage_type();

		// This is a substring test, so a type such as "14" also triggers a second load of the same
		// thumbnail URL.
		if (message_type.contains("4")) {

			Picasso.with(activity).load(m.getThumbnailUrl()).into(thumbNail);
		}
		String sourceId = m.getSource();
		String p_v_id = m.getNewOrReply();
		// This overwrites the message text set above, so the message view ends up showing only
		// "Message" when the flag is "0" and "Reply" for any other value.
		if (p_v_id.equalsIgnoreCase("0")) {
			content.setText("Message");
		} else {
			content.setText("Reply");
		}
		// A source of "0" is labelled IVR, and every other value is labelled Attachment.
		if (sourceId.equalsIgnoreCase("0")) {

			source.setText("IVR");
		} else {

			source.setText("Attachment");
		}

		// The icon background is cleared and the source label shown first, so a row recycled from
		// another message type does not keep its play icon, video icon or hidden label.
		messageType.setBackgroundResource(0);
		source.setVisibility(View.VISIBLE);
		// Because "2" is tested before "3" by substring, a type like "23" gets the play icon. "4"
		// and other types get no icon, and only an exact "Text" hides the source label.
		if (message_type.contains("2")) {
			source.setVisibility(View.VISIBLE);
			messageType.setBackgroundResource(0);
			messageType.setBackgroundResource(R.drawable.play);
		} else if (message_type.contains("3")) {
			messageType.setBackgroundResource(0);

			messageType.setBackgroundResource(R.drawable.vedio);
			source.setVisibility(View.VISIBLE);
		} else if (message_type.equalsIgnoreCase("4"))
			source.setVisibility(View.VISIBLE);
		else if (message_type.equalsIgnoreCase("Text"))
			source.setVisibility(View.GONE);

		return convertView;
	}
}
