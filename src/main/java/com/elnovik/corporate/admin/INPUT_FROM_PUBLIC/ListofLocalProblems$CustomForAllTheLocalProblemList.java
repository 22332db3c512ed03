package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter for the local problem list. Each row binds one ViewInputGetSetAdmin from movieItems and
 * wires its buttons and spinners back to the owning ListofLocalProblems activity.
 */
public class ListofLocalProblems$CustomForAllTheLocalProblemList
  extends BaseAdapter
{
  ArrayList BLocked;
  String Code;
  int Count;
  TextView Following;
  String ID;
  String Name;
  String Number;
  ArrayList Option;
  ArrayList Option2;
  String SenderNo;
  String Status;
  Spinner UserCall;
  ConnectionCheck check;
  Context ctx;
  Dialog dialod;
  int flag;
  private LayoutInflater inflater;
  String optionStatus;
  String password;
  final ListofLocalProblems problems, host, outer, localProblems;
  ListofLocalProblems$ViewHolder holder = null;
  ImageLoader imageLoader = AppController.getInstance().getImageLoader();
  Activity activity;
  private List movieItems;
  private DisplayMetrics metrics_;
  boolean[] itemChecked;
  
  public ListofLocalProblems$CustomForAllTheLocalProblemList(ListofLocalProblems listofLocalProblems, Activity activity, List movieItems, DisplayMetrics metrics)
  {
    problems = host = outer = localProblems = listofLocalProblems;
    this.activity = activity;
    this.movieItems = movieItems;
    metrics_ = metrics;
    // itemChecked is sized once, here. Positions passed to getView must stay below the list size
    // at construction, because the array never grows with movieItems.
    itemChecked = new boolean[movieItems.size()];
  }
  
  /**
   * Shows the dialog, fetches and parses the reply, then posts UI work. An empty array leaves ID
   * unchanged. With several items, ID keeps the Status of the last one. Any failure before the
   * post is swallowed, so the UI callback does not run.
   */
  public void SendingValueForIvr(String url)
  {
    try
    {
      // progressDialog1 must already exist, as optionListUrl creates it. A null here ends in the
      // silent catch below.
      problems.progressDialog1.show(0);
      String response = new JSONParsing().getJSONStringFromUrl(url);
      JSONArray array = new JSONArray(response);
      new JSONObject();
      int i = 0;
      while (i < array.length())
      {
        JSONObject item = array.getJSONObject(i);
        ID = item.getString("Status");
        item.getString("PriNo");
        item.getString("UserNo");
        item.getString("password");
        i += 1;
      }
      try
      {
        problems.runOnUiThread(new ListofLocalProblems$CustomForAllTheLocalProblemList$17(this));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public int getCount()
  {
    return movieItems.size();
  }
  
  public Object getItem(int position)
  {
    return movieItems.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  /**
   * Positions wrap around getViewTypeCount, so a recycled convertView comes from a position with
   * the same remainder. This stays below getViewTypeCount.
   */
  public int getItemViewType(int position)
  {
    return position % getViewTypeCount();
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.list_row_fade_in);
    // The inflater is created on the first call and reused afterwards.
    if (inflater == null) {
      inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.admin_local_problem_row, null);
      // holder is a field shared by all rows, so it always refers to the row bound most recently.
      holder = new ListofLocalProblems$ViewHolder();
      holder.OptionList = ((Spinner)convertView.findViewById(R.id.option));
      holder.img_source = ((ImageView)convertView.findViewById(R.id.img_source));
      holder.sorting = ((CheckBox)convertView.findViewById(R.id.chckSorting));
      holder.like = ((ImageView)convertView.findViewById(R.id.img_givesupport));
      holder.userblock = ((ImageView)convertView.findViewById(R.id.userblock));
      holder.userhide = ((ImageButton)convertView.findViewById(R.id.userhide));
      holder.noofcount = ((TextView)convertView.findViewById(R.id.noOfcount));
      holder.mobExeBoth = ((ImageView)convertView.findViewById(R.id.mobSysBoth));
      holder.MessageContent = ((TextView)convertView.findViewById(R.id.txt_Content));
      convertView.setTag(holder);
    }
    else
    {
      holder = ((ListofLocalProblems$ViewHolder)convertView.getTag());
    }
    if (imageLoader == null) {
      imageLoader = AppController.getInstance().getImageLoader();
    }
    TextView nameText = (TextView)convertView.findViewById(R.id.txt_senderName);
    TextView fileTypeText = (TextView)convertView.findViewById(R.id.txt_attachement);
    ImageViewRounded profileImage = (ImageViewRounded)convertView.findViewById(R.id.thumbnail);
    TextView contentUrlText = (TextView)convertView.findViewById(R.id.txt_content_Url);
    TextView contentTypeText = (TextView)convertView.findViewById(R.id.txt_Content_type);
    NetworkImageView contentImage = (NetworkImageView)convertView.findViewById(R.id.videothumb);
    ImageView videoThumbnail = (ImageView)convertView.findViewById(R.id.img_video_thumbnail);
    TextView otherText = (TextView)convertView.findViewById(R.id.txt_veiw_problem);
    TextView senderText = (TextView)convertView.findViewById(R.id.txt_senderUpId);
    TextView senderText2 = (TextView)convertView.findViewById(R.id.senderName);
    // Following, UserCall and the activity's two buttons are overwritten on every bind. They point
    // at the last row drawn, not the row the user touches.
    Following = ((TextView)convertView.findViewById(R.id.following));
    ImageView playIcon = (ImageView)convertView.findViewById(R.id.iconview);
    TextView responseLink = (TextView)convertView.findViewById(R.id.btn_Action);
    TextView responseIdText = (TextView)convertView.findViewById(R.id.ActionTakenId);
    holder.Respond = ((Button)convertView.findViewById(R.id.profileDetail));
    UserCall = ((Spinner)convertView.findViewById(R.id.UserCall));
    problems.btn_usercall = ((Button)convertView.findViewById(R.id.btn_UserCall));
    problems.btn_option = ((Button)convertView.findViewById(R.id.btn_option));
    TextView senderIdText = (TextView)convertView.findViewById(R.id.txt_senderUpId);
    TextView senderIdText2 = (TextView)convertView.findViewById(R.id.senderName);
    TextView trailText = (TextView)convertView.findViewById(R.id.Txt_ViewREply);
    TextView idText = (TextView)convertView.findViewById(R.id.txt_PostId);
    TextView idText2 = (TextView)convertView.findViewById(R.id.PostSId);
    TextView hiddenText = (TextView)convertView.findViewById(R.id.hidepost);
    ViewInputGetSetAdmin admin = (ViewInputGetSetAdmin)movieItems.get(position);
    holder.arraylist = admin.getOptionlist();
    if (!admin.getProfilepic().toString().equals("")) {
      profileImage.setImageUrl(admin.getProfilepic(), imageLoader);
    }
    String checked = admin.getChecked();
    // Values other than "1", "2" and "3" leave whatever background the view already had.
    if (checked.equals("1")) {
      holder.mobExeBoth.setBackgroundDrawable(problems.getResources().getDrawable(R.drawable.source_mobile_app));
    } else if (checked.equals("2")) {
      holder.mobExeBoth.setBackgroundDrawable(problems.getResources().getDrawable(R.drawable.source_system));
    } else if (checked.equals("3")) {
      holder.mobExeBoth.setBackgroundDrawable(problems.getResources().getDrawable(R.drawable.source_mobile_and_system));
    }
    if (admin.getContentType().equalsIgnoreCase("Video"))
    {
      playIcon.setVisibility(View.VISIBLE);
    }
    else if (admin.getContentType().equalsIgnoreCase("Other"))
    {
      playIcon.setVisibility(View.GONE);
      contentImage.setBackgroundResource(R.drawable.other_file_background);
      contentImage.setVisibility(View.VISIBLE);
    }
    if (!admin.getContentUrl().equals(""))
    {
      String contentUrl = admin.getContentUrl();
      // Anything that is not a known video file (or not a video item) is shown as an image
      if ((!contentUrl.contains(".mp4") && !contentUrl.contains(".webm") && !contentUrl.contains(".mkv")
          && !contentUrl.contains(".flv") && !contentUrl.contains(".vob") && !contentUrl.contains(".ogg")
          && !contentUrl.contains(".drc") && !contentUrl.contains(".mng") && !contentUrl.contains(".avi")
          && !contentUrl.contains(".mov") && !contentUrl.contains(".qt") && !contentUrl.contains(".wmv")
          && !contentUrl.contains(".yuv") && !contentUrl.contains(".rm") && !contentUrl.contains(".rmvb")
          && !contentUrl.contains(".asf") && !contentUrl.contains(".mpeg") && !contentUrl.contains(".m4v")
          && !contentUrl.contains(".svi") && !contentUrl.contains(".3gp") && !contentUrl.contains(".3g2")
          && !contentUrl.contains(".mxf") && !contentUrl.contains(".nsv") && !contentUrl.contains(".roq")
          && !contentUrl.contains(".mp2") && !contentUrl.contains(".mpg"))
          || !admin.getContentType().trim().equalsIgnoreCase("Video"))
      {
        contentImage.setImageUrl(contentUrl, imageLoader);
        contentImage.setVisibility(View.VISIBLE);
        videoThumbnail.setVisibility(View.GONE);
      }
      else
      {
        // A video item with a video extension gets its thumbnail from an async task instead of an
        // image load. A URL like "a.mp4" on an "Audio" item still takes the image path.
        new ListofLocalProblems$CustomForAllTheLocalProblemList$1(this, contentUrl, videoThumbnail, contentImage).execute(new Void[0]);
      }
    }
    if (admin.getIsShortlisted().equalsIgnoreCase("Yes"))
    {
      // itemChecked mirrors IsShortlisted on every bind, so a server value overrides any earlier
      // local toggle at this position.
      itemChecked[position] = true;
      holder.sorting.setChecked(true);
    }
    else
    {
      itemChecked[position] = false;
      holder.sorting.setChecked(false);
    }
    if (admin.getIsBlocked().equalsIgnoreCase("Yes"))
    {
      // Clearing the image first drops the previous drawable before the new resource is set.
      holder.userblock.setImageResource(0);
      holder.userblock.setVisibility(View.VISIBLE);
      holder.userblock.setImageResource(R.drawable.user_blocked_icon);
    }
    else
    {
      holder.userblock.setImageResource(0);
      holder.userblock.setVisibility(View.GONE);
      holder.userblock.setImageResource(R.drawable.user_unblocked_icon);
    }
    if (admin.getIsHidden().equalsIgnoreCase("Yes"))
    {
      // flag ends up as 3 or 4 for the last row bound, not per row.
      flag = 3;
      holder.userhide.setImageResource(0);
      holder.userhide.setVisibility(View.VISIBLE);
      holder.userhide.setBackgroundResource(R.drawable.post_hidden_icon);
    }
    else
    {
      flag = 4;
      holder.userhide.setVisibility(View.VISIBLE);
      holder.userhide.setImageResource(0);
      holder.userhide.setBackgroundResource(R.drawable.post_visible_icon);
    }
    ArrayAdapter optionAdapter = new ArrayAdapter<>(problems, android.R.layout.simple_spinner_item, holder.arraylist);
    optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    holder.OptionList.setAdapter(optionAdapter);
    if (itemChecked[position]) {
      holder.sorting.setChecked(true);
    } else {
      holder.sorting.setChecked(false);
    }
    String liked = admin.getExtra1();
    if ((liked.equals("Yes")) || (liked.equals("Owner")))
    {
      holder.like.setBackgroundResource(0);
      holder.like.setBackgroundResource(R.drawable.support_active);
    }
    else if (liked.equals("No"))
    {
      holder.like.setBackgroundResource(0);
      holder.like.setBackgroundResource(R.drawable.support_inactive);
    }
    holder.Respond.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$2(this, trailText, idText, senderIdText, admin));
    problems.btn_usercall.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$3(this, admin, senderIdText, senderIdText2));
    profileImage.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$4(this, admin));
    // Sources other than App, WEB or IVR keep the spinner's previous adapter.
    if (admin.getSource().equalsIgnoreCase("App"))
    {
      Option2 = new ArrayList<>();
      Option2.add("Call");
      Option2.add("Web Audio");
      Option2.add("Web Video");
      ArrayAdapter callAdapter = new ArrayAdapter<>(problems, android.R.layout.simple_spinner_item, Option2);
      callAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      UserCall.setAdapter(callAdapter);
    }
    else if (admin.getSource().equalsIgnoreCase("WEB") || admin.getSource().equalsIgnoreCase("IVR"))
    {
      Option2 = new ArrayList<>();
      Option2.add("Call");
      Option2.add("Through Phone");
      ArrayAdapter callAdapter = new ArrayAdapter<>(problems, android.R.layout.simple_spinner_item, Option2);
      callAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      UserCall.setAdapter(callAdapter);
    }
    if (admin.getTrail().equalsIgnoreCase("0"))
    {
      if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
        holder.Respond.setText(problems.getResources().getString(R.string.Respond));
      } else {
        holder.Respond.setText(problems.getResources().getString(R.string.Respond));
      }
    }
    else if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
    {
      holder.Respond.setText(problems.getResources().getString(R.string.view_trial));
    }
    else
    {
      holder.Respond.setText(problems.getResources().getString(R.string.view_trial));
    }
    try
    {
      // With "a@b" the name shows as "a", then a line break, then "b" followed by the date. With
      // "a@" split keeps a trailing empty part, so the name shows as "a" and the date on the next
      // line. Parts after a second "@" are dropped.
      if (admin.getName().contains("@"))
      {
        String[] nameParts = admin.getName().split("@", -1);
        nameText.setText(Html.fromHtml(nameParts[0] + "<br>" + nameParts[1] + admin.getDateTime()));
      }
      else
      {
        nameText.setText(Html.fromHtml(admin.getName() + "-" + admin.getDateTime()));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    nameText.setTag(admin);
    hiddenText.setText(admin.IsHidden);
    if (!admin.getResponseID().equals("0")) {
      responseLink.setVisibility(View.VISIBLE);
    }
    responseLink.setTag(admin);
    responseIdText.setTag(admin);
    holder.MessageContent.setText(admin.getContent());
    responseIdText.setText(admin.getResponseID());
    contentUrlText.setText(admin.getContentUrl());
    contentTypeText.setText(admin.getContentType());
    senderText2.setText(admin.getSenderUPID());
    idText.setText(admin.getID());
    idText.setTag(admin);
    senderText.setText(admin.getSenderUPID());
    senderIdText.setText(admin.getSenderUPID());
    fileTypeText.setText(admin.getFileType());
    holder.noofcount.setText(admin.getFollowCount());
    idText2.setText(admin.getID());
    String contentType = admin.getContentType();
    String source = admin.getSource();
    String fileType = admin.getFileType();
    admin.getIsBlocked();
    trailText.setText(admin.getTrail());
    String isShortlisted = admin.getIsShortlisted();
    admin.getIsHidden();
    if (isShortlisted.equalsIgnoreCase("Yes")) {
      holder.sorting.setChecked(true);
    } else {
      holder.sorting.setChecked(false);
    }
    // This is an exact, case-sensitive match, unlike the case-insensitive source checks below.
    if (fileType.equals("Ivr"))
    {
      fileTypeText.setText("");
      holder.MessageContent.setTextSize(2, 16.0F);
    }
    if (source.equalsIgnoreCase("App")) {
      holder.img_source.setImageResource(R.drawable.source_mobile_app);
    } else if (source.equalsIgnoreCase("Ivr")) {
      holder.img_source.setImageResource(R.drawable.source_ivr);
    } else if (source.equalsIgnoreCase("Web")) {
      holder.img_source.setImageResource(R.drawable.source_web);
    }
    contentImage.setTag(admin);
    senderIdText.setTag(admin);
    responseLink.setTag(admin);
    responseLink.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$5(this, senderIdText));
    holder.MessageContent.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$6(this, admin));
    holder.userblock.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$7(this, senderIdText, admin));
    holder.userhide.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$8(this, parent, idText, hiddenText, admin));
    holder.OptionList.setOnItemSelectedListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$9(this, senderIdText, admin, idText));
    UserCall.setOnItemSelectedListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$10(this));
    holder.noofcount.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$11(this));
    holder.like.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$12(this, senderIdText, admin));
    contentImage.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$13(this, contentTypeText, contentUrlText));
    videoThumbnail.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$14(this, contentTypeText, contentUrlText));
    // Runs after the Video/Other branch above, so for Audio and Text these settings are the final
    // ones.
    if (contentType.equalsIgnoreCase("Audio"))
    {
      contentImage.setBackgroundResource(R.drawable.audio_post_background);
      contentImage.setVisibility(View.VISIBLE);
    }
    else if (contentType.equalsIgnoreCase("Text"))
    {
      contentImage.setVisibility(View.GONE);
      fileTypeText.setVisibility(View.GONE);
    }
    // "Owner" gets the "Yes" background above but no image here, so it keeps the image it had
    // before.
    String likeState = admin.getExtra1();
    if (likeState.equalsIgnoreCase("No")) {
      holder.like.setImageResource(R.drawable.support_inactive);
    } else if (likeState.equalsIgnoreCase("Yes")) {
      holder.like.setImageResource(R.drawable.support_active);
    }
    holder.sorting.setOnClickListener(new ListofLocalProblems$CustomForAllTheLocalProblemList$15(this, idText2, position, admin));
    convertView.startAnimation(animation);
    return convertView;
  }
  
  /**
   * getItemViewType wraps positions into this range.
   */
  public int getViewTypeCount()
  {
    return 500;
  }
  
  /**
   * Sends the request on the calling thread, as the screen permits, and returns problems.bool as
   * this request's answer set it. Each call replaces progressDialog1.
   */
  protected boolean optionListUrl(String url)
  {
    try
    {
      problems.progressDialog1 = new CustomDialogClass(problems);
      problems.progressDialog1.show(1);
      problems.bool = false;
      new ListofLocalProblems$CustomForAllTheLocalProblemList$16(this, url).run();
      return problems.bool;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return problems.bool;
  }
}
