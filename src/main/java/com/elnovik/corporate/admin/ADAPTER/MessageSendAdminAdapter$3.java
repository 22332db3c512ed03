/*
 * Opens a viewer for the tapped row's attachment, choosing it from the row's hidden message-type
 * text and passing the row's content URL as the "ContentUrl" extra.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AudioPlayClass2;
import com.elnovik.corporate.admin.OTHER.ImageShowClass;
import com.elnovik.corporate.admin.OTHER.VideoPlayClass;

class MessageSendAdminAdapter$3 implements View.OnClickListener {
	final MessageSendAdminAdapter adapter;

	MessageSendAdminAdapter$3(MessageSendAdminAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
		
		{
		// Both values come from sibling views that getView filled, so the parent must be the row's
		// RelativeLayout.
		RelativeLayout ll = (RelativeLayout) v.getParent();
			//get ref id by findviewById.
			TextView tvvideoUrl = (TextView) ll.findViewById(R.id.videourl);
			TextView msgType = (TextView) ll.findViewById(R.id.msgtype);
			String ContentUrl =  tvvideoUrl.getText().toString();
			String MsgType = msgType.getText().toString();
			// Matching ignores case, so "VIDEO" and "video" both open the video player; "Text" or
			// any other value falls through every branch and the click does nothing.
			if (MsgType.equalsIgnoreCase("Audio")) {
				Intent intent = new Intent(this.adapter.activity,AudioPlayClass2.class);
				intent.putExtra("ContentUrl", ContentUrl);
				this.adapter.activity.startActivity(intent);
			}else if (MsgType.equalsIgnoreCase("Video")) {
				Intent intent = new Intent(this.adapter.activity,VideoPlayClass.class);
				intent.putExtra("ContentUrl", ContentUrl);
				this.adapter.activity.startActivity(intent);
			}else if (MsgType.equalsIgnoreCase("Image")) {
				Intent intent = new Intent(this.adapter.activity,ImageShowClass.class);
				intent.putExtra("ContentUrl", ContentUrl);
				this.adapter.activity.startActivity(intent);
			}
		}
}
