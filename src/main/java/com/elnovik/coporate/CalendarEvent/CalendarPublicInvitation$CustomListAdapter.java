/*
 * A list adapter that draws each calendar invitation row and turns taps on the row's controls into
 * requests to the configured server. getView binds the row's views from invitation.movie, while
 * the row count comes from the list given to the constructor. It then attaches fresh listeners
 * that capture that row's model m. The adapter shares state with the owning
 * CalendarPublicInvitation: the selection lists, the header text views, data_uoj, viewUoj and
 * progressDialog1. Most requests are query strings built from GlobalValue fields, with only spaces
 * and '+' rewritten as %20. optionListUrl fetches a URL synchronously and reports whether the last
 * Status in the reply counts as success.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bound to one CalendarPublicInvitation, whose fields and methods the row listeners read and call
 * directly.
 */
class CalendarPublicInvitation$CustomListAdapter extends BaseAdapter {
	final CalendarPublicInvitation invitation;
	Activity activity;
	     
	private LayoutInflater inflater;
	
	/**
	 * Used only for getCount and getItem; the rows themselves are read from invitation.movie.
	 */
	private List movieItems;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	/**
	 * Reassigned on every getView call, so it refers to the row most recently bound, not to any
	 * particular row.
	 */
	CalendarPublicInvitation$ViewHolder holder = null;
	String invite_id, SenderNo, Number, password, senderusername, Id1, optionStatus;
	TextView Content, datetime, senderid_textView, sendername;
	int spinnerBlockUnblockCheck;
	Button btn_usercall;
	/**
	 * One shortlist flag per position, sized once from the constructor's list. It is filled during
	 * binding and read back before the listeners are attached.
	 */
	boolean[] itemChecked;
	public CalendarPublicInvitation$CustomListAdapter(final CalendarPublicInvitation invitation,
			final Activity activity, final List movieItems) {
		super();
		this.invitation = invitation;
		this.activity = activity;
		this.movieItems = movieItems;
		itemChecked = new boolean[movieItems.size()];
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
		public View getView(final int positionglobal, View convertView, ViewGroup parent) {

			// The inflater is fetched lazily on first use and then reused for every row.
			if (inflater == null)
	            inflater = (LayoutInflater) activity
	                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	        // A new row is inflated and its views are looked up once and cached in a holder set as
	        // the view's tag. A recycled row reuses that holder.
	        if (convertView == null ) {
	        	
	            convertView = inflater.inflate(R.layout.list3item, null);
	            holder = new CalendarPublicInvitation$ViewHolder();
	            holder.OptionList = (Spinner) convertView.findViewById(R.id.spinner);
	            holder.blockStatus = (TextView) convertView.findViewById(R.id.User_Status);
	            
	            holder.img_source = (ImageView) convertView.findViewById(R.id.img_sourceIcon);
	            holder.sorting = (CheckBox) convertView.findViewById(R.id.myCheckBox);
	            
	            // adding background image like functionality  
	            holder.like = (ImageView) convertView.findViewById(R.id.star_like);
	            holder.userblock = (ImageView) convertView.findViewById(R.id.blocked_uoj);
	            holder.userhide = (ImageView) convertView.findViewById(R.id.hidden_uoj);
	            holder.totalcount = (TextView) convertView.findViewById(R.id.countername);
	            
	            // added respond button on uoj
	            holder.btn_respond = (Button) convertView.findViewById(R.id.btn_respond);
	            holder.btn_viewtrail = (Button) convertView.findViewById(R.id.btn_viewtrial);
	            // adding checkbox in generic element 
	            holder.singleCheckBox = (CheckBox) convertView.findViewById(R.id.checkBdcs1);
	            holder.mobExeBoth = (ImageView) convertView.findViewById(R.id.mobExeBoth);
	            convertView.setTag(holder);
	        }
	        else
	        {
	        	// A recycled row keeps whatever images, visibility and listeners it had before, so
	        	// every branch below must reset each state it can change.
	        	holder = (CalendarPublicInvitation$ViewHolder) convertView.getTag();
	        }
	         
			// m is final in effect and is captured by every listener below, so each listener acts
			// on the row it was bound with.
			CalendarPublicInvitationModel m = invitation.movie.get(positionglobal);
			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();
			
			
			 TextView senderName = (TextView) convertView
						.findViewById(R.id.senderName);
				 TextView trailContent = (TextView) convertView
						.findViewById(R.id.btn_viewtrial);
				 Content = (TextView) convertView.findViewById(R.id.toptextView1);
			     TextView datetime_uoj = (TextView) convertView.findViewById(R.id.datetimeview);
			     TextView eventTime = (TextView) convertView.findViewById(R.id.eventTime);
			     TextView eventVenue = (TextView) convertView.findViewById(R.id.eventVenue);
			     // Records the last position bound, which is not necessarily the row the user
			     // touches.
			     invitation.positionglobal = positionglobal;
				 datetime = (TextView) convertView.findViewById(R.id.lasetmsg);
			     // An empty RequestMode hides the shortlist box and the star. Nothing here makes
			     // them visible again, so a recycled row stays hidden.
			     if (CalendarPublicInvitation.RequestMode.equals("") )
					{					
						holder.sorting.setVisibility(View.INVISIBLE);
						holder.like.setVisibility(View.INVISIBLE);
						
					}
				 ImageViewRounded profile_pic_rounded = (ImageViewRounded) convertView.findViewById(R.id.pic);
				 TextView senderid_textView = (TextView) convertView.findViewById(R.id.tvResponseId);
				 btn_usercall = (Button) convertView.findViewById(R.id.btn_usercall);
				 TextView checkRequestBy = (TextView) convertView.findViewById(R.id.requestedby);
				 
				 
				 // for spinner 
				 holder.arraylist = m.getOptionlist();
			
				 Content.setText(m.getName());
				 datetime_uoj.setText(m.getDate());
				 eventTime.setText(m.getTime());
				 eventVenue.setText(m.getVenue());
				 
				 senderusername =  m.getSendername();
					String source = m.getSource();
					invite_id = m.getId();
					senderid_textView.setText(m.getId());
					invitation.block_Status = m.getBlockstatus();
					String isShortList = m.getIssorted();
					String singleCheckBox = m.getSingleCheckBox();
	                
					 // "0" hides the single checkbox and any other value shows it. For example,
					 // "2" shows it and also selects the question-mark icon below.
					 if(singleCheckBox.equals("0")){
						 holder.singleCheckBox.setVisibility(View.INVISIBLE);
						}else{
							holder.singleCheckBox.setVisibility(View.VISIBLE);
						}
	                
	                // Only "1", "2" and "3" give the badge an icon; any other value, including
	                // "0", hides it.
	                if(singleCheckBox.equals("1")){
	               	 holder.mobExeBoth.setVisibility(View.VISIBLE);
	               	 holder.mobExeBoth.setBackgroundDrawable(invitation.getResources().getDrawable(R.drawable.icon7));
	                }else if(singleCheckBox.equals("2")){
	               	holder.mobExeBoth.setVisibility(View.VISIBLE);
	               	holder.mobExeBoth.setBackgroundDrawable(invitation.getResources().getDrawable(R.drawable.questionmark));
	                }else if(singleCheckBox.equals("3")){
	               	holder.mobExeBoth.setVisibility(View.VISIBLE);
	               	holder.mobExeBoth.setBackgroundDrawable(invitation.getResources().getDrawable(R.drawable.source_mobile_and_system));
	                }else{
	               	 holder.mobExeBoth.setVisibility(View.INVISIBLE);
				}
					
					// a recycled row's selection listener must not hear this row's setChecked
					holder.sorting.setOnCheckedChangeListener(null);
					// The check is case-insensitive, so "yes" or "YES" also marks the row as
					// shortlisted.
					if (isShortList.equalsIgnoreCase("Yes")) {
						itemChecked[positionglobal] = true;
						holder.sorting.setChecked(true);
					} else {
						itemChecked[positionglobal] = false;
						holder.sorting.setChecked(false);
					}

					// The source is matched against three localized labels, and an unmatched
					// source falls back to icon7. If source is null, the caught exception leaves
					// the recycled row's previous icon in place.
					try {
							
							
							if (source
								.equalsIgnoreCase(invitation
										.getResources()
										.getString(
												R.string.MAS_Text_MobileApp))) {
							holder.img_source
									.setImageResource(R.drawable.icon7);
						} else if (source
								.equalsIgnoreCase(invitation
										.getResources()
										.getString(
												R.string.MAS_Text_MobileExecuteApp))) {
							holder.img_source
									.setImageResource(R.drawable.executable);
						} else if (source
								.equalsIgnoreCase(invitation
										.getResources()
										.getString(
												R.string.MAS_Text_WebApp))) {
							holder.img_source
									.setImageResource(R.drawable.web);
						} else {
							holder.img_source
								.setImageResource(R.drawable.icon7);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}


					// block status check for each list of uoj items
					if ((m.getBlockstatus()).equalsIgnoreCase("Yes")) {
						
						// The image is cleared before it is set, and the non-blocked branch hides
						// the view as GONE so it takes no space.
						holder.userblock.setVisibility(View.VISIBLE);
						holder.userblock.setImageResource(0);
						holder.userblock.setImageResource(R.drawable.block);
					}else{
						
						holder.userblock.setImageResource(0);
						holder.userblock.setVisibility(View.GONE);
					}

					
					// hide status check for each list of uoj items
					if ((m.getHiddenstatus()).equalsIgnoreCase("Yes")) {						
						
						holder.userhide.setVisibility(View.VISIBLE);
						holder.userhide.setImageResource(0);
						holder.userhide.setImageResource(R.drawable.hiddenuoj);
					}else{
						
						holder.userhide.setImageResource(0);
						holder.userhide.setVisibility(View.GONE);
					}
					
					
					String trailContent1 = m.getTrail();

					// A trail of "0" or "" shows the Respond label; any other trail text shows
					// View Trail. Both language branches set the same resource, so the text shown
					// follows the resource's locale.
					if (trailContent1.equalsIgnoreCase("0")) {
						if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
						holder.btn_respond.setText(invitation.getResources().getString(R.string.MAS_Btn_Respond));
						}
						else{
							holder.btn_respond.setText(invitation.getResources().getString(R.string.MAS_Btn_Respond));
						}
					} else if (trailContent1.equalsIgnoreCase("")) {
						if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
							holder.btn_respond.setText(invitation.getResources().getString(R.string.MAS_Btn_Respond));
							}
							else{
								holder.btn_respond.setText(invitation.getResources().getString(R.string.MAS_Btn_Respond));
							}
						
					} else {
						if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
							holder.btn_respond.setText(invitation.getResources().getString(R.string.MAS_BtnGroup_View_Trail));
							}
							else{
								holder.btn_respond.setText(invitation.getResources().getString(R.string.MAS_BtnGroup_View_Trail));
							}
					}

					  // A new adapter is built on every bind from the row's option list. This sets
					  // off the initial spinner callback that the selection listener skips.
					  ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
			                     invitation,
			                     android.R.layout.simple_spinner_item,
			                     holder.arraylist);
					  
			          dataAdapter
			                     .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			          holder.OptionList.setAdapter(dataAdapter);
					
			          // added like star image 
        String Lat1 = m.getLat();
        String follow_TopicId = m.getTopicId();
        
        // The star is shown filled and disabled when either Lat or TopicId is "Yes"; otherwise it
        // is shown empty and stays clickable.
        if (Lat1.equalsIgnoreCase("Yes") || follow_TopicId.equalsIgnoreCase("Yes")) {
        	holder.like.setBackgroundResource(0);
        	holder.like.setBackgroundResource(R.drawable.starred);
        	holder.like.setEnabled(false);
		} else {
			holder.like.setBackgroundResource(0);
			holder.like.setBackgroundResource(R.drawable.unstar);
			holder.like.setEnabled(true);
		}
			// Converting the user thumb into Rounded image
					if(!m.getProfilepic().toString().equals("")){
				        profile_pic_rounded.setImageUrl(m.getProfilepic(), imageLoader);
					} else {
						profile_pic_rounded.setImageUrl(null, imageLoader);
					}
					
					
					// An empty picture URL clears the image with null, so a recycled row does not
					// keep the previous picture. Tapping the picture opens it in a dialog.
					profile_pic_rounded.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							CustomAlert_class cls = new CustomAlert_class(invitation, m.getProfilepic());
			        		cls.showDialog();
						}
					});
			
					 // sorting sends its request from a click listener and gets its selection
					 // listener below, so these programmatic setChecked calls send no request.
					 if (itemChecked[positionglobal])
							holder.sorting.setChecked(true);
						else
							holder.sorting.setChecked(false);

			  // adding  checkbox listener
					holder.singleCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {		        	
			        	@Override
			        	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			        		
			        		// The executable ids are comma-separated. For example, "12,15" splits
			        		// into two parts and takes the multi-id branch, while "12" takes the
			        		// single-id branch.
			        		JSONParsing jst = new JSONParsing();
			        		String executable_id = m.getExectuableid();
			        		String senderUPID = m.getSenderUpid();		        		
			        		
			        		String[] split = executable_id.split(",");
			        		// For several ids, checking opens a chooser dialog and unchecking
			        		// sends Status=1 synchronously on this thread.
			        		if(split.length>1){
			        			if (isChecked)
			        			{			        				
			        				 CustomAlertForExecutable cls = new CustomAlertForExecutable(invitation, executable_id);
			        	        		cls.showDialog();
			        			}
			        			else{
			    			 		// Spaces are replaced before '+', and only these two
			    			 		// characters are rewritten. For example, "A B+C" becomes
			    			 		// "A%20B%20C".
			    			 		String URL = GlobalValue.UserIp + GlobalValue.UserDir + "/SaveFilterOption";
				                    URL += "?MobileNo=" + GlobalValue.MobileNo;
				                    URL += "&ContentId=" + executable_id;
				                    URL += "&Images=";
				                    URL += "&UPId=" + senderUPID;
				                    URL += "&Status=" + 1;
				                    URL = URL.replace(" ", "%20");
				                    URL = URL.replace("+", "%20");
				    	        	jst.getJSONStringFromUrl(URL);
			        				
			        			}
			        		}else{
			        			// For a single id, the checkbox state maps directly to Status:
			        			// checked sends 1 and unchecked sends 0.
			        			String URL = GlobalValue.UserIp
                                        + GlobalValue.UserDir + "/SaveFilterOption";
                                URL += "?MobileNo=" + GlobalValue.MobileNo;
                                URL += "&ContentId=" + executable_id;
                                URL += "&Images=";
                                URL += "&UPId=" + senderUPID;										
                                if (isChecked) {
									URL += "&Status=" + 1;
								} else {
									URL += "&Status=" + 0;
								}
                                
                                URL = URL.replace(" ", "%20");
                                URL = URL.replace("+", "%20");
                                Log.d("fleg", "---" + URL);
                                new hideUserIcon().execute(URL);
			        			
			        		}
			        		
			        		
			        	}
					});
					
					// adding the chcekbox for the checked the uoj item
					
						holder.sorting.setOnClickListener(new OnClickListener() {							
							
							@Override
							public void onClick(View v) {	

			                    // The click arrives after the checkbox has toggled, so isChecked
			                    // is already the new state. The change listener below has already
			                    // updated the selection lists.
			                    int getPosition = positionglobal;
				                // The request and the itemChecked flag follow the new state:
				                // checked sends Status=1 and unchecked sends Status=0. ContentId
				                // comes from the row's id text.
				                if (((CheckBox) v).isChecked()) {
				                	
				                    
				                    String URL = GlobalValue.UserIp + GlobalValue.UserDir + "/SaveFilterOption";
				                    URL += "?MobileNo=" + GlobalValue.MobileNo;
				                    URL += "&ContentId=" + senderid_textView.getText().toString();
				                    URL += "&UPId=" + m.getSenderUpid();
				                    URL += "&Status=" + 1;
				                    URL = URL.replace(" ", "%20");
				                    URL = URL.replace("+", "%20");

				                    new hideUserIcon().execute(URL);
				                    itemChecked[getPosition] = true;

				                    Log.d("MtoA", checkmark.mtoa + "---" + checkmark.count);
				                    
				                } else {
									itemChecked[getPosition] = false;
									((CheckBox) v).setChecked(false);
				                    
				                    String URL = GlobalValue.UserIp + GlobalValue.UserDir + "/SaveFilterOption";
				                    URL += "?MobileNo=" + GlobalValue.MobileNo;
				                    URL += "&ContentId=" + senderid_textView.getText().toString();
				                    URL += "&UPId=" + m.getSenderUpid();
				                    URL += "&Status=" + 0;
				                    URL = URL.replace(" ", "%20");
				                    URL = URL.replace("+", "%20");

				                    new hideUserIcon().execute(URL);
				                    
				                    Log.d("MtoA", checkmark.mtoa + "---" +checkmark.count);
				                }
				                // Reads getPosition, the clicked row. The title keeps the sender name before the
				                // first '-': "Alpha-Beta" gives "Alpha", and a name without '-' is
				                // used whole.
				                invitation.data_uoj = invitation.movie.get(getPosition);
				                invitation.viewUoj = 2;
				                invitation.Content_textView.setText(invitation.data_uoj.getContent());
				                invitation.sendername_textView.setText(invitation.data_uoj.getSendername());
				                invitation.mTitle.setText(Html.fromHtml(invitation.data_uoj.getSendername().split("-")[0]));
				                invitation.mTitle.setTypeface(Typeface.create("int/defont_light", Typeface.BOLD));
					        }
						});
						
						// a checked row joins the selection that resMessage responds to and the
						// group call reaches; the call bar shows while any row is selected
						holder.sorting.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									invitation.addCheckBoxSelection.add(m.getId());
									invitation.allSenderUPID.add(m.getRequestedBy());
									invitation.resCallLayout.setVisibility(View.VISIBLE);
								} else {
									// addCheckBoxSelection and allSenderUPID are parallel lists,
									// so they are trimmed at the same index. An id that is not
									// present (index -1) leaves both lists unchanged.
									int i = invitation.addCheckBoxSelection.indexOf(m.getId());
									if (i >= 0) {
										invitation.addCheckBoxSelection.remove(i);
										invitation.allSenderUPID.remove(i);
									}
									if (invitation.addCheckBoxSelection.size() == 0) {
										invitation.resCallLayout.setVisibility(View.GONE);
									}
								}
							}
						});
						
						// added click listener for the hidden badge (shown on hidden rows): toggles the row's hidden flag back (Requestfor=40 Flg=2)
						holder.userhide.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The same request is sent on every tap. The local flag is flipped
								// and the list redrawn only when optionListUrl reports success, so
								// a failed request leaves the row as it was.
								String url = "http://service.example/Service.aspx?" + invitation.longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=7" + "&PostId=" + senderid_textView.getText().toString() + "&Flg=2";
								if (optionListUrl(url)) {
									m.setHiddenstatus(m.getHiddenstatus().equalsIgnoreCase("Yes") ? "No" : "Yes");
									notifyDataSetChanged();
								}
							}
						});
						
						//added on btn_respond 
						holder.btn_respond.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								// The callback runs first, and then the header views are filled
								// from invitation.data_uoj, while the title is taken from this
								// row's sender name.
								invitation.onResponding_On_UOJ(trailContent.getText().toString(), senderid_textView.getText().toString(), m);
								invitation.viewUoj = 2;
								invitation.Content_textView.setText(invitation.data_uoj.getContent());
				                invitation.sendername_textView.setText(invitation.data_uoj.getSendername());
			                    invitation.mTitle.setText(Html.fromHtml(m.getSendername().split("-")[0]));
			                    invitation.mTitle.setTypeface(Typeface.create("int/defont_light", Typeface.BOLD));
				                invitation.Icon_url  = invitation.data_uoj.getProfilepic();
							}
						});
						
						holder.btn_viewtrail.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
							// Here viewUoj is set last, after the header views are filled from
							// invitation.data_uoj.
							invitation.onViewTrail_On_UOJ(m.getTrail(), senderid_textView.getText().toString(), m);
							invitation.Content_textView.setText(invitation.data_uoj.getContent());
			                invitation.sendername_textView.setText(invitation.data_uoj.getSendername());
		                    invitation.mTitle.setText(Html.fromHtml(m.getSendername().split("-")[0]));
		                    invitation.mTitle.setTypeface(Typeface.create("int/defont_light", Typeface.BOLD));
			                invitation.Icon_url  = invitation.data_uoj.getProfilepic();
			                invitation.viewUoj = 2;
							}
						});
						
				
					//added on call button
						btn_usercall.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// The validation URL ends with "/", and invitation.call receives
								// it together with this row's model.
								String URL = GlobalValue.validateServiceIp
										+ GlobalValue.validateServiceDir + "/"
										+ "ValidUser" + "/";
								invitation.call(URL, m);	
							}
						});
			        
			        

			          
						// adding spinner for the current uoj code binding
			          holder.OptionList
							.setOnItemSelectedListener(new OnItemSelectedListener() {
								// the spinner reports its initial selection once after setAdapter
								boolean initialSelectionSeen = false;

								@Override
								public void onItemSelected(
										android.widget.AdapterView<?> parent,
										android.view.View view, int position,
										long id) {
																		
									// The listener is a new instance on each bind, so the flag
									// starts false again and each new adapter's first automatic
									// selection is ignored.
									if (!initialSelectionSeen) {
										initialSelectionSeen = true;
										return;
									}
									// The requested-by text is split as "name-status", for
									// example "Name-Active". Without '-', the status is empty.
									String split[] = checkRequestBy.getText().toString().split("-");
									String Id = senderid_textView.getText().toString();
									String ContentName = Content.getText().toString();
									String User_Status = split.length > 1 ? split[1] : "";
									String UserNameAndstatus = split[0]+"-"+User_Status;
									ArrayList arraylist = m.getOptionlist();
									String parsing = parent.getSelectedItem().toString();
									// Options are matched by value against the row's list in index
									// order, so if two labels are equal, the lower index wins.
									// Index 0 sends MessageType=11 through
									// onOption0_optionRequest.
									if (parent.getSelectedItem().equals(arraylist.get(0))) {
										
										String optionUrlOption0 = GlobalValue.UserIp + GlobalValue.UserDir + "/sendrequesttouser";
										optionUrlOption0 += "?MobileNo=" + GlobalValue.MobileNo;
										optionUrlOption0 += "&MessageId=" + senderid_textView.getText().toString();
										optionUrlOption0 += "&RequestStatus=R";
										optionUrlOption0 += "&Message=";
										optionUrlOption0 += "&ContentId=";
										optionUrlOption0 += "&PollOption=";
										optionUrlOption0 += "&MessageType=11";
										optionUrlOption0 += "&Images=";
										optionUrlOption0 += "&UpId=" + m.getSenderUpid();
										optionUrlOption0 += "&UpId1=";
										optionUrlOption0 += "&LatValue=";
										optionUrlOption0 += "&LongValue=";
										optionUrlOption0 += "&EventDate=";
										optionUrlOption0 += "&EventTime=";
										optionUrlOption0 += "&EventVenue=";
										optionUrlOption0 = optionUrlOption0.replace(" ",
										"%20");
										optionUrlOption0 = optionUrlOption0.replace(
										"+", "%20");
										invitation.onOption0_optionRequest(optionUrlOption0, m, ContentName, User_Status, senderid_textView.getText().toString());	
										
									} else if (parent.getSelectedItem()
											.equals(arraylist.get(1))) {
										String optionUrlOption1 = GlobalValue.UserIp + GlobalValue.UserDir + "/sendrequesttouser";
										optionUrlOption1 += "?MobileNo=" + GlobalValue.MobileNo;
										optionUrlOption1 += "&MessageId=" + senderid_textView.getText().toString();
										optionUrlOption1 += "&RequestStatus=R";
										optionUrlOption1 += "&Message=";
										optionUrlOption1 += "&ContentId=";
										optionUrlOption1 += "&PollOption=";
										optionUrlOption1 += "&MessageType=1";
										optionUrlOption1 += "&Images=";
										optionUrlOption1 += "&UpId="+m.getSenderUpid();
										optionUrlOption1 += "&UpId1=";
										optionUrlOption1 += "&LatValue=";
										optionUrlOption1 += "&LongValue=";
										optionUrlOption1 += "&EventDate=";
										optionUrlOption1 += "&EventTime=";
										optionUrlOption1 += "&EventVenue=";										
										optionUrlOption1 = optionUrlOption1.replace(
										" ", "%20");
										optionUrlOption1 = optionUrlOption1.replace(
										"+", "%20");
										invitation.optionRequestSendingstatus(optionUrlOption1, parsing);
										
									}

									else if (parent.getSelectedItem()
											.equals(arraylist.get(2))) {
									    // The third option posts Status=0 and then shows a dialog
									    // with the HTML message.
									    String ServerURL = GlobalValue.UserIp + GlobalValue.UserDir + "/SaveFilterOption";
									    ServerURL += "?MobileNo=" + GlobalValue.MobileNo;
									    ServerURL += "&ContentId=" + Id.toString();
									    ServerURL += "&Images=";
									    ServerURL += "&UPId="+ m.getSenderUpid();
									    ServerURL += "&Status=" + 0;
									    ServerURL = ServerURL.replace(" ", "%20");
									    ServerURL = ServerURL.replace("+", "%20");
										Log.d("final imei", "____\n" + ServerURL);
										new ShareDetailAsyncTask().execute(ServerURL);
										
										// The message is HTML, so "&lt" and "&gt" render angle
										// brackets around the "name-status" pair.
										String Freezeservice = invitation.getResources().getString(R.string.MAS_Text_Alert_User_Freeze_SalutationMsg) 
										+ "<b><i>" + invitation.getResources().getString(R.string.MAS_Text_Alert_User_Unfreeze_SalutationMsg_2) 
										+ " " +"&lt" +UserNameAndstatus + "&gt "+invitation.getResources().getString(R.string.MAS_Text_Alert_User_Freeze_SalutationMsg_3)
										+ "</b></i> " +User_Status + " " + invitation.getResources().getString(R.string.MAS_Text_Alert_User_Freeze_SalutationMsg_1);

										
										CustomAlert_Freeze cls=new CustomAlert_Freeze(invitation, Freezeservice);
										 cls.showDialog();
									}

									else if (parent.getSelectedItem()
											.equals(arraylist.get(3))) {
									    // The fourth option posts Status=1 with the same
									    // SaveFilterOption query, then shows its own message.
									    String ServerURL = GlobalValue.UserIp + GlobalValue.UserDir + "/SaveFilterOption";									    
									    ServerURL += "?MobileNo=" + GlobalValue.MobileNo;
									    ServerURL += "&ContentId=" + Id.toString();
									    ServerURL += "&Images=";
									    ServerURL += "&UPId="+ m.getSenderUpid();
									    ServerURL += "&Status=" + 1;
									    ServerURL = ServerURL.replace(" ", "%20");
									    ServerURL = ServerURL.replace("+", "%20");
										Log.d("final imei", "____\n" + ServerURL);
										new ShareDetailAsyncTask().execute(ServerURL);
										
										String Freezeservice = invitation.getResources().getString(R.string.MAS_Text_Alert_User_Freeze_SalutationMsg) 
												+ "<b><i>" + invitation.getResources().getString(R.string.MAS_Text_Alert_User_Unfreeze_SalutationMsg) 
												+ " " + "&lt"  +UserNameAndstatus + "&gt"+"<b/><i/>" + " " + invitation.getResources().getString(R.string.MAS_Text_Alert_User_Freeze_SalutationMsg_1);
										CustomAlert_Freeze cls=new CustomAlert_Freeze(invitation, Freezeservice);
										 cls.showDialog();
									}
								}

								@Override
								public void onNothingSelected(
										android.widget.AdapterView<?> parent) {

								}
							});
			          
			       // added click Listner for followCount or totalcount
						holder.totalcount.setOnClickListener(new OnClickListener() {
								
							@Override
							public void onClick(View v) {
								// The row's id comes from the tag set at the end of getView. The
								// current activity finishes after the list screen starts.
								Intent i = new Intent(invitation, FollowingUserList.class);
								i.putExtra("FollowingMode", invitation.RequestMode);
								i.putExtra("SetRequestID", ((CalendarPublicInvitationModel) v.getTag()).getId());
								i.putExtra("SetrequestType", invitation.RequestType);					
								invitation.startActivity(i);
								invitation.finish();
								
							}
						});
						
			          // added click listener for the following unfollowing 
						holder.like.setOnClickListener(new OnClickListener() {							
							
							@Override
							public void onClick(View v) {								
								
									// This Followvipandtopic URL is only logged; the request
									// actually sent is the FollowUnFollow URL below.
									String optionFollowUnfollow = GlobalValue.UserIp + GlobalValue.UserDir + "/Followvipandtopic";
									String senderUpId = senderid_textView.getText().toString();									
									optionFollowUnfollow += "?MobileNo=" + GlobalValue.MobileNo + "&VipUPID=" + senderUpId + "&Lat=Yes&TopicId=" + m.getTopicId() +
											"&Lon=Yes&Message=" + senderUpId + "&Status=1&DateTime=";
									optionFollowUnfollow = optionFollowUnfollow.replace(" ","%20");
									optionFollowUnfollow = optionFollowUnfollow.replace("+", "%20");
									
									Log.e("officeadit", optionFollowUnfollow);
									
							 		// Follows the id shown in the row's id text with Status=1,
							 		// FollowingSource=0 and an empty TopicId.
							 		String URL = GlobalValue.UserIp + GlobalValue.UserDir + "/FollowUnFollow";
			                        URL += "?MobileNo=" + GlobalValue.MobileNo;
			                        URL += "&UPID=" + senderUpId;
			                        URL += "&UPID1=" + "";
			                        URL += "&Status=" + 1;
			                        URL += "&FollowingSource=" + 0;
			                        URL += "&TopicPartnerNo=" + "NA";
			                        URL += "&TopicId=" + "";
			                        URL += "&DateTime=";
			                        URL = URL.replace(" ", "%20");
				                    URL = URL.replace("+", "%20");
				                    new hideUserIcon().execute(URL);
						}
					});
						
						// For RequestType "10" the count text is blanked, so the count is hidden
						// while the click listener stays attached.
						if(invitation.RequestType.equals("10")){
						holder.totalcount.setText("");
						}
						else{
							
							holder.totalcount.setText(m.getTotalcount());
						}
					
						senderName.setText(Html.fromHtml(m.getSendername()));
						trailContent.setText(m.getTrail());
						holder.blockStatus.setText(m.getBlockstatus());
						
						 // Set after the spinner listener is attached; the listener only reads it
						 // when a selection happens, and splits it as "name-status".
						 checkRequestBy.setText(m.getSendername());
						
						// The tags are set after the listeners, but the listeners read them only
						// on a later tap, so each tap sees this row's model.
						holder.like.setTag(m);
						holder.totalcount.setTag(m);
						holder.blockStatus.setTag(m);

		
		return convertView;
	}
	
	

	
	
	/************************************************* OPTION LIST *****************************************/
	protected boolean optionListUrl(String optionUrl) {
		// The progress dialog is shown, the URL is fetched and parsed on the calling thread, and
		// only the last array element's Status is kept.
		try {
			invitation.progressDialog1 = new CustomDialogClass(invitation);
			invitation.progressDialog1.show(1);
			JSONParsing optionparsing = new JSONParsing();
			String data = optionparsing.getJSONStringFromUrl(optionUrl);
			JSONArray jArray = new JSONArray(data);
			JSONObject jobj = new JSONObject();

			String statusResponse = null;

			// With an empty array, statusResponse stays null, the next check throws, and the inner
			// catch returns false.
			for (int i = 0; i < jArray.length(); i++) {
				jobj = jArray.getJSONObject(i);
				statusResponse = jobj.getString("Status");

			}
			// The dialog is hidden here, before the status is checked, so every path after a
			// successful parse closes it.
			try {
				invitation.progressDialog1.show(0);

				// Any status containing "Success" falls through to return true. "Fail" must match
				// exactly, ignoring case, so the longer failure text below is not caught by that
				// check.
				if (statusResponse.contains("Success")) {					

					invitation.progressDialog1.show(0);

				}else if(statusResponse.equalsIgnoreCase("Fail")){
					Toast.makeText(
							activity,
							invitation.getResources().getString(R.string.MAS_NoResponse),
							Toast.LENGTH_SHORT).show();
					return false;
				}
				  else if (statusResponse.trim().equalsIgnoreCase("Fail self Admin not blocked")) {
						// This longer failure message gets its own toast. Any other status returns
						// false without a message.
						Toast.makeText(
								activity,
								invitation.getResources().getString(R.string.MAS_Reg_Error_Msg29) ,
								Toast.LENGTH_SHORT).show();
						return false;
					}
				  else {
					  return false;
				  }
				
			} catch (Exception e) {
				invitation.progressDialog1.show(0);
				e.printStackTrace();
				return false;
			}
		} catch (Exception e) {
			invitation.progressDialog1.show(0);
			e.printStackTrace();
			return false;
		}
		// Reached only when the status contains "Success".
		return true;
	}
	}
