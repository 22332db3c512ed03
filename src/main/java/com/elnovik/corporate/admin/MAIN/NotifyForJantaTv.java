/*
 * Shows three tabs of notification records: Existing (mode "2"), History (mode "3") and New, which
 * opens a page in Chrome. The list tabs build a service URL from location protocol data and the
 * app and user ids. They fetch a JSON array on a single-thread executor, map each element to
 * GetSetNotifyJantaTv and attach the list through CustomAdapterForNotify on the UI thread.
 * progressDialog1 is shared: HitUrl creates it and calls show(1), the fetch calls show(0), and
 * myWebClient nulls and recreates it around page loads. Each row offers Edit, which starts
 * NotifyEdit with the row id, and Detail, which opens a DetailSchedule dialog.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
@SuppressLint("SetJavaScriptEnabled")
public class NotifyForJantaTv extends Activity {
/**
 * The fetch loop overwrites Id, Schedule and Name for each JSON element, so after a fetch they
 * hold the last element's values; Total and groupORsingleUser come from the intent extras and feed
 * the parameter string in OpenWebView.
 */
String Id, Schedule, Name, Total, groupORsingleUser;
Button btn_New, btn_existing, btn_history;
LinearLayout linerNew, linearExisting,linearNoRecord, linearhistory;
ListView list_existing, list_history;
ImageView img;
private static final String TAG = "NotifyForjanta";
List dataList;
/**
 * Replaced by each HitUrl call and by myWebClient.onPageStarted, and set to null by
 * onPageFinished, so any code that reads it must allow for a fresh or null instance.
 */
CustomDialogClass progressDialog1;
CustomAdapterForNotify adapter;
com.elnovik.corporate.admin.ConnectionCheck checkConn;
LatLongAndLscCellId longAndLscCellId;
WebView openNew;

/**
 * Shows the Existing panel, highlights its tab with the hover drawable and colour, resets the
 * other two tabs, then refetches with mode "2".
 */
View.OnClickListener ButtonExistingPressed = new View.OnClickListener()
{
	public void onClick(final View v) 
	{ 
	  	linerNew.setVisibility(View.GONE);
	  	linearhistory.setVisibility(View.GONE);
	  	linearExisting.setVisibility(View.VISIBLE);
	  	
	  	btn_existing.setBackgroundResource(R.drawable.tabbuttonhover);
	  	btn_existing.setTextColor(Color.parseColor("#08088A"));
	  	
	  	btn_New.setBackgroundResource(R.drawable.tabbutton);
	  	btn_New.setTextColor(Color.parseColor("#FFFFFF"));
	  	
	  	btn_history.setBackgroundResource(R.drawable.tabbutton);
	  	btn_history.setTextColor(Color.parseColor("#ffffff"));
	  	
	  	HitUrl(list_existing,"2");
	}
};

/**
 * Same tab switching as Existing, but for the History panel, and it fetches with mode "3".
 */
View.OnClickListener ButtonHistoryPressed = new View.OnClickListener()
{
	public void onClick(final View v) 
	{ 
	  	linerNew.setVisibility(View.GONE);
	  	linearhistory.setVisibility(View.VISIBLE);
	  	linearExisting.setVisibility(View.GONE);
	  	
	  	btn_existing.setBackgroundResource(R.drawable.tabbutton);
	  	btn_existing.setTextColor(Color.parseColor("#FFFFFF"));
	  	
	  	btn_New.setBackgroundResource(R.drawable.tabbutton);
	  	btn_New.setTextColor(Color.parseColor("#FFFFFF"));
	  	
	  	btn_history.setBackgroundResource(R.drawable.tabbuttonhover);
	  	btn_history.setTextColor(Color.parseColor("#08088A"));
	  	HitUrl(list_history,"3");
	}
};

/**
 * Also hides the no-record panel, which a list fetch may have left visible, before starting the
 * New flow.
 */
View.OnClickListener ButtonNewPressed = new View.OnClickListener()
{
	public void onClick(final View v) 
	{ 
	  	linerNew.setVisibility(View.VISIBLE);
	  	linearhistory.setVisibility(View.GONE);
	  	linearExisting.setVisibility(View.GONE);
	  	
	  	btn_existing.setBackgroundResource(R.drawable.tabbutton);
	  	btn_existing.setTextColor(Color.parseColor("#FFFFFF"));
	  	
	  	btn_New.setBackgroundResource(R.drawable.tabbuttonhover);
	  	btn_New.setTextColor(Color.parseColor("#08088A"));
	  	
	  	btn_history.setBackgroundResource(R.drawable.tabbutton);
	  	btn_history.setTextColor(Color.parseColor("#ffffff"));
	  	
	  	linearNoRecord.setVisibility(View.GONE);
	  	OpenWebView();
	}
};

@Override
public void onBackPressed()
{
	finish();
}

@Override
protected void onCreate(final Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.notifyforjanta_layout);
	final  Intent in = getIntent();
	// The launching intent must carry extras, because getExtras() is dereferenced directly; a
	// missing "total" or "groupORsingleUser" simply leaves the field null.
	Total = in.getExtras().getString("total"); 
	groupORsingleUser = in.getExtras().getString("groupORsingleUser");
	img=(ImageView)findViewById(R.id.headerlogo);
	checkConn=new com.elnovik.corporate.admin.ConnectionCheck(this);
    // The header logo is replaced only when contactfinal.jpg exists under the external-storage
    // folder named by GlobalValue.AppId; otherwise the layout's own image stays.
    String imageInSD = Environment.getExternalStorageDirectory() + "/"+GlobalValue.AppId +"/Images/contactfinal.jpg";
	if(new File(imageInSD).exists())
	{
	Log.d("FILE ","FILE ");
	BitmapDrawable d = new BitmapDrawable(getResources(), imageInSD);
	img.setBackgroundDrawable(d);
	}
	
	// Must run before HitUrl, because the request URL starts with this object's
	// getProtocolUrlData().
	longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
	linearExisting=(LinearLayout)findViewById(R.id.linear_exitinglist);
	linerNew=(LinearLayout)findViewById(R.id.linear_WebView);
	linearNoRecord=(LinearLayout)findViewById(R.id.linear_NoRecord);
	linearhistory=(LinearLayout)findViewById(R.id.linear_historylist);
	btn_existing=(Button)findViewById(R.id.btn_ExistingList);
	btn_history=(Button)findViewById(R.id.btn_HistoryList);
	btn_New=(Button)findViewById(R.id.btn_New);
	list_existing=(ListView)findViewById(R.id.list_ExistingList);
	list_history=(ListView)findViewById(R.id.list_HistoryList);
	btn_existing.setOnClickListener(ButtonExistingPressed);
	btn_history.setOnClickListener(ButtonHistoryPressed);
	btn_New.setOnClickListener(ButtonNewPressed);
	// Starts in the Existing tab state; only btn_existing is restyled here, so the other two
	// buttons keep their layout styling until a tab is pressed.
	linerNew.setVisibility(View.GONE);
  	linearhistory.setVisibility(View.GONE);
  	linearExisting.setVisibility(View.VISIBLE);
  	
  	btn_existing.setBackgroundResource(R.drawable.tabbuttonhover);
  	btn_existing.setTextColor(Color.parseColor("#08088A"));
  	HitUrl(list_existing,"2");
}

/**
 * Fetches url off the UI thread and posts the parsed rows to list on the UI thread;
 * progressDialog1 must already exist, as HitUrl ensures.
 */
public void HistroyExistingList(final String url, final  ListView list)
{	    		
	  
	// shutdown() right after submit lets the one queued task finish and then ends the thread, so
	// each call uses its own short-lived executor.
	final ExecutorService executor = Executors.newSingleThreadExecutor();		
   executor.submit(new Runnable() 
	{
		
		
		public void run() 
		{
			try	    		  
	    	{
						
				Log.i("url","url=>"+url);
				// A local list that shadows the field; the worker thread fills it and only the UI
				// runnable reads it afterwards.
				final List dataList=new ArrayList();	
				 JSONParsing jParser = new JSONParsing();
	    		 String jsonStr =jParser.getJSONStringFromUrl(url);
		                	// The response must be a top-level JSON array; a parse error skips the
		                	// UI update and falls to the outer catch, which calls show(0) and logs
		                	// the error.
		                	JSONArray contacts = new JSONArray(jsonStr);      			                	
		                	JSONObject c = null;
		                    for (int i = 0; i < contacts.length(); i++) 
		                    {
			                            c = contacts.getJSONObject(i);		                        		                           
			                       		// Each element needs DateTime, Id, Type, Name and Text;
			                       		// getString throws on a missing key, which ends the whole
			                       		// fetch rather than skipping that element.
			                       		String Date = c.getString("DateTime");
					                    Log.d(TAG,"Date"+ Date);
					                    Id = c.getString("Id");
					                    Log.d(TAG,"Time"+ Id);			                
					                    Schedule = c.getString("Type");
					                    Log.d(TAG,"Schedule"+ Schedule);
					                    Name = c.getString("Name");
					                    Log.d(TAG,"Name"+ Name);
					                    String Text=c.getString("Text");
					                    Log.d(TAG,"Text"+ Text);
					                    GetSetNotifyJantaTv getSet= new GetSetNotifyJantaTv(Date, Id,Schedule,Name,Text,"");
					                    dataList.add(getSet);		                    	
						    		
		                       
		                    }	
		                    
							try{
			                runOnUiThread(new Runnable() {		
								
								public void run() 
								{
							      	// Example: the server returns one object whose Type is "No
							      	// Record"; the case-insensitive match shows the no-record
							      	// panel and a toast, and the ListView keeps whatever adapter
							      	// it had before.
							      	if(dataList.isEmpty() || ((GetSetNotifyJantaTv)dataList.get(dataList.size()-1)).getSchedule().equalsIgnoreCase("NO Record"))
							      	{
							      		progressDialog1.show(0);
							      		linearNoRecord.setVisibility(LinearLayout.VISIBLE);
		 			            		Toast.makeText(NotifyForJantaTv.this, "Sorry No Record Exist........", Toast.LENGTH_SHORT).show();
							      	}	
							      	else
							      	{
							      		linearNoRecord.setVisibility(LinearLayout.GONE);
										 // The size > 19 test picks a branch, but both branches
										 // call show(0), build a new adapter over dataList and
										 // attach it, so any non-empty result is displayed the
										 // same way.
										 if(dataList.size() >19)
						                  	{
											 	progressDialog1.show(0);
												adapter = new CustomAdapterForNotify(NotifyForJantaTv.this,NotifyForJantaTv.this, dataList);
											
							                    list.setAdapter(adapter);  
							                    Log.i(TAG,"=============================================>ListMAi AGya");
						                  	}
										 	else
									        {
										 		progressDialog1.show(0);
												adapter = new CustomAdapterForNotify (NotifyForJantaTv.this, NotifyForJantaTv.this,dataList);								
								                list.setAdapter(adapter);
								                					                          
									        }   
								        }
						      		}
							   });
				            	
				            }	    			
			                catch(Exception e)
				            {
			                	progressDialog1.show(0);
			                	e.printStackTrace();
				            }
		            
			}
			catch (final Exception e)
		    {		             
			   	progressDialog1.show(0);
			   	e.printStackTrace();
		    }
			
		}});
   // Blocks new submissions only; the queued run() still completes.
   executor.shutdown();
	
	}

@SuppressWarnings({ "null", "unchecked" })
public void HitUrl(ListView list,String mode)
{
	// A new dialog is created on every tab press, replacing the previous reference.
	progressDialog1 = new CustomDialogClass(NotifyForJantaTv.this);
    progressDialog1.show(1);
	
	// Requestfor is fixed at 47 and Mode selects the list ("2" existing, "3" history); the query
	// is joined as plain strings with no encoding.
	String url="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=47&Mode="+mode+"&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id;
    HistroyExistingList(url,list);
	
}

/**
 * Adapts the GetSetNotifyJantaTv rows for the list; owner is used to start activities and dialogs,
 * and activity supplies the inflater.
 */
public static class CustomAdapterForNotify extends BaseAdapter 
{
	final NotifyForJantaTv owner;
	private List NotifyList;
	private LayoutInflater inflater;
	Activity activity;
 	public CustomAdapterForNotify(final NotifyForJantaTv owner,Activity a,List list)
	{
 		this.owner=owner;
 		activity = a;
 		NotifyList=list;
	}
 	
	public int getCount() {
		return NotifyList.size();
	}

	public Object getItem(int position) {
		return NotifyList.get(position);
	}

	/**
	 * Row ids are the positions themselves.
	 */
	public long getItemId(int index) {
		return index;
	}

	/**
	 * Recycles convertView through its ViewHolder tag, inflating notify_items only when no view is
	 * passed in, and rebinds texts and listeners for index each time.
	 */
	public View getView(int index, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The inflater is looked up lazily on the first bind and then reused.
		if (inflater == null)
		{
			inflater = (LayoutInflater) activity 
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		}
		View vi = convertView;
		if (convertView == null)
       {
			vi = inflater.inflate(R.layout.notify_items, null);
			holder = new ViewHolder();
			holder.Date=(TextView)vi.findViewById(R.id.txt_Date);
			holder.Id=(TextView)vi.findViewById(R.id.txt_Notify_ID);
			holder.Schedule=(TextView)vi.findViewById(R.id.txtspinnerSchedule);
			holder.Name=(TextView)vi.findViewById(R.id.txt_Name);
			holder.Edit=(Button)vi.findViewById(R.id.btn_Edit);
			holder.Text=(TextView)vi.findViewById(R.id.txt_Text);
			holder.Detail=(Button)vi.findViewById(R.id.btnDetail);
	        vi.setTag(holder);
	   }
	   else
	   {
				 holder=(ViewHolder)vi.getTag();
	    }

	    // Items must be GetSetNotifyJantaTv, or this cast throws.
	    GetSetNotifyJantaTv MyData= (GetSetNotifyJantaTv) NotifyList.get(index);
	 			 
	    	holder.Date .setText(MyData.getDate());
	    	holder.Id.setText(MyData.getId());
	    	holder.Text.setText(MyData.getText());
	    	holder.Schedule.setText(MyData.getSchedule());
	    	holder.Name.setText(MyData.getName());
	    	// The row's data object is stored as a tag, but the click handlers below read the
	    	// values from the row's TextViews instead.
	    	holder.Id.setTag(MyData);
	    	holder.Text.setTag(MyData);
	    	holder.Edit.setTag(MyData);

	    	// Reassigned on every bind, so a recycled row's button acts on its current contents;
	    	// the button's direct parent must be a LinearLayout that contains txt_Notify_ID.
	    	holder .Edit.setOnClickListener(new View.OnClickListener() {
			         public void onClick(View v)
			         {
			        	LinearLayout vwParentRow = (LinearLayout)v.getParent();
			        	TextView tx=(TextView)vwParentRow.findViewById(R.id.txt_Notify_ID);	
			        	String Id=tx.getText().toString();
			        	Log.d(TAG,"ID"+Id);					        	
		    		   	String url="http://portal.example/NotifyAudioVideo.aspx?AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Type=Audio&Stage=U&ID="+Id;
		    		   	// NotifyEdit receives only the id text shown in this row.
		    		   	Intent in= new Intent(owner,NotifyEdit.class);
			        	in.putExtra("Id", Id);
			        	// CLEAR_TOP makes an existing NotifyEdit instance in the task come to the
			        	// front, with the activities above it cleared, instead of a second copy
			        	// stacking.
			        	in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(in);
						
			         }
			});

	    	holder .Detail.setOnClickListener(new View.OnClickListener() {
				         public void onClick(View v)
				         {
				        	// Like Edit, this relies on the button sitting directly in a
				        	// LinearLayout with txt_Text and txt_Name.
				        	LinearLayout vwParentRow = (LinearLayout)v.getParent();
				        	TextView tx=(TextView)vwParentRow.findViewById(R.id.txt_Text);	
				        	TextView ty=(TextView)vwParentRow.findViewById(R.id.txt_Name);
				        	String Text=tx.getText().toString();
				        	String Detail=ty.getText().toString();
				        	// The displayed name is passed as the detail argument and the row text
				        	// as the text argument.
				        	DetailSchedule det=new DetailSchedule(owner,Detail,Text);
							det.show();
				           	 
				         }
				});

	return vi;
	}	
}

static class ViewHolder
{
	TextView Date, Id, Schedule, Name, Time,Text;
	Button Edit,Detail;
}


  /**
   * Sets up the WebView's zoom, overview, scrollbar and JavaScript settings, then hands the
   * request parameters to invokeWS.
   */
  public void OpenWebView()
  { 
	
	  openNew=(WebView)findViewById(R.id.webView_OpenNew);
	  openNew.getSettings().setLoadWithOverviewMode(true);
	  openNew.getSettings().setUseWideViewPort(true);
	  openNew.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	  openNew.setScrollbarFadingEnabled(false);
	  openNew.getSettings().setBuiltInZoomControls(true);
	  openNew.getSettings().setJavaScriptEnabled(true);
	  
	 
		// The initial capacity is 2, but only one pair is added.
		List nameValuePairs = new ArrayList(2);
		
		// The whole query string, with HeadId empty, Stage=I, ID from the "total" extra and
		// UserType from the "groupORsingleUser" extra, is sent as one _FK form value.
		String Url="HeadId=&UPID="+GlobalValue.User_Id+"&AppID="+GlobalValue.AppId+"&Type=Audio&Stage=I&ID="+Total+"&UserType="+groupORsingleUser;
		
		nameValuePairs.add(new BasicNameValuePair("_FK",Url));		
		invokeWS(nameValuePairs);
  }
  
  
  /**
   * Shows a progress dialog for each page load, using a null progressDialog1 to mean that no
   * dialog is active.
   */
  public static class myWebClient extends WebViewClient
  {
	final NotifyForJantaTv owner;
	public myWebClient(final NotifyForJantaTv owner)
    {
		this.owner=owner;
    }

	@Override
	public void onPageFinished(WebView view, final String url) {
		super.onPageFinished(view, url);
		try{
			
			// Nulling after show(0) lets the next onPageStarted create a fresh dialog; if it is
			// already null, the resulting exception is caught and logged.
			owner.progressDialog1.show(0);
			owner.progressDialog1=null;
	
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		
	}


	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		
		   // Creates a dialog only when none is active, so redirects and chained loads don't stack
		   // dialogs.
		   if(owner.progressDialog1==null)
		   {
			   owner.progressDialog1=new CustomDialogClass(owner);
			   owner.progressDialog1.show(1);
		   }   
		
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) 
	{

         // Keeps followed links inside this WebView; returning true tells the WebView that the app
         // has handled the navigation itself.
         view.loadUrl(url);

	return true;

	}
}
  
  /**
   * Loads url into openNew, which must already be set by OpenWebView; the client is attached after
   * loadUrl, so the first page's events reach the new client only if they fire after that line.
   */
  public void WebView(final String url)
  {
	  Log.i("URl", "url"+url);
		
		openNew.getSettings().setJavaScriptEnabled(true);
		openNew.loadUrl(url);
		openNew.setWebViewClient(new myWebClient(this));
  
  }

	// Encodes the parameters through the web service and opens the resulting page.
	public void invokeWS(final List nameValuePairs)
	{
		// A local dialog covers only the encoder POST and is dismissed with show(0) whether or not
		// the POST succeeds.
		final CustomDialogClass CustomDialogClass=new CustomDialogClass(this );
		CustomDialogClass.show(1);
		
		String url="http://encoder.example/WebServices/UrlEncoder.asmx/SetUrlReq";		
		// On success the response becomes the _FK value of the final page URL; on null nothing is
		// opened and no message is shown.
		String urlfinal=PostUrlConnection.makePostRequest(url,nameValuePairs);
		CustomDialogClass.show(0);
		if (urlfinal != null) 
		{
			String UrlMain=Constant.pratinidhi+"NotifyAudioVideo.aspx?_FK="+urlfinal;
			
			// The page opens only on SDK 18 and above; on older devices the encoded URL is
			// dropped.
			if(Build.VERSION.SDK_INT >17)
			{
			
				openSpecificUrl(UrlMain);	
			}
		}
	}
	
	// Opens the URL in Chrome when it is installed, otherwise sends the user to Chrome's store page.
	public void openSpecificUrl(final String url)
	{
			// Any failure, such as no activity handling the intent, is caught below and only
			// logged.
			try
			{
				Uri uri = Uri.parse(url);
				         boolean defaultAppFoundFlag = false;
			              final Intent defaultIntent =  new Intent(Intent.ACTION_VIEW );
				            final PackageManager packageManager = getPackageManager( );
			           defaultIntent.setDataAndType(Uri.parse(url) , "text/html");
			           // Lists the activities that can view text/html and looks for Chrome's
			           // activity class names; the first match ends the search.
			           List<ResolveInfo> lst = packageManager.queryIntentActivities(defaultIntent , 0);
			           for(ResolveInfo ri : lst)
			           {
			        	   if (ri.activityInfo.name.contains("chrome.Main") || ri.activityInfo.name.contains("chrome.ChromeMobileApplication"))
			        	   {
			        		   defaultAppFoundFlag = true;
			        		   break;
			                  
			               }
			           }

			           if (defaultAppFoundFlag)
			        	   {

			        		   final Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					         
					       	 // Targets Chrome's main activity explicitly so another default
					       	 // browser can't take the intent.
					       	 in.setComponent(new ComponentName("com.android.chrome" , "com.google.android.apps.chrome.Main"));
					          
					             in.setDataAndType(uri , "text/html");
					             in.addCategory(Intent.CATEGORY_BROWSABLE);
		
					             startActivity(in);

			           }
			           else
						{
			          	 // Without Chrome, the page URL is not opened at all; the user is sent to
			          	 // Chrome's Play Store listing instead.
			          	 Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
							startActivity(intent);
						}
			
			       }
			 
			     
			catch( Exception e )
			{
			    e.printStackTrace( );
			}
	}
}
