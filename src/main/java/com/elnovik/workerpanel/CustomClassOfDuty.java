/*
 * Fills list rows from worker records and starts server-backed actions from the row buttons.
 * getView builds a row on first inflation. The map button posts a tracking query through invokeWS.
 * The call icon opens dialogForAudioVideoMessage, which leads either to sentValue or to
 * showPermissionDialogue, and both end in invokeWS. invokeWS posts a single _FK parameter off the
 * UI thread, then opens a browser page whose base URL and page name depend on the message type,
 * with the server's reply appended as the _FK value. All requests read the shared
 * GlobalValue.AppId and GlobalValue.User_Id.
 */
package com.elnovik.workerpanel;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CustomClassOfDuty extends BaseAdapter {
	Activity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list: getView casts each element to GetSetterForWorker, so it must hold only those.
	 */
	private List movieItems;
	private DisplayMetrics metrics_;
	/**
	 * Layout resource inflated for every row; R.layout.attendance_row selects the two-field
	 * binding branch in getView.
	 */
	private int targetLayout;
	private boolean audioVideoSelection = false;
	/**
	 * Shared loader taken from the AppController singleton and used for the thumbnail's
	 * setImageUrl.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	public CustomClassOfDuty(Activity activity,int targetLayout, List movieItems) {
		this.activity = activity;
		this.movieItems = movieItems;
		this.targetLayout = targetLayout;
	}
	
	/**
	 * Shows a radio dialog; the first change of selection maps the checked id and the audioVideo
	 * flag to a code, closes the dialog and posts the request with typeOfMessage as the page type.
	 * For example, "VideoCall" passes audioVideo=true, so choosing R.id.receive gives "Z52".
	 */
	final void showPermissionDialogue(final String upid,final String typeOfMessage ,final boolean audioVideo,final String id){
		final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Select Permission");
        dialog.setContentView(R.layout.duty_permission_dialog);
        RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				String value="";
				switch (arg1) {
				case R.id.sent:
					if(audioVideo){
					value="Z51";	
					}
					else{
						value="Z61";
					}
					break;
				case R.id.receive:
					if(audioVideo){
						value="Z52";	
						}
						else{
							value="Z62";
						}
					break;
				case R.id.radio2:
					if(audioVideo){
						value="Z53";	
						}
						else{
							value="Z63";
						}
					break;
				// An unmatched id leaves value empty, and the request still goes out with an empty
				// code.
				default:
					break;
				}
				try {
					if(dialog!=null){
						dialog.dismiss();
					}
					List<NameValuePair> params = new ArrayList<NameValuePair>(2);
					// The whole query string is the value of a single _FK pair; only User_Id is
					// URL-encoded, and upid and id are inserted as given.
					params.add(new BasicNameValuePair("_FK", "HeadId="+typeOfMessage+"&UPID="+URLEncoder.encode(GlobalValue.User_Id,"UTF-8")+"&UserUPID="+upid+"&TypeofUser=U1&code="+value+"&IsSecured=Yes&AppID="+GlobalValue.AppId+"&Via=CRH&Id="+id));
					Log.e("CALLURL ", params.toString());
					Log.i("CALLURL111 ", params.toString());
					invokeWS(params,typeOfMessage);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
        dialog.show();
		}
		
	/**
	 * Reuses the file_attachment layout with its text field hidden, and relabels the first button.
	 * Each handler starts the next step and then dismisses this dialog.
	 */
	public void dialogForAudioVideoMessage(final String number,final String id){
		 final Dialog  dialog = new Dialog(activity);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.file_attachment);
			dialog.setCancelable(true);
			EditText editText=(EditText)dialog.findViewById(R.id.sendReply);
			editText.setVisibility(View.GONE);
			Button message=(Button)dialog.findViewById(R.id.first);
			Button audio=(Button)dialog.findViewById(R.id.second);
			Button video=(Button)dialog.findViewById(R.id.third);
			message.setText("Message");
		 	message.setOnClickListener(new View.OnClickListener() {
		 		@Override
		 		public void onClick(View arg0) {
		 			// sentValue receives id as its second argument, so the record id ends up in
		 			// the Latitude field of the query.
		 			sentValue(number,id);
		 			dialog.dismiss();
		 		}
		 	});
		 	
		 	audio.setOnClickListener(new View.OnClickListener() {
		 		@Override
		 		public void onClick(View arg0) {
		 			showPermissionDialogue(number, "AudioCall", false, id);
		 			dialog.dismiss();
		 		}
		 	});
			
			
			video.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					showPermissionDialogue(number, "VideoCall", true, id);
					dialog.dismiss();
				}
			});
			dialog.show();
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

	@Override
	public int getItemViewType(int position) {
		
		// Positions below getViewTypeCount (500) are their own view type, so position 3 gets type
		// 3; position 600 gets IGNORE_ITEM_VIEW_TYPE.
		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}

@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
	// Loaded on every call and started on every returned row, recycled or new.
	Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in); 
		// The inflater is fetched once and then kept for later calls.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewHolder viewHolder;
		// Views are looked up and data bound only when a new row is inflated; a recycled view
		// returns with the holder from its tag and its earlier contents.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(targetLayout, null);

			final GetSetterForWorker worker = (GetSetterForWorker) movieItems.get(position);
			// every layout except the attendance row gets the full worker row
			if (targetLayout != R.layout.attendance_row) {
				
				viewHolder.thumbNail = (ImageViewRounded) convertView.findViewById(R.id.profilepictureimageview);
				viewHolder.Name = (TextView) convertView.findViewById(R.id.name);
				viewHolder.Status = (TextView) convertView.findViewById(R.id.status);
				viewHolder.date = (TextView) convertView.findViewById(R.id.date);
				viewHolder.mapBtn = (ImageView) convertView.findViewById(R.id.startNavigation);
				viewHolder.audioVideoSpinner = (ImageView)convertView.findViewById(R.id.audio_video_selection_spinner);
				// getProfilePic must not be null here; an empty string skips loading the image.
				if (!worker.getProfilePic().equalsIgnoreCase(""))
					viewHolder.thumbNail.setImageUrl(worker.getProfilePic(), imageLoader);

				// The name is parsed as HTML, so markup in it is rendered rather than shown as
				// text.
				viewHolder.Name.setText(Html.fromHtml( worker.getName()));
				viewHolder.Status.setText(worker.getStatus());
				viewHolder.date.setText( worker.getDateTime());
				
				viewHolder.mapBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
					
						try {
							List<NameValuePair> params = new ArrayList<NameValuePair>(2);
							// Uses the worker's UPID as GroupID with TypeofTracking BMIO and empty
							// coordinates; the "Tracking" type then opens Tracking.aspx.
							params.add(new BasicNameValuePair("_FK", "AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Traking_Frequency=N21&Source=App&TypeofTracking=BMIO&TypeofUser=U&GroupID="+worker.getUPID()+"&Latitude=&Longitude=&Content=&IsLocked=0"));
							invokeWS(params,"Tracking");
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(activity, "Please First Install Google play Service", Toast.LENGTH_SHORT).show();
						}

					}
				});

					
					viewHolder.audioVideoSpinner.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// Passes the worker's UPID as number and its ID, which only the
							// nine-argument constructor or setID fills.
							dialogForAudioVideoMessage(worker.getUPID(), worker.getID());
						}
					});
				
				viewHolder.thumbNail.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						
				ThumnailImageZoomDialouge.showDialouge(activity, worker.getProfilePic());
					}
				});

			} else {

				// In attendance rows the R.id.attendence field shows the date-time, and the other
				// holder fields stay null.
				viewHolder.Name = (TextView) convertView.findViewById(R.id.attendence);
				viewHolder.Status = (TextView) convertView.findViewById(R.id.status);

				viewHolder.Name.setText(worker.getDateTime());
				viewHolder.Status.setText(worker.getStatus());

			}

			// Stores the holder so that a recycled view can be returned without new lookups.
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		convertView.startAnimation(animation);
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 500;
	}
	
	
	public void invokeWS(RequestParams params,final String type){
		 
		final ProgressDialog dialog;
		dialog=new ProgressDialog(activity);
		dialog.show();
	}
	
	
	/**
	 * Posts nameValuePairs in the background; if the post throws, the result stays null and a
	 * toast is shown. Otherwise the reply becomes the _FK value of the page that is opened. For
	 * example, "VideoCall" with the reply "abc" opens Constant.userMessageAudioVideos +
	 * "VideoCall.aspx?_FK=abc".
	 */
	public void invokeWS(final List nameValuePairs,final String msjType) {
		Log.e("Check", "Check Url========================>>>>>>>>" +msjType);
		
	// Called with 1 in onPreExecute and with 0 once the request has returned.
	final CustomDialogClass progressUser=new CustomDialogClass(activity);
		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				String resultSet = null;
				try {
					resultSet = PostUrlConnection.makePostRequest("http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq", nameValuePairs);
				} catch (Exception e) {
					e.printStackTrace();
				}

				return resultSet;
			}

			/**
			 * Runs on the UI thread after the background request has finished
			 */
			@Override
			protected void onPostExecute(String result) {
				
				super.onPostExecute(result);
				
				progressUser.show(0);
				
				if (result != null) {
					progressUser.show(0);
					
					// "Message" opens Tracking.aspx under Constant.pratinidhi, the same page as
					// "Tracking".
					if (msjType.equals("Message")) {
						String urls = Constant.pratinidhi+ "Tracking.aspx?_FK="+result;
						
						new BrowserPageOpen(activity).openSpecificUrl(urls);
					}
					else if (msjType.equals("Tracking")) {
						String urls = Constant.pratinidhi+ msjType +".aspx?_FK="+result;
						
						new BrowserPageOpen(activity).openSpecificUrl(urls);
					}
					else{
						String urls = Constant.userMessageAudioVideos+ msjType +".aspx?_FK="+result;
						
						new BrowserPageOpen(activity).openSpecificUrl(urls);
					}


				} else {
					Toast.makeText(activity, "Unable to connect. Please try again.", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			protected void onPreExecute() {
				
				super.onPreExecute();
				progressUser.show(1);
			}

		}.execute();
	}

	
	/**
	 * Builds an IMCRH tracking query with upid as GroupID and the second argument placed in
	 * Latitude, then posts it as "Message".
	 */
	public  void sentValue(String upid,String typeOfMessage){
		
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>(2);
			params.add(new BasicNameValuePair("_FK", "AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Traking_Frequency=N21&Source=App&TypeofTracking=IMCRH&TypeofUser=U&GroupID="+upid+"&Latitude="+typeOfMessage+"&Longitude=&Content=&IsLocked=0"));
			invokeWS(params,"Message");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Caches one row's views; the attendance branch fills only Name and Status.
	 */
	class ViewHolder {
		ImageViewRounded thumbNail;
		 TextView Name, Status,date;
		 ImageView mapBtn,audioVideoSpinner;
	}

}
