/*
 * Feeds the public post list, rendering each ListOfPublicPost into a public_post_row view with its
 * thumbnails, sender, text, date, follower count and follow icon. Media URLs and content types are
 * also written into text views so the click listeners created here can read them back on tap. New
 * listener objects are attached on every bind; they reach the hosting screen through publicPost
 * and the launching context through activity. Video previews come from ThumbnailLoadTask in the
 * background, and other media load through the shared Volley image loader.
 */
package com.elnovik.corporate.uses;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
class PublicPost$CustomListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Activity activity;
    // Taken from the application-wide controller; getView fetches it again if it is ever null
    // before loading images.
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    private List movieItems;
    // Written by FollowClickListener and read by its UI-thread runnables, so it holds the state of
    // the latest follow tap across all rows.
    String ValueofFollow;
    CustomDialogClass mProgress;
    private DisplayMetrics metrics;
    final PublicPost publicPost;

    public PublicPost$CustomListAdapter(PublicPost publicPost, Activity activity, List movieItems, DisplayMetrics metrics) {
        this.publicPost = publicPost;
        this.activity = activity;
        this.movieItems = movieItems;
        this.metrics = metrics;
    }

    public int getCount() {
        return this.movieItems.size();
    }

    public Object getItem(int position) {
        return this.movieItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position below 500 gets its own view type, so a recycled view is only handed back
        // to the same position; with 3 rows the types are 0, 1 and 2. Positions from 500 up return
        // IGNORE_ITEM_VIEW_TYPE, so their views are not recycled.
        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return 500;
    }
    public View getView(int position, View pView, ViewGroup pParent) {
        View view = pView;
        PublicPost$ViewHolder holder;


        // Created lazily on the first bind and reused for every later row.
        if (this.inflater == null) {
            this.inflater = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        }

        // New rows get a fresh holder stored as the view's tag, and recycled rows take it back, so
        // a holder always belongs to the view it describes.
        if (view == null) {
            holder = new PublicPost$ViewHolder();
            view = inflater.inflate(R.layout.public_post_row, null);
            view.setTag(holder);
        } else {
            holder = (PublicPost$ViewHolder) view.getTag();
        }
        if (this.imageLoader == null)
            this.imageLoader = AppController.getInstance().getImageLoader();



        ImageViewRounded senderImageView = (ImageViewRounded) view.findViewById(R.id.thumbnail_promptpost);

        NetworkImageView senderImage = (NetworkImageView) view.findViewById(R.id.thumbnail_sender);

        ImageView mMultiMediaThumbnailMenu = (ImageView) view.findViewById(R.id.video_thumbnail);

        TextView subjectView = (TextView) view.findViewById(R.id.subjectname_1_1);

        TextView topicView = (TextView) view.findViewById(R.id.topicname_1_1);

        TextView senderName = (TextView) view.findViewById(R.id.sent_member_1_1);

        TextView messageView = (ExpandableTextView) view.findViewById(R.id.expandab_1_1);

        TextView contentTypeView = (TextView) view.findViewById(R.id.txt_content_type_1_1);

        TextView postDate = (TextView) view.findViewById(R.id.senddate_1_1);

        TextView viewTrail = (TextView) view.findViewById(R.id.view_trail_text_4_1);

        TextView sendTime = (TextView)view.findViewById(R.id.sendtime_1_1);

        view.findViewById(R.id.txt_forwarded_1_1);

        holder.noOfCount = (TextView) view.findViewById(R.id.txt_field_followers);

        Button subIdtextView = (Button) view.findViewById(R.id.subs);

        holder.btn_video= (ImageView) view.findViewById(R.id.img_follow);

        TextView numberOfFollowing = (TextView) view.findViewById(R.id.isfollowing);

        TextView viewTrailId = (TextView) view.findViewById(R.id.id_trail);

        TextView pImgThumbnailurlText = (TextView) view.findViewById(R.id.thumbnail_path);

        ImageView mImgPlayButton = (ImageView) view.findViewById(R.id.img_play_video);

        final ListOfPublicPost post = (ListOfPublicPost) this.movieItems.get(position);



        // An empty URL skips the load, so the view keeps whatever this row showed before.
        if (!post.getThumbnailUrl().equals("")) {
            senderImageView.setImageUrl(post.getThumbnailUrl(), this.imageLoader);
        }

        if (!post.getThumbnailUrlVideo().equals("")) {
            String videoUrl = post.getThumbnailUrlVideo();

            // Video files get a generated thumbnail; anything else is loaded as an image
            boolean isVide = videoUrl.contains(".mp4") || videoUrl.contains(".webm") || videoUrl.contains(".mkv")
                    || videoUrl.contains(".flv") || videoUrl.contains(".vob")
                    || videoUrl.contains(".ogg") || videoUrl.contains(".drc")
                    || videoUrl.contains(".mng") || videoUrl.contains(".avi")
                    || videoUrl.contains(".mov") || videoUrl.contains(".qt")
                    || videoUrl.contains(".wmv") || videoUrl.contains(".yuv")
                    || videoUrl.contains(".rm") || videoUrl.contains(".rmvb")
                    || videoUrl.contains(".asf") || videoUrl.contains(".mpeg")
                    || videoUrl.contains(".m4v") || videoUrl.contains(".svi")
                    || videoUrl.contains(".3gp") || videoUrl.contains(".3g2")
                    || videoUrl.contains(".mxf") || videoUrl.contains(".nsv")
                    || videoUrl.contains(".roq") || videoUrl.contains(".mp2")
                    || videoUrl.contains(".mpg");

            // A URL counts as video only when it contains a listed extension and the trimmed
            // content type is "Video"; for example, a .mp4 URL on an Image post takes the else
            // branch and loads as a plain image.
            if (isVide && post.getContent_Type().trim().equalsIgnoreCase("Video")) {

                 Log.e("video url",post.getThumbnailUrlVideo());

                // A new extraction task starts on every bind of a video row, including rebinds
                // after notifyDataSetChanged.
                ThumbnailLoadTask load = new ThumbnailLoadTask(this,videoUrl, mMultiMediaThumbnailMenu);
                load.execute();

            }
            else {

                Log.e("image url",post.getThumbnailUrlVideo());

                senderImage.setImageUrl(videoUrl, this.imageLoader);
                senderImage.setVisibility(View.VISIBLE);
            }

        }



        senderName.setText(post.getSenderUpId());

        messageView.setText(post.getMessage());

        postDate.setText(post.getDate());

        subjectView.setText(post.getSubject());

        topicView.setText(post.getTopic());

        holder.noOfCount.setText(post.getFollowing());

        contentTypeView.setText(post.getContent_Type());

        Log.i("Content Type Url", "" + post.getContent_Type());

        // The post is also kept as a tag on this view and on the thumbnail-path view, so anything
        // holding either view can reach the bound post.
        messageView.setTag(post);

        viewTrailId.setText(post.getTrail());

        // This hidden text carries the media URL that MediaClickListener and
        // VideoPlayClickListener read on tap.
        pImgThumbnailurlText.setText(post.getThumbnailUrlVideo());

        numberOfFollowing.setText(post.getFollowing());

        subIdtextView.setText(post.getPostId());

        // Non-video rows hide the play button and show senderImage with a generic background;
        // later checks override this for Audio and Text.
        if (post.getContent_Type().equalsIgnoreCase("Video")) {
            mImgPlayButton.setVisibility(View.VISIBLE);

        } else {
            mImgPlayButton.setVisibility(View.GONE);
            senderImage.setVisibility(View.VISIBLE);
            senderImage.setBackgroundResource(R.drawable.other_file_background);


        }

        Log.i("", "m.getThumbnailUrlVideo()" + post.getThumbnailUrlVideo());


        // The listener reads the trail id from viewTrailId at click time, not from the post.
        viewTrail.setOnClickListener(new ViewTrailClickListener(this, viewTrailId));

        Animation animation = AnimationUtils.loadAnimation(publicPost,
                R.anim.list_row_fade_in);
        // The fade-in replays on every bind, including redraws after a follow succeeds.
        view.startAnimation(animation);

        // A trail of "0" hides the link with INVISIBLE, which keeps its space in the layout;
        // ViewTrailClickListener also ignores "0".
        if (post.getTrail().equalsIgnoreCase("0")) {
           viewTrail.setVisibility(View.INVISIBLE);
        } else {
            viewTrail.setVisibility(View.VISIBLE);
        }

        holder.btn_video.setOnClickListener(new FollowClickListener(this, post, holder));

        senderImageView
                .setOnClickListener(new ThumbnailZoomClickListener(this, post));

        senderImage.setOnClickListener(new MediaClickListener(this,
                pImgThumbnailurlText, contentTypeView, post));

        mImgPlayButton.setOnClickListener(new VideoPlayClickListener(this,
                pImgThumbnailurlText, contentTypeView, messageView));

        pImgThumbnailurlText.setTag(post);

        final String Value = post.getContent_Type();
        String isFollowing = "";
        isFollowing = post.getIsFollowing();

        Log.i("Above ifElse", "Above ifElse" + isFollowing);
        // This match ignores case, and any value other than yes or no leaves the icon from this
        // view's previous bind.
        if (isFollowing.equalsIgnoreCase("Yes")) {
            holder.btn_video.setImageResource(R.drawable.support_active);
        } else if (isFollowing.equalsIgnoreCase("No")) {
            holder.btn_video.setImageResource(R.drawable.support_inactive);
        }

        Log.i("Value------", Value);
        if (Value.equalsIgnoreCase("Audio")) {

            senderImage.setBackgroundResource(R.drawable.audio_post_background);

            senderImage.setVisibility(View.VISIBLE);

        } else {
            if (Value.equalsIgnoreCase("Text")) {
                senderImage.setVisibility(View.GONE);
                sendTime.setVisibility(View.VISIBLE);
            }

        }
        // This final check overrides the one above: "Text" and an empty type end with sendTime
        // GONE, "Audio" leaves it VISIBLE, and lower-case "text" stays VISIBLE because equals here
        // is case-sensitive.
        if (!Value.equals("") && !Value.equals("Text")) {
            sendTime.setVisibility(View.VISIBLE);
        } else {
            sendTime.setVisibility(View.GONE);
        }

        return view;

    }

}
