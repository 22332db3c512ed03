/*
 * Binds each downloaded communication row to a list item and wires each row's actions:
 * shortlisting, blocking and unblocking, profile detail, forwarding, posting, calling the sender,
 * responding and opening media. getView copies row values into hidden TextViews, and several click
 * handlers later read them back through the clicked view's parent. Service calls from these
 * handlers run synchronously on the calling thread, through optionListUrl and similar code. A
 * successful block or unblock makes the owning activity clear its list and call start() again. The
 * adapter reaches directly into the owner's fields, including progressDialog1, list, load,
 * movieList and the button fields.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.actiontaken.UserAction;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.AdminCallOptionList;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ForwordMessage;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.InputfromPublicInvitaionForAll;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ProfileDetailUser;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.Respond_User;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ViewInputGetSetAdmin;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.uses.ReplyList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomForAllTheLocalProblemList extends BaseAdapter {

    Activity activity;
    private LayoutInflater inflater;
    
    private DisplayMetrics metrics;
    
    /**
     * The owner's movieList instance, which the owner also clears and appends to.
     */
    private List movieItems;
    /**
     * Reassigned on every getView call, so it always refers to the row bound last.
     */
    ViewHolder holder=null;
    ImageLoader imageLoader=AppController.getInstance().getImageLoader();
    CommunicationToJounalrist owner;
    
    TextView Following;
	Dialog dialod;
	ImageView GiveSupport;
	Context ctx;
	TextView noOfcount;
	ArrayList Option,Option2,BLocked;
	/**
	 * The call-button handler fills SenderNo, optionStatus, Number and password from the last
	 * entry of its response. ID holds the last Status read by ResponceUrl or SendingValueForIvr.
	 */
	String  SenderNo,Status,Code,Msg,ID,Number,password,postId,optionStatus,Name;
	/**
	 * Set to 1 when Block User is selected and to 10 when Unblock User is selected. ResponceUrl
	 * maps these to spinner layouts 2 and 4.
	 */
	int flag;
	int Count;
	ConnectionCheck check;
          
    /**
     * Shortlist state by position, sized once in the constructor. A position past that size would
     * throw, so the owner builds a new adapter whenever the list grows.
     */
    boolean[] itemChecked;
    /**
     * UserCall is reassigned in each getView to that row's call spinner. OptionList is the spinner
     * that fillBlockUserSpinnerValue fills.
     */
    Spinner OptionList,UserCall;
    
    /**
     * metrics is read from the owner, so the owner's onCreate must have run first.
     */
    public CustomForAllTheLocalProblemList(CommunicationToJounalrist context,Activity activity, List movieItems ) {
	   
	   this.owner = context;
       this.activity = activity;
       this.movieItems = movieItems;
       this.metrics=owner.metrics;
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

   /**
    * Gives each position below 500 its own view type, so a recycled view is reused only for the
    * position it was built for. For example, position 3 has type 3 and gets back only views last
    * bound to position 3. Positions 500 and up return IGNORE_ITEM_VIEW_TYPE and are not recycled.
    */
   @Override
	public int getItemViewType (int position) {
	    return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}

	/**
	 * Must be larger than the highest position that should get its own type.
	 */
	@Override
	public int getViewTypeCount() {
	    return 500;
	}


	@SuppressLint("InflateParams")
	@SuppressWarnings({ "unchecked"})
	@Override
   public View getView(final int position, View convertView, ViewGroup parent) {

	   final Animation animation = AnimationUtils.loadAnimation(owner, R.anim.listitem_animation);
	   
	   if(inflater == null)
           inflater = (LayoutInflater) activity
                   .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
      
       // A view is inflated only when none is recycled. The holder caches four children, and every
       // other child is looked up again on each call.
       if(convertView == null)
       {
	       convertView = inflater.inflate(R.layout.admincommunication_list2, null);
		   holder = new ViewHolder();
	       holder.OptionList = (Spinner) convertView.findViewById(R.id.option);
	       holder.img_source = (ImageView)convertView.findViewById(R.id.source);
	       holder.sorting = (CheckBox)convertView.findViewById(R.id.sorting_option);
	       holder.userblock= (ImageView)convertView.findViewById(R.id.user_status);
	       convertView.setTag(holder);
       }
       else 
       { 
		   holder=(ViewHolder)convertView.getTag();
	   }
                
       if(imageLoader == null)
           imageLoader = AppController.getInstance().getImageLoader();
       imageLoader=AppController.getInstance().getImageLoader();
         
       final TextView name = (TextView) convertView.findViewById(R.id.title_admingive);
       final TextView fileType = (TextView) convertView.findViewById(R.id.msg_type);
       final TextView date = (TextView) convertView.findViewById(R.id.send_date_hour);

       final NetworkImageView thumbNail = (NetworkImageView) convertView.findViewById(R.id.thumbnail_img);
       final TextView message = (TextView) convertView.findViewById(R.id.text_admingive);
       final TextView url = (TextView) convertView.findViewById(R.id.txt_urladmingive);
       final TextView type = (TextView) convertView.findViewById(R.id.type_admingive);

       final NetworkImageView feed = (NetworkImageView) convertView.findViewById(R.id.feeback_sound);
       final TextView id = (TextView) convertView.findViewById(R.id.Upid);
       final TextView UPID= (TextView) convertView.findViewById(R.id.Uid);
       Following = (TextView) convertView.findViewById(R.id.following);
       final TextView action = (TextView) convertView.findViewById(R.id.btn_Action);
       final TextView responseid = (TextView) convertView.findViewById(R.id.response_text);
       final TextView trail= (TextView) convertView.findViewById(R.id.trail);

       Button Output = (Button) convertView.findViewById(R.id.btn_response);
       
       UserCall = (Spinner) convertView.findViewById(R.id.user_call);
       // These owner fields end up pointing at the buttons of the row bound most recently.
       owner.btn_usercall = (Button)convertView.findViewById(R.id.btn_callusernumber);
       owner.btn_option = (Button)convertView.findViewById(R.id.btn_option);
       
       final TextView ID= (TextView) convertView.findViewById(R.id.postIdcomming);
       final TextView PostId1= (TextView) convertView.findViewById(R.id.itemid);
       final TextView Post = (TextView) convertView.findViewById(R.id.Upid);
       final TextView Name = (TextView) convertView.findViewById(R.id.Uid);
       final TextView postid = (TextView) convertView.findViewById(R.id.postIdcomming);
       
       GiveSupport = (ImageView) convertView.findViewById(R.id.give_support);
       noOfcount=(TextView)convertView.findViewById(R.id.no_of_user);

       final ViewInputGetSetAdmin m = (ViewInputGetSetAdmin) movieItems.get(position);
       
       holder.arraylist = m.getOptionlist();

         
         // An IsShortlisted of "Yes", in any case, marks the row checked. Any other value,
         // including blank, unchecks it.
         String CBValue=m.getIsShortlisted();

        Log.d("GETVIEW",CBValue);
         if(CBValue.equalsIgnoreCase("Yes"))
         {
             Log.d("Yes","Yes");
			 itemChecked[position]=true;
			 holder.sorting.setChecked(true); 
         }
         else
         {
         	Log.d("No","No");
			 itemChecked[position]=false;
			 holder.sorting.setChecked(false);
         }
     
        	 
                
              // Images load only for non-empty URLs. The background is cleared first so the loaded
              // image is shown without it.
              if(!m.getProfilepic().toString().equals("")) 
              {
            	  Log.d("","");
                 thumbNail.setBackgroundResource(0);
                 thumbNail.setImageUrl(m.getProfilepic(), imageLoader);
              }
              
              if(!m.getContentUrl().toString().equals("")) 
              {
            	  Log.d("","");
                 feed.setBackgroundResource(0);
                 feed.setImageUrl(m.getContentUrl(), imageLoader);
              }
              
              String BlockedValue=m.getIsBlocked();
              
              if(BlockedValue.equalsIgnoreCase("Yes"))
              {
                holder.userblock.setImageResource(0);
            	holder.userblock.setVisibility(View.VISIBLE);
  				holder.userblock.setImageResource(R.drawable.block);
              }
             else
             {
  				holder.userblock.setVisibility(View.GONE);
  				holder.userblock.setImageResource(0);
  				holder.userblock.setImageResource(R.drawable.wallet);
             }

              // A trail of "0" offers Respond. Any other trail value is treated as an ID whose
              // trail can be viewed.
              if(m.getTrail().equalsIgnoreCase("0"))
              {
                Output.setText("Respond");
              }
              else
              {
            	  Output.setText("View Trail");
              }

              ArrayAdapter List=null;

             // Fills the row's option spinner with the labels built in getUrl, whose first entry
             // is a placeholder.
             List = new ArrayAdapter(owner, android.R.layout.simple_spinner_item, holder.arraylist); 
             List.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
             holder.OptionList.setAdapter(List);

            if (itemChecked[position])
             {
            	 holder.sorting.setChecked(true);
             }
             else 
             {
            	 holder.sorting.setChecked(false);
             }
                
                // Reads the sender ID from the Upid TextView inside the button's direct
                // LinearLayout parent, so the button must stay in that layout. With trail "0" it
                // opens the respond dialog for this post and sender. Otherwise it opens ReplyList
                // with the trail as Id and Mode "1".
                Output.setOnClickListener(new View.OnClickListener() {
      				
      				@Override
      				public void onClick(View v) {
      					
      					LinearLayout p = (LinearLayout)v.getParent();
                        TextView v5 = (TextView) p.findViewById(R.id.Upid);			
  						String Value = v5.getText().toString();
  						Log.i("VCalue","==========Id=========>"+Value);
  					
  						TextView v6=(TextView) p.findViewById(R.id.Uid);
  						String V2 =v6.getText().toString();
  						Log.i("name","==========Id=========>"+V2);
  						
  						String U01 = postid.getText().toString();
  						Log.i("postId","==========postId=========>"+U01);
  						
  						String T01 = trail.getText().toString();
  						Log.i("ViewId","==============================>>>>"+T01);
  						
  						if(T01.equalsIgnoreCase("0"))
  						{
	  						Respond_User respond = new Respond_User(owner);
							respond.init(owner,U01,Value, activity,"1");
							respond.show();
  						}
  						else{
  								Intent intent = new Intent(activity, ReplyList.class);
  								intent.putExtra("Id", T01);
  				        		intent.putExtra("Mode", "1");
  								activity.startActivity(intent);
  						}
      				}
      			});


	// Requests the call details for the Upid text shown in this row, synchronously inside the
	// click handler. If several entries come back, the last entry's values are kept. The dialog is
	// posted with runOnUiThread, which runs at once when already on the UI thread. Any failure,
	// including a missing key, shows the Network toast.
	owner.btn_usercall.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View v) {

				String senderUpid = m.getSenderUPID();
				String  postactid =Post.getText().toString();
				Log.i("VCalue","==========Id=========>"+postactid);

				String username = Name.getText().toString();
				Log.i("VCalue","==========Name=========>"+postactid);

				owner.progressDialog1= new CustomDialogClass(owner);
				owner.progressDialog1.show(1);

				String url="http://api.example/Service.aspx?"+owner.longAndLscCellId.getProtocolUrlData()+"&Requestfor=42&AppID="+GlobalValue.AppId+"&Upid="+postactid;

				try {
					owner.progressDialog1.show(0);
					Log.i("url", "url=>" + url);
					JSONParsing obj = new JSONParsing();
					String result = obj.getJSONStringFromUrl(url);
					JSONArray array = new JSONArray(result);
					JSONObject c = new JSONObject();

					for(int i=0;i<array.length();i++)
					{
						c = array.getJSONObject(i);
						optionStatus=c.getString("Status");
						Log.i(CustomForAllTheLocalProblemList.this.ID,"=================================mmjkmb"+optionStatus);
						SenderNo=c.getString("PriNo");
						Log.i(SenderNo,"=================================mmjkmb"+SenderNo);
						Number=c.getString("UserNo");
						Log.i(CustomForAllTheLocalProblemList.this.ID,"=================================mmjkmb"+CustomForAllTheLocalProblemList.this.ID);
						password=c.getString("password");
						Log.i(CustomForAllTheLocalProblemList.this.ID,"=================================mmjkmb"+CustomForAllTheLocalProblemList.this.ID);
						owner.mobileValidate=c.getString("MobileValidate");
					}
					try
					{
						owner.progressDialog1.show(0);
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								AdminCallOptionList QR = new AdminCallOptionList(owner);
								QR.init(owner,optionStatus,SenderNo,Number,password,owner.mobileValidate,senderUpid);
								QR.show();
								Toast toast = Toast.makeText(activity, owner.getResources().getString(R.string.send), Toast.LENGTH_SHORT);
								toast.show();
							}
						});
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}
				catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activity, owner.getResources().getString(R.string.Network), Toast.LENGTH_SHORT).show();
				}
				 
				}
			});

		// The call options depend on Source: App rows get web audio and video, while WEB and IVR
		// rows get the phone option. For any other source, the spinner keeps the adapter it
		// already had.
		if(m.getSource().equalsIgnoreCase("App"))
      	 {
            Option2 = new ArrayList();
            Option2.add("Call");
            Option2.add("Web Audio");
            Option2.add("Web Video");
           
            ArrayAdapter List2 = new ArrayAdapter(owner, android.R.layout.simple_spinner_item, Option2); 
            List2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            UserCall.setAdapter(List2);
      	 }
    	  else if (m.getSource().equalsIgnoreCase("WEB")||m.getSource().equalsIgnoreCase("IVR"))
    	  {
    		  Option2 = new ArrayList();
              Option2.add("Call");
              Option2.add("Through Phone");
             
              ArrayAdapter List2 = new ArrayAdapter(owner, android.R.layout.simple_spinner_item,Option2); 
              List2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
              UserCall.setAdapter(List2);
    	  } 
                // Name and date are HTML-escaped before fromHtml, so a character such as < in a
                // name is shown literally instead of being parsed as markup.
                name.setText(Html.fromHtml(TextUtils.htmlEncode(m.getName()) + "\t-" +"\t"+ TextUtils.htmlEncode(m.getDateTime())));
                name.setTag(m);
       			// The click handlers read these hidden TextViews back later, so they must be set
       			// on every bind.
       			trail.setText(m.getTrail());
      		   
                message.setText(m.getContent());
                responseid.setText(m.getResponseID());
                date.setText(m.getDateTime());
                Log.i("Date",""+m.getDateTime());
                url.setText(m.getContentUrl());
                Log.i("ContentUrl","=============================>"+m.getContentUrl());
                type.setText(m.getContentType());
                UPID.setText(m.getSenderUPID());
                Log.i("Type",""+m.getContentType());
                ID.setText(m.getID());
                id.setText(m.getSenderUPID());
                fileType.setText(m.getFileType());
                Log.i("PostId",""+m.getID());
                noOfcount.setText(m.getFollowCount());
                PostId1.setText(m.getID());
                String MsgType=m.getContentType();
                // Despite its name, FileType holds the source, which selects the source icon
                // below.
                String FileType=m.getSource();
                String UserFile=m.getFileType();
                String BlockUser=m.getIsBlocked();
                Log.i(BlockUser,"BlockValue......................"+BlockUser);
                String Status=m.getIsShortlisted();
                String hide=m.getIsHidden(); 
                
                if(Status.equalsIgnoreCase("Yes"))
                {
                	holder.sorting.setChecked(true);
                }
                else if (Status.equalsIgnoreCase("No"))
                {
                	holder.sorting.setChecked(false); 
                }
                else 
                {
                	 holder.sorting.setChecked(false); 
                }
                
                
                // An exact, case-sensitive match on "Ivr" clears the file-type label and sets the
                // message text to 16sp.
                if(UserFile.equals("Ivr"))
                {
                    fileType.setText("");
                    message.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                }
                
                if(FileType.equalsIgnoreCase("App"))
                {
                   holder.img_source.setImageResource(R.drawable.android_2);
                }
                else if(FileType.equalsIgnoreCase("Ivr"))
                {
                	holder.img_source.setImageResource(R.drawable.ivr);
                }
                else if(FileType.equalsIgnoreCase("Web"))
                {
                	holder.img_source.setImageResource(R.drawable.web_png);
                }
                
                feed.setTag(m);
                
    			// Reads the response ID from the sibling TextView in the parent RelativeLayout and
    			// opens UserAction with Type "L".
    			action.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    					
    					RelativeLayout p = (RelativeLayout) v.getParent();
    			        TextView b1 = (TextView) p.findViewById(R.id.response_text);			
    					String T1= b1.getText().toString();
    					Intent go = new Intent(activity,UserAction.class);
    					go.putExtra("Id", T1);
    					go.putExtra("Type", "L");
    					activity.startActivity(go);
    				}
    			});
                
                // Branches on the label text, so these labels must match the ones built in getUrl.
                // Setting the adapter selects the placeholder at index 0, and since no branch
                // matches it, that first callback does nothing.
                holder.OptionList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

     				@Override
     				public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
     				
     					String type = parent.getItemAtPosition(position).toString();	
     					if (type.equalsIgnoreCase("Block User"))
     					{
     						flag=1;
     						Log.i("","BlockUser==========================================<BlockUser>>>>>>>>>>>>>>>>.................................");
     						LinearLayout p = (LinearLayout) parent.getParent();
            		        TextView v5 = (TextView) p.findViewById(R.id.Upid);			
     						String Value = v5.getText().toString();
     						Log.i("VCalue","==========Id=========>"+Value);
     					
     						TextView v6=(TextView) p.findViewById(R.id.Uid);
     						String V2 =v6.getText().toString();
     						Log.i("VCalue","==========Name=========>"+V2);

     						// Block sends Mode=2 and Unblock sends Mode=3. On success, the owner's
     						// list is emptied and start() reloads it using the owner's current
     						// pageno, which is not reset to 1.
     						String FinalUrl = "http://api.example/Service.aspx?"+owner.longAndLscCellId.getProtocolUrlData()+"&Requestfor=41&AppID="+GlobalValue.AppId+"&Mode=2&Upid="+Value;
     					
     						if(optionListUrl(FinalUrl))
     						{
     			
     							owner.list.removeFooterView(owner.load);
     							owner.load.setVisibility(View.GONE);
     							owner.list.setAdapter(null);
     							owner.movieList.clear();
     							owner.start();
     						}
     						else
     						{
     							Toast.makeText(activity, owner.getResources().getString(R.string.Network), Toast.LENGTH_SHORT).show();
     						}
     					
     					}
     					else if (type.equalsIgnoreCase("Forward"))
     					{
     						String Value=postid.getText().toString();
     						Intent go = new Intent(owner, InputfromPublicInvitaionForAll.class);
     						go.putExtra("Id", Value);
     						go.putExtra("Mode", "1");
     						activity.startActivity(go);
     						
     					}
     					
     					else if (type.equalsIgnoreCase("Post at Social Site"))
     					{
     						Intent intent = new Intent(owner, ForwordMessage.class);
     						intent.putExtra("Id", m.getID());
     						intent.putExtra("PostBy", m.getSenderUPID());
     						intent.putExtra("Mode", "11");
     						activity.startActivity(intent);
     						
     					}
     					
     					else if (type.equalsIgnoreCase("Unblock User"))
     					{
     						Log.i("","UnBlockUser");
     						flag=10;
     						LinearLayout p = (LinearLayout) parent.getParent();
            		        TextView v5 = (TextView) p.findViewById(R.id.Upid);			
     						String Value = v5.getText().toString();
     						Log.i("VCalue","==========Id=========>"+Value);
     						
     						TextView v6=(TextView) p.findViewById(R.id.Uid);
     						String V2 =v6.getText().toString();
     						Log.i("VCalue","==========Name=========>"+V2);

     						String FinalUrl = "http://api.example/Service.aspx?"+owner.longAndLscCellId.getProtocolUrlData()+"&Requestfor=41&AppID="+GlobalValue.AppId+"&Mode=3&Upid="+Value;
     					
     						if(optionListUrl(FinalUrl))
     						{
     							owner.list.removeFooterView(owner.load);
     							owner.load.setVisibility(View.GONE);
     							owner.list.setAdapter(null);
     							owner.movieList.clear();
     							owner.start();
     						}
     						else
     						{
     							Toast.makeText(activity, owner.getResources().getString(R.string.Network), Toast.LENGTH_SHORT).show();
     						}		
     					}
     					else if (type.equalsIgnoreCase("Profile Detail"))
     					{
     						LinearLayout p = (LinearLayout) parent.getParent();
             		        TextView v5 = (TextView) p.findViewById(R.id.Upid);			
		     				final String senderUpid = v5.getText().toString();
		     				Log.i("VCalue","==========Id=========>"+senderUpid);

		     				TextView  v6 = (TextView) p.findViewById(R.id.Uid);
		     				final String Name = v6.getText().toString();
		     				Log.i("VCalue","==========Name=========>"+Name);

         				
     						// This URL is not fetched here; it is handed to the profile dialog
     						// together with the block state, name and sender ID.
     						String FinalUrl = "http://api.example/Service.aspx?"+owner.longAndLscCellId.getProtocolUrlData()+"&Requestfor=41&AppID="+GlobalValue.AppId+"&Mode=1&Upid="+senderUpid;
     						Log.i("Url","=========================>"+FinalUrl);

     						ProfileDetailUser v7 = new ProfileDetailUser(owner);
							v7.init(owner,FinalUrl,11,m.getIsBlocked(),"",Name,senderUpid);
							v7.show();
     					}
     				}

     				@Override
     				public void onNothingSelected(android.widget.AdapterView<?> arg0) {
     					
     				}
                 });
                
                // The "Call" entry at index 0 and "Through Phone" only log. Web Audio and Web
                // Video both ask the owner to open the same fixed address in a browser.
                UserCall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

    				@Override
    				public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
    					
    					String type = parent.getItemAtPosition(position).toString();
    				
    					 if (type.equalsIgnoreCase("Through Phone"))
    					{
    						Log.i("","Phone");
    					}
    					
    					else if (type.equalsIgnoreCase("Web Audio"))
    					{
    						Log.i("","Audio");
    						owner.openSpecificUrl("www.google.com");
    					}
    					
    					else if (type.equalsIgnoreCase("Web Video"))
    					{
    						Log.i("","Video");
    						owner.openSpecificUrl("www.google.com"); 
    					}
    				
    				}

    				@Override
    				public void onNothingSelected(android.widget.AdapterView<?> arg0) {
    					
    				}
                });
                
                thumbNail.setOnClickListener(new View.OnClickListener() {
        			
        			@Override
        			public void onClick(View v) {
        				
        				ThumnailImageZoomDialouge.showDialouge(activity,m.getProfilepic());
        			}
        		});
                
    			// Reads the content type and URL from the hidden TextViews in the parent
    			// RelativeLayout. Audio and Video open the media dialog, Image opens the zoom
    			// dialog, and any other type does nothing.
    			feed.setOnClickListener(new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    				
    					RelativeLayout p = (RelativeLayout)v.getParent();
    			        TextView b1 = (TextView) p.findViewById(R.id.type_admingive);			
    			        String Contype= b1.getText().toString();
    					Log.i("Contype","Contype"+Contype);
    					
    			        TextView b2 = (TextView) p.findViewById(R.id.txt_urladmingive);			
    					String contUrl= b2.getText().toString();
    					Log.i("contUrl","contUrl"+contUrl);
    					
    					if(Contype.equalsIgnoreCase("Audio"))
    					{
    						new CustomDialog().showAlertDialog(activity, contUrl,"Audio" );
    					}
    					else if(Contype.equalsIgnoreCase("Video"))
    					{
    						new CustomDialog().showAlertDialog(activity, contUrl,"Video" );
    					}
    					else if(Contype.equalsIgnoreCase("Image"))
    					{
    						ThumnailImageZoomDialouge.showDialouge(activity, contUrl);
    					}
    				}
    			});
                
                
                
                
                // Audio and Video get an icon as background, and Text hides the media view. Other
                // types leave the view as it is.
                if(MsgType.equalsIgnoreCase("Audio"))
                {
                	feed.setBackgroundResource(R.drawable.audioicon_white128);
                }
                else if(MsgType.equalsIgnoreCase("Text"))
                {
                	feed.setVisibility(View.GONE);
                }
                else if(MsgType.equalsIgnoreCase("Video"))
                {
                	feed.setBackgroundResource(R.drawable.videoicon_white128);
                	Log.i("Video MAi hai","Video Mai Hai");
                }
                
                // A follow count of exactly "0" shows the plain support icon, and any other value
                // shows the highlighted one.
                if(m.getFollowCount().equalsIgnoreCase("0"))
                {
                	 GiveSupport.setImageResource(R.drawable.board_give_support);
                }
                else
                {
                	GiveSupport.setImageResource(R.drawable.board_give_support_highlight);	 
                }
              
           
                // Sends one shortlist request per change, always with Flg=1, whichever way the box
                // moved. On success it flips IsShortlisted between Yes and No, updates itemChecked
                // and rebinds with notifyDataSetChanged. For example, checking a "No" row sets it
                // to Yes; setChecked(true) then matches the box, so the listener does not fire
                // again. Values other than Yes or No are not flipped.
                holder.sorting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						
						LinearLayout p = (LinearLayout ) buttonView.getParent();
        		        TextView info = (TextView) p.findViewById(R.id.itemid);			
						String postId = info.getText().toString();
						Log.i("VCalue","==========Id=========>"+postId);

						String ShortList_Url = "http://api.example/Service.aspx?"+owner.longAndLscCellId.getProtocolUrlData()+"&Requestfor=40&AppID="+GlobalValue.AppId+"&Mode=11&PostId="+postId+ "&Flg="+1;
						
						if (optionListUrl(ShortList_Url))
						{
							Toast.makeText(owner.getApplicationContext(), owner.getResources().getString(R.string.Success), Toast.LENGTH_SHORT).show();
							Log.d("itemChecked[position]",String.valueOf(itemChecked[position]));
							if(m.getIsShortlisted().equalsIgnoreCase("Yes")) 
							{
								Log.d("Checked","Checked");
								m.setIsShortlisted("No");
								itemChecked[position] =false;
								buttonView.setChecked(false);
							}
							else if(m.getIsShortlisted().equalsIgnoreCase("No"))
							{
								Log.d("UnChecked","UnChecked");
								m.setIsShortlisted("Yes");
								itemChecked[position] =true;
								buttonView.setChecked(true);
							}
							notifyDataSetChanged();
						} 	
						else 
						{
							Toast.makeText(owner.getApplicationContext(), owner.getResources().getString(R.string.Network), Toast.LENGTH_SHORT).show();
						}

					}
				});
          
         
       
       convertView.startAnimation(animation);
       return convertView;
   }
 
 
  /**
   * Fetches synchronously and keeps the Status of the last entry in ID. On one of the three
   * accepted statuses, it clears the owner's adapter1 and refills the block spinner, using layout
   * 2 for flag 1 and layout 4 for flag 10. Any exception, including one in the inner block,
   * returns false. A status that is not accepted still returns true.
   */
  public boolean ResponceUrl(String surl)
	{
		try
		{
		 owner.progressDialog1.show(0);
		
    	Log.i("url", "url=>" + surl);
    	JSONParsing obj = new JSONParsing();
	 	String result = obj.getJSONStringFromUrl(surl);
		JSONArray array = new JSONArray(result);
		
        JSONObject c = new JSONObject();

		for(int i=0;i<array.length();i++)
		{
			c = array.getJSONObject(i);
			ID=c.getString("Status");
			Log.i(ID,"================================="+ID);
		}

		try
		{
			if(ID.equals("Successully UnHide")||ID.equalsIgnoreCase("Successully Hide")||ID.equalsIgnoreCase("Success"))
			{
					owner.progressDialog1.show(0);
					owner.adapter1.clear();
					if(flag==1)
					{
						Log.i(ID,"=========================Ager sucess hai========"+ID);
						fillBlockUserSpinnerValue(2);
					}
					else if(flag==10)
					{
						Log.i(ID,"=========================Ager sucess nhi  hai========"+ID);
						fillBlockUserSpinnerValue(4);
					}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		}
		catch (Exception e) {
			
			e.printStackTrace();
			return false;
		}
		return true;
	}
 
 
 /**
  * Fetches synchronously and reads Status, PriNo, UserNo and password from each entry, so a
  * missing key ends in the Network toast. On success it hides the call button the owner recorded
  * last and shows this adapter's current UserCall spinner.
  */
 public void SendingValueForIvr(String HelpUrl) {
	 
	 try {
			owner.progressDialog1.show(0);
			Log.i("url", "url=>" + HelpUrl);
			JSONParsing obj = new JSONParsing();
			String result = obj.getJSONStringFromUrl(HelpUrl);
			JSONArray array = new JSONArray(result);
			JSONObject c = new JSONObject();
			
			for(int i=0;i<array.length();i++)
			{
				 c = array.getJSONObject(i);
				 
				 ID=c.getString("Status");
				 Log.i(ID,"=================================mmjkmb"+ID);
				 
				 String Mode=c.getString("PriNo");
				 Log.i(Mode,"=================================mmjkmb"+Mode);
				 
				 c.getString("UserNo");
				 Log.i(ID,"=================================mmjkmb"+ID);
				 
				 c.getString("password");
				 Log.i(ID,"=================================mmjkmb"+ID);
			}
			
			try
			{

				owner.runOnUiThread(new Runnable()
			    	{
			            public void run()
			            {
							owner.progressDialog1.show(0);
		    				owner.btn_usercall.setVisibility(View.GONE);
		    				UserCall.setVisibility(View.VISIBLE);
		    				Toast.makeText(activity, owner.getResources().getString(R.string.send), Toast.LENGTH_SHORT).show();
		                 }
			    	});
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, owner.getResources().getString(R.string.Network), Toast.LENGTH_SHORT).show();
				}
			});
		}
}
 
 
 /**
  * Rebuilds the option labels for a state. States 1 and 2 offer Unblock User and states 3 and 4
  * offer Block User, each paired with a hide or unhide post entry. For example, 2 gives Option,
  * Unblock User, Hide Post, Profile Detail. Any other value gives only the placeholder and Profile
  * Detail. The parameter hides the flag field.
  */
 public void fillBlockUserSpinnerValue(int flag)
	{
	 Log.d("Filling Block user","Filling Block user");
	 
		Option = new ArrayList();
        Option.add("Option");
        
        if(flag==1)
        {
        	Log.d("Filling Block user","Filling Block user======1");
        	Option.add("Unblock User");
        	Option.add("UnHide Post");
        }
        else if(flag==2)
        {
        	Log.d("Filling Block user","Filling Block user======2");
        	Option.add("Unblock User");
        	Option.add("Hide Post");
        }
        else if(flag==3)
        {
        	Log.d("Filling Block user","Filling Block user======3");
        	Option.add("Block User");
        	Option.add("Unblock Post");
        }
        else if(flag==4)
        {
        	Log.d("Filling Block user","Filling Block user======4");
        	Option.add("Block User");
        	Option.add("Hide Post");
        }
   
        Option.add("Profile Detail");
        
	   // Stored on the owner so that ResponceUrl can clear it before refilling.
	   owner.adapter1 = new ArrayAdapter(owner, android.R.layout.simple_spinner_item, Option); 
	   owner.adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	   OptionList.setAdapter(owner.adapter1);
       owner.adapter1.notifyDataSetChanged();
	}

 /**
  * Runs one service request on the caller's thread and returns true when the last entry's Status
  * contains "Success"; "Successully Hide", for example, counts. A status containing "Fail" also
  * shows the Fail toast. An empty array leaves status null, so contains throws, the exception is
  * caught and false is returned. Network and JSON errors likewise return false, after show(0).
  */
 protected boolean optionListUrl(String FinalUrl)
 {
 	Log.d("IN OPTIONLIST ","IN OPTIONLIST");
 	try
 	{
 		owner.progressDialog1=new CustomDialogClass(owner);
 		owner.progressDialog1.show(1);
 		
     	Log.i("url", "url=>" + FinalUrl);
     	JSONParsing obj = new JSONParsing();
 	 	String result = obj.getJSONStringFromUrl(FinalUrl);
 	
 		JSONArray array = new JSONArray(result);
         JSONObject c = new JSONObject();
         String status = null;
     	 	
 		for(int i=0;i<array.length();i++)
 		{
 			c = array.getJSONObject(i);
 			status = c.getString("Status");
 			Log.d("status",status);
 		}

 		try
 		{
 			owner.progressDialog1.show(0);
 			
 			if(status.contains("Success"))
 			{
 				owner.progressDialog1.show(0);
 				return true;
 			}
 			else if(status.contains("Fail"))
 			{
 				Toast.makeText(activity, owner.getResources().getString(R.string.Fail), Toast.LENGTH_SHORT).show();
 				return false;
 			}
 			else{
 			return false;
 			}
 		}
 		catch (Exception e)
 		{
 			owner.progressDialog1.show(0);
 			e.printStackTrace();
 			return false;
 		}
 	}
 	catch (Exception e) {
 		owner.progressDialog1.show(0);
 		e.printStackTrace();

 	}
	return false;
  }
}
