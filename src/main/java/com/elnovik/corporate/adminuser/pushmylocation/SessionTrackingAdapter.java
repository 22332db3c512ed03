/*
 * Backs a list of tracking sessions, one row per entry, with a label taken from the tracking type
 * or code, a name, a time, and View and Expire buttons. View routes by type: push-location rows
 * open a map screen, and the Z51–Z53 and Z61–Z63 codes either start the Home activity with call
 * extras or post parameters and open the returned page in a browser. SL, GL and KOT rows store
 * tracker details in the TRACKER preferences before opening the user map, and BM rows open an
 * options dialog. Expire deletes the local record, removes the row, and for non-push rows sends a
 * leave request on a background thread. Results come back through runOnUiThread and read the
 * shared progressUser, dialog, Type and dialogeOpenType fields, so callers set these before
 * calling runUrl.
 */
package com.elnovik.corporate.adminuser.pushmylocation;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.tracking.UserPanelMapShow;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.loopj.android.http.RequestParams;
import com.dalvozo.Home;
import com.cyrazo.network.CheckNetworkState;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SessionTrackingAdapter extends BaseAdapter
{
	 /**
	  * Must be an Activity: runUrl and invokeWS cast it to Activity to post their results to the
	  * UI thread.
	  */
	 Context context;
	 LayoutInflater inflater;
	 /**
	  * Raw list whose items getView casts to SessionTrackingSetterGetter; Expire removes items
	  * from it directly.
	  */
	 ArrayList arrayList;
	 /**
	  * Shared by every getView call and valid only for the row currently being bound.
	  */
	 ViewHolder holder;
	 UserDatabase database;
	 SharedPreferences pref;
	 /**
	  * Replaced each time a request starts; the request callbacks dismiss whichever instance is
	  * current when they run.
	  */
	 ProgressDialog progressUser;
	 /**
	  * Holds the most recently opened dialog; runUrl's success and JSON-error paths dismiss it.
	  */
	 Dialog dialog;
	 boolean serviceRunningORtimeIsRemaining=false;
	 /**
	  * Read once in the constructor; "1" and "2" keep Expire visible on BM rows and let the booth
	  * dialog post directly.
	  */
	 String userType;
	 /**
	  * Type 1, 2 or 3 picks the text, audio or video success toast in runUrl; dialogeOpenType 10
	  * marks an expire request, takes precedence over Type, and is reset to 0 after the response.
	  */
	 int Type,dialogeOpenType=0;
	 /**
	  * Static flag set to true whenever this adapter starts LocationAndTrackerService.
	  */
	 public static boolean serviceRun=false;
	 public SessionTrackingAdapter(Context context,ArrayList arrayList) 
	 {
		this.context=context;
		// The field is still null at this point, so construction always takes the else branch and
		// holds the caller's list by reference; removals made by Expire change that same list.
		if(this.arrayList!=null && this.arrayList.size()!=0)
		{
			this.arrayList.clear();
			this.arrayList.addAll(arrayList);
			notifyDataSetChanged();
		}
		else
		{
			this.arrayList=arrayList;
		}
		
		database=new UserDatabase(context);
		// Later changes to UserType are not seen by this adapter, because the value is read only
		// here.
		pref=context.getSharedPreferences("TRACKER", context.MODE_PRIVATE);
		userType=pref.getString("UserType", "");	
	}
    @SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null)
		 {
			inflater=(LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.session_tracking_row_type, null);
			holder=new ViewHolder();
			holder.name=(TextView) convertView.findViewById(R.id.session_name);
			holder.trackingType=(TextView) convertView.findViewById(R.id.session_type_txt);
			holder.trackingDate=(TextView) convertView.findViewById(R.id.session_date_txt);
			holder.btnView=(Button) convertView.findViewById(R.id.sessionView_btn);
			holder.btnExp=(Button) convertView.findViewById(R.id.sessionExp_btn);
			
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder) convertView.getTag();
		}
		final SessionTrackingSetterGetter getter=(SessionTrackingSetterGetter) arrayList.get(position);
		// Tracking types are tested first; tracking codes are checked only when none of the five
		// types match, and a row that matches nothing leaves the label as it was.
		if(getter.getTrackingType().equalsIgnoreCase("PML"))
		{
			holder.trackingType.setText("Push My Location");
		}
		else if(getter.getTrackingType().equalsIgnoreCase("SL"))
		{
			holder.trackingType.setText("Share Location");
		}
		  else if(getter.getTrackingType().equalsIgnoreCase("GL"))
		{
			holder.trackingType.setText("Group Share Location");
		} 
		else if(getter.getTrackingType().equalsIgnoreCase("KOT"))
		{
			holder.trackingType.setText("Keep On Tracking");
		}
		else if(getter.getTrackingType().equalsIgnoreCase("BM"))
		{
			holder.trackingType.setText("Booth Management");
			// For BM rows, Expire stays visible only for user types "1" and "2" and is hidden for
			// every other type.
			if(userType.equals("1") || userType.equals("2"))
			{}
			else
			{
				holder.btnExp.setVisibility(View.GONE);
			}
			
		}
		else if(getter.getTrackingCode().equalsIgnoreCase("Z51") || getter.getTrackingCode().equalsIgnoreCase("Z52") ||
				getter.getTrackingCode().equalsIgnoreCase("Z53"))
		{
			holder.trackingType.setText("Janta TV Darbar");
		}
		else if(getter.getTrackingCode().equalsIgnoreCase("Z61") || getter.getTrackingCode().equalsIgnoreCase("Z62") || 
				getter.getTrackingCode().equalsIgnoreCase("Z63"))
		{
			holder.trackingType.setText("Janta Radio Darbar");
		}
		
		holder.name.setText(getter.getName());
		holder.trackingDate.setText(getter.getPushTime());
		holder.btnView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				// Every View action needs a network connection; without one, only a toast is
				// shown.
				if(ConnectionCheck.isNetworkAvailable(context))
				{
					// The map screen gets everything it shows from extras: time, name, message,
					// coordinates and sender ID.
					if(getter.getTrackingType().equalsIgnoreCase("PML"))
					{
						Intent push=new Intent(context,PushMyLocationMap.class);
						push.putExtra("DateTime", getter.getPushTime());
						push.putExtra("Name", getter.getName());
						push.putExtra("Content", getter.getMessage());
						push.putExtra("lat", getter.getLat());
						push.putExtra("lng", getter.getLng());
						push.putExtra("senderID", getter.getPushUpId());
						context.startActivity(push);
					}
					 else if(getter.getTrackingCode().equalsIgnoreCase("Z51") || getter.getTrackingCode().equalsIgnoreCase("Z52") ||
							getter.getTrackingCode().equalsIgnoreCase("Z53") || getter.getTrackingCode().equalsIgnoreCase("Z61") || 
								getter.getTrackingCode().equalsIgnoreCase("Z62") || getter.getTrackingCode().equalsIgnoreCase("Z63"))
							{
							    try
	                            {
	                                Log.e("code id", "" + getter.getMainID());
	                                // Main ID "600" opens the Home activity and "300" posts to the
	                                // URL-encoder service; any other main ID does nothing.
	                                if (getter.getMainID().equals("600"))
	                                {
	
	                                    String CallTypeCode=getter.getTrackingCode();
	                                // A second network check, through CheckNetworkState; if it
	                                // fails, the sip_account_not string is shown instead of the
	                                // Home activity.
	                                boolean findSipAcc=CheckNetworkState.isNetworkAvailable(context);
	                                if(findSipAcc)
	                                {
	    								Intent cdialer=new Intent(context,Home.class);
	    								if(CallTypeCode.equalsIgnoreCase("Z51") || CallTypeCode.equalsIgnoreCase("Z52") || 
	    										CallTypeCode.equalsIgnoreCase("Z53"))
	    								{
	    									cdialer.putExtra("callType", 2);
	    								}
	    								else
	    								{
	    									cdialer.putExtra("callType", 1);
	    								}
	    								cdialer.putExtra("callingNumber", getter.getTrackingId());
	    								cdialer.putExtra("permissionType", CallTypeCode);
	    								context.startActivity(cdialer);
	                                }
	                                else
	                                {
	                                	Toast.makeText(context, context.getResources().getString(R.string.sip_account_not),Toast.LENGTH_SHORT).show();
	                                }
	                                     
	                              }
	                                else if (getter.getMainID().equals("300"))
	                                {
	
	                                    List<NameValuePair> params=new ArrayList<NameValuePair>(2);
	                                    // Packs uid, userupid and code into one query-style _FK
	                                    // value; passing true makes invokeWS open the IncomingCall
	                                    // page with the encoded result.
	                                    params.add(new BasicNameValuePair("_FK","uid="+getter.getTrackingId()+"&userupid="+GlobalValue.User_Id+"&code="+getter.getTrackingCode()));
	                                    invokeWS(params, true);
	                                }
	
	                            }
	                            catch (Exception e)
	                            {
	                                e.printStackTrace();
	                            }
						}
						else 
						{
							// SL, GL and KOT behave the same: the values are committed to TRACKER
							// before UserPanelMapShow is started, so they are already stored when
							// it opens.
							if(getter.getTrackingType().equalsIgnoreCase("SL"))
							{
								setPreferenceValue(getter.getTrackingType(),getter.getName(),getter.getTrackingId());
								Intent i=new Intent(context,UserPanelMapShow.class);
								context.startActivity(i);
							}
							else if(getter.getTrackingType().equalsIgnoreCase("GL"))
							{
								setPreferenceValue(getter.getTrackingType(),getter.getName(),getter.getTrackingId());
								Intent i=new Intent(context,UserPanelMapShow.class);
								context.startActivity(i);	
							}
							else if(getter.getTrackingType().equalsIgnoreCase("KOT"))
							{
								setPreferenceValue(getter.getTrackingType(),getter.getName(),getter.getTrackingId());
								Intent i=new Intent(context,UserPanelMapShow.class);
								context.startActivity(i);
							}
							else if(getter.getTrackingType().equalsIgnoreCase("BM"))
							{
								Log.e("tracking id", "=======---------==========-============"+getter.getTrackingId());
							    // Booth rows open the options dialog, which uses this tracking ID
							    // for the direct post.
							    dialogOpenForBoothManagement(getter.getTrackingId());
							}
						}

					
				}
				else
				{
					showMessage("Please check your internet connection.");
				}
			}
		});
		
		holder.btnExp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				if(ConnectionCheck.isNetworkAvailable(context))
				{
					try
					{
						// Push-location records are deleted by push time and all other records by
						// tracking ID.
						boolean pushMyLocation=false;
						if(getter.getTrackingType().equalsIgnoreCase("PML"))
						{
							pushMyLocation=true;
							database.deletePushMyLocationRecord(getter.getPushTime());
						}
						else
						{
							database.deleteSessionRecord(getter.getTrackingId());
						}
					
				    	// The row is removed and the list refreshed before any network call, so it
				    	// disappears whether or not the leave request later succeeds.
				    	arrayList.remove(position);
				    	SessionTrackingAdapter.this.notifyDataSetChanged();
					    if(!pushMyLocation)
					    {
					    	// Marks this as an expire request, so runUrl shows the expire toast
					    	// and resets the marker after the response.
					    	dialogeOpenType=10;
					    	
					    	// Z-coded sessions are left through the portal service with UnID; all
					    	// other sessions go through the tracking service's LeftTracking call
					    	// with UPID, AppID and TrackingID.
					    	if(getter.getTrackingCode().equalsIgnoreCase("Z51") || getter.getTrackingCode().equalsIgnoreCase("Z52") ||
									getter.getTrackingCode().equalsIgnoreCase("Z53") || getter.getTrackingCode().equalsIgnoreCase("Z61") || 
										getter.getTrackingCode().equalsIgnoreCase("Z62") || getter.getTrackingCode().equalsIgnoreCase("Z63"))
									{
					    		String leaveTrakingUrl="http://portal.example/Service.aspx?Requestfor=55&UPID="+GlobalValue.User_Id+"&UnID="+getter.getTrackingId();
					    		progressUser=new ProgressDialog(context);
								progressUser.setMessage("Please Wait..");
								progressUser.show();
							
								runUrl(leaveTrakingUrl);
									}
							else
							{
							String leaveTracking="http://services.example/WebServices/Tracking.asmx/LeftTracking?UPID="+GlobalValue.User_Id+"&AppID="+GlobalValue.AppId+
									"&Source=App&TrackingID="+getter.getTrackingId();
					    	
							progressUser=new ProgressDialog(context);
							progressUser.setMessage("Please Wait..");
							progressUser.show();
						
							runUrl(leaveTracking);
							}
					    	// Runs right after the request is submitted, without waiting for its
					    	// response; when both local tables are empty, MainActivity opens. Both
					    	// cursors are closed before that check is used.
					    	Cursor boothCursor=database.getSessionRecord();
							Cursor pml_cursor=database.getPushMyLocationRecord();
							
							boolean noSession=pml_cursor.getCount()==0 && boothCursor.getCount()==0;
							pml_cursor.close();
							boothCursor.close();
							if(noSession)
							{
								Intent main=new Intent(context,MainActivity.class);
								context.startActivity(main);
							}
					    }
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					showMessage("Please check your internet connection.");
				}
			}
		});
		
		return convertView; 
	}
	@Override
	public int getViewTypeCount() {
		return 500;
	}
	@Override
	public int getItemViewType(int position) {
		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}
	@Override
	public int getCount() {
		return arrayList.size();
	}
	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}	
	
	/**
	 * Starts the service only when LocationAndTrackerService.returnTime() is not positive, then
	 * always opens the map; for example, a return value of 0 sets the flag to false, so the
	 * service is started.
	 */
	OnClickListener CountinuePressed=new OnClickListener() {
		@Override
		public void onClick(View view) 
		{
			if(LocationAndTrackerService.returnTime()>0)
			{
				serviceRunningORtimeIsRemaining=true;	
			}
			else
			{
				serviceRunningORtimeIsRemaining=false;
			}
			if(!(serviceRunningORtimeIsRemaining))
			{
				serviceRun=true;
				context.startService(new Intent(context, LocationAndTrackerService.class));
			}
    	    Intent map=new Intent(context,UserPanelMapShow.class);
   		    context.startActivity(map);	
		}
	};
	
	 /**
	  * Clears all tracking state before returning to MainActivity.
	  */
	 OnClickListener Quitpressed=new OnClickListener() {
		@Override
		public void onClick(View view) {
			quitOrSessioExpire();
			Intent main=new Intent(context,MainActivity.class);
			context.startActivity(main);
		}
	};
	
	 OnClickListener CancelPressed=new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Starts the service only on API level 18 or higher; the return to MainActivity
			// happens on every level.
			if(Build.VERSION.SDK_INT>17)
   			{
   				serviceRun=true;
				context.startService(new Intent(context, LocationAndTrackerService.class));   				
   			}
			
			Intent main=new Intent(context,MainActivity.class);
			context.startActivity(main);
		}
	};
	
	public void dialogOpen()
	{
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.main_dialog);
	    // Not cancelable, so the dialog stays open until one of its three buttons is pressed.
	    dialog.setCancelable(false);
	    TextView text_session=(TextView) dialog.findViewById(R.id.tracking_text);
	    Button but_session_can=(Button) dialog.findViewById(R.id.tracking_can);
        Button but_session_con=(Button) dialog.findViewById(R.id.tracking_countinue);
        Button but_session_quit=(Button) dialog.findViewById(R.id.tracking_quit);
        
        but_session_can.setOnClickListener(CancelPressed);
	    but_session_con.setOnClickListener(CountinuePressed);
	    but_session_quit.setOnClickListener(Quitpressed);
	    dialog.show();
	}
	
    /**
     * Replaces the content in place, so the adapter keeps the same list object, then refreshes the
     * rows.
     */
    public void updateReceiptsList(ArrayList newlist){
        // copy first, the caller may pass the adapter's own list
        ArrayList copy=new ArrayList(newlist);
        arrayList.clear();
        arrayList.addAll(copy);
        notifyDataSetChanged();
      }

	/**
	 * Fetches the URL on a new single-thread executor; shutdown after submit lets the queued task
	 * finish, after which the thread ends. The response must be a JSON array whose first object
	 * has a Status field, compared with "Success" ignoring case. Callers must have shown
	 * progressUser first, because every result path dismisses it.
	 */
	final void runUrl(String url)
	{	
	    final String leave=url;
		ExecutorService executor= Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			
			@Override
			public void run() 
			{
				String brand_data = null;
				
				try
				{
					JSONParsing jParser=new JSONParsing();
					
					brand_data=jParser.getJSONStringFromUrl(leave);
					JSONArray arrray=new JSONArray(brand_data);
					// An empty or non-array response throws here and ends in the outer catch,
					// which shows the network-problem toast.
					final JSONObject object=new JSONObject(arrray.getJSONObject(0).toString());

					((Activity) context).runOnUiThread(new  Runnable() {
												
						@Override
						public void run() 
						{
							try
							{
								if(object.getString("Status").toString().equalsIgnoreCase("Success"))
								{
		    						if(dialogeOpenType==10)
		    						{
		    							Toast.makeText(context, "Session Expire Successfully.", Toast.LENGTH_LONG).show();
		    						}
									else if(Type==1)
									{
										Toast.makeText(context, "Reply Message Successfully Send to Leader..", Toast.LENGTH_LONG).show();
									}
									else if(Type==2)
									{
										Toast.makeText(context, "Audio Request Successfully Send to Leader..", Toast.LENGTH_LONG).show();
									}
									else if(Type==3)
									{
										Toast.makeText(context, "Video Request Successfully Send to Leader..", Toast.LENGTH_LONG).show();
									}
									// Every successful request, including text, audio and video
									// replies, also clears the tracking session.
									quitOrSessioExpire();
								}
								else
								{
									Toast.makeText(context, "There is some network problem", Toast.LENGTH_LONG).show();
								}
								progressUser.dismiss();
								
								if(dialog!=null)
									dialog.dismiss();
								
								if(dialogeOpenType==10)
								{
									dialogeOpenType=0;
								}
								
							}
							catch(JSONException e)
							{
								e.printStackTrace();
								progressUser.dismiss();
								
								if(dialog!=null)
									dialog.dismiss();
							}
						}
					});
					
                           
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run()
						{
							progressUser.dismiss();
							if(dialogeOpenType==10)
							{
								dialogeOpenType=0;
							}
							Toast.makeText(context, "There is some network problem", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		});
		executor.shutdown();
	}
	
	final void setPreferenceValue(String trackerType,String adminName,String trackingId)
	{
		Editor editor=context.getSharedPreferences("TRACKER", Context.MODE_PRIVATE).edit();
		editor.putString("TrackerType", trackerType);
		editor.putString("AdminName", adminName);
		editor.putString("TrackingID", trackingId);
		// commit writes synchronously, so the values are stored before the caller starts the next
		// screen.
		editor.commit();
	}
	
	final void quitOrSessioExpire()
	{
		// Zeroes the service's static timers, then resets the session keys in TRACKER; UserType
		// and AdminName are left unchanged.
		LocationAndTrackerService.REMAININGTIME=(long) 0;
		LocationAndTrackerService.TIMETOSTAY=(long) 0;
		
		Editor prefpref=context.getSharedPreferences("TRACKER", Context.MODE_PRIVATE).edit();
	    prefpref.putLong("RemTrackingTime", 0);
	    prefpref.putString("TrackerType", "");
	    prefpref.putString("TrackingID", "");
	    prefpref.putString("TrackingFrequencyCode", "");
	    prefpref.putString("BoothMNG", "");
	    prefpref.putLong("BoothMNGTime", 0);

	    prefpref.commit();
	}
	
	final void showMessage(String msg)
	{
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
	
	final void dialogOpenForBoothManagement(final String trackingId)
	{
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.tracking_more_option);
	    // Cancelable; the tracking ID is captured by the send button's listener.
	    dialog.setCancelable(true);
	       
	    Button leader=(Button) dialog.findViewById(R.id.btn_send_message_to_leader);
	    Button contLeader=(Button) dialog.findViewById(R.id.btn_connect_to_leader);
	    Button tranCan=(Button) dialog.findViewById(R.id.btn_tranking_can);
	    
	    leader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				
				// User types "1" and "2" post AppID, UPID and TrackingID and open the
				// TrackingBooth page (false); every other user type gets the reply dialog instead.
				if(userType.equals("1") || userType.equals("2"))
				{
				    List<NameValuePair> params=new ArrayList<NameValuePair>(2);
				    params.add(new BasicNameValuePair("_FK","AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&TrackingID="+trackingId));
				    invokeWS(params, false);
				}
				else
				{
				    //call dialog Open For Message Type
					dialogForAudioVideoMessage();
				}
				
				
			}
		});
	    
	    contLeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Connect only opens MainActivity; the tracking ID is not passed on.
				Intent main=new Intent(context,MainActivity.class);
				context.startActivity(main);
			}
		});
	    
	    tranCan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	    
	    
	    dialog.show();
	}
	
	
	public void dialogForAudioVideoMessage()
	{
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.reply_message_to_leader);
	    dialog.setCancelable(true);
	    
	    final EditText text=(EditText) dialog.findViewById(R.id.edit_question); 
	    Button text_Type=(Button) dialog.findViewById(R.id.txt_type_reply);
	    Button audio=(Button) dialog.findViewById(R.id.btn_Request_audio_msg);
	    Button video=(Button) dialog.findViewById(R.id.btn_Request_video_msg);
	    
	    text_Type.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				Type=1;
				String AUDIOMSG = null;
				try {
					// The typed message is trimmed and URL-encoded; if encoding throws, AUDIOMSG
					// stays null when it is passed to runUrl.
					AUDIOMSG="http://portal.example/Service.aspx?Requestfor=45&Mode=1&AppID="+GlobalValue.AppId+"&SenderUPID="+GlobalValue.User_Id+"&Requestunder=BM&Type=Text&MessageText="+URLEncoder.encode(text.getText().toString().trim(), "Utf-8")+"&Source=App";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				progressUser=new ProgressDialog(context);
				progressUser.setMessage("Please Wait..");
				progressUser.show();
				runUrl(AUDIOMSG);
			}
		});
	    
	    audio.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				Type=2;
				// Audio and video requests send an empty MessageText; only the Type parameter
				// differs between them.
				String AUDIOMSG="http://portal.example/Service.aspx?Requestfor=45&Mode=1&AppID="+GlobalValue.AppId+
		    			"&SenderUPID="+GlobalValue.User_Id+"&Requestunder=BM&Type=Audio&MessageText=&Source=App";
				
			    progressUser=new ProgressDialog(context);
				progressUser.setMessage("Please Wait..");
				progressUser.show();
				runUrl(AUDIOMSG);
			}
		});
	    
	    video.setOnClickListener(new OnClickListener() {
			@Override 
			public void onClick(View view) 
			{
				Type=3;
				String AUDIOMSG="http://portal.example/Service.aspx?Requestfor=45&Mode=1&AppID="+GlobalValue.AppId+
		    			"&SenderUPID="+GlobalValue.User_Id+"&Requestunder=BM&Type=Video&MessageText=&Source=App";
				progressUser=new ProgressDialog(context);
				progressUser.setMessage("Please Wait..");
				progressUser.show();
				runUrl(AUDIOMSG);
			}
		});
	    
	    dialog.show();
	}
	
	public void invokeWS(RequestParams params, final boolean bmORother){
	     progressUser=new ProgressDialog(context);
	     progressUser.show();
	    }
	/**
	 * Shows the custom progress with show(1), posts the params on a background thread, then hides
	 * it with show(0) on the UI thread. A null result shows the network-problem toast; otherwise
	 * the result becomes the _FK value of the IncomingCall page (true) or the TrackingBooth page
	 * (false) under Constant.pratinidhi.
	 */
	public void invokeWS(final List params, final boolean bmORother){
	      final CustomDialogClass cdc = new CustomDialogClass(context);
		  cdc.show(1);
	 
	      ExecutorService executor=Executors.newSingleThreadExecutor();
	      executor.submit(new Runnable() {
	         String result;
	         @Override
	         public void run() {
	               result = PostUrlConnection.makePostRequest("http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq",params);
	            
	          ((Activity) context).runOnUiThread(new Runnable() {

	          @Override
	          public void run() {
	          try {
	               cdc.show(0);
	               if (result == null)
	                   showMessage("There is some network problem");
	               if (result != null) {

	                   String myurl;
	                   if(bmORother)
	                	   myurl=Constant.pratinidhi + "IncomingCall.aspx?_FK=" +result;
	                   else
	                	   myurl = Constant.pratinidhi +  "TrackingBooth.aspx?_FK=" +result;
	            
	                    openSpecificUrl(myurl);
	                   
	                }

	            } catch (Exception e) {
	               e.printStackTrace();
	            }
	         }
	      }); 
	}
	});
	executor.shutdown();
	}
	/**
	 * Lists the activities that can view text/html at the URL; if any handler's class name
	 * contains one of the two checked names, that browser's component is launched with
	 * CATEGORY_BROWSABLE, otherwise its store listing opens. Failures, such as no matching
	 * activity, are only logged.
	 */
	public void openSpecificUrl(String myurl)
	{
		try
		{

			boolean installed =false;
			 Intent intent = new Intent(Intent.ACTION_VIEW);
			 PackageManager manager = context.getPackageManager();
			 
			 
			 intent.setDataAndType(Uri.parse(myurl),"text/html");
			 List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
			 for (ResolveInfo info : list)
			 {
				 String s = info.activityInfo.name;
				 if (s.contains("chrome.Main") || s.contains("chrome.ChromeMobileApplication") )
				 {
					 installed = true;
					 
				 }
			 }


			 if (installed)
			 {
				 String URL=myurl;
				 Uri uri = Uri.parse(URL);
				 Intent intent2 = new Intent(Intent.ACTION_VIEW);
				 intent2.setComponent(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
				 intent2.setDataAndType(uri,
				 "text/html");
				 intent2.addCategory(Intent.CATEGORY_BROWSABLE);
				 
				 context.startActivity(intent2);
			 }
			 else
			 {
				 Intent intent1=new Intent(Intent.ACTION_VIEW);
				 intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				 context.startActivity(intent1);
			 }
		}
		catch(Exception f)
		{
			 f.printStackTrace();
		}
	}
}
