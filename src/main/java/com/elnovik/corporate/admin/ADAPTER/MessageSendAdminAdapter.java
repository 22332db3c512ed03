/*
 * Fills a message list row for each GetSetMessageSendAdminList item and wires three click
 * listeners that later read values back out of the same row. getView writes the message id,
 * attachment URL and message type into text views, and MessageSendAdminAdapter$1, $2 and $3 find
 * those views through the tapped view's parent and start an activity from the package-private
 * activity field. Labels and the attachment icon are chosen from string codes on the item,
 * compared without regard to case.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;

import java.util.List;

public class MessageSendAdminAdapter extends BaseAdapter {
	    /**
	     * Package-private so the listener classes can start activities from it; it holds the
	     * Activity passed to the constructor.
	     */
	    Context activity;
	    private LayoutInflater inflater;
	    /**
	     * Raw list whose elements must be GetSetMessageSendAdminList, since getView casts each
	     * one.
	     */
	    private List movieItems;
	    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	    String Id;
	    ListView SendList;
	    String postId;
	    int flag;
	    ConnectionCheck check;	
	   
	    ProgressDialog mProgressDialog;
	    Dialog dialod;
	    public  MessageSendAdminAdapter(Activity  activity, List movieItems) {
	        this.activity = activity;
	        this.movieItems = movieItems;
	       
	       
	    }
	    
	    @Override
	    public int getCount() {
	        return movieItems.size();
	    }
	    
	    @Override
	    public Object getItem(int location) {
	        return movieItems.get(location);
	    }
	    
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    
	    /**
	     * Each position maps to one of the getViewTypeCount view types, so a row is only recycled
	     * for positions sharing that type.
	     */
	    @Override
	    public int getItemViewType(int position)
	    {
	        // With 500 types, positions 3 and 503 share type 3 and may swap row views, while
	        // positions 0 to 499 never share with each other.
	        return position % getViewTypeCount();
	    }
	    
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	 
	        // The inflater is fetched on first use and kept for later rows.
	        if (inflater == null)
	            inflater = (LayoutInflater) activity
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        if (convertView == null)
	            convertView = inflater.inflate(R.layout.message_send_admin_row,
	                    null);
	        if (imageLoader == null)
	           imageLoader = AppController.getInstance().getImageLoader();
	        NetworkImageView thumbNail = (NetworkImageView) convertView
	                .findViewById(R.id.imgilist);
	       
	       NetworkImageView videoThumbNail = (NetworkImageView) convertView
	                .findViewById(R.id.imgvilist);
	        
	        TextView strNewMsg = (TextView) convertView.findViewById(R.id.msgNew);
	        TextView tvMessage = (TextView) convertView.findViewById(R.id.msg);
	        TextView tvdatetime = (TextView) convertView.findViewById(R.id.time);
	        TextView tvvideoUrl = (TextView) convertView.findViewById(R.id.videourl);
	        TextView tvMessageType = (TextView) convertView.findViewById(R.id.msgtype);
	        TextView tvName = (TextView) convertView.findViewById(R.id.txt_username);
	        TextView strAttachment= (TextView) convertView.findViewById(R.id.tvAttachment);
	        TextView tvMessageID= (TextView) convertView.findViewById(R.id.msgid);
	        TextView tvViewAll = (TextView) convertView.findViewById(R.id.viewall);
	        
	        TextView tvHiddenReply = (TextView) convertView.findViewById(R.id.Reply);
	        // Fresh listeners are set on every bind, replacing those from the row's previous
	        // position; they hold no position and rely on the hidden views filled below.
	        tvHiddenReply.setOnClickListener(new MessageSendAdminAdapter$1(this));
	        
	        tvViewAll.setOnClickListener(new MessageSendAdminAdapter$2(this));
	    	
	    	videoThumbNail.setOnClickListener(new MessageSendAdminAdapter$3(this));
	    	
	    	
	    	
	        
	        GetSetMessageSendAdminList var = (GetSetMessageSendAdminList) movieItems.get(position);
	      
	        thumbNail.setImageUrl(var.getThumbnailUrl(), imageLoader);
	        tvName.setText(var.getUserName());
	        tvMessage.setText(var.getMessage());
	        tvMessageType.setText(var.getMessageType());
	        // The video URL, message type and id are written into views that the listeners read on
	        // click, so these view ids must stay in step with the listener classes.
	        tvvideoUrl.setText(var.getThumbnailUrlVideo());
	        tvdatetime.setText(var.getDatetime());
	        tvMessageID.setText(var.getMessageID());
	       
	        String messageType =  var.getMessageType();
	        
	        String NewReply = var.getNewReply();
	        String Attachement = var.getAttachment();
			// NewReply and Attachement must not be null; "0" gives Message and IVR, any other
			// value, such as "1", gives Reply and Attachment.
			if (NewReply.equalsIgnoreCase("0")) {
				strNewMsg.setText("Message");
			}else {
				strNewMsg.setText("Reply");
			}
			if (Attachement.equalsIgnoreCase("0")) {
				strAttachment.setText("IVR");
			}else {
				strAttachment.setText("Attachment");
			}
	                    
	        // Audio, Video and Image each show the clickable icon with its own background; Text
	        // and unknown types hide it, so no viewer can be opened for them.
	        if (messageType.equalsIgnoreCase("Audio")) {
	            videoThumbNail.setBackgroundResource(R.drawable.icon_music_player);
	            videoThumbNail.setVisibility(View.VISIBLE);
	        }
	        else if (messageType.equalsIgnoreCase("Video")) {
	            videoThumbNail.setBackgroundResource(R.drawable.icon_play_pl);
	            videoThumbNail.setVisibility(View.VISIBLE);
	        }
	        else if (messageType.equalsIgnoreCase("Image")) {
	            videoThumbNail.setBackgroundResource(R.drawable.icon_picture);
	            videoThumbNail.setVisibility(View.VISIBLE);
	           }
	           else if (messageType.equalsIgnoreCase("Text")) {
	        	   videoThumbNail.setVisibility(View.GONE);
	           }
	        else
	        {
	        	videoThumbNail.setVisibility(View.GONE);
	        }
	       
	        return convertView;
	    }
	 
	    @Override
	    public int getViewTypeCount() {
	        // Large enough that the modulo in getItemViewType gives each of the first 500
	        // positions its own type.
	        return 500;
	    }
	   
	}
