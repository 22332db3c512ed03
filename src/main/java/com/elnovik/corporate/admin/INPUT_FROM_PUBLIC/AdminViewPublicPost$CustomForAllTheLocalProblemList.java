/*
 * Binds a list of public posts, held as ViewInputGetSetAdmin objects, into rows of an admin screen
 * and connects each row's moderation controls to HTTP requests. getView inflates or reuses a row,
 * copies the post's fields into visible and hidden TextViews, and picks icons from string flags
 * such as "Yes", "1" or "App". The click, check and spinner listeners later read those TextViews
 * back to build request URLs. Every request goes through optionListUrl, which shows a progress
 * dialog on the owning AdminViewPublicPost and returns that activity's bool field as the outcome.
 * On success a handler updates the post object or the row's views and calls notifyDataSetChanged,
 * or, for block and unblock chosen from the spinner, makes the activity reload its list from page
 * one.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The adapter holds the owning activity twice, as outer and adminViewPublicPost. Resources,
 * dialogs, intents and request state (longAndLscCellId, progressDialog1, bool, list,
 * txt_urlFilter) are all taken from that activity, so the adapter only works while it is attached
 * to a live AdminViewPublicPost.
 */
public class AdminViewPublicPost$CustomForAllTheLocalProblemList extends BaseAdapter {

    ArrayList BLocked;
    /**
     * Scratch value shared by both follow branches of the GiveSupport listener. It is parsed from
     * the post's follow count, moved up or down by one, and written back to the post as text.
     */
    int Count;
    TextView Following;
    String ID;
    String Msg;
    String Number;
    ArrayList Option;
    String SenderNo;
    String Status;
    /**
     * Reassigned on every getView call, so after binding it refers to the call button of the most
     * recently bound row. Its listener is attached in the same call, so each row's button still
     * gets a handler built for that row.
     */
    Button btn_usercall;
    ConnectionCheck check;
    Context ctx;
    Dialog dialod;
    /**
     * Set to 3 or 4 from the row's hidden value while binding, and to 1 when a block icon is
     * clicked. It is a single field for the whole adapter, so it holds whichever of these
     * assignments ran last rather than a value for any particular row.
     */
    int flag;
    String optionStatus;
    String password;
    /**
     * Written by the option spinner each time an option is picked, taken from the row's post id
     * TextView.
     */
    String postId;
    /**
     * One shortlist flag per position. It is sized once in the constructor from the list's size at
     * that moment, and getView and the checkbox listener index it by row position, so positions
     * must stay below that size.
     */
    boolean[] itemChecked;

    /**
     * Both names refer to the same activity instance passed to the constructor.
     */
    final AdminViewPublicPost outer, adminViewPublicPost;

    Activity activity;

    /**
     * Raw list; getView casts each element to ViewInputGetSetAdmin, so an element of any other
     * type throws ClassCastException when its row is bound.
     */
    private List movieItems;

    private DisplayMetrics metrics_;

    private LayoutInflater inflater;


    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list appear
     * after notifyDataSetChanged, but itemChecked keeps the length it had at construction.
     */
    public AdminViewPublicPost$CustomForAllTheLocalProblemList(AdminViewPublicPost outer,
                                                               Activity activity,
                                                               List movieItems,
                                                               DisplayMetrics metrics) {
        this.outer = adminViewPublicPost = outer;
        this.activity = activity;
        this.movieItems = movieItems;
        this.metrics_ = metrics;

        itemChecked = new boolean[movieItems.size()];
    }

    @Override
    public int getCount() {
        return movieItems.size();
    }

    /**
     * Declares 500 view types so that getItemViewType can give each position its own type. The
     * ListView then only hands a recycled row back to the position it was built for: a row bound
     * for position 2 is never reused for position 3.
     */
    @Override
    public int getViewTypeCount() {
        return 500;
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
    public int getItemViewType(int position) {
        // Position p below 500 is its own type, for example 42 gives 42. From 500 on the method
        // returns IGNORE_ITEM_VIEW_TYPE, which tells the AdapterView not to recycle those rows, so
        // each of them is inflated fresh.
        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * Binds one post row. It reuses or builds the holder, fills the views from the post, then
     * attaches every listener anew on each call. The listeners capture the post object, the holder
     * and the per-row TextViews as final locals, so each one acts on the row it was bound with.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The fade-in is loaded per call and started on the row just before it is returned. Every
        // bind, including a rebind after notifyDataSetChanged, therefore replays the animation.
        final android.view.animation.Animation a = android.view.animation.AnimationUtils
                .loadAnimation(activity, R.anim.abc_fade_in);
        AdminViewPublicPost$ViewHolder holder;
        // Fetched lazily from the activity on first use and then kept for all later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only the views stored in the holder are looked up once per inflated row; every other
        // view below is found with findViewById on each bind.
        if (convertView == null) {
            holder = new AdminViewPublicPost$ViewHolder();
            convertView = inflater.inflate(R.layout.publicpost_listview_multiple_item,
                    null);

            holder.GiveSupport = (ImageView) convertView
                    .findViewById(R.id.txt_follow_);
            holder.noOfcount = (TextView) convertView
                    .findViewById(R.id.count);
            holder.OptionList = (Spinner) convertView
                    .findViewById(R.id.spn_Option_List);
            holder.img_source = (ImageView) convertView
                    .findViewById(R.id.img_source);
            holder.Sorting = (CheckBox) convertView
                    .findViewById(R.id.checker);
            holder.userblock = (ImageView) convertView
                    .findViewById(R.id.user_block);
            holder.user_hide = (ImageButton) convertView
                    .findViewById(R.id.user_hidden);
            holder.mobSysBoth = (ImageView) convertView
                    .findViewById(R.id.mobSysBoth);


            // The holder is stored as the row's tag so that a recycled row skips these lookups
            // through the else branch.
            convertView.setTag(holder);
        } else {
            holder = (AdminViewPublicPost$ViewHolder) convertView.getTag();

        }
        if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();

        // Volley ImageLoader from the AppController singleton, used by the NetworkImageViews for
        // the profile picture and content image.
        imageLoader = AppController.getInstance().getImageLoader();

        final TextView content_name = (TextView) convertView
                .findViewById(R.id.txt_content_name);
        final ImageViewRounded Proile_pic = (ImageViewRounded) convertView
                .findViewById(R.id.img_profile_pic);
        final TextView content = (ExpandableTextView) convertView
                .findViewById(R.id.txt_content);
        final TextView content_url = (TextView) convertView
                .findViewById(R.id.img_content);
        final TextView content_type = (TextView) convertView
                .findViewById(R.id.contentType);
        final NetworkImageView content_imageview = (NetworkImageView) convertView
                .findViewById(R.id.image_content);
        final ImageView movie_icon = (ImageView) convertView
                .findViewById(R.id.movie_icon);

        final TextView topic = (TextView) convertView
                .findViewById(R.id.topic);

        final TextView text_file_id = (TextView) convertView
                .findViewById(R.id.txt_file_id);

        final Button btn_trail = (Button) convertView
                .findViewById(R.id.btn_trail);
        final Button btn_GiveSupport = (Button) convertView
                .findViewById(R.id.btn_give_support);
        btn_usercall = (Button) convertView
                .findViewById(R.id.user_call);

        final TextView ID = (TextView) convertView
                .findViewById(R.id.id);
        final TextView senderId = (TextView) convertView
                .findViewById(R.id.SenderId);
        final TextView trail_check = (TextView) convertView
                .findViewById(R.id.trail);
        final TextView phoneNo = (TextView) convertView
                .findViewById(R.id.Number);
        // R.id.id is also looked up for ID above, so ID and PostId are the same TextView and both
        // carry the post id.
        final TextView PostId = (TextView) convertView
                .findViewById(R.id.id);
        // Holds the hidden state as text. The hide button's listener reads it to choose which
        // dialog to show and rewrites it after a successful change.
        final TextView IShidden = (TextView) convertView
                .findViewById(R.id.Msg);
        final ImageView videoType = (ImageView) convertView
                .findViewById(R.id.img_video);
        // Most getters below are dereferenced without null checks (equals, contains,
        // equalsIgnoreCase, toString). A post with a null profile picture, name, content type,
        // URL, checked value, trail, extra1, blocked, hidden, shortlisted or follow count field
        // therefore throws NullPointerException during binding; only the source lookup is wrapped
        // in a try.
        ViewInputGetSetAdmin movie = (ViewInputGetSetAdmin) movieItems.get(position);

        // An empty profile picture URL skips both the image load and the click handler that would
        // open the picture in CustomDialog.showInfo.
        if (!movie.getProfilepic().toString().equals("")) {

            Proile_pic.setImageUrl(movie.getProfilepic(),
                    imageLoader);
            Proile_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CustomDialog customdialod = new CustomDialog();

                    customdialod.showInfo(activity,
                            movie.getProfilepic());


                }
            });

        }
        // The values "1", "2" and "3" each select a different badge background; any other value
        // leaves the badge's background as it was.
        String MobSysBoth = movie.getChecked();
        if (MobSysBoth.equals("1")) {
            holder.mobSysBoth.setBackgroundDrawable(outer.getResources()
                    .getDrawable(R.drawable.mobile_auth_));
        } else if (MobSysBoth.equals("2")) {
            holder.mobSysBoth.setBackgroundDrawable(outer.getResources()
                    .getDrawable(R.drawable.each_admin_));
        } else if (MobSysBoth.equals("3")) {
            holder.mobSysBoth.setBackgroundDrawable(outer.getResources()
                    .getDrawable(R.drawable.both_));
        }
        // A Video type shows the video marker. Any other type shows content_imageview with the
        // play background; the Audio and Text checks near the end of getView override this for
        // those two types.
        if (movie.getContentType().equalsIgnoreCase("Video")) {
            videoType.setVisibility(View.VISIBLE);

        } else {
            content_imageview.setVisibility(View.VISIBLE);
            content_imageview.setBackgroundResource(R.drawable.play);
            videoType.setVisibility(View.GONE);
        }

        // With an empty content URL neither the preview task nor the network image load runs, so
        // the content views keep the state set above.
        if (!movie.getContentUrl().equals("")) {

            // The test is a substring match anywhere in the URL, not a suffix check, so
            // "a.mp4?t=1" matches. The content type must also read Video after trimming and
            // ignoring case, otherwise the URL is loaded as an image below.
            String s = movie.getContentUrl();
            // Video files get a preview frame loaded in the background
            if ((s.contains(".mp4") || s.contains(".webm") || s.contains(".mkv")
                    || s.contains(".flv") || s.contains(".vob") ||
                    s.contains(".ogg") || s.contains(".drc") ||
                    s.contains(".mng") || s.contains(".avi") ||
                    s.contains(".mov") || s.contains(".qt") ||
                    s.contains(".wmv") || s.contains(".yuv") ||
                    s.contains(".rm") || s.contains(".rmvb") ||
                    s.contains(".asf")||s.contains(".mpeg")||s.contains(".m4v")||
                    s.contains(".svi")||s.contains(".3gp")||s.contains(".3g2")||
                    s.contains(".mxf")||s.contains(".nsv")||s.contains(".roq")||
                    s.contains(".mp2")||s.contains(".mpg")) && movie.getContentType().trim().equalsIgnoreCase("Video")) {

                // Grabs one frame off the UI thread. init() fills the task's own fields before
                // execute() because an anonymous class has no constructor that could take the URL
                // and target views.
                new AsyncTask<Void, Void, Void>() {

                    String video = "";
                    NetworkImageView content_imageview;
                    ImageView movie_icon;

                    protected Void doInBackground(Void... image)


                    {

                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {

                            // Opens the remote URL with an empty header map, and getFrameAtTime()
                            // with no argument returns a representative frame chosen by the
                            // retriever. Any exception is logged and leaves bm null.
                            mediaMetadataRetriever.setDataSource(video,new Hashtable<String, String>());
                            bm = mediaMetadataRetriever.getFrameAtTime();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // release() sits in finally so the retriever is freed whether or
                                // not extraction succeeded; a failure in release itself is only
                                // logged.
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }

                    // This field initializer runs when the task object is created, before
                    // doInBackground, even though it appears after that method in the text.
                    Bitmap bm = null;

                    // Runs on the UI thread. movie_icon is shown only when a frame was obtained;
                    // otherwise it keeps its current visibility.
                    protected void onPostExecute(Void result) {
                        if (bm != null) {
                            movie_icon.setVisibility(View.VISIBLE);
                            movie_icon.setImageBitmap(bm);
                        }

                    }

                    public AsyncTask<Void, Void, Void> init(
                            String contentUrl2,
                            ImageView movie_icon,
                            NetworkImageView content_imageview) {

                        this.video = contentUrl2;
                        this.movie_icon = movie_icon;
                        this.content_imageview = content_imageview;

                        return (this);

                    }
                }.init(s,
                        movie_icon, content_imageview).execute();

            } else {
                // Non-video URLs, or video URLs whose type is not Video, are loaded as an image
                // through Volley, and the preview icon is hidden.
                content_imageview.setImageUrl(s, imageLoader);
                content_imageview.setVisibility(View.VISIBLE);
                movie_icon.setVisibility(View.GONE);

            }
        }

        // holder.arraylist is the post's own option list. It is the same object the block listener
        // edits by index and the spinner adapter below displays.
        holder.arraylist = movie.getOptionlist();



        // Name "Name@Place" splits into ["Name","Place"] and renders as two HTML lines. The limit
        // of -1 keeps trailing empty parts, so "Name@" still has an index 1 and becomes
        // "Name<br>". Parts after the second are dropped: "a@b@c" shows "a" and "b".
        if (movie.getName().contains("@")) {
            String[] getname = movie.getName().split("@", -1);
            String finalname = getname[0] + "<br>" + getname[1];


            content_name.setText(Html
                    .fromHtml(finalname));
        } else {
            content_name.setText(Html
                    .fromHtml(movie.getName()));
        }
        content_name.setTag(movie);
        content.setText(movie.getContent());
        // Fields copied into these TextViews act as per-row storage: the listeners below read post
        // id, sender id, content URL, content type and hidden state back from them rather than
        // from the post object.
        IShidden.setText(movie.IsHidden);
        content_url.setText(movie.getContentUrl());
        content_type.setText(movie.getContentType());
        ID.setText(movie.getID());
        trail_check.setText(movie.getTrail());

        text_file_id.setText(movie.getFileType());
        senderId.setText(movie.getSenderUPID());
        topic.setText(movie.getTopicId());
        // The follow count is shown as the post's raw string; the follow toggle rewrites it and
        // then rebinds.
        holder.noOfcount.setText(movie.getFollowCount());

        String ContentType = movie.getContentType();
        TextView catName = (TextView) convertView.findViewById(R.id.catid);
        catName.setText(movie.getSubjectId());


        String block = movie.getIsBlocked();
        String sorted = movie.getIsShortlisted();
        String hidden = movie.getIsHidden();
        // Extra1 is used both as this button's text and as the follow flag tested just below.
        btn_GiveSupport.setText(movie.getExtra1());

        String CheckTrail = movie.getTrail();

        // "Yes" gives the followed background, and any other value gives the unfollowed one.
        // Clearing the resource to 0 first drops the old background before the new one is applied.
        if (movie.getExtra1().equals("Yes")) {
            holder.GiveSupport.setBackgroundResource(0);
            holder.GiveSupport
                    .setBackgroundResource(R.drawable.follow_view);

        } else {
            holder.GiveSupport.setBackgroundResource(0);
            holder.GiveSupport
                    .setBackgroundResource(R.drawable.un_follow_view);

            holder.GiveSupport.setEnabled(true);

        }
        // A blocked sender shows the block icon; any other value hides it and preloads the unblock
        // image.
        if (block.equalsIgnoreCase("Yes")) {
            holder.userblock.setVisibility(View.VISIBLE);
            holder.userblock.setImageResource(0);
            holder.userblock.setImageResource(R.drawable.block);

        } else {
            holder.userblock.setVisibility(View.GONE);
            holder.userblock.setImageResource(0);
            holder.userblock
                    .setImageResource(R.drawable.___important_messages_box_unblock);
        }

        // Both branches keep the hide button visible and differ only in its background and in the
        // flag value.
        if (hidden.equalsIgnoreCase("Yes")) {
            flag = 3;

            holder.user_hide.setVisibility(View.VISIBLE);
            holder.user_hide.setImageResource(0);
            holder.user_hide
                    .setBackgroundResource(R.drawable.hidden);

        } else {  flag = 4;

            holder.user_hide.setVisibility(View.VISIBLE);
            holder.user_hide.setImageResource(0);
            holder.user_hide
                    .setBackgroundResource(R.drawable.un_hidden);

        }

        String buttonSource = movie.getSource();

        // A null source makes equalsIgnoreCase throw; the catch only logs it, leaving the row's
        // previous icon. Unrecognised values fall back to the same icon as App.
        try {
            if (buttonSource.equalsIgnoreCase("App")) {

                holder.img_source
                        .setImageResource(R.drawable.mobile_auth_);
            } else if (buttonSource.equalsIgnoreCase("Ivr")) {

                holder.img_source
                        .setImageResource(R.drawable.heart);
            } else if (buttonSource.equalsIgnoreCase("Web")) {

                holder.img_source
                        .setImageResource(R.drawable.web_source);
            } else {
                holder.img_source
                        .setImageResource(R.drawable.mobile_auth_);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The listener is removed before setChecked so that restoring the stored state during
        // binding does not fire the shortlist request. The request-sending listener is attached
        // again near the end of getView.
        holder.Sorting.setOnCheckedChangeListener(null);
        if (sorted.equalsIgnoreCase("Yes")) {
            holder.Sorting.setChecked(true);
            itemChecked[position] = true;

        }
        else {
            holder.Sorting.setChecked(false);
            itemChecked[position] = false;
        }

        // Trail "0" labels the button Trial; any other value labels it Remove.
        if (CheckTrail.equalsIgnoreCase("0")) {

            if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                btn_trail.setText(outer.getResources().getString(R.string.Trial));
            } else {
                btn_trail.setText(outer.getResources().getString(R.string.Trial));
            }

        } else {
            if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                btn_trail.setText(outer.getResources().getString(R.string.Remove));
            } else {
                btn_trail.setText(outer.getResources().getString(R.string.Remove));

            }
        }

        content_imageview.setTag(movie);


        // Trail clicks are handled by AdminViewPublicPost$CustomForAllTheLocalProblemList$3, which
        // receives the trail TextView, post id, sender id and post.
        btn_trail.setOnClickListener(new AdminViewPublicPost$CustomForAllTheLocalProblemList$3(this, trail_check, PostId, senderId, movie));

        // Tapping the follow count opens Followers with this row's post id, using a slide-in
        // transition.
        holder.noOfcount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(outer, Followers.class);
                intent.putExtra("PostId", PostId.getText().toString());
                outer.startActivity(intent);
                outer.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);

            }
        });

        // A new spinner adapter is built on every bind from the post's option list, so edits to
        // that list appear after the next rebind.
        ArrayAdapter adapter = new ArrayAdapter(
                outer,
                android.R.layout.simple_spinner_item,
                holder.arraylist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.OptionList.setAdapter(adapter);

        // Toggles follow state with a Requestfor=33 request, where Status is 0 to unfollow and 1
        // to follow.
        holder.GiveSupport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The current state is read from the drawn background. It is true when the
                // background's ConstantState equals that of follow_view, which is shared by
                // drawables loaded from the same resource, meaning the row currently shows as
                // followed.
                final boolean myBtn_text = holder.GiveSupport
                        .getBackground()
                        .getConstantState()
                        .equals(outer.getResources().getDrawable(
                                R.drawable.follow_view)
                                .getConstantState());

                if (myBtn_text == true) {
                    // The icon flips before the request is made; when no network is available the
                    // followed background is put back.
                    holder.GiveSupport
                            .setBackgroundResource(R.drawable.un_follow_view);

                    String status = "0";

                    String postid = movie.getID();

                    if (ConnectionCheck.isNetworkAvailable(activity)) {

                        // The post id is URL-encoded so that any special characters survive as a
                        // query value.
                        String Url = "http://service.example/Service.aspx?"
                                + outer.longAndLscCellId.getProtocolUrlData()
                                + "&Requestfor=33&AppID=" + GlobalValue.AppId
                                + "&PostId=" + URLEncoder.encode(postid) + "&Status=" + status;

                        // Example traces: follow count "5" becomes 4 and Extra1 becomes "No". "0",
                        // empty or non-numeric text parses to 0, stays 0 and leaves Extra1
                        // unchanged. notifyDataSetChanged then rebinds the rows, so the count and
                        // icons are redrawn from the updated post.
                        if (optionListUrl(Url)) {
                            holder.GiveSupport.setEnabled(true);

                            String fcount = movie.getFollowCount();

                            try {
                                Count = Integer.parseInt(fcount);
                            } catch (Exception e) {
                                Count = 0;
                            }

                            if (Count > 0) {
                                Count--;
                                movie.setExtra1("No");
                            }

                            String fc = String.valueOf(Count);
                            movie.setFollowCount(fc);
                            notifyDataSetChanged();


                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Un_Following),
                                    Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Not_Working),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(
                                activity,
                                outer.getResources().getString(
                                        R.string.conn_err),
                                Toast.LENGTH_SHORT).show();
                        holder.GiveSupport
                                .setBackgroundResource(R.drawable.follow_view);
                    }

                } else {
                    // The button is disabled while the follow request runs and re-enabled after
                    // every outcome at the end of this branch.
                    holder.GiveSupport.setEnabled(false);
                    holder.GiveSupport
                            .setBackgroundResource(R.drawable.follow_view);
                    String status = "1";
                    String postid = movie.getID();


                    if (ConnectionCheck.isNetworkAvailable(activity)) {

                        String Url = "http://service.example/Service.aspx?"
                                + outer.longAndLscCellId.getProtocolUrlData()
                                + "&Requestfor=33&AppID=" + GlobalValue.AppId
                                + "&PostId=" + URLEncoder.encode(postid) + "&Status=" + status;

                        // On success, a count of "7" becomes "8", and an unparsable count becomes
                        // 0 and then "1". Extra1 is set to "Yes" so the rebind draws the followed
                        // background.
                        if (optionListUrl(Url)) {

                            String fcount = movie.getFollowCount();

                            try {
                                Count = Integer.parseInt(fcount);
                            } catch (Exception e) {
                                Count = 0;
                            }

                            Count++;
                            movie.setExtra1("Yes");
                            String fc = String.valueOf(Count);
                            movie.setFollowCount(fc);
                            notifyDataSetChanged();

                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Following),
                                    Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Not_Working),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(
                                activity,
                                outer.getResources().getString(
                                        R.string.conn_err),
                                Toast.LENGTH_SHORT).show();
                        holder.GiveSupport
                                .setBackgroundResource(R.drawable.un_follow_view);


                    }
                    holder.GiveSupport.setEnabled(true);
                }


            }
        });


        // Opens a choice dialog whose options depend on the row's current hidden text and sends a
        // Requestfor=39 request with the chosen Status.
        holder.user_hide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the row's TextView rather than the post, so a change made earlier in this
                // row is seen without a rebind.
                String buttonhide = IShidden.getText().toString();

                if (buttonhide.equalsIgnoreCase("Yes")) {
                    // A hidden post offers a single option; choosing it sends Status=0.
                    final CharSequence[] items = {"UnHidden"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            outer);
                    builder.setTitle(activity.getResources().getString(R.string.Make_Your_Selection));
                    builder.setItems(items,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int position) {
                                    dialog.dismiss();

                                    String buttonPostId = null;


                                    buttonPostId = PostId.getText().toString();

                                    if (ConnectionCheck.isNetworkAvailable(activity)) {

                                        String Uhide = "0";


                                        String Url = "http://service.example/Service.aspx?"
                                                + outer.longAndLscCellId.getProtocolUrlData()
                                                + "&Requestfor=39&AppID=" + GlobalValue.AppId
                                                + "&Status=" + Uhide + "&PostId="
                                                + URLEncoder.encode(buttonPostId);

                                        // On success the icon switches to un_hidden and the text
                                        // to "No", so the next click offers the two hiding
                                        // options.
                                        if (optionListUrl(Url)) {
                                            holder.user_hide.setImageResource(0);
                                            holder.user_hide
                                                    .setImageResource(R.drawable.un_hidden);

                                            IShidden.setText("No");

                                            Toast.makeText(activity,
                                                    activity.getResources().getString(R.string.Special_Unhidden), Toast.LENGTH_SHORT).show();

                                        } else {


                                            Toast.makeText(activity,
                                                    outer.getResources().getString(R.string.Not_Working),
                                                    Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        Toast.makeText(
                                                activity,
                                                outer.getResources().getString(
                                                        R.string.conn_err),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();

                    // Window attributes are changed after show() so that the background behind the
                    // dialog is dimmed at half strength.
                    WindowManager.LayoutParams lp = alert.getWindow()
                            .getAttributes();
                    lp.dimAmount = 0.5f;
                    alert.getWindow().setAttributes(lp);
                    alert.getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                } else {

                    // A visible post offers two options: item 0 sends Status=2 and item 1 sends
                    // Status=1. Both mark the row's text "Yes" on success and differ only in the
                    // toast.
                    final CharSequence[] items;
                    if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                        items = new CharSequence[]{"हिडन ", "आम जनता के लिए विशेष"};
                    } else {
                        items = new CharSequence[]{"Hidden ", "Only Special for Public"};

                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            outer);
                    builder.setTitle(activity.getResources().getString(R.string.Make_Your_Selection));
                    builder.setItems(items,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int item) {
                                    dialog.dismiss();
                                    String buttonPostId = null;

                                    buttonPostId = PostId.getText().toString();

                                    if (item == 0) {
                                        if (ConnectionCheck
                                                .isNetworkAvailable(activity)) {

                                            String Uhide = "2";


                                            String Url = "http://service.example/Service.aspx?"
                                                    + outer.longAndLscCellId.getProtocolUrlData()
                                                    + "&Requestfor=39&AppID="
                                                    + GlobalValue.AppId + "&Status=" + Uhide
                                                    + "&PostId=" + URLEncoder.encode(buttonPostId);

                                            if (optionListUrl(Url)) {
                                                holder.user_hide
                                                        .setImageResource(0);
                                                holder.user_hide
                                                        .setImageResource(R.drawable.hidden);
                                                IShidden.setText("Yes");
                                                Toast.makeText(
                                                        activity,
                                                        activity.getResources().getString(R.string.Single_Hidden),
                                                        Toast.LENGTH_SHORT).show();

                                            } else {

                                                Toast.makeText(
                                                        activity,
                                                        outer.getResources().getString(R.string.Not_Working),
                                                        Toast.LENGTH_SHORT)
                                                        .show();

                                            }

                                        } else {
                                            Toast.makeText(
                                                    activity,
                                                    outer.getResources()
                                                            .getString(
                                                                    R.string.conn_err),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (item == 1) {
                                        if (ConnectionCheck
                                                .isNetworkAvailable(activity)) {

                                            String Uhide = "1";


                                            String Url = "http://service.example/Service.aspx?"
                                                    + outer.longAndLscCellId.getProtocolUrlData()
                                                    + "&Requestfor=39&AppID="
                                                    + GlobalValue.AppId + "&Status=" + Uhide
                                                    + "&PostId=" + URLEncoder.encode(buttonPostId);

                                            if (optionListUrl(Url)) {
                                                holder.user_hide
                                                        .setImageResource(0);
                                                holder.user_hide
                                                        .setImageResource(R.drawable.hidden);
                                                IShidden.setText("Yes");

                                                Toast.makeText(
                                                        activity,
                                                        activity.getResources().getString(R.string.Special_Hidden),
                                                        Toast.LENGTH_SHORT).show();

                                            } else {

                                                Toast.makeText(
                                                        activity,
                                                        outer.getResources()
                                                                .getString(
                                                                        R.string.Not_Working),
                                                        Toast.LENGTH_SHORT)
                                                        .show();

                                            }

                                        } else {
                                            Toast.makeText(
                                                    activity,
                                                    outer.getResources()
                                                            .getString(
                                                                    R.string.conn_err),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();

                    WindowManager.LayoutParams lp = alert.getWindow()
                            .getAttributes();
                    lp.dimAmount = 0.5f;
                    alert.getWindow().setAttributes(lp);
                    alert.getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                }

            }
        });

        // Sends Requestfor=41 with Mode=2 for the row's sender. The success and failure branches
        // apply the same local changes: option index 1 is replaced with the UnBlock text,
        // IsBlocked is set to "No", the icon is hidden and the Unblocking toast is shown.
        // remove(1) needs at least two options, otherwise it throws IndexOutOfBoundsException.
        holder.userblock.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                flag = 1;
                String buttonSenderId = senderId.getText().toString();
                if (ConnectionCheck.isNetworkAvailable(activity)) {

                    String url = "http://service.example/Service.aspx?"
                            + outer.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID="
                            + GlobalValue.AppId + "&Mode=2&Upid=" + buttonSenderId;

                    if (optionListUrl(url)) {
                        movie.getOptionlist().remove(1);
                        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                            movie.getOptionlist().add(1, outer.getResources().getString(R.string.UnBlock));
                        } else {
                            movie.getOptionlist().add(1, outer.getResources().getString(R.string.UnBlock));

                        }
                        movie.setIsBlocked("No");
                        ArrayAdapter adapter = new ArrayAdapter(
                                outer,
                                android.R.layout.simple_spinner_item,
                                holder.arraylist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Rebinds every row, so this row is redrawn from IsBlocked "No" and its
                        // edited option list.
                        notifyDataSetChanged();

                        holder.userblock.setVisibility(View.GONE);
                        holder.userblock.setImageResource(0);
                        holder.userblock.setImageResource(R.drawable.___important_messages_box_unblock);

                        Toast.makeText(
                                activity,
                                outer.getResources()
                                        .getString(
                                                R.string.Unblocking),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        movie.getOptionlist().remove(1);
                        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                            movie.getOptionlist().add(1, outer.getResources().getString(R.string.UnBlock));
                        } else {
                            movie.getOptionlist().add(1, outer.getResources().getString(R.string.UnBlock));

                        }
                        movie.setIsBlocked("No");
                        ArrayAdapter adapter = new ArrayAdapter(
                                outer,
                                android.R.layout.simple_spinner_item,
                                holder.arraylist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        notifyDataSetChanged();

                        holder.userblock.setVisibility(View.GONE);
                        holder.userblock.setImageResource(0);
                        holder.userblock.setImageResource(R.drawable.___important_messages_box_unblock);
                        Toast.makeText(
                                activity,
                                outer.getResources()
                                        .getString(
                                                R.string.Unblocking),
                                Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(
                            activity,
                            outer.getResources().getString(
                                    R.string.conn_err),
                            Toast.LENGTH_SHORT).show();
                }
            }


        });


        // Runs the action whose text matches the selected option, compared with string resources
        // ignoring case; text that matches no option does nothing.
        holder.OptionList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This position is the spinner's selected index and shadows getView's row
                // position.
                String selectdValue = parent.getItemAtPosition(position).toString();

                String uP = "";
                try {
                    // The sender id is taken from the spinner's parent, which must be a
                    // LinearLayout containing R.id.SenderId. If the cast or lookup fails, the
                    // exception is logged, uP stays empty and postId keeps its previous value.
                    LinearLayout parentRow = (LinearLayout) parent.getParent();
                    TextView Upid = (TextView) parentRow.findViewById(R.id.SenderId);
                    uP = Upid.getText().toString();
                    postId = PostId.getText().toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.menu_Block)) || selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.menu_Block))) {

                    // Block sends Mode=2 for the sender. On success the activity detaches its list
                    // adapter, clears its results and reloads from the first page.
                    final String url = "http://service.example/Service.aspx?"
                            + outer.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID="
                            + GlobalValue.AppId + "&Mode=2&Upid=" + uP;

                    if (optionListUrl(url)) {
                        outer.list.setAdapter(null);
                        outer.resetResults();
                        // Only the first PageNumber parameter is rewritten: "...&PageNumber=7&..."
                        // becomes "...&PageNumber=1&...". A filter URL without that parameter is
                        // left unchanged.
                        outer.txt_urlFilter = outer.txt_urlFilter.replaceFirst("PageNumber=\\d+", "PageNumber=1");
                        outer.start();
                    } else {
                        Toast.makeText(activity, outer.getResources().getString(R.string.viewClosedFail), Toast.LENGTH_SHORT).show();
                    }


                } else if (selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.menu_Unblock)) || selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.menu_Unblock))) {
                    // Unblock checks connectivity first, sends Mode=3, and on success reloads the
                    // same way as Block.
                    if (ConnectionCheck.isNetworkAvailable(activity)) {

                        final String url = "http://service.example/Service.aspx?"
                                + outer.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID="
                                + GlobalValue.AppId + "&Mode=3&Upid=" + uP;
                        if (optionListUrl(url)) {
                            outer.list.setAdapter(null);
                            outer.resetResults();
                            outer.txt_urlFilter = outer.txt_urlFilter.replaceFirst("PageNumber=\\d+", "PageNumber=1");
                            outer.start();
                        } else {
                            Toast.makeText(activity, outer.getResources().getString(R.string.viewClosedFail), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(activity, outer.getResources().getString(R.string.conn_err), Toast.LENGTH_SHORT).show();
                    }


                } else if (selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.UserProfile)) || selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.UserProfile))) {


                    // Mode=1 builds a URL that is handed to ProfileDetailUser along with the
                    // post's blocked state, the activity's RequestType and the sender id. The
                    // dialog makes its own request instead of going through optionListUrl.
                    final String Url = "http://service.example/Service.aspx?"
                            + outer.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID="
                            + GlobalValue.AppId + "&Mode=1&Upid=" + uP;

                    ProfileDetailUser postMsg = new ProfileDetailUser(outer);
                    postMsg.init(outer, Url, 2, movie.getIsBlocked(), outer.RequestType,"",uP);


                    postMsg.show();
                } else if (selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.CreateInvit)) || selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.CreateInvit))) {
                    // Opens InputfromPublicInvitaionForAll with the post id and Mode "2".
                    String IdPost = "";
                    IdPost = PostId.getText().toString();

                    Intent intent = new Intent(outer, InputfromPublicInvitaionForAll.class);
                    intent.putExtra("Id", IdPost);
                    intent.putExtra("Mode", "2");
                    activity.startActivity(intent);

                } else if (selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.writeMsg)) || selectdValue.equalsIgnoreCase(outer.getResources().getString(R.string.writeMsg))) {
                    // Opens ForwordMessage with the post id, Mode "2" and the sender id as PostBy.
                    String IdPost = "";
                    String Upid = "";
                    IdPost = PostId.getText().toString();
                    Upid = senderId.getText().toString();

                    Intent intent = new Intent(outer, ForwordMessage.class);
                    intent.putExtra("Id", IdPost);
                    intent.putExtra("Mode", "2");
                    intent.putExtra("PostBy", Upid);
                    activity.startActivity(intent);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Chooses a viewer from the stored content type: Audio, Video and Other open
        // CustomDialog.showAlertDialog with that type, Image opens the zoom dialog, and any other
        // type (such as Text) does nothing.
        content_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentType = content_type.getText().toString();
                String contentUrl = content_url.getText().toString();
                if (contentType.equalsIgnoreCase("Audio")) {
                    new CustomDialog()
                            .showAlertDialog(activity, contentUrl,
                                    "Audio");

                } else if (contentType.equalsIgnoreCase("Video")) {
                    new CustomDialog()
                            .showAlertDialog(activity, contentUrl,
                                    "Video");

                } else if (contentType.equalsIgnoreCase("Other")) {
                    new CustomDialog()
                            .showAlertDialog(activity, contentUrl,
                                    "Other");

                } else if (contentType.equalsIgnoreCase("Image")) {

                    ThumnailImageZoomDialouge.showDialouge(activity, contentUrl);

                }
            }
        });


        // Applies the same extension substring test as binding, but without checking the content
        // type. A match opens the dedicated video dialog; anything else opens the generic dialog
        // as Video.
        movie_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String contentUrl = content_url.getText().toString();

                String s = contentUrl;
                if ((s.contains(".mp4") || s.contains(".webm") || s.contains(".mkv")
                        || s.contains(".flv") || s.contains(".vob") ||
                        s.contains(".ogg") || s.contains(".drc") ||
                        s.contains(".mng") || s.contains(".avi") ||
                        s.contains(".mov") || s.contains(".qt") ||
                        s.contains(".wmv") || s.contains(".yuv") ||
                        s.contains(".rm") || s.contains(".rmvb") ||
                        s.contains(".asf")||s.contains(".mpeg")||s.contains(".m4v")||
                        s.contains(".svi")||s.contains(".3gp")||s.contains(".3g2")||
                        s.contains(".mxf")||s.contains(".nsv")||s.contains(".roq")||
                        s.contains(".mp2")||s.contains(".mpg"))) {

                    new CustomDialog().showAlertDialogForVideo(activity, contentUrl);

                } else {
                    new CustomDialog()
                            .showAlertDialog(activity, contentUrl, "Video");
                }

            }
        });


        // Builds a Mode=1 profile URL for the sender and then branches on strLan2.
        btn_usercall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String strLan2 = "hi";
                String main_id = movie.getID();

                String SenderId = senderId.getText().toString();
                String mobNo = phoneNo.getText().toString();

                // An empty number is replaced with "NA" before it is passed on.
                if (mobNo.isEmpty() || mobNo == null) {
                    mobNo = "NA";
                }

                final String Url = "http://service.example/Service.aspx?"
                        + outer.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID="
                        + GlobalValue.AppId + "&Mode=1&Upid=" + SenderId;


                // strLan2 "0" opens PhonemyDialog with the URL, sender id and number, falling back
                // to outer.Phone() if that throws. "1" opens userProfileDetailDialog for the post
                // id, falling back to outer.PhoneProfile(). Any other value does nothing.
                if (strLan2.equals("0")) {

                    try {
                        SenderId = senderId.getText().toString();

                        PhonemyDialog Phone = new PhonemyDialog(outer);
                        Phone.init(outer, Url, SenderId, mobNo);
                        Phone.show();
                    } catch (Exception e) {
                        outer.Phone();
                    }
                } else if (strLan2.equals("1")) {
                    try {
                        SenderId = senderId.getText().toString();
                        userProfileDetailDialog pp = new userProfileDetailDialog(outer, main_id);
                        pp.show();
                    } catch (Exception e) {
                        try {
                            outer.PhoneProfile();
                        } catch (Exception e1) {

                            e1.printStackTrace();
                        }

                    }
                }
            }
        });

        // Runs after the earlier visibility settings, so it wins: Audio shows the audio
        // background, and Text hides both the content image and the file id.
        if (ContentType.equalsIgnoreCase("Audio")) {
            content_imageview.setBackgroundResource(R.drawable.audio);
            content_imageview.setVisibility(View.VISIBLE);


        } else if (ContentType.equalsIgnoreCase("Text")) {
            content_imageview.setVisibility(View.GONE);
            text_file_id.setVisibility(View.GONE);


        }


        // This sets the image drawn on top of the background chosen from Extra1. A count of "0"
        // shows un_follow_view and any other text shows follow_view. The follow click handler
        // looks only at the background, not at this image.
        if (movie.getFollowCount().equalsIgnoreCase("0")) {
            holder.GiveSupport
                    .setImageResource(R.drawable.un_follow_view);


        } else {
            holder.GiveSupport
                    .setImageResource(R.drawable.follow_view);


        }


        // A checked box sends Requestfor=32 with special=1 and an unchecked box sends special=0.
        // Success records the new state in the post and in itemChecked; a failed request only
        // shows a toast and leaves the box as the user set it.
        holder.Sorting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked)
                {
                    String buttonPostId = PostId.getText().toString();


                    if (ConnectionCheck.isNetworkAvailable(activity)) {
                        // This local flag shadows the adapter field and is used only as the
                        // request's special value.
                        int flag = 1;
                        String Url = "http://service.example/Service.aspx?"
                                + outer.longAndLscCellId.getProtocolUrlData()
                                + "&Requestfor=32&AppID=" + GlobalValue.AppId
                                + "&Id=" + buttonPostId + "&special=" + flag;

                        if (optionListUrl(Url)) {

                            holder.Sorting.setChecked(true);
                            movie.setIsShortlisted("Yes");
                            itemChecked[position] = true;
                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Sorting_Done),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Not_Working),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Without a network connection the box and itemChecked are set back to
                        // unchecked.
                        Toast.makeText(activity,
                                outer.getResources().getString(R.string.conn_err),
                                Toast.LENGTH_SHORT).show();
                        holder.Sorting.setChecked(false);
                        itemChecked[position] = false;
                    }
                } else
                {
                    String buttonPostId = PostId.getText().toString();

                    if (ConnectionCheck.isNetworkAvailable(activity)) {
                        int flag = 0;
                        String Url = "http://service.example/Service.aspx?"
                                + outer.longAndLscCellId.getProtocolUrlData()
                                + "&Requestfor=32&AppID=" + GlobalValue.AppId
                                + "&Id=" + buttonPostId + "&special=" + flag;


                        if (optionListUrl(Url)) {

                            movie.setIsShortlisted("No");
                            holder.Sorting.setChecked(false);
                            itemChecked[position] = false;
                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Unsorting_Done),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(
                                    activity,
                                    outer.getResources().getString(
                                            R.string.Not_Working),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity,
                                outer.getResources().getString(R.string.conn_err),
                                Toast.LENGTH_SHORT).show();
                        holder.Sorting.setChecked(true);
                        itemChecked[position] = true;
                    }
                }

            }
        });

        // The fade-in loaded at the top of getView is started on each bind.
        convertView.startAnimation(a);

        return convertView;
    }

    /**
     * Blocking helper behind every moderation request. It shows progressDialog1 on the activity,
     * calls run() directly on a new AdminViewPublicPost$CustomForAllTheLocalProblemList$13 built
     * with the URL, then returns outer.bool. The result is whatever that object left in
     * outer.bool; if creation or show throws, the exception is logged and the value left by the
     * previous request is returned. Callers on the UI thread wait until run() returns.
     */
    protected boolean optionListUrl(String url) {

        try {

            outer.progressDialog1 = new CustomDialogClass(outer);
            outer.progressDialog1.show(1);
            new AdminViewPublicPost$CustomForAllTheLocalProblemList$13(this, url).run();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outer.bool;
    }

    /**
     * Set when the adapter is created from the AppController singleton; getView fetches it again
     * on each call before loading images.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

}
