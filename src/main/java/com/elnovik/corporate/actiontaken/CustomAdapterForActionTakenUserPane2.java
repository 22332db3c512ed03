/*
 * Builds each row of the action-taken list from a GetSetActionTaken item: the poster's picture,
 * text fields, a media preview chosen from the content URL and type, and a like control. The
 * hosting UserAction supplies the list and the location protocol data, and its Type, Flag and
 * isFromLocalProblem fields steer how rows look. A like tap fetches a JSON status from the backend
 * on the click thread and writes it to the activity's Result field. It then updates both the row
 * views and the item, so later redraws keep the liked state. Taps on the preview, the picture and
 * the like count open dialogs or other screens.
 */
package com.elnovik.corporate.actiontaken;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.admin.ADAPTER.GetSetActionTaken;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.RoundedImageView;
import com.elnovik.corporate.PratinidhiTesting.ListOfLike;
import com.elnovik.corporate.publicforum.ListofLocalProblems;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class CustomAdapterForActionTakenUserPane2 extends BaseAdapter {

	private LayoutInflater inflater;
	Activity activity;
 /**
  * The owning activity; row code reads its Type, Flag, isFromLocalProblem and longAndLscCellId
  * fields directly and writes its Result field, so these must be set up before the list draws.
  */
 final UserAction userAction;
	
	/**
	 * Fetched at construction and again in getView if it is null; the images in getView are loaded
	 * with Picasso instead.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	
	/**
	 * The same list object the activity appends pages to; getView casts each element to
	 * GetSetActionTaken, so every element must be of that type.
	 */
	private List movieItems;
	DisplayMetrics metrics;
	/**
	 * Shared by all rows: each like tap that gets past the connection and Yes checks replaces it
	 * with a new dialog.
	 */
	ProgressDialog mProgressDialog;
	
	public CustomAdapterForActionTakenUserPane2(UserAction userAction, Activity activity,
		List movieItems,DisplayMetrics metrics) 
	{
		this.userAction = userAction;
		this.activity = activity;
		this.movieItems = movieItems;
		this.metrics = metrics;
	}
	
	
	/**
	 * Opens the URL, decodes the response body into a Bitmap and returns it, blocking the calling
	 * thread until the download ends. It returns null when connecting or reading throws
	 * IOException, and BitmapFactory also yields null for data it cannot decode.
	 */
	protected Bitmap getBitmapFromURL(String src) 
	{
	    try
	    {
	        URL url = new URL(src);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        Bitmap myBitmap = BitmapFactory.decodeStream(input);
	        return myBitmap;
	    } catch (IOException e) {
	        e.printStackTrace();
	        
	        return null;
	    }
	}

	/**
	 * With 500 types and getItemViewType returning the position, each of the first 500 rows is its
	 * own type, so the list only hands getView a convertView last used for that same position;
	 * rows from 500 on get IGNORE_ITEM_VIEW_TYPE and are not recycled.
	 */
	@Override
	public int getViewTypeCount()
	{
		
		return 500;
	}
	@Override
	public int getCount()
	{
		// Read live from the shared list, so entries the activity appends show up after
		// notifyDataSetChanged or a new adapter.
		return movieItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return movieItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}
	
	/**
	 *  Getting the view according to the layout required in the list
	 *  defining the layout objects and setting the value to them which is come
	 *  from the JSON  */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
          // Loaded fresh on every call and started on the row at the end, so each bind, including
          // rebinds after notifyDataSetChanged, replays the blink.
          Animation animation = AnimationUtils.loadAnimation(userAction,R.anim.blink11);
	
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewHolder holder;
		// A new row gets an empty holder stored as its tag; the holder fields are refilled below
		// on every call, so they always point at this row's views.
		if (convertView == null) 
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.actiontakenrow, null);
			convertView.setTag(holder);
		}
		else
		{
		    holder = (ViewHolder) convertView.getTag(); 
		}
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		
		// The views are looked up again on each call; only Follow and WithU go into the holder,
		// and the like callback reaches them through it after getView has returned.
		final RoundedImageView ProfileImage  =(RoundedImageView)convertView.findViewById(R.id.ProfileImg);
		final TextView Name  =(TextView)convertView.findViewById(R.id.Name);
		final TextView DateTime =(TextView) convertView.findViewById(R.id.DateTime);
		final TextView WithIn =(TextView) convertView.findViewById(R.id.WithIn);
		final TextView PostId =(TextView) convertView.findViewById(R.id.PostId);
		final TextView Action =(TextView)convertView.findViewById(R.id.Action);
		final TextView Content_Type =(ExpandableTextView)convertView.findViewById(R.id.Content_Type);
		final TextView ContentUrl =(TextView)convertView.findViewById(R.id.ContentUrl);
		final TextView LikeList =(TextView)convertView.findViewById(R.id.LikeList);
		holder.WithU =(ImageView)convertView.findViewById(R.id.WithU);
		final ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		final ImageView play_btn = (ImageView) convertView.findViewById(R.id.play_btn);		
		final TextView FollowText =(TextView)convertView.findViewById(R.id.followtext);
		
		holder.Follow = (TextView) convertView.findViewById(R.id.Follow);
		
		
		
		final GetSetActionTaken m = (GetSetActionTaken) movieItems.get(position);
		
		/**
		 * Getting the values of URLs and setting them in their respective
		 * objects and setting visibility of them accordingly
		 */
		if(!m.getProfilepic().equalsIgnoreCase(""))
		{
			// getProfilepic must not be null; an empty string skips the load.
			Picasso.with(activity).load(m.getProfilepic()).into(ProfileImage);
		}
		if(!m.getContentUrl().equals(""))
		{
			final String ActiveUrl =m.getContentUrl();

			// Substring match anywhere in the URL, not only at the end: for example .../clip.mp4
			// and .../clip.mp4?x=1 both count as video, while .../photo.jpg goes to the else
			// branch and is loaded into thumbnail.
			if(ActiveUrl.contains(".mp4") || ActiveUrl.contains(".webm") || ActiveUrl.contains(".mkv") || ActiveUrl.contains(".flv") || ActiveUrl.contains(".vob") || ActiveUrl.contains(".ogg") || ActiveUrl.contains(".drc") || ActiveUrl.contains(".mng") || ActiveUrl.contains(".avi") || ActiveUrl.contains(".mov") || ActiveUrl.contains(".qt") || ActiveUrl.contains(".wmv") || ActiveUrl.contains(".yuv") || ActiveUrl.contains(".rm") || ActiveUrl.contains(".rmvb") || ActiveUrl.contains(".asf") || ActiveUrl.contains(".mpeg") || ActiveUrl.contains(".m4v") || ActiveUrl.contains(".svi") || ActiveUrl.contains(".3gp") || ActiveUrl.contains(".3g2") || ActiveUrl.contains(".mxf") || ActiveUrl.contains(".nsv") || ActiveUrl.contains(".roq") ||ActiveUrl.contains(".mp2") || ActiveUrl.contains(".mpg") )
			{

				// The frame is extracted off the main thread, and onPostExecute then runs on the
				// main thread after getView has returned, putting the frame into play_btn rather
				// than thumbnail. A null bitmap leaves play_btn untouched.
				AsyncTask<Void, Void, Bitmap> execute = new AsyncTask<Void, Void, Bitmap>() {

					@Override
					protected Bitmap doInBackground(Void... params) 
					{
						ThumbnailExtractor videoThumbnail = new ThumbnailExtractor(ActiveUrl);
						
						Bitmap bitmap  = videoThumbnail.createVideoThumbnail();
						return bitmap;
					}
					
					@Override
					protected void onPostExecute(Bitmap bitmap) 
					{
						if( bitmap != null)
						{
							play_btn.setImageBitmap(bitmap);
							play_btn.setVisibility(View.VISIBLE);
						}
						
					}
				};
				execute.execute();
			}
			else
			{
				Picasso.with(activity).load(ActiveUrl).into(thumbnail);
				thumbnail.setVisibility(View.VISIBLE);
			}
		}
		// The ContentUrl, PostId and Content_Type views carry item data that the click listeners
		// later read back through the row's parent layout.
		Content_Type.setText(m.getContentType());
		ContentUrl.setText(m.getContentUrl());
		PostId.setText(m.getPostID());
		Action.setText(m.getAction());
		DateTime.setText(m.getDatetime());
		// This count string is shown in Follow and parsed as an int when a like succeeds.
		holder.Follow.setText(m.getFollowingCount());
		FollowText.setText(m.getFollowing());
		Name.setText(m.getName());
		// ContentUrl2 holds the content type, not a URL; it picks the preview mode further down.
		String ContentUrl2 = m.getContentType();
		/**
		 * showing whether the user has already liked the item or not
		 */
		if(m.getFollowing().equalsIgnoreCase("No"))
		{
			// Following "No" gives the plain like drawable and "Yes" the filled one; any other
			// value leaves the background unchanged.
			holder.WithU.setBackgroundResource(R.drawable.newlike);
		}
		else if(m.getFollowing().equalsIgnoreCase("Yes"))
		{
			holder.WithU.setBackgroundResource(R.drawable.newlike2);
		}
		String total = m.getFollowingCount();
		
		String filetype = m.getFileType();
		WithIn.setText(filetype);
		
		
		// Stores the item on the like icon, though the click listener below works from the
		// captured m.
		holder.WithU.setTag(m);
		
		/** On click it opens the local problem list for this post **/    
		LikeList.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				 
			      
				// These listeners find the post ID by casting the clicked view's parent to
				// RelativeLayout and looking up its PostId child, so the clicked views must stay
				// direct children of a RelativeLayout that also holds PostId in actiontakenrow.
				RelativeLayout RL = (RelativeLayout)arg0.getParent();
				 TextView positionTxtView = (TextView)RL.findViewById(R.id.PostId);
				
				 String activeid = positionTxtView.getText().toString();
				 Intent in = new Intent(activity, ListofLocalProblems.class);
			
					// CLEAR_TOP: if a ListofLocalProblems instance is already in the back stack,
					// the activities above it are finished and it receives this intent.
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					in .putExtra("Id", activeid);
			       activity.startActivity(in);     
			}
		});
		holder.Follow.setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View v) {
				RelativeLayout RL = (RelativeLayout)v.getParent();
				 TextView posid = (TextView)RL.findViewById(R.id.PostId);
				 
				 String id = posid.getText().toString();
					// Mode=15 with the row's post ID; the dialog gets the URL both in its
					// constructor and in init, and is titled with the likes label.
					String Url ="http://backend.example/Service.aspx?"+userAction.longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=15&PostID="+id;
					
					ListOfLike listOfLike = new ListOfLike(userAction, Url, activity);
					listOfLike.init(activity, Url);
					listOfLike.setTitle(userAction.getResources().getString(R.string.lbl_likes));
					listOfLike.show();
					
				
			}
		});
		
		/** if the user have liked the item then it makes that item as like
		 * else user can like that item   **/
		holder.WithU.setOnClickListener(new OnClickListener() 
		{
		
		public void onClick(View v) 
			{
                RelativeLayout RL = (RelativeLayout)v.getParent();
                
                TextView posid = (TextView)RL.findViewById(R.id.PostId);
                
                TextView FollowText =(TextView)RL.findViewById(R.id.followtext);
                String id = posid.getText().toString();
                        ConnectionCheck check = new ConnectionCheck(userAction);
                        // Without a connection only a toast is shown and nothing is sent.
                        if(check.checkConnection())
                        {
                                // The captured item m decides, not the row text: once a like
                                // succeeds m is set to Yes, so later taps only toast.
                                if(m.getFollowing().equalsIgnoreCase("Yes"))
                                {
                                		
                                		Toast.makeText(activity, userAction.getResources().getString(R.string.lbl_youhavealreadylikedthis), Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                		mProgressDialog = new ProgressDialog(activity);
		                                mProgressDialog.setCancelable(true);
		            		        	mProgressDialog.setTitle(userAction.getResources().getString(R.string.txt_sending));
		                                mProgressDialog.show();
		                                // Mode=14 is sent with the item's ActionId, not with the
		                                // post ID read from the row above.
		                                String Url ="http://backend.example/Service.aspx?"+userAction.longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=14&PostID="+m.getActionId();
		                                try {
		                                        mProgressDialog.dismiss();
		                                        JSONParsing catching = new JSONParsing();
		                                        // getJSONStringFromUrl runs on the click thread,
		                                        // which is the main thread; UserAction's permit-all
		                                        // thread policy lets the network call run there. Any
		                                        // exception below is caught at the end and only
		                                        // printed.
		                                        String obj = catching.getJSONStringFromUrl(Url);
		                                        
		                                        JSONArray  arr=new JSONArray(obj);
		                                JSONObject entry = new JSONObject();
		                                // Only the Status of the last array element survives in
		                                // userAction.Result; an empty array leaves whatever Result
		                                // held before.
		                                for (int i = 0; i < arr.length(); i++) 
		                                {
		                                	
		                                    entry = arr.getJSONObject(i);
		                                   
		                                    userAction.Result = entry.getString("Status");
		                                    
		                                }
		                                if (userAction.Result.equalsIgnoreCase("Success"))
		                                {
		                                       // On Success the count goes up by one, for example
		                                       // FollowingCount "4" becomes 5 in Follow and in the
		                                       // item, and Following becomes Yes;
		                                       // notifyDataSetChanged then rebinds rows from the
		                                       // updated item. A non-numeric count makes parseInt
		                                       // throw NumberFormatException.
		                                       userAction.runOnUiThread(new Runnable()
		                                       {
		
		                                               @Override
		                                               public void run() 
		                                               {
		                                                       
		                                                       mProgressDialog.dismiss();
		                                                       int a = Integer.parseInt(m.getFollowingCount()) + 1;
		                                                       holder.Follow.setText(String.valueOf(a));
		                                                       holder.WithU.setBackgroundResource(0);
		                                                       holder.WithU.setBackgroundResource(R.drawable.newlike2);
		                                                       m.setFollowingCount(String.valueOf(a));
		                                                       m.setFollowing("Yes");
		                                                       notifyDataSetChanged();
		                                                       
		                                               }
		                                       });
		                                       
		                                }
		                                else if(userAction.Result.equalsIgnoreCase("Already Liked"))
		                                {
		                                                // Already Liked re-enables the icon and shows the
		                                                // same toast as the local Yes check, but the item is
		                                                // not marked Yes, so another tap sends a new
		                                                // request.
		                                                mProgressDialog.dismiss();
		                                        /** To run the specified action on the UI thread **/
		                                        userAction.runOnUiThread(new Runnable()
		                                        {
		
		                                        @Override
		                                        public void run()
		                                        {
		                                        	holder.WithU.setEnabled(true);
		                                        	holder.WithU.setClickable(true);
		                                                Toast.makeText(activity,userAction.getResources().getString(R.string.lbl_youhavealreadylikedthis),Toast.LENGTH_SHORT).show();
		                                        }
		                                        });
		                                }
		                                else
		                                {
		                                        // Any other Status only closes the dialog and leaves
		                                        // the row unchanged.
		                                        mProgressDialog.dismiss();
		                                }
		                                } catch (Exception e) {
		                                        e.printStackTrace();
		                                }
                                }
                        }
                        else
                        {
                                Toast.makeText(activity,userAction.getResources().getString(R.string.lbl_no_connection), Toast.LENGTH_SHORT).show();
                        }
			}
			});
		
		
		ProfileImage.setOnClickListener(new OnClickListener() 
		{
			public void onClick(final View v) 
			{
				// A static availability check, where the like listener uses an instance of
				// ConnectionCheck; either way, offline only toasts.
				if(ConnectionCheck.isNetworkAvailable(userAction))
				{
				
				    String iconfile = m.getProfilepic() ;
				    ThumnailImageZoomDialouge.showDialouge(userAction, iconfile);
			    }
				else
				{
					Toast.makeText(userAction, userAction.getResources().getString(R.string.lbl_no_connection),Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		thumbnail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// The type and URL are read back from the row views: Audio and Video open
				// CustomDialog with that kind, Image opens the zoom dialog with m's URL, and any
				// other type does nothing.
				RelativeLayout RL =(RelativeLayout) v.getParent();
				TextView Content =(TextView)RL.findViewById(R.id.ContentUrl);
				ExpandableTextView ContentType =(ExpandableTextView)RL.findViewById(R.id.Content_Type);
				
				TextView ProfileImage =(ExpandableTextView)RL.findViewById(R.id.Content_Type);
				TextView WithIn =(TextView)RL.findViewById(R.id.WithIn);
				String contenturl = Content.getText().toString();
				String contenttype = ContentType.getText().toString();
				String name = ProfileImage.getText().toString();
				
				
				if(contenttype.equalsIgnoreCase("Audio"))
				{
					CustomDialog cd = new CustomDialog();
					cd.showAlertDialog(activity, contenturl, "Audio");
				}
				else if(contenttype.equalsIgnoreCase("Video"))
				{
					CustomDialog cd = new CustomDialog();
					cd.showAlertDialog(activity, contenturl, "Video");
				}
				else if(contenttype.equalsIgnoreCase("Image"))
				{
					String item = m.getContentUrl();
					   ThumnailImageZoomDialouge.showDialouge(activity, item);
				}
				
			}
		});
		// Passes the item's own content type to CustomDialog, so an Other item calls it with
		// "Other".
		play_btn.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(ConnectionCheck.isNetworkAvailable(userAction))
			{
			
			    String contenturl = m.getContentUrl() ;
			    String contenttype = m.getContentType();
			    CustomDialog cd = new CustomDialog();
				cd.showAlertDialog(activity, contenturl, contenttype);
				
		    }
		else
		{
				Toast.makeText(userAction, userAction.getResources().getString(R.string.lbl_no_connection),Toast.LENGTH_SHORT).show();
		}
		
}
	}); 
		
/**for highlighting the current updated item from local problem **/
		if(userAction.Type.equalsIgnoreCase("L") && userAction.isFromLocalProblem == true)
		{
			// In local-problem mode only the first row gets the tint, and the other rows'
			// backgrounds are not set here; outside that mode every row is set to white.
			if(position== 0) // highlighting the current item
			{
				convertView.setBackgroundColor(Color.parseColor ("#CCFFFF"));
			}
			
		}
		else
		{
			convertView.setBackgroundColor(Color.WHITE);
		}
		
		// Runs after the URL branch above and overrides it by type: Audio shows the audio icon on
		// thumbnail and hides play_btn, Text hides both, and Other shows the other-file icon on
		// play_btn. Any other type keeps what the URL branch set, and a video frame that arrives
		// later from the AsyncTask can still make play_btn visible.
		if(ContentUrl2.equalsIgnoreCase("Audio"))
		{
		
			thumbnail.setBackgroundResource(R.drawable.audioicon);
			thumbnail.setVisibility(View.VISIBLE);
			play_btn.setVisibility(View.GONE);
			
		}
		else if(ContentUrl2.equalsIgnoreCase("Text"))
		{
			 thumbnail.setVisibility(View.GONE);
			play_btn.setVisibility(View.GONE);
		}
		else if(ContentUrl2.equalsIgnoreCase("Other"))
		{
			play_btn.setBackgroundResource(R.drawable.otherfile);
			thumbnail.setVisibility(View.GONE);
			play_btn.setVisibility(View.VISIBLE);
		}
		

		/**
		 *   if user have liked the item then show liked image
		 *   else show Like image
		 */
		if(	m.getFollowing().equalsIgnoreCase("Yes"))
		{
			// Sets the image resource on top of the background set earlier from the same Following
			// value; here anything but Yes counts as not liked.
			holder.WithU.setImageResource(R.drawable.newlike2);
		}
		else
		{
			holder.WithU.setImageResource(R.drawable.newlike);
		}
		
		
		
		m.getFileType();
		if(userAction.Flag.equalsIgnoreCase("I"))
		{
			LikeList.setVisibility(View.INVISIBLE);
		}
		else if(userAction.Flag.equalsIgnoreCase("L"))
		{
			LikeList.setVisibility(View.VISIBLE);
		}
		convertView.startAnimation(animation);
		return convertView;
	} 

}
