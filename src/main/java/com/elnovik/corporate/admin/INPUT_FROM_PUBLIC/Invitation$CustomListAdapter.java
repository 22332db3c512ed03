/*
 * Binds each invitation record to one row of the Invitation screen's list. getView inflates the
 * row layout only when no recycled view is supplied and caches its widgets in a view holder stored
 * as the view's tag. It then reads the InvitationGetterSetter at the same position from the
 * activity's movie list and sets icons, labels, checkbox state and spinner options from that
 * record's string fields. Click and selection listeners are created on every bind and receive the
 * record and the row's views, so they act on the data currently shown. optionListUrl shows a
 * progress dialog, runs a helper with the given URL on the caller's thread and returns the
 * activity's bool flag.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.util.List;

class Invitation$CustomListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List movieItems;
    Activity activity;
    /**
     * A single loader is taken from the application singleton when the adapter is built, and every
     * row uses it for its thumbnail.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    /**
     * The constructor assigns both fields the same Invitation instance.
     */
    final Invitation invitation, this$0;

    /**
     * This is reassigned on every getView call, so between calls it refers to the holder of the
     * row bound most recently.
     */
    Invitation$ViewHolder holder = null;
	 TextView datetime;
	 /**
	  * Content and btn_usercall are looked up again on each bind instead of being cached in the
	  * holder, so they always point at the last bound row's widgets.
	  */
	 TextView Content;
	 Button btn_usercall;
	private DisplayMetrics metrics_;
	 /**
	  * There is one flag per item, sized from movieItems at construction. getView writes the flag
	  * at the row's position from the record's Issorted value.
	  */
	 boolean[] itemChecked;

	public Invitation$CustomListAdapter(Invitation invitation, Activity activity, List movieItems, DisplayMetrics metrics) {
        this.invitation = this$0 = invitation;
        this.activity = activity;
        this.movieItems = movieItems;
        this.metrics_=metrics;
        itemChecked  = new boolean[movieItems.size()];  
        
    }

    @Override
    public int getCount() {
        // The count comes from movieItems while getView reads invitation.movie, so both lists must
        // hold the same rows at the same positions.
        return movieItems.size();
    }

    @Override
    public Object getItem(int location) {
        return movieItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list order changes.
        return position;
    }

	/**
	 * These adapter-wide fields are overwritten by getView with the last bound row's values, for
	 * example senderupid, invite_id and adc. Any later reader sees that row, not necessarily the
	 * one the user tapped.
	 */
	String Number;

	String optionStatus;
	 CustomDialogClass progressDialog1;
	String password;
	String SenderNo;
	String senderupid;
	String senderusername;
	String adc;
	String invite_id;
    @Override
    public View getView(final int positionglobal, View convertView, ViewGroup parent) {
    	
    	// Animation for list items
    	Animation enter1 = AnimationUtils.loadAnimation(activity, R.anim.list_row_fade_in);
    	
        // The inflater is fetched from the activity on the first call and reused after that.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
        	// The row is inflated with no parent, and its widget references are cached in the
        	// holder only this once.
        	convertView = inflater.inflate(R.layout.admin_invitation_row, null);
        	holder=new Invitation$ViewHolder();
        	holder.OptionList =  (Spinner)convertView.findViewById(R.id.optionlistspinner);
            holder.blockStatus=(TextView)convertView.findViewById(R.id.monitor);
            holder.img_source= (ImageView)convertView.findViewById(R.id.image);
            holder.sorting=(CheckBox)convertView.findViewById(R.id.sorting);
            holder.like=(ImageView)convertView.findViewById(R.id.like);
            holder.userblock=(ImageView)convertView.findViewById(R.id.btn_unblock);   
            holder.userhide=(ImageView)convertView.findViewById(R.id.hide); 
            holder.totalcount=(TextView)convertView.findViewById(R.id.totalcount);
            holder.btn_respond=(Button)convertView.findViewById(R.id.btn_respond);  
            holder.mobSysBoth=(ImageView)convertView.findViewById(R.id.imgMobSysBoth);
            holder.relativelayout1=(RelativeLayout)convertView.findViewById(R.id.relativelayout1);
            convertView.setTag(holder);
            
        }
        else 
        {
        	holder=(Invitation$ViewHolder)convertView.getTag();
        }

        // The view is cast to ExpandableTextView, so the row layout must use that class for
        // R.id.content or the cast throws.
        Content=(ExpandableTextView)convertView.findViewById(R.id.content);
        
        TextView headrating=(TextView)convertView.findViewById(R.id.title);
        TextView headtrail=(TextView)convertView.findViewById(R.id.trail);    
        TextView headhiddenstatus=(TextView)convertView.findViewById(R.id.headHiddenStatus);    
        // This is written on every bind, so after a scroll the activity holds the last rendered
        // position rather than the row the user interacted with.
        invitation.positionglobal = positionglobal;

        // thumbnail image
        ImageViewRounded thumbnail = (ImageViewRounded) convertView
                .findViewById(R.id.thumbnail);
        TextView MobSysId=(TextView)convertView.findViewById(R.id.id);
        btn_usercall=(Button)convertView.findViewById(R.id.btn_UserCall);
        TextView headrequestedby=(TextView)convertView.findViewById(R.id.senderid);
        
        InvitationGetterSetter invite = (InvitationGetterSetter) invitation.movie.get(positionglobal);
        adc=invite.getCheck();
        
        holder.arraylist=invite.getOptionlist();   
        
        senderupid=invite.getRequestedBy();
        senderusername=invite.getSendername();
        String hiddenstatus=invite.getHiddenstatus();
        headhiddenstatus.setText(hiddenstatus);
        String source=invite.getSource();
        invite_id=invite.getId();
        MobSysId.setText(invite.getId());
       // A case-insensitive "Yes" checks the box. Any other value unchecks it, and a null value
       // throws.
       if(invite.getIssorted().equalsIgnoreCase("Yes"))
      {
    	   itemChecked[positionglobal] = true;
    	   holder.sorting.setChecked(true);
      }else{
    	  itemChecked[positionglobal] = false;
    	  holder.sorting.setChecked(false);
      }
     
         
      String mobsysboth=invite.getChecked();  
         
     // The codes map to icons: "1" is mobile app, "2" is system and "3" is both. Any other code
     // leaves the background untouched, so a recycled row keeps the previous row's icon.
     if(mobsysboth.equals("1"))
		{
    	 holder.mobSysBoth.setBackgroundDrawable(invitation.getResources().getDrawable(R.drawable.source_mobile_app));
		}
		else if(mobsysboth.equals("2"))
		{
		 holder.mobSysBoth.setBackgroundDrawable(invitation.getResources().getDrawable(R.drawable.source_system));
		}
		else if(mobsysboth.equals("3"))
	 	{
			holder.mobSysBoth.setBackgroundDrawable(invitation.getResources().getDrawable(R.drawable.source_mobile_and_system));
  	 	}
	 
	     
	     // An unknown source such as "Sms" falls back to the mobile app icon. A null source
	     // throws, the exception is caught, and the old image stays in place.
	     try{
	    if(source.equalsIgnoreCase("App")){
	    	 holder.img_source.setImageResource(R.drawable.source_mobile_app);
	    	 
	       }else if(source.equalsIgnoreCase("Ivr")){
	    	   holder.img_source.setImageResource(R.drawable.source_ivr);
	    	   
	       }else if(source.equalsIgnoreCase("Web")){
	    	   holder.img_source.setImageResource(R.drawable.source_web);
	    	   
	       }else{
	    	   holder.img_source.setImageResource(R.drawable.source_mobile_app);
	       }
	     }catch(Exception e){
	    	 e.printStackTrace();
	     }
	    

		 String blockstatus=invite.getBlockstatus();   
			
			// The block icon is visible only for a case-insensitive "Yes"; otherwise it is cleared
			// and removed from the layout with GONE.
			if(blockstatus.equalsIgnoreCase("Yes")){
				   holder.userblock.setVisibility(View.VISIBLE);
				   holder.userblock.setImageResource(0);
				   holder.userblock.setImageResource(R.drawable.user_blocked_icon);
				}else{
					holder.userblock.setImageResource(0);
					holder.userblock.setVisibility(View.GONE);
				}
			
			// The hide icon stays visible in both cases. Only its background switches between the
			// hidden and visible drawables.
			if(hiddenstatus.equalsIgnoreCase("Yes")){
				holder.userhide.setVisibility(View.VISIBLE);
				holder.userhide.setImageResource(0);
				holder.userhide.setBackgroundResource(R.drawable.post_hidden_icon);
			}else{
				holder.userhide.setImageResource(0);
				holder.userhide.setVisibility(View.VISIBLE);
				holder.userhide.setBackgroundResource(R.drawable.post_visible_icon);
					
				}
		 
			 String trail=invite.getTrail();    
				// A trail of "0" labels the button Respond, and any other value shows the
				// view-trial string. Both language branches read the same resource, so the
				// language comes from the resource configuration.
				if(trail.equalsIgnoreCase("0")){
					if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
						holder.btn_respond.setText(invitation.getResources().getString(R.string.Respond));
					}else{
						holder.btn_respond.setText(invitation.getResources().getString(R.string.Respond));
					}
				}else{
					if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
						holder.btn_respond.setText(invitation.getResources().getString(R.string.view_trial));
					}else{
						holder.btn_respond.setText(invitation.getResources().getString(R.string.view_trial));
					}
				}
		 
    // A new spinner adapter is built on every bind from the record's option list, using the
    // platform's simple spinner layouts.
    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(invitation,
            android.R.layout.simple_spinner_item,holder.arraylist);
	
adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
holder.OptionList.setAdapter(adapter1);

String like=invite.getTopicId();
// A record already marked "Yes" shows the active support image and disables the button so it
// cannot be tapped again.
if(like.equalsIgnoreCase("Yes")){
	holder.like.setBackgroundResource(0);
	holder.like.setBackgroundResource(R.drawable.support_active);
	holder.like.setEnabled(false);
}else{
	holder.like.setBackgroundResource(0);
	holder.like.setBackgroundResource(R.drawable.support_inactive);
	holder.like.setEnabled(true);
}

        // The thumbnail URL is requested only when it is non-empty. For an empty URL a recycled
        // row keeps the earlier thumbnail.
        if(!invite.getProfilepic().toString().equals("")){
        	Log.d("", "");
        	thumbnail.setImageUrl(invite.getProfilepic(), imageLoader);
        }
        
        // itemChecked[positionglobal] was set just above from the same record, so this repeats the
        // checkbox state chosen by the Issorted branch.
        if(itemChecked[positionglobal] == true){  
            holder.sorting.setChecked(true);  
    }else{  
            holder.sorting.setChecked(false);  
    } 
        
        // New listeners are attached on every bind and capture this row's record and views, which
        // replaces any listeners left over from the view's previous row.
        thumbnail.setOnClickListener(new Invitation$CustomListAdapter$1(this, invite));
        holder.userblock.setOnClickListener(new Invitation$CustomListAdapter$2(this, headrequestedby, invite));
        holder.relativelayout1.setOnClickListener(new Invitation$CustomListAdapter$3(this, positionglobal));
        holder.sorting.setOnClickListener(new Invitation$CustomListAdapter$4(this, MobSysId, invite, positionglobal));
        holder.btn_respond.setOnClickListener(new Invitation$CustomListAdapter$5(this, headtrail, MobSysId, invite));
        btn_usercall.setOnClickListener(new Invitation$CustomListAdapter$6(this, invite));
        holder.userhide.setOnClickListener(new Invitation$CustomListAdapter$7(this, parent, MobSysId, headhiddenstatus, invite));
        holder.OptionList.setOnItemSelectedListener(new Invitation$CustomListAdapter$8(this, headrequestedby, headrating, invite,
                MobSysId));
        holder.totalcount.setOnClickListener(new Invitation$CustomListAdapter$9(this));
        holder.like.setOnClickListener(new Invitation$CustomListAdapter$10(this, MobSysId, invite));
        
        // The content shows three lines: venue date-time, venue and sender name.
        Content.setText(invite.getVenueDateTime()+"\n"+invite.getVenue()+"\n"+invite.getSendername());
        holder.totalcount.setText(invite.getTotalcount());
        // The name is split on "@", and only the first two parts are shown. For example, "A@B"
        // renders as "A", then a line break, then "B-" followed by the date-time. Html.fromHtml
        // also interprets any markup inside the name.
        if(invite.getName().contains("@")){
        	String str[]=invite.getName().split("@", -1);
        	headrating.setText(Html.fromHtml(str[0]+"<br>"+str[1]+"-"+invite.getDatetime()));
        }else{
        	headrating.setText(Html.fromHtml(invite.getName()+"-"+invite.getDatetime()));
        }
        
        headtrail.setText(invite.getTrail());
        holder.blockStatus.setText(invite.getBlockstatus());
        headrequestedby.setText(invite.getRequestedBy());
        // The record is stored as a tag so handlers that receive only the view can recover the
        // bound data.
        holder.like.setTag(invite);
        holder.totalcount.setTag(invite);
        holder.blockStatus.setTag(invite);
        
        // The fade-in runs on every bind, recycled rows included.
        convertView.startAnimation(enter1);

        return convertView;
    }
    
    
  /**
   * Returns the activity's bool flag as it stands after the helper has run, or unchanged if
   * creating the dialog or running the helper throws.
   */
  protected boolean optionListUrl(final String optionListUrl)
    {	
          try{
  	
          // Each call creates and shows a new dialog and stores it in progressDialog1.
          progressDialog1 =new CustomDialogClass(invitation);
  		progressDialog1.show(Integer.valueOf(1));
  		// Calling run() directly executes the helper synchronously on the current thread before
  		// the flag is read.
  		new Invitation$CustomListAdapter$11(this, optionListUrl).run();
           }
           catch(Exception e) {
               e.printStackTrace();                    
           } 
          return invitation.bool;
          }
}
