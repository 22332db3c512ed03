/*
 * Binds each ViewInputGetSetAdmin message to a list row for the MessageAdmin screen. getView
 * inflates or reuses a row, caches some of its views in a MessageAdmin$ViewHolder set as the row's
 * tag, and fills text, images, spinners and check state from the item's fields. Row handlers are
 * the classes suffixed $1 and $3 to $11, each built with this adapter and the row's item or views.
 * The holder, UserCall, Following, GiveSupport and noOfcount fields, and messageAdmin's
 * btn_usercall and btn_option, are overwritten on every bind, so they refer to the most recently
 * bound row. optionListUrl and SendingValueForIvr fetch a JSON array from a URL and read its
 * Status values; optionListUrl creates messageAdmin.progressDialog1, which SendingValueForIvr uses
 * without creating.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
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
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.admin.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageAdmin$CustomForAllTheLocalProblemList extends BaseAdapter {
    Activity activity;
    Context ctx;
    String ID;
    int Count;
    String Status;
    ConnectionCheck check;
    /**
     * Both names hold the same MessageAdmin reference, assigned together in the constructor.
     */
    final MessageAdmin messageAdmin, admin;
    private LayoutInflater inflater;
    /**
     * Shared across getView calls, so after a bind it holds the holder of the row just bound.
     */
    MessageAdmin$ViewHolder holder = null;
    TextView noOfcount;
    ImageView GiveSupport;
    TextView Following;
    Spinner UserCall;
    /**
     * One flag per list position, sized from the list length when the adapter is built; getView
     * indexes it by position, so the list must not grow past that size.
     */
    boolean itemChecked[];
    Dialog dialod;
    /**
     * Option lists rebuilt as new ArrayLists each time they are used as spinner data.
     */
    ArrayList BLocked;
    ArrayList Option2;
    ArrayList Option;
    String Number;
    String SenderNo;
    String password;
    String Msg;
    String Name;
    int flag;
    String optionStatus;
    String Code;
    String postId;
    Spinner OptionList;
    /**
     * Volley image loader from the application singleton, used for the profile picture and the
     * feed image.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    private DisplayMetrics metrics_;
    private List<ViewInputGetSetAdmin> movieItems;

    /**
     * The movieItems list is kept by reference, not copied, and its size at this moment fixes the
     * length of itemChecked.
     */
    public MessageAdmin$CustomForAllTheLocalProblemList(MessageAdmin messageAdmin, Activity activity, List<ViewInputGetSetAdmin> movieItems, DisplayMetrics met) {
        this.messageAdmin = admin = messageAdmin;
        this.activity = activity;
        this.movieItems = movieItems;
        this.metrics_ = met;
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

    // Every row gets its own view type so a recycled row is never reused for another position
    @Override
    public int getItemViewType(int position) {
        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns the position, and Android requires every view type to lie in the
        // range [0, getViewTypeCount). Rows from 500 on are ignored for recycling instead.
        return 500;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.top_deep);

        // The inflater is fetched lazily on the first bind and reused for later rows.
        if (inflater == null)

            inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


        // A null convertView means a fresh row, whose holder views are looked up once and stored
        // as the tag; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_custom_list, null);

            holder = new MessageAdmin$ViewHolder();
            holder.OptionList = (Spinner) convertView.findViewById(R.id.spin_option);
            holder.img_source = (ImageView) convertView.findViewById(R.id.zeal);
            holder.sorting = (CheckBox) convertView.findViewById(R.id.chk);

            holder.userblock = (ImageView) convertView.findViewById(R.id.ivUserBlock);

            holder.mobExeBoth = (ImageView) convertView.findViewById(R.id.ivExeMobBoth);
            convertView.setTag(holder);



        } else {

            holder = (MessageAdmin$ViewHolder) convertView.getTag();
        }


        if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();
        imageLoader = AppController.getInstance().getImageLoader();

        // These views are looked up on every bind rather than cached in the holder.
        TextView name = (TextView) convertView
                .findViewById(R.id.nametxt);

        TextView type = (TextView) convertView
                .findViewById(R.id.isTextimg);

        ImageViewRounded profilePic = (ImageViewRounded) convertView
                .findViewById(R.id.profilepic);
        TextView timestamp = (TextView) convertView
                .findViewById(R.id.timestamp);
        ExpandableTextView txtStatusMsg = (ExpandableTextView) convertView
                .findViewById(R.id.txtStatusMsg);
        TextView url = (TextView) convertView
                .findViewById(R.id.urlpdf);

        TextView statureType = (TextView) convertView
                .findViewById(R.id.isImgvid);

        NetworkImageView feedImageView = (NetworkImageView) convertView
                .findViewById(R.id.feedimage1);


        ImageView playButton = (ImageView) convertView
                .findViewById(R.id.playButton);

        TextView senderUPIDLabel = (TextView) convertView.findViewById(R.id.txtSenderUPIDLabel);


        // These assignments replace fields shared by the whole adapter and by messageAdmin, so
        // they track only the last row bound.
        Following = (TextView) convertView.findViewById(R.id.follow);
        TextView txtFollowAction = (TextView) convertView.findViewById(R.id.btn_Action);
        TextView responseIDtxt = (TextView) convertView.findViewById(R.id.txtResponseId);
        Button option = (Button) convertView.findViewById(R.id.optionmenu);
        UserCall = (Spinner) convertView.findViewById(R.id.UserCall);
        messageAdmin.btn_usercall = (Button) convertView.findViewById(R.id.btn_user);
        messageAdmin.btn_option = (Button) convertView.findViewById(R.id.btn_option);
        TextView txtMSenderUPID = (TextView) convertView.findViewById(R.id.txt_senderUpId);
        TextView txtSenderUPIDLabel = (TextView) convertView.findViewById(R.id.txtSenderUPIDLabel);
        TextView txtID = (TextView) convertView.findViewById(R.id.txtID);
        TextView TVtrail = (TextView) convertView.findViewById(R.id.txtTrail);
        GiveSupport = (ImageView) convertView.findViewById(R.id.imglike);
        noOfcount = (TextView) convertView.findViewById(R.id.txtnoOfFollow);
        final TextView txtPostid = (TextView) convertView.findViewById(R.id.txtID);
        TextView txtpid = (TextView) convertView.findViewById(R.id.PostId);
        ImageView img_play = (ImageView) convertView.findViewById(R.id.previewImage);
        final ViewInputGetSetAdmin tempObj = movieItems.get(position);

        // The click handler is given this row's item, so each profile picture acts on its own
        // message.
        profilePic.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$1(this, tempObj ));


        // "Video" shows the preview play icon; "Other" hides it and shows the pdf image as the
        // feed background. Other content types leave both views unchanged here.
        if (tempObj.getContentType().equalsIgnoreCase("Video")) {
            img_play.setVisibility(View.VISIBLE);
        } else if (tempObj.getContentType().equalsIgnoreCase("Other")) {
            img_play.setVisibility(View.GONE);
            feedImageView.setVisibility(View.VISIBLE);
            feedImageView.setBackgroundResource(R.drawable.pdf);

        }
        // The item's option list becomes the data for the row's option spinner further down.
        holder.arraylist = tempObj.getOptionlist();
        final String isShortlisted = tempObj.getIsShortlisted();
        final String f = isShortlisted;
        Log.d("GETVIEW", f);
        // The shortlist flag is case-insensitive: "yes" or "YES" also checks the box and sets the
        // position's flag.
        if (isShortlisted.equalsIgnoreCase("Yes")) {

            itemChecked[position] = true;
            holder.sorting.setChecked(true);

        } else {

            itemChecked[position] = false;
            holder.sorting.setChecked(false);

        }
        final String cheched = tempObj.getChecked();
        // Values "1", "2" and "3" pick the icon behind mobExeBoth; any other value leaves its
        // background as it was.
        if (cheched.equals("1")) {
            holder.mobExeBoth.setBackgroundDrawable(messageAdmin.getResources().getDrawable(R.drawable.executiveabout));

        } else if (cheched.equals("2")) {
            holder.mobExeBoth.setBackgroundDrawable(messageAdmin.getResources().getDrawable(R.drawable.sms));

        } else if (cheched.equals("3")) {
            holder.mobExeBoth.setBackgroundDrawable(messageAdmin.getResources().getDrawable(R.drawable.executivemobileboth));

        }


        // An empty profile URL skips loading, so the view keeps whatever image it had before.
        if (!tempObj.getProfilepic().toString().equals(""))

        {

            Log.d("", "");
            profilePic.setImageUrl(tempObj.getProfilepic(), imageLoader);

        }

        final String Content = tempObj.getContentUrl();
        // An empty content URL loads nothing into the feed image. Otherwise the URL is matched
        // against known video extensions anywhere in the string, so "a.mp4?x=1" counts as video.
        if (!tempObj.getContentUrl().equals("")) {


            if (Content.contains(".mp4") || Content.contains(".webm") || Content.contains(".mkv")
                    || Content.contains(".flv") || Content.contains(".vob") || Content.contains(".ogg")
                    || Content.contains(".drc") || Content.contains(".mng") || Content.contains(".avi")
                    || Content.contains(".mov") || Content.contains(".qt") || Content.contains(".wmv")
                    || Content.contains(".yuv") || Content.contains(".rm") || Content.contains(".rmvb")
                    || Content.contains(".asf") || Content.contains(".mpeg") || Content.contains(".m4v")
                    || Content.contains(".svi") || Content.contains(".3gp") || Content.contains(".3g2")
                    || Content.contains(".mxf") || Content.contains(".nsv") || Content.contains(".roq")
                    || Content.contains(".mp2") || Content.contains(".mpg")) {
                // A video URL is only treated as video when the content type is also "Video". For
                // example, "clip.mp4" with type "Image" is loaded straight into the feed image and
                // the play button is hidden.
                if (tempObj.getContentType().trim().equalsIgnoreCase("Video")) {
                    // Loads a video thumbnail into the feed image in the background
                    new MessageAdmin$CustomForAllTheLocalProblemList$2(this, Content, playButton, feedImageView).execute(new Void[0]);
                } else {

                    feedImageView.setImageUrl(
                            Content,
                            imageLoader);
                    feedImageView.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                }
            } else {


                feedImageView.setImageUrl(
                        Content,
                        imageLoader);
                feedImageView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            }

        }

        String status = tempObj.getIsBlocked();
        // A blocked sender shows the block icon; any other value hides the view and gives it the
        // unblock image.
        if (status.equalsIgnoreCase("Yes")) {
            holder.userblock.setImageResource(0);
            holder.userblock.setVisibility(View.VISIBLE);
            holder.userblock.setImageResource(R.drawable.block_user);
        } else {
            holder.userblock.setVisibility(View.GONE);
            holder.userblock.setImageResource(0);
            holder.userblock.setImageResource(R.drawable.unblock);

        }


        // A trail value of "0" labels the button with the option string, and any other value with
        // the trail string. Both language branches read the same resource, so the text comes from
        // the resource for the current locale.
        if(tempObj.getTrail().equalsIgnoreCase("0"))
        {
            if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                option.setText(messageAdmin.getResources().getString(R.string.option));
            }
            else
            {
                option.setText(messageAdmin.getResources().getString(R.string.option));
            }
        }else
        {
            if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                option.setText(messageAdmin.getResources().getString(R.string.trail));
            }
            else
            {
                option.setText(messageAdmin.getResources().getString(R.string.trail));
            }
        }
        // Gives the row's option spinner the item's own option list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                messageAdmin, android.R.layout.simple_spinner_item,
                holder.arraylist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.OptionList.setAdapter(adapter);

        // Re-applies the check state from the flag set above for this position.
        if (itemChecked[position])

        {

            holder.sorting.setChecked(true);
        } else {

            holder.sorting.setChecked(false);
        }

        // The option and user-call handlers receive this row's ID, trail and sender views along
        // with its item.
        option.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$3(this, txtID, TVtrail, tempObj));
        messageAdmin.btn_usercall.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$4(this, tempObj, txtMSenderUPID, txtSenderUPIDLabel));


        // The user-call spinner choices depend on the source. An executive source gets default,
        // message and call. IVR or SMS gets default and beneficiary detail. Any other source keeps
        // the spinner's previous adapter.
        if (tempObj.getSource().equalsIgnoreCase(messageAdmin.getResources().getString(R.string.exe))) {
            Option2 = new ArrayList();
            try {
                Option2.add(messageAdmin.getResources().getString(R.string.default_option));
                Option2.add(messageAdmin.getResources().getString(R.string.msg));
                Option2.add(messageAdmin.getResources().getString(R.string.call));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
                    messageAdmin, android.R.layout.simple_spinner_item,
                    Option2);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            UserCall.setAdapter(adapter2);

        } else if (tempObj.getSource().equalsIgnoreCase(messageAdmin.getResources().getString(R.string.IVR))||tempObj.getSource().equalsIgnoreCase(messageAdmin.getResources().getString(R.string.SMS))) {

            Option2 = new ArrayList();
            Option2.add(messageAdmin.getResources().getString(R.string.default_option));
            Option2.add(messageAdmin.getResources().getString(R.string.BenificiaryDetail));

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
                    messageAdmin, android.R.layout.simple_spinner_item,
                    Option2);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            UserCall.setAdapter(adapter2);
        }


        // Expects "name@number". The name shows on its own line, and the date text follows the
        // number directly. For example, "abc@123" with date text "X" shows as "abc" and "123X".
        if(tempObj.getName().contains("@"))
        {
            String[] nameNo = tempObj.getName().split("@", -1);

            name.setText(Html.fromHtml(nameNo[0]+"<br>"+nameNo[1]+tempObj.getDateTime()));
        }
        else
        {
            // Without "@", name and date are joined by a dash. For example, "abc" with date "X"
            // shows as "abc-X".
            name.setText(Html
                    .fromHtml(tempObj.getName() + "-" + tempObj.getDateTime()));

        }
        // The item is attached to the name and feed image views as their tags.
        name.setTag(tempObj);

        TVtrail.setText(tempObj.getTrail());
        txtStatusMsg.setText(tempObj.getContent());
        responseIDtxt.setText(tempObj.getResponseID());
        url.setText(tempObj.getContentUrl());
        Log.i("ContentUrl", "=============================>" + tempObj.getContentUrl());
        statureType.setText(tempObj.getContentType());
        txtSenderUPIDLabel.setText(tempObj.getSenderUPID());
        Log.i("Type", tempObj.getContentType() + "");
        txtPostid.setText(tempObj.getID());
        txtMSenderUPID.setText(tempObj.getSenderUPID());
        type.setText(tempObj.getFileType());
        Log.i("PostId", tempObj.getID() + "");
        noOfcount.setText(tempObj.getFollowCount());
        txtpid.setText(tempObj.getID());

        String IsType = tempObj.getContentType();
        String imgSource = tempObj.getSource();
        String filetype = tempObj.getFileType();
        String IsBlocked = tempObj.getIsBlocked();
        Log.i(IsBlocked, "BlockValue......................" + IsBlocked);

        String issecond = tempObj.getIsShortlisted();
        String isHidden = tempObj.getIsHidden();

        if (issecond.equalsIgnoreCase("Yes")) {
            holder.sorting.setChecked(true);
        } else holder.sorting.setChecked(false);

        // IVR file rows clear the type label and set the message text to 16sp.
        if (filetype.equals((messageAdmin.getResources().getString(R.string.IVR)))) {
            type.setText("");
            txtStatusMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);


        }
        // Picks the source icon by matching the source against the executive, IVR and SMS strings;
        // unmatched sources keep the previous icon.
        if (imgSource.equalsIgnoreCase(messageAdmin.getResources().getString(R.string.exe))) {
            holder.img_source.setImageResource(R.drawable.executiveabout);
        } else if (imgSource.equalsIgnoreCase(messageAdmin
                .getResources().getString(R.string.IVR))) {
            holder.img_source.setImageResource(R.drawable.msg);
        } else if (imgSource.equalsIgnoreCase(messageAdmin
                .getResources().getString(R.string.SMS))) {
            holder.img_source.setImageResource(R.drawable.sms_executive);
        }

        feedImageView.setTag(tempObj);

        txtFollowAction.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$5(this));

        holder.userblock.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$6(this, txtMSenderUPID, tempObj));

        holder.OptionList.setOnItemSelectedListener(new MessageAdmin$CustomForAllTheLocalProblemList$7(this, txtID, txtMSenderUPID, tempObj));

        UserCall.setOnItemSelectedListener(new MessageAdmin$CustomForAllTheLocalProblemList$8(this));


        feedImageView.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$9(this, statureType, url));

        playButton.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$10(this, url));
        // Runs after the content URL handling, so a "Text" item hides the feed image and type
        // label even when a URL was loaded above.
        if (IsType.equalsIgnoreCase("Audio")) {
            feedImageView.setBackgroundResource(R.drawable.audio);
            feedImageView.setVisibility(View.VISIBLE);
        } else if (IsType.equalsIgnoreCase("Text")) {
            feedImageView.setVisibility(View.GONE);
            type.setVisibility(View.GONE);
        }
        // A follow count of exactly "0" shows the send-like icon; any other text, including "00",
        // shows the liked icon.
        if (tempObj.getFollowCount().equalsIgnoreCase("0")) {
            GiveSupport.setImageResource(R.drawable.like_send);
        } else GiveSupport.setImageResource(R.drawable.like);

        // The checkbox handler gets the position so it can work with this row's entry in
        // itemChecked.
        holder.sorting.setOnClickListener(new MessageAdmin$CustomForAllTheLocalProblemList$11(this, txtpid, position, tempObj));
        // The top_deep animation is started on every bind, for new and recycled rows alike.
        convertView.startAnimation(animation);
        return convertView;
    }


    /**
     * Builds the option spinner list as a header entry, two entries chosen by status, then the
     * specific-alert entry. For example, status 3 gives options, UnblockUser, UserDetail,
     * SpecificAlert. Any status other than 1 to 4 gives just the header and the alert entry.
     */
    public void fillBlockUserSpinnerValue(int status) {
        Log.d("Filling Block user", "Filling Block user");
        Option = new ArrayList();

        Option.add(messageAdmin.getResources().getString(R.string.options));

        if (status == 1) {
            Log.d("Filling Block user", "Filling Block user======1");

            Option.add(messageAdmin.getResources().getString(R.string.BlockUser));
            Option.add(messageAdmin.getResources().getString(R.string.UserDetail));
        } else if (status == 2) {
            Log.d("Filling Block user", "Filling Block user======2");

            Option.add(messageAdmin.getResources().getString(R.string.BlockUser));
            Option.add(messageAdmin.getResources().getString(R.string.FollowedProblem));
        } else if (status == 3) {
            Log.d("Filling Block user", "Filling Block user======3");

            Option.add(messageAdmin.getResources().getString(R.string.UnblockUser));
            Option.add(messageAdmin.getResources().getString(R.string.UserDetail));
        } else if (status == 4) {
            Log.d("Filling Block user", "Filling Block user======4");

            Option.add(messageAdmin.getResources().getString(R.string.UnblockUser));
            Option.add(messageAdmin.getResources().getString(R.string.FollowedProblem));

        }


        Option.add(messageAdmin.getResources().getString(R.string.SpecificAlert));

        // The new adapter is stored on messageAdmin as adapter1 and also set on this adapter's
        // OptionList spinner.
        messageAdmin.adapter1 = new ArrayAdapter<String>(messageAdmin,
                android.R.layout.simple_spinner_item, Option);
        messageAdmin.adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        OptionList.setAdapter(messageAdmin.adapter1);
        messageAdmin.adapter1.notifyDataSetChanged();

    }

    /**
     * Fetches the URL through JSONParsing on the calling thread and parses the reply as a JSON
     * array. Any exception, including a missing key or a null progressDialog1, is caught and
     * dropped without further action.
     */
    public void SendingValueForIvr(String url) {
        try {

            messageAdmin.progressDialog1.show(0);

            Log.i("url", "url=>" + url);

            JSONParsing jParser = new JSONParsing();
            JSONObject json = null;

            String jsonstr = jParser.getJSONStringFromUrl(url);
            JSONArray jsonobj1 = new JSONArray(jsonstr);


            json = new JSONObject();


            // ID is overwritten per element, so it ends up holding the Status of the last element.
            // PriNo, UserNo and password are locals that are only read here, and password hides
            // the field of the same name.
            for (int i = 0; i < jsonobj1.length(); i++) {

                json = jsonobj1.getJSONObject(i);

                ID = json.getString("Status");
                Log.i(ID, "=================================mmjkmb" + ID);

                String PriNo = json.getString("PriNo");
                Log.i(PriNo, "=================================mmjkmb" + PriNo);

                String UserNo = json.getString("UserNo");
                Log.i(ID, "=================================mmjkmb" + ID);

                String password = json.getString("password");
                Log.i(ID, "=================================mmjkmb" + ID);


            }

            try {
                // Hands the follow-up work to the UI thread through the $12 runnable, after
                // parsing succeeds.
                messageAdmin.runOnUiThread(new MessageAdmin$CustomForAllTheLocalProblemList$12(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }


    }


    /**
     * Returns true only when the last element's Status contains "Success". A status containing
     * "Fail" also shows a toast, and any other status returns false. An empty array leaves status
     * null, so the contains call throws, the catch hides the dialog and false is returned.
     */
    protected boolean optionListUrl(String url) {

        Log.d("IN OPTIONLIST ", "IN OPTIONLIST");
        boolean temp = true;
        try {
            // A new progress dialog replaces messageAdmin.progressDialog1 on each call, and
            // SendingValueForIvr later uses the dialog created here.
            messageAdmin.progressDialog1 = new CustomDialogClass(messageAdmin);
            messageAdmin.progressDialog1.show(1);
            Log.i("url", "url=>" + url);

            JSONParsing jParser = new JSONParsing();
            JSONObject json = null;

            String jsonstr = jParser.getJSONStringFromUrl(url);
            JSONArray jsonobj1 = new JSONArray(jsonstr);

            String status = null;
            json = new JSONObject();
            // Only the last element's Status is kept; earlier values are logged and then
            // overwritten.
            for (int i = 0; i < jsonobj1.length(); i++) {

                json = jsonobj1.getJSONObject(i);

                status = json.getString("Status");
                Log.d("status", status);

            }

            // The dialog is shown with 0 before the status is checked, so this happens on success
            // and failure alike.
            try {
                messageAdmin.progressDialog1.show(0);
                if (status.contains("Success")) {
                    messageAdmin.progressDialog1.show(0);
                } else if (status.contains("Fail")) {
                    Toast.makeText(activity, messageAdmin.getResources().getString(R.string.ErrorInForword), Toast.LENGTH_SHORT).show();

                    temp = false;
                } else temp = false;
            } catch (Exception e) {
                messageAdmin.progressDialog1.show(0);
                temp = false;
                e.printStackTrace();
            }


        } catch (Exception e) {
            messageAdmin.progressDialog1.show(0);
            temp = false;
            e.printStackTrace();
        }
        return temp;
    }


}
