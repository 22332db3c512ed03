/*
 * Binds each ViewInputGetSetAdmin in movieItems to an admin_personal_problem_row view, and wires
 * the row's buttons, spinners and checkbox to listener classes that get the row's views and item
 * through their constructors. Several values are copied into hidden TextViews so those listeners
 * can read them back later. The adapter also has three URL helpers that fetch a JSON array, keep
 * the Status of its last element, and report through the owning activity's progressDialog1 and a
 * Toast. The fields holder, UserCall, Following, noOfcount and ID, and the activity's
 * btn_usercall, are overwritten on every call, so after binding they refer to the last row or
 * response handled.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminViewPersonalProblem$CustomForAllTheLocalProblemList extends BaseAdapter {
   /**
    * This holder is shared by the whole adapter, not kept per row. getView replaces it with the
    * tag of the row view it is binding.
    */
   AdminViewPersonalProblem$ViewHolder holder = null;
   ImageLoader imageLoader;
   Activity activity;
   ArrayList BLocked;
   String Code;
   int Count;
   String ID;
   String Msg;
   String Name;
   String Number;
   ArrayList Option;
   ArrayList Option2;
   Spinner OptionList;
   String SenderNo;
   String Status;
   Spinner UserCall;
   ConnectionCheck check;
   Context ctx;
   Dialog dialod;
   int flag;
   private LayoutInflater inflater;
   private List movieItems;
   private DisplayMetrics metrics_;
   String optionStatus;
   String password;
   String postId;
   /**
    * Both names point to the same owning activity. The adapter reaches that activity's
    * progressDialog1, btn_usercall, resources and UI thread through it.
    */
   final AdminViewPersonalProblem this$0, admin;
   TextView noOfcount;
   /**
    * Holds one shortlist flag per position, sized from the list at construction. Positions passed
    * to getView must stay below that original size.
    */
   boolean[] itemChecked;
   TextView Following;

   public AdminViewPersonalProblem$CustomForAllTheLocalProblemList(AdminViewPersonalProblem problem, Activity activity, List movieItems, DisplayMetrics metrics) {
      this.imageLoader = AppController.getInstance().getImageLoader();
      this.this$0 = admin = problem;
      this.activity = activity;
      this.movieItems = movieItems;
      this.metrics_ = metrics;
      this.itemChecked = new boolean[movieItems.size()];
   }

   /**
    * Returns true when the fetch and parse succeed, even when the status is not Success. A Toast
    * is shown only when the status is exactly Success. Any exception makes the method return
    * false.
    */
   public boolean ResponceUrl(String url) {
      boolean result;
      try {
         result = true;
         this.this$0.progressDialog1.show(0);
         Log.i("url", "url=>" + url);
         String json = (new JSONParsing()).getJSONStringFromUrl(url);
         JSONArray array = new JSONArray(json);
         JSONObject item = null;

         // Each pass overwrites ID, so only the last element's Status is checked. For example, a
         // response of [{Status:Fail},{Status:Success}] counts as Success.
         for(int i = 0; i < array.length(); ++i) {
            item = array.getJSONObject(i);
            this.ID = item.getString("Status");
            Log.i(this.ID, "=================================mmjkmb" + this.ID);
         }

         try {
            // ID is shared with SendingValueForIvr. If the array is empty, this check sees the
            // value left by an earlier call. If ID was never set, the resulting
            // NullPointerException is caught here and the method returns false.
            if(this.ID.equals("Success")) {
               this.this$0.progressDialog1.show(0);
               Toast.makeText(this.activity, this.this$0.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
            }
         } catch (Exception e) {
            e.printStackTrace();
            result = false;
         }
      } catch (Exception e) {
         result = false;
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Any exception from fetching or parsing is logged and not rethrown, and the UI-thread step
    * is then skipped.
    */
   public void SendingValueForIvr(String url) {
      try {
         this.this$0.progressDialog1.show(0);
         Log.i("url", "url=>" + url);
         String json = (new JSONParsing()).getJSONStringFromUrl(url);
         JSONArray array = new JSONArray(json);
         JSONObject item = null;

         // PriNo, UserNo and password are read with getString, which throws when a key is absent.
         // A missing key therefore stops the loop and skips the UI-thread step below.
         for(int i = 0; i < array.length(); ++i) {
            item = array.getJSONObject(i);
            this.ID = item.getString("Status");
            Log.i(this.ID, "=================================mmjkmb" + this.ID);
            String priNo = item.getString("PriNo");
            Log.i(priNo, "=================================mmjkmb" + priNo);
            item.getString("UserNo");
            Log.i(this.ID, "=================================mmjkmb" + this.ID);
            item.getString("password");
            Log.i(this.ID, "=================================mmjkmb" + this.ID);
         }

         try {
            // The follow-up work is posted to the activity's UI thread only after every element
            // has parsed.
            this.this$0.runOnUiThread(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$12(this));
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public int getCount() {
      return this.movieItems.size();
   }

   public Object getItem(int position) {
      return this.movieItems.get(position);
   }

   public long getItemId(int position) {
      return (long)position;
   }

   /**
    * Returning the position keeps convertView tied to the row it was built for. Positions from
    * getViewTypeCount on are not recycled.
    */
   public int getItemViewType(int position) {
      // Together with getViewTypeCount, this gives positions 0 through 499 a type of their own
      // each.
      return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
   }

   public View getView(int position, View view, ViewGroup parent) {
      Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.list_row_fade_in);
      // The inflater is looked up once, on the first bind, and then reused.
      if(this.inflater == null) {
         this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      }

      if(view == null) {
         view = this.inflater.inflate(R.layout.admin_personal_problem_row, (ViewGroup)null);
         // A new holder is created only for a freshly inflated view. A reused view brings back the
         // holder stored in its tag.
         this.holder = new AdminViewPersonalProblem$ViewHolder();
         this.holder.OptionList = (Spinner)view.findViewById(R.id.option);
         this.holder.img_source = (ImageView)view.findViewById(R.id.img_source);
         this.holder.sorting = (CheckBox)view.findViewById(R.id.chckSorting);
         this.holder.userblock = (ImageView)view.findViewById(R.id.userblock);
         this.holder.mobSysBoth = (ImageView)view.findViewById(R.id.mobSysBoth);
         view.setTag(this.holder);
      } else {
         this.holder = (AdminViewPersonalProblem$ViewHolder)view.getTag();
      }

      if(this.imageLoader == null) {
         this.imageLoader = AppController.getInstance().getImageLoader();
      }

      this.imageLoader = AppController.getInstance().getImageLoader();
      TextView nameView = (TextView)view.findViewById(R.id.txt_senderName);
      TextView fileTypeView = (TextView)view.findViewById(R.id.txt_attachement);
      ImageViewRounded profileImage = (ImageViewRounded)view.findViewById(R.id.thumbnail);
      TextView subjectView = (TextView)view.findViewById(R.id.txt_MessageOrOreply);
      TextView contentView = (ExpandableTextView)view.findViewById(R.id.txt_Content);
      TextView contentUrlView = (TextView)view.findViewById(R.id.txt_content_Url);
      TextView contentTypeView = (TextView)view.findViewById(R.id.txt_Content_type);
      NetworkImageView thumbnailView = (NetworkImageView)view.findViewById(R.id.videothumb);
      ImageView mediaIconView = (ImageView)view.findViewById(R.id.img_video_thumbnail);
      TextView detailView = (TextView)view.findViewById(R.id.txt_veiw_problem);
      TextView senderIdView = (TextView)view.findViewById(R.id.txt_senderUpId);
      TextView senderIdView2 = (TextView)view.findViewById(R.id.senderName);
      this.Following = (TextView)view.findViewById(R.id.following);
      TextView followView = (TextView)view.findViewById(R.id.btn_Action);
      TextView responseIdView = (TextView)view.findViewById(R.id.ActionTakenId);
      Button replyButton = (Button)view.findViewById(R.id.btn_respond);
      this.UserCall = (Spinner)view.findViewById(R.id.UserCall);
      ImageView playIcon = (ImageView)view.findViewById(R.id.iconview);
      // Every bind overwrites the activity's btn_usercall, so that field ends up pointing at the
      // call button of the most recently bound row.
      this.this$0.btn_usercall = (Button)view.findViewById(R.id.btn_UserCall);
      TextView senderUpidView = (TextView)view.findViewById(R.id.txt_senderUpId);
      TextView senderUpidView2 = (TextView)view.findViewById(R.id.senderName);
      TextView idView = (TextView)view.findViewById(R.id.txt_PostId);
      TextView followingView = (TextView)view.findViewById(R.id.following);
      TextView trailView = (TextView)view.findViewById(R.id.Viewtrail_Id);
      this.noOfcount = (TextView)view.findViewById(R.id.noOfcount);
      TextView idView2 = (TextView)view.findViewById(R.id.txt_PostId);
      TextView idView3 = (TextView)view.findViewById(R.id.txt_PostId);
      ViewInputGetSetAdmin item = (ViewInputGetSetAdmin)this.movieItems.get(position);
      subjectView.setText(item.getSubjectId());
      this.holder.arraylist = item.getOptionlist();
      // An empty profile picture URL leaves the image view as it is, so no request is made.
      if(!item.getProfilepic().toString().equals("")) {
         Log.d("", "");
         profileImage.setImageUrl(item.getProfilepic(), this.imageLoader);
      }

      profileImage.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$1(this, item));
      String checked = item.getChecked();
      // Only the values 1, 2 and 3 set the source badge. Any other value leaves the background
      // unchanged.
      if(checked.equals("1")) {
         this.holder.mobSysBoth.setBackgroundDrawable(this.this$0.getResources().getDrawable(R.drawable.source_mobile_app));
      } else if(checked.equals("2")) {
         this.holder.mobSysBoth.setBackgroundDrawable(this.this$0.getResources().getDrawable(R.drawable.source_system));
      } else if(checked.equals("3")) {
         this.holder.mobSysBoth.setBackgroundDrawable(this.this$0.getResources().getDrawable(R.drawable.source_mobile_and_system));
      }

      // An empty content URL skips thumbnail loading entirely. For a non-video URL, the else
      // branch below shows the loaded image and hides the media icon.
      if(!item.getContentUrl().equals("")) {
         String contentUrl = item.getContentUrl();
         // Video files of type "Video" get their thumbnail built in the background; anything else loads the URL directly
         if((contentUrl.contains(".mp4") || contentUrl.contains(".webm") || contentUrl.contains(".mkv") || contentUrl.contains(".flv")
               || contentUrl.contains(".vob") || contentUrl.contains(".ogg") || contentUrl.contains(".drc") || contentUrl.contains(".mng")
               || contentUrl.contains(".avi") || contentUrl.contains(".mov") || contentUrl.contains(".qt") || contentUrl.contains(".wmv")
               || contentUrl.contains(".yuv") || contentUrl.contains(".rm") || contentUrl.contains(".rmvb") || contentUrl.contains(".asf")
               || contentUrl.contains(".mpeg") || contentUrl.contains(".m4v") || contentUrl.contains(".svi") || contentUrl.contains(".3gp")
               || contentUrl.contains(".3g2") || contentUrl.contains(".mxf") || contentUrl.contains(".nsv") || contentUrl.contains(".roq")
               || contentUrl.contains(".mp2") || contentUrl.contains(".mpg"))
               && item.getContentType().trim().equalsIgnoreCase("Video")) {
            (new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$2(this, contentUrl, mediaIconView, thumbnailView)).execute(new Void[0]);
         } else {
            thumbnailView.setImageUrl(contentUrl, this.imageLoader);
            thumbnailView.setVisibility(View.VISIBLE);
            mediaIconView.setVisibility(View.GONE);
         }
      }

      // The item's shortlist value seeds itemChecked for this position. The match ignores case,
      // and anything other than Yes counts as not shortlisted.
      if(item.getIsShortlisted().equalsIgnoreCase("Yes")) {
         this.itemChecked[position] = true;
         this.holder.sorting.setChecked(true);
      } else {
         this.itemChecked[position] = false;
         this.holder.sorting.setChecked(false);
      }

      // A blocked sender shows the blocked icon. For any other value the view is hidden, although
      // its image is still set to the unblocked icon.
      if(item.getIsBlocked().equalsIgnoreCase("Yes")) {
         this.holder.userblock.setImageResource(0);
         this.holder.userblock.setVisibility(View.VISIBLE);
         this.holder.userblock.setImageResource(R.drawable.user_blocked_icon);
      } else {
         this.holder.userblock.setImageResource(0);
         this.holder.userblock.setVisibility(View.GONE);
         this.holder.userblock.setImageResource(R.drawable.user_unblocked_icon);
      }

      // The per-row option spinner is filled from the item's own option list, which is stored on
      // the holder first.
      ArrayAdapter optionAdapter = new ArrayAdapter(this.this$0, android.R.layout.simple_spinner_item, this.holder.arraylist);
      optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.holder.OptionList.setAdapter(optionAdapter);
      replyButton.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$3(this, trailView, idView, senderUpidView, item));
      this.holder.userblock.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$4(this, senderUpidView, item));
      this.this$0.btn_usercall.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$5(this, item,
            senderUpidView, senderUpidView2));
      // App sources get three call options, and WEB or IVR sources get two. For any other source,
      // UserCall keeps whatever adapter it already had.
      if(item.getSource().equalsIgnoreCase("App")) {
         this.Option2 = new ArrayList();
         this.Option2.add("Call");
         this.Option2.add("Web Audio");
         this.Option2.add("Web Video");
         ArrayAdapter callAdapter = new ArrayAdapter(this.this$0, android.R.layout.simple_spinner_item, this.Option2);
         callAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         this.UserCall.setAdapter(callAdapter);
      } else if(item.getSource().equalsIgnoreCase("WEB") || item.getSource().equalsIgnoreCase("IVR")) {
         this.Option2 = new ArrayList();
         this.Option2.add("Call");
         this.Option2.add("Through Phone");
         ArrayAdapter callAdapter = new ArrayAdapter(this.this$0, android.R.layout.simple_spinner_item, this.Option2);
         callAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         this.UserCall.setAdapter(callAdapter);
      }

      if(this.itemChecked[position]) {
         this.holder.sorting.setChecked(true);
      } else {
         this.holder.sorting.setChecked(false);
      }

      // A trail value of 0 labels the button Respond, and any other value labels it view_trial.
      // Both branches of the language check load the same string resource, so the label depends
      // only on trail.
      if(item.getTrail().equalsIgnoreCase("0")) {
         if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
            replyButton.setText(this.this$0.getResources().getString(R.string.Respond));
         } else {
            replyButton.setText(this.this$0.getResources().getString(R.string.Respond));
         }
      } else if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
         replyButton.setText(this.this$0.getResources().getString(R.string.view_trial));
      } else {
         replyButton.setText(this.this$0.getResources().getString(R.string.view_trial));
      }

      // Splitting on @ with limit -1 keeps empty parts. For example, abc@123 shows abc and 123 on
      // two lines, and abc@ shows abc above an empty line. Any text after a second @ is not shown.
      if(item.getName().contains("@")) {
         String[] nameParts = item.getName().split("@", -1);
         nameView.setText(Html.fromHtml(nameParts[0] + "<br>" + nameParts[1]));
      } else {
         nameView.setText(Html.fromHtml(item.getName()));
      }

      // The following setText calls copy item fields into row views. The listeners created below
      // read these views, for example $9 reads contentTypeView and contentUrlView.
      nameView.setTag(item);
      contentView.setText(item.getContent());
      responseIdView.setText(item.getResponseID());
      trailView.setText(item.getTrail());
      contentUrlView.setText(item.getContentUrl());
      contentTypeView.setText(item.getContentType());
      senderIdView2.setText(item.getSenderUPID());
      idView2.setText(item.getID());
      senderIdView.setText(item.getSenderUPID());
      fileTypeView.setText(item.getFileType());
      this.noOfcount.setText(item.getFollowCount());
      idView3.setText(item.getID());
      String contentType = item.getContentType();
      String source = item.getSource();
      String fileType = item.getFileType();
      item.getIsBlocked();
      item.getIsShortlisted();
      // Video shows the play icon. Other hides the play icon and shows the media icon with the
      // other-file background. Any other type leaves both as they are.
      if(item.getContentType().equalsIgnoreCase("Video")) {
         playIcon.setVisibility(View.VISIBLE);
      } else if(item.getContentType().equalsIgnoreCase("Other")) {
         playIcon.setVisibility(View.GONE);
         mediaIconView.setBackgroundResource(R.drawable.other_file_background);
         mediaIconView.setVisibility(View.VISIBLE);
      }

      if(this.itemChecked[position]) {
         this.holder.sorting.setChecked(true);
      } else {
         this.holder.sorting.setChecked(false);
      }

      // This match is case-sensitive. Unit 2 is TypedValue.COMPLEX_UNIT_SP, so IVR content is
      // drawn at 16 sp with no file-type label.
      if(fileType.equals("Ivr")) {
         fileTypeView.setText("");
         contentView.setTextSize(2, 16.0F);
      }

      if(source.equalsIgnoreCase("App")) {
         this.holder.img_source.setImageResource(R.drawable.source_mobile_app);
      } else if(source.equalsIgnoreCase("Ivr")) {
         this.holder.img_source.setImageResource(R.drawable.source_ivr);
      } else if(source.equalsIgnoreCase("Web")) {
         this.holder.img_source.setImageResource(R.drawable.source_web);
      }

      thumbnailView.setTag(item);
      followView.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$6(this));
      this.holder.OptionList.setOnItemSelectedListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$7(this, item, idView, senderUpidView));
      this.UserCall.setOnItemSelectedListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$8(this));
      thumbnailView.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$9(this, contentTypeView, contentUrlView));
      mediaIconView.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$10(this, contentTypeView, contentUrlView));
      // Audio shows the thumbnail view with the audio background. Text hides both the thumbnail
      // and the file-type label.
      if(contentType.equalsIgnoreCase("Audio")) {
         thumbnailView.setBackgroundResource(R.drawable.audio_post_background);
         thumbnailView.setVisibility(View.VISIBLE);
      } else if(contentType.equalsIgnoreCase("Text")) {
         thumbnailView.setVisibility(View.GONE);
         fileTypeView.setVisibility(View.GONE);
      }

      item.getFollowCount();
      // The checkbox listener receives the position and the post id view, so it can act on this
      // row's shortlist state.
      this.holder.sorting.setOnClickListener(new AdminViewPersonalProblem$CustomForAllTheLocalProblemList$11(this, idView3, position, item));
      // The fade-in animation is loaded and started on every bind, including rebinds of a reused
      // view.
      view.startAnimation(animation);
      return view;
   }

   /**
    * This value sets how many positions getItemViewType can give a separate type.
    */
   public int getViewTypeCount() {
      return 500;
   }

   /**
    * Returns true only when the last element's Status contains Success. A Fail status shows a
    * Toast and returns false, any other status returns false, and any exception returns false.
    */
   protected boolean optionListUrl(String url) {
      boolean result = true;
      Log.d("IN OPTIONLIST ", "IN OPTIONLIST");
      try {
         // This replaces the activity's progressDialog1 with a new instance. ResponceUrl and
         // SendingValueForIvr call show on whichever instance the activity holds when they run.
         this.this$0.progressDialog1 = new CustomDialogClass(this.this$0);
         this.this$0.progressDialog1.show(1);
         Log.i("url", "url=>" + url);
         String json = (new JSONParsing()).getJSONStringFromUrl(url);
         JSONArray array = new JSONArray(json);
         JSONObject item = null;
         String status = null;

         // If the array is empty, status stays null. The contains call below then throws, and the
         // inner catch returns false.
         for(int i = 0; i < array.length(); ++i) {
            item = array.getJSONObject(i);
            status = item.getString("Status");
            Log.d("status", status);
         }

         try {
            this.this$0.progressDialog1.show(0);
            if(status.contains("Success")) {
               this.this$0.progressDialog1.show(0);
            } else if(status.contains("Fail")) {
               Toast.makeText(this.activity, this.this$0.getResources().getString(R.string.problem_occured), Toast.LENGTH_SHORT).show();
               result = false;
            } else {
               result = false;
            }
         } catch (Exception e) {
            this.this$0.progressDialog1.show(0);
            e.printStackTrace();
            result = false;
         }
      } catch (Exception e) {
         this.this$0.progressDialog1.show(0);
         e.printStackTrace();
         return false;
      }

      return result;
   }
}
