/*
 * Shows one group's users in a list that loads more pages as the user scrolls to the bottom.
 * onCreate reads the group id, name and blocked value from the Intent extras and requests the
 * first page. That URL comes from a "URL" extra if one was passed, or is built with PageNumber 1.
 * userDetail fetches and parses the JSON on a background thread, then on the UI thread appends the
 * rows to userList and rebuilds the adapter. The scroll listener requests another page only while
 * isScrollable is true, and only userDetail sets it, so a page must finish loading before the next
 * one can be requested.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.CustomUserDetailAdapter;
import com.elnovik.corporate.admin.ADAPTER.GetSetUserDetial;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUserDetail extends Activity
{
	/**
	 * Recreated for each row before its Panchayat segments are appended, so text never carries
	 * over from one user to the next.
	 */
	StringBuffer buffer;
	CustomUserDetailAdapter adapter;
	String user_ID,grpname,value,b;
	public static String listValueId=null;
	/**
	 * Set from the "BlockedValue" extra in onCreate; because it is static, it keeps the value of
	 * the group opened most recently.
	 */
	public static String Blocked="";
	TextView GroupName;
	ListView list_app_detail;
	/**
	 * UserId gathers every UPID received, including "No Record" entries; userList holds the
	 * GetSetUserDetial rows the adapter shows, accumulated over all pages.
	 */
	ArrayList UserId,userList,upidList;
	ConnectionCheck check;
	DisplayMetrics metrics;
	Context context=this;
	/**
	 * pageno is the page last requested. count is the total number of JSON entries received over
	 * all pages, and it drives both the bottom-of-list test and the full-page test.
	 */
	int pageno=1,count=0;
	String age="";
	/**
	 * True only while a page requested by scrolling is loading; userDetail clears it when that
	 * page arrives.
	 */
	boolean load1=false;
	/**
	 * Set after a page that leaves count a multiple of 20 and cleared otherwise, so paging stops
	 * after the first short page.
	 */
	boolean isScrollable=false;
	Activity activity;
	CustomDialogClass progressDialog1;
	
	LatLongAndLscCellId longAndLscCellId;
	
	// Loads the next page once the list has been scrolled to its last item
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() 
	{
	    public void onScrollStateChanged(AbsListView view, int scrollState) 
	    {
	        if (scrollState == SCROLL_STATE_IDLE) 
	        {
	            // count-1 is the index of the last loaded row; with 20 rows loaded, a stop at
	            // position 19 or later qualifies.
	            if (list_app_detail.getLastVisiblePosition() >= (count -1))
	            {
	            	if(isScrollable)
	            	{
	            		pageno++;
	                	load1=true;
	                	if(check.checkConnection())
	        			{
	        				try 
	        				{
	        					progressDialog1 = new CustomDialogClass(AppUserDetail.this);
	        					progressDialog1.show(1);
	        				
	        					// Same query as the first page in onCreate, differing only in the
	        					// incremented PageNumber; only the user id is URL-encoded.
	        					String url ="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=21&AppID="+GlobalValue.AppId+"&UPID="+java.net.URLEncoder.encode(GlobalValue.User_Id, "UTF-8")+"&Mode=5&orgid="+value+"&PageNumber="+pageno;
	        					userDetail(url);
	        					
	        				} 
	        				catch (Exception e)
	        				{
	        					e.printStackTrace();
	        				}
	        			}
	        			else
	        			{
	        				Toast.makeText(AppUserDetail.this, getResources().getString(R.string.toast_internet_msg), Toast.LENGTH_SHORT).show();		
	        			}
	            	}
	            }
	           
	        }
	    }

	    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
	    {
	    }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Supplies the protocol parameters placed at the front of every request URL in this
		// activity.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_user_detail);
		
		UserId = new ArrayList();
		userList = new ArrayList();
		upidList = new ArrayList();
		
		list_app_detail = (ListView)findViewById(R.id.list_app_user);
		list_app_detail.setOnScrollListener(listScrollListener);
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		GroupName = (TextView)findViewById(R.id.group_name);
		check = new ConnectionCheck(this);
		
		try 
		{
			Intent intent = getIntent();
			// If no extras were passed, getExtras returns null and the exception is caught, so the
			// fields stay null and the group name view is given null.
			value = intent.getExtras().getString("idvalue");
			grpname = intent.getExtras().getString("Name");
			Blocked = intent.getExtras().getString("BlockedValue");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		GroupName.setText(grpname);
		
		if(check.checkConnection())
		{	
			try 
			{
				progressDialog1 = new CustomDialogClass(this);
				progressDialog1.show(1);
	        
	        	// A caller-supplied "URL" extra replaces only the first-page URL; later pages are
	        	// still built from orgid and pageno.
	        	if(getIntent().hasExtra("URL"))
	        	{
	        		Bundle b = getIntent().getExtras();
	        		String url = b.getString("URL");
	        	
	        		userDetail(url);
	        	}
	        	else 
	        	{ 
	        		String url ="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=21&AppID="+GlobalValue.AppId+"&UPID="+java.net.URLEncoder.encode(GlobalValue.User_Id, "UTF-8")+"&Mode=5&orgid="+value+"&PageNumber="+pageno;
	        		userDetail(url);
	        	}
	        } 
	        catch (Exception e) 
	        {
	        	e.printStackTrace();
	        }
		}
		else
		{
			Toast.makeText(AppUserDetail.this, getResources().getString(R.string.toast_internet_msg), Toast.LENGTH_SHORT).show();		
		}
	}
	
	/**
	 * Fetches one page from s and merges it into the list. Parsing runs on its own executor
	 * thread, and all list and view updates are posted with runOnUiThread. If any entry has an
	 * empty or "No Record" UPID, the activity shows a toast and finishes, but the loop still
	 * collects the other entries.
	 */
	final void userDetail(final String s) 
	{
		// A fresh executor is created for each call; the shutdown after submit lets the submitted
		// task finish and then frees the thread.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() 
		{
	        @Override
	        public void run()
	        {
	        	try 
	        	{
	        		JSONParsing json = new JSONParsing();
					String result = json.getJSONStringFromUrl(s);
					
					try 
					{
						final JSONArray jsonArray = new JSONArray(result);
						final ArrayList rows = new ArrayList();
						JSONObject obj = new JSONObject();
						
						for (int i = 0; i < jsonArray.length(); i++) 
						{
							JSONObject object = jsonArray.getJSONObject(i);
							String upid = object.getString("UPID");
							
							if(upid.equals("") || upid.equals("No Record"))
							{
								runOnUiThread(new Runnable() 
								{
				                    public void run()
				                    {
				                    	progressDialog1.show(0);
										Toast.makeText(AppUserDetail.this, getResources().getString(R.string.toast_no_record), Toast.LENGTH_LONG).show();
										finish();
				                    }
				                });
							}
							else
							{
								GetSetUserDetial setGet = new GetSetUserDetial();
								setGet.setUpid(upid);
								
								String names = object.getString("Name");
								setGet.setUserVidhanParishad(object.getString("Parliyamentry"));
								setGet.setProfilePic(object.getString("Sex"));
								
								String panchyat = object.getString("Panchayat");
								setGet.setSource(object.getString("ApporNot"));
								setGet.setLastDays("Last Contactated: "+object.getString("LastDays"));
								setGet.setLastSource(object.getString("LastSource"));
								
								// Segments are used by position: the first two only trigger
								// setting the name, and the rest are concatenated without
								// separators. "A/B/C/D" gives a panchayat of "CD", and a value
								// with two segments or fewer sets no panchayat.
								String[] panch = panchyat.split("/");
								
								setGet.setPersonType(object.getString("PersonType"));
								
								if(panch.length>0)
								{
									buffer = new StringBuffer();
									
									for(int j=0;j<panch.length;j++)
									{		
										// Runs for indexes 0 and 1; the name becomes Name plus "/"
										// plus age, and this class never changes age from its
										// initial empty string.
										if(j<2)
										{
											try
											{
												setGet.setUserName(names+"/"+age);
											}
											catch(ArrayIndexOutOfBoundsException e)
											{
												e.printStackTrace();
											}
											catch(Exception e)
											{
												e.printStackTrace();
											}
										}
										else
										{
											buffer = buffer.append(panch[j]);
											setGet.setUserPanchyat(buffer.toString());
										}
									}
								}
								
								setGet.setUserRemark(object.getString("Remark"));
								rows.add(setGet);
							}
							// Added for every entry, including "No Record" ones that add no row.
							UserId.add(upid);
						}
						
						try 
						{
							runOnUiThread(new Runnable() 
							{
		                        public void run() 
		                        {
		                        	progressDialog1.show(0);
		                        	// Counts every JSON entry, including "No Record" ones, so the
		                        	// paging test follows the number of entries the server sent
		                        	// rather than the rows shown.
		                        	count += jsonArray.length();
		                        	userList.addAll(rows);
		                        	// Captured before the adapter is replaced, so the list can
		                        	// return to this row after a full page.
		                        	int currentPos = list_app_detail.getFirstVisiblePosition();

		                        	if(load1) 
		                        	{
		                        		load1=false;
		                        		list_app_detail.setVerticalFadingEdgeEnabled(false);
		                        		
		                        		// Both branches build a new adapter over the whole
		                        		// accumulated userList, so earlier pages stay in the list
		                        		// after each append.
		                        		adapter = new CustomUserDetailAdapter(context,AppUserDetail.this,userList,metrics);
		                    			list_app_detail.setAdapter(adapter);
		                        	}
		                        	else
		                        	{
		                        		adapter = new CustomUserDetailAdapter(context,AppUserDetail.this,userList,metrics);
		                        		list_app_detail.setAdapter(adapter);
		                        	}
		                            
		                        	// A full page of 20 means more pages may follow
		                        	if(count%20==0)
	                         	   	{
	                         	   		// Example: after page 2, count is 40, so the list returns
	                         	   		// to the row that was first visible before the reload.
	                         	   		list_app_detail.setSelectionFromTop(currentPos, 0);
	                         	   		isScrollable=true;
	                         	   	}
	                         	   	else
	                         	   	{
	                         	   		isScrollable=false;
	                         	   	}
		                            adapter.notifyDataSetChanged();       
		                        }
		                    });
						}
						catch (Exception e)
						{
							 progressDialog1.show(0);
							 e.printStackTrace();
						}
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
						runOnUiThread(new Runnable() 
						{
							public void run() 
							{
								progressDialog1.show(0);
							}
						});
					}
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				} 
	        }
	     });
		executor.shutdown();
	}
}
