/*
 * Shows a menu of five tiles, each opening another screen, and fades them in behind a loading
 * dialog. onCreate binds the labels and tiles, attaches a click listener to each tile, and
 * collects the tiles in layoutObjectsLists. It then posts a task that runs 500 ms later on the
 * Handler created in onCreate; the task fades each tile in and calls the dialog again with 0.
 * Last, changeLang applies the language in GlobalValue.GlobalLang and reloads three labels. Live
 * chat opens only when a network is available; the other tiles open without a check.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.publicforum.CommunicationNumber;
import com.elnovik.corporate.publicforum.ListofLocalProblems;
import com.elnovik.corporate.publicforum.PublicPost;
import com.elnovik.corporate.publicinfo.Invitation;
import com.elnovik.corporate.uses.LiveChat;

import java.util.ArrayList;
import java.util.Locale;

public class PublicForum extends Activity implements Animation.AnimationListener{

	RelativeLayout PublicPost,Local,innerInvitation,innerForwardedProblem,innerLiveChat;
	Animation animFadeIn;
	/**
	 * Raw list holding the five tiles in layout order, for the delayed fade-in loop.
	 */
	ArrayList layoutObjectsLists = null;
	int count;
	Locale myLocale;
	TextView txt_public,txt_Loacal,invitation,livechat,forwarded;
	CustomDialogClass progressDialog1;



	/**
	 * Loads the asset font on each call and applies it to all five labels, so it must run after
	 * the labels are bound in onCreate.
	 */
	private void setTextStyle() {
		Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/Vani.ttf");
		livechat.setTypeface(typeface);
		txt_Loacal.setTypeface(typeface);
		txt_public.setTypeface(typeface);
		invitation.setTypeface(typeface);
		forwarded.setTypeface(typeface);
	}
	
	/**
	 * Resets only three labels from resources so they pick up a new locale; livechat and forwarded
	 * keep their current text.
	 */
	private void updateTexts() {
		
		txt_public.setText(R.string.public_title);
		txt_Loacal.setText(R.string.local_problem);
		invitation.setText(R.string.issue_invitation);
		
	}

	/**
	 * An empty string returns with nothing changed. Otherwise, for example "hi" becomes
	 * Locale("hi"), is set as the JVM default, and is written into the base context's resource
	 * configuration before the labels are refreshed.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		updateTexts();

	}
	
	//Intent to Communication number with the mode of the forwarded problem option
		View.OnClickListener ForwardedProblem = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mode "5" tells CommunicationNumber to use the forwarded-problem mode; CLEAR_TOP
				// clears the activities above it in the task if it is already running.
				Intent intent =new Intent(PublicForum.this,CommunicationNumber.class);
				intent.putExtra("Mode", "5");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		};
		
		View.OnClickListener Invitation = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(PublicForum.this,Invitation.class);
				startActivity(i);
			}
		};
		
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.publicforum);
			 // Shown with argument 1 here and called again with 0 by the delayed task, which then
			 // sets the field to null so this happens only once.
			 progressDialog1 = new CustomDialogClass(PublicForum.this);
				progressDialog1.show(1);
			
				txt_public = (TextView)findViewById(R.id.txt_public);
				txt_Loacal =(TextView)findViewById(R.id.txt_Loacal);
				invitation =(TextView)findViewById(R.id.invitation);
				livechat =(TextView)findViewById(R.id.livechat);
				forwarded =(TextView)findViewById(R.id.forwarded);
				 
		        PublicPost =(RelativeLayout)findViewById(R.id.PublicPost);
		        Local =(RelativeLayout)findViewById(R.id.Local);
		        innerInvitation =(RelativeLayout)findViewById(R.id.Invitation);
		        innerInvitation.setOnClickListener(Invitation);
		        innerForwardedProblem =(RelativeLayout)findViewById(R.id.ForwardedProblem);
		        innerForwardedProblem.setOnClickListener(ForwardedProblem);
		        
		        innerLiveChat =(RelativeLayout)findViewById(R.id.Livechat);
		     
			 	animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
	                R.anim.fade_in);
			 	
			    layoutObjectsLists = new ArrayList();
	            
				
			    layoutObjectsLists.add(PublicPost);
				layoutObjectsLists.add(Local);
				layoutObjectsLists.add(innerInvitation);
				layoutObjectsLists.add(innerForwardedProblem);
				layoutObjectsLists.add(innerLiveChat);
				
				count = layoutObjectsLists.size();
				setTextStyle();
				
				// Runs 500 ms later and goes through the list from last to first, giving all five
				// tiles the same animFadeIn instance and making each one visible.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
					for (int i = layoutObjectsLists.size() - 1; i >= 0; i--) {
						View li = (View)layoutObjectsLists.get(i);
						li.startAnimation(animFadeIn);
						li.setVisibility(View.VISIBLE);
					}
					if(progressDialog1 !=null){
						progressDialog1.show(0);
						progressDialog1=null;
					}
				}
				}, 500);
				
				// Live chat opens only when ConnectionCheck reports a network; otherwise a
				// network-failure toast is shown.
				innerLiveChat.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						if (ConnectionCheck.isNetworkAvailable(PublicForum.this)) {
							Intent i = new Intent(PublicForum.this,LiveChat.class);
							startActivity(i);	
						} 
						else {
							Toast.makeText(PublicForum.this, PublicForum.this.getResources().getString
									(R.string.network_failure_string), 
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				
				PublicPost.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(PublicForum.this, PublicPost.class);
						startActivity(i);
					}
				});
				Local.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(PublicForum.this, ListofLocalProblems.class);
						startActivity(i);
					}
				});
				
				// Runs after setTextStyle, so the reloaded labels keep the asset font.
				changeLang(GlobalValue.GlobalLang);
			}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Compares by identity, so only the shared animFadeIn instance triggers the toast.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == animFadeIn) {
			Toast.makeText(getApplicationContext(), "Animation Stopped",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
	}

}
