/*
 * Lets the signed-in user view the accounts that hold admin rights and grant rights to another
 * account by email. Two buttons switch between an existing-users panel and a new-user form,
 * swapping drawables and text colours to highlight the active one. Showing the existing panel
 * fetches the list through urlresult, and saving a non-empty email sends it through urlAutho. Both
 * requests run on one single-thread executor, so they run one at a time in the order submitted,
 * and their results are applied on the UI thread.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.ExistingAdminRightAdapter;
import com.elnovik.corporate.admin.ADAPTER.GetSetAuthorizeRightsDetail;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorizeAdminRights extends Activity
{
	Button btn_existingAuthorize,btn_newUser;
	private Button btn_saveUser;
	ListView list_auth_user;
	LinearLayout existingAuthorized_UserLayout,newUser_Authorize_Layout;
	ArrayList detailList;
	ExistingAdminRightAdapter detailAdapter;
	EditText edit_emailId;
	ConnectionCheck check;
	/**
	 * UPID holds the UPID of the last row parsed by urlresult; authoUser and wrong hold the Status
	 * and error of the last object returned to urlAutho.
	 */
	String UPID,authoUser,wrong;
	
	CustomDialogClass progressDialog1;
	
	Locale myLocale;
	private TextView header;
	
	LatLongAndLscCellId longAndLscCellId;
	
	/**
	 * Shared by both requests for the activity's lifetime; after the shutdown in onDestroy,
	 * further submissions are rejected.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	
	/**
	 * Reloads the header and three button labels from resources so they follow the locale applied
	 * in changeLang.
	 */
	private void updateTexts()
	{
		header.setText(R.string.AuthorizeAdminRights);
		btn_existingAuthorize.setText(R.string.existingAuthorizedUser);
		btn_newUser.setText(R.string.newUser);
		btn_saveUser.setText(R.string.save_button);
	}
	
	/**
	 * An empty code leaves the current locale unchanged, and a null one throws a
	 * NullPointerException. Otherwise the code becomes the default Locale, the base context's
	 * resources are updated with a Configuration holding it, and the visible texts are refreshed.
	 */
	public void changeLang(String lang) 
	{
		if (lang.equalsIgnoreCase("")) 
		{
			return;
		}
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_authorize_admin_rights);
		
		header = (TextView) findViewById(R.id.txt_write_post);
		
		btn_existingAuthorize = (Button)findViewById(R.id.button_existing);
		btn_newUser = (Button)findViewById(R.id.button_newUser);
		btn_saveUser = (Button)findViewById(R.id.btn_save);
		
		list_auth_user = (ListView)findViewById(R.id.list_auth_user);
		edit_emailId = (EditText)findViewById(R.id.edit_email);
		existingAuthorized_UserLayout = (LinearLayout)findViewById(R.id.existingAuthorized_UserLayout);
		newUser_Authorize_Layout = (LinearLayout)findViewById(R.id.newUser_Authorize_Layout);
		
		check = new ConnectionCheck(this);
		
		// Starts with the styling the new-user click applies; which panel is visible at first
		// comes from the layout.
		btn_newUser.setBackgroundResource(R.drawable.blue_link);
		btn_existingAuthorize.setBackgroundResource(R.drawable.green_link);
		
		btn_newUser.setTextColor(Color.parseColor("#08088A"));
		btn_existingAuthorize.setTextColor(Color.parseColor("#FFFFFF"));
		
		btn_existingAuthorize.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				existingAuthorized_UserLayout.setVisibility(View.VISIBLE);
				newUser_Authorize_Layout.setVisibility(View.GONE);
				
				btn_existingAuthorize.setBackgroundResource(R.drawable.blue_link);
				btn_newUser.setBackgroundResource(R.drawable.green_link);
				
				btn_existingAuthorize.setTextColor(Color.parseColor("#08088A"));
				btn_newUser.setTextColor(Color.parseColor("#FFFFFF"));
				
				// The list is fetched again on every tap of this button rather than kept from an
				// earlier fetch.
				if(check.checkConnection())
				{
					try 
					{
						progressDialog1 = new CustomDialogClass(AuthorizeAdminRights.this);
	        			progressDialog1.show(1);
	        			
	        			// Unlike the save request, nothing in this URL is URL-encoded.
	        			String url ="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=23&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=1";
	        			urlresult(url);
					} 
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					Toast.makeText(AuthorizeAdminRights.this, getResources().getString(R.string.toast_internet_msg), Toast.LENGTH_SHORT).show();		
				}
			}
		});
		
		btn_newUser.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				btn_newUser.setBackgroundResource(R.drawable.blue_link);
				btn_existingAuthorize.setBackgroundResource(R.drawable.green_link);
				
				btn_newUser.setTextColor(Color.parseColor("#08088A"));
				btn_existingAuthorize.setTextColor(Color.parseColor("#FFFFFF"));
				
				existingAuthorized_UserLayout.setVisibility(View.GONE);
				newUser_Authorize_Layout.setVisibility(View.VISIBLE);
			}
		});
		
		btn_saveUser.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String emai=edit_emailId.getText().toString();
				
				// Only an empty string is rejected; whitespace, or text that is not an email
				// address, is sent unchanged.
				if(emai.equals("") )
				{
					Toast.makeText(AuthorizeAdminRights.this, "Please Fill the value.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(check.checkConnection())
					{
						try 
						{
							progressDialog1 = new CustomDialogClass(AuthorizeAdminRights.this);
		        			progressDialog1.show(1);
		        			
		        			// The entered email is URL-encoded as UserUpid, so characters such as
		        			// @ or spaces do not break the query string.
		        			String url ="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=23&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=2&UserUpid="+URLEncoder.encode(emai, "UTF-8");
		        			urlAutho(url);
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						Toast.makeText(AuthorizeAdminRights.this,"net is too slow ! please check your new connection", Toast.LENGTH_SHORT).show();
					}
				}
			}

			// Reads the JSON array and keeps the Status and error of its last object. Then, on the
			// UI thread, it clears the email field and reports success only when Status equals
			// "Success", ignoring case. An empty array leaves authoUser at its previous value, or
			// null on the first save, which reports failure.
			private void urlAutho(final String url) 
			{
				executor.submit(new Runnable()
				{
					@Override
					public void run() 
					{
						try 
						{
							JSONParsing json = new JSONParsing();
							String result = json.getJSONStringFromUrl(url);
							
							try 
							{
								JSONArray jsonArray = new JSONArray(result);
								JSONObject obj = new JSONObject();
								
								// Each pass overwrites the same two fields, so when several
								// objects come back only the last one counts.
								for (int i = 0; i < jsonArray.length(); i++) 
								{
									JSONObject object = jsonArray.getJSONObject(i);
									
									authoUser = object.getString("Status");
									wrong = object.getString("error");
								}
							
								try 
								{
									runOnUiThread(new Runnable() 
									{
										public void run() 
										{
											// Pairs with the show(1) made before the request, once
											// the response has been handled.
											progressDialog1.show(0);
											edit_emailId.setText("");
											
											if("Success".equalsIgnoreCase(authoUser))
											{
												Toast.makeText(AuthorizeAdminRights.this, "Authorized Successful", Toast.LENGTH_SHORT).show();
											}
											else
											{
												Toast.makeText(AuthorizeAdminRights.this,"Oops ! Authorizing failed", Toast.LENGTH_SHORT).show();
											}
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
								progressDialog1.show(0);
								e.printStackTrace();
							} 
						}
						catch (Exception e)
						{
							progressDialog1.show(0);
							e.printStackTrace();
						} 
					}
				});
			}
		});
		
		// Runs last in onCreate, after every view that updateTexts uses has been found.
		changeLang(GlobalValue.GlobalLang);
	}

	@Override
	protected void onDestroy()
	{
		// Shutdown lets a request that is already running finish but accepts no new ones.
		executor.shutdown();
		super.onDestroy();
	}

	/**
	 * Rebuilds detailList from scratch on each call, one GetSetAuthorizeRightsDetail per JSON
	 * object. Then, on the UI thread, it either shows a no-record toast or sets a new adapter over
	 * the list.
	 */
	private void urlresult(final String url) 
	{
		executor.submit(new Runnable() 
		{
			@Override
			public void run() 
			{
				try
				{
					detailList = new ArrayList();
					
					JSONParsing json = new JSONParsing();
					String result = json.getJSONStringFromUrl(url);
					
					try 
					{
						JSONArray jsonArray = new JSONArray(result);
						JSONObject obj = new JSONObject();
						
						for (int i = 0; i < jsonArray.length(); i++) 
						{
							JSONObject object = jsonArray.getJSONObject(i);
							
							String userName = object.getString("AuthorizedUser");
							String gender = object.getString("Gender");
							String mobileNo = object.getString("MobileNo");
							String addedOn = object.getString("Datetime");
							
							// Stored in the field, so after the loop it holds the last row's UPID,
							// which the UI step tests for "No Record".
							UPID = object.getString("UPID");
							
							GetSetAuthorizeRightsDetail setGet = new GetSetAuthorizeRightsDetail(userName,gender,mobileNo,addedOn,UPID);
							detailList.add(setGet);
						}
					
						try 
						{
							runOnUiThread(new Runnable() 
							{
								public void run() 
								{
									progressDialog1.show(0);
									try 
									{		
										// Only the last row is checked. If the array was empty,
										// UPID keeps its earlier value; if it was never set, the
										// call throws and the catch below leaves the list without
										// a new adapter.
										if(UPID.equalsIgnoreCase("No Record"))
										{
											Toast.makeText(AuthorizeAdminRights.this, "There is no Record...", Toast.LENGTH_SHORT).show();
										}
										else
										{										
											detailAdapter = new ExistingAdminRightAdapter(AuthorizeAdminRights.this, detailList);
											list_auth_user.setAdapter(detailAdapter);
										}
									} 
									catch (Exception e)
									{
										e.printStackTrace();
									}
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
						progressDialog1.show(0);
						e.printStackTrace();
					} 
				}
				catch (Exception e)
				{
					progressDialog1.show(0);
					e.printStackTrace();
				} 
			}
		});
	}
}
