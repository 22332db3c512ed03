/*
 * Fills each row of a list of ListOfPublicPost items, shows a thumbnail chosen by the post's
 * content type, and wires the row's click handlers. getView inflates a row once, caches four views
 * in a ViewHolder stored as the row's tag, and looks up the other views on every call. Giving each
 * position its own view type means a recycled row only ever comes back to the same position. Video
 * thumbnails are extracted in an AsyncTask, and other images load through the shared Volley
 * ImageLoader. The follow button sends a request; when the server reports Success, it updates the
 * post and calls notifyDataSetChanged so the rows are bound again.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.uses.ReplyList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CustomListAdapter extends BaseAdapter {
    Activity activity;
    private LayoutInflater inflater;
    /**
     * Raw list; getView casts each element to ListOfPublicPost, so any other element type fails
     * with a ClassCastException.
     */
    private List movieItems;
    /**
     * Shared Volley loader from AppController; getView fetches it again if it is null when a row
     * is first inflated.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    /**
     * Replaced with a new dialog on each follow click for a post that is not yet followed, so it
     * always refers to the most recent request.
     */
    CustomDialogClass mProgress;
    private DisplayMetrics metrics;
    /**
     * Holds the isFollowing value of the post whose follow button was clicked last.
     */
    String ValueofFollow;
   /**
    * Host activity, used for animations, toasts, resources, the request's URL data and the shared
    * Result field.
    */
   final PublicPost publicPost;



    /**
     * The inflater is not set here; getView creates it on its first call.
     */
    public CustomListAdapter(PublicPost publicPost,Activity activity, List movieItems,DisplayMetrics metrics) {
        this.publicPost = publicPost;
        this.activity = activity;
        this.movieItems = movieItems;
        this.metrics=metrics;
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
    public int getViewTypeCount() {
        // 500 view types let every position below 500 have its own type, so ListView hands a
        // recycled row back only to the position that built it.
        return 500;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 3 gets type 3, while position 600 gets IGNORE_ITEM_VIEW_TYPE, so
        // its row is not recycled.
        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

            // Created on the first getView call, from the activity's LAYOUT_INFLATER_SERVICE.
            if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


          final  ViewHolder holder;
            // A new row caches its holder views in its tag, and a recycled row reads them back
            // from there.
            if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.cancel_row, null);
            if (imageLoader == null)
                imageLoader = AppController.getInstance().getImageLoader();
            holder.thumbNailVideo=(NetworkImageView) convertView.findViewById(R.id.img_video_thumbnail_sdcard);
            holder.img_video_thumbnail=(ImageView) convertView.findViewById(R.id.img_thumbnail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // These views are not kept in the holder, so findViewById runs for each of them on
            // every bind.
            final ImageViewRounded thumbNail = (ImageViewRounded) convertView
                    .findViewById(R.id.thumbnail);
            TextView VideoPath = (TextView) convertView.findViewById(R.id.videoPath);
            TextView Subject = (TextView) convertView.findViewById(R.id.list_subject);
            final TextView Topic = (TextView) convertView.findViewById(R.id.list_topic);
            TextView Content=(TextView) convertView.findViewById(R.id.list_status);
            TextView SenderName=(TextView) convertView.findViewById(R.id.list_sender);
            final ExpandableTextView Des=(ExpandableTextView) convertView.findViewById(R.id.expand_text_view);
            TextView noOfFollowers=(TextView) convertView.findViewById(R.id.noOfFolw);
            TextView uplaodTime=(TextView) convertView.findViewById(R.id.contentdate);
            TextView noOfFolw=(TextView) convertView.findViewById(R.id.FolwerId);
            holder.noOfCount=(TextView) convertView.findViewById(R.id.txt_count);
            TextView noOfTagsUser=(TextView) convertView.findViewById(R.id.stateuser);
            Button imgPlaterID=(Button)convertView.findViewById(R.id.alternativeBtn);
            holder.btn_video= (ImageView) convertView.findViewById(R.id.Videoplay_btn);
            TextView ValueOfFolw=(TextView) convertView.findViewById(R.id.ValueFolw);
            TextView noOfTrailTV=(TextView) convertView.findViewById(R.id.replyCount);

            ImageView playButton=(ImageView)convertView.findViewById(R.id.btnDrangon);
            final ListOfPublicPost post = (ListOfPublicPost) movieItems.get(position);
            String contentType=post.getContent_Type();
            // Video shows the play button, and Other hides it and shows a fixed background on
            // thumbNailVideo; any other type leaves the play button as the layout or an earlier
            // bind left it.
            if (contentType.equalsIgnoreCase("Video")) {
                playButton.setVisibility(View.VISIBLE);
            }
            else if(contentType.equalsIgnoreCase("Other")) {
                playButton.setVisibility(View.GONE);
                holder.thumbNailVideo.setVisibility(View.VISIBLE);
                holder.thumbNailVideo.setBackgroundResource(R.drawable.other);
            }
                // An empty thumbnail URL leaves the rounded image unset.
                if (!post.getThumbnailUrl().equals(""))
          thumbNail.setImageUrl(post.getThumbnailUrl(), imageLoader);


            // An empty video URL skips both thumbnail paths.
            if (!post.getThumbnailUrlVideo().equals("")) {
                final String thumbNailUrl = post.getThumbnailUrlVideo();

                // Video files get a locally extracted thumbnail, everything else is loaded as an image
                if((thumbNailUrl.contains(".mp4") ||
                        thumbNailUrl.contains(".webm") ||
                        thumbNailUrl.contains(".mkv") ||
                        thumbNailUrl.contains(".flv") ||
                        thumbNailUrl.contains(".vob") ||
                        thumbNailUrl.contains(".ogg") ||
                        thumbNailUrl.contains(".drc") ||
                        thumbNailUrl.contains(".mng") ||
                        thumbNailUrl.contains(".avi") ||
                        thumbNailUrl.contains(".mov") ||
                        thumbNailUrl.contains(".qt") ||
                        thumbNailUrl.contains(".wmv") ||
                        thumbNailUrl.contains(".yuv") ||
                        thumbNailUrl.contains(".rm") ||
                        thumbNailUrl.contains(".rmvb") ||
                        thumbNailUrl.contains(".asf") ||
                        thumbNailUrl.contains(".mpeg") ||
                        thumbNailUrl.contains(".m4v") ||
                        thumbNailUrl.contains(".svi") ||
                        thumbNailUrl.contains(".3gp") ||
                        thumbNailUrl.contains(".3g2") ||
                        thumbNailUrl.contains(".mxf") ||
                        thumbNailUrl.contains(".nsv") ||
                        thumbNailUrl.contains(".roq") ||
                        thumbNailUrl.contains(".mp2") ||
                        thumbNailUrl.contains(".mpg"))
                        && post.getContent_Type().trim().equalsIgnoreCase("Video")) {

                        // The extension check matches a substring anywhere in the URL and also
                        // needs the trimmed type to be Video. For example, ".../a.mp4" with type
                        // Video is extracted here, while the same URL with type Image goes to the
                        // else branch.
                        new AsyncTask<Void, Void, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Void... voids) {
                                return new ThumbnailExtractor(thumbNailUrl).createVideoThumbnail();
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                // onPostExecute runs on the UI thread and writes into the captured
                                // holder, falling back to a broken-video drawable when extraction
                                // returns null.
                                if (bitmap != null) {
                                    holder.img_video_thumbnail.setImageBitmap(bitmap);
                                    holder.img_video_thumbnail.setVisibility(View.VISIBLE);
                                } else {
                                    holder.img_video_thumbnail.setBackgroundResource(R.drawable.default_broken_video);
                                    holder.img_video_thumbnail.setVisibility(View.VISIBLE);
                                }
                            }
                        }.execute();
                }else{
                    // URLs that are not video, or posts whose type is not Video, load through
                    // Volley into thumbNailVideo.
                    holder.thumbNailVideo.setImageUrl(thumbNailUrl, imageLoader);
                    holder.thumbNailVideo.setVisibility(View.VISIBLE);
                }
            }

            SenderName.setText(post.getSenderUpId());
            Des.setText(post.getMessage());
            uplaodTime.setText(post.getDate());
            Subject.setText(post.getSubject());
            Topic.setText(post.getTopic());
            holder.noOfCount.setText(post.getFollowing());
            Content.setText(post.getContent_Type());
            Des.setTag(post);
            // The reply click handler reads this count back from the TextView as its Id extra.
            noOfTrailTV.setText(post.getTrail());
            // The URL is kept in a TextView because the thumbnail click handlers read it back from
            // there.
            VideoPath.setText(post.getThumbnailUrlVideo());
            noOfFolw.setText(post.getFollowing());
            uplaodTime.setText(post.getDate());
            // The button's text carries the post id.
            imgPlaterID .setText(post.getPostId());
        // A reply count of "0" does nothing; any other value starts ReplyList with that count as
        // Id and Mode "2".
        noOfFollowers.setOnClickListener(new OnClickListener() {
           @Override
            public void onClick(View v) {

               String noOfReply=noOfTrailTV.getText().toString();
               if(!noOfReply.equalsIgnoreCase("0")){


                    Intent intentMapDDlocation = new Intent(activity, ReplyList.class);
                    intentMapDDlocation.putExtra("Id", noOfReply);
                    intentMapDDlocation.putExtra("Mode", "2");
                    activity.startActivity(intentMapDDlocation);

               }

                }
           });

        // The zoom-in animation is loaded and started each time a row is bound, including recycled
        // rows.
        Animation anim  = AnimationUtils.loadAnimation(publicPost, R.anim.zoom_in);
        convertView.startAnimation(anim);

            if(post.getTrail().equalsIgnoreCase("0")){
                // INVISIBLE hides the reply link but keeps its space in the layout.
                noOfFollowers.setVisibility(View.INVISIBLE);
            }else {
                noOfFollowers.setVisibility(View.VISIBLE);
            }


            // A post already marked "Yes" only gets a toast. Otherwise the handler shows progress,
            // requests Requestfor 7 with Mode 4 and the post id, and branches on the returned
            // Status.
            holder.btn_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        v.getParent();
                        String PostId = post.getPostId();
                        ValueofFollow = post.getIsFollowing();
                        try
                        {
                          if(ValueofFollow.equals("Yes")){
                            if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
                                  publicPost.showToast(publicPost.getResources().getString(R.string.AllreadyFoll));
                           } else {
                                 publicPost.showToast(publicPost.getResources().getString(R.string.AllreadyFoll));
                               }
                            }
                            else{

                            mProgress = new CustomDialogClass(activity);
                            mProgress.show(1);
                            final String url = "http://service.example/" + "Service.aspx?" + publicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + "7" + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&" + "Mode=4&PostID=" + PostId;
                            JSONParsing parsing = new JSONParsing();
                            try {

                                mProgress.show(0);
                                String jsonResult = parsing.getJSONStringFromUrl(url);
                                JSONArray JArray = new JSONArray(jsonResult);
                                JSONObject json = new JSONObject();
                                // Each element overwrites publicPost.Result, so the Status of the
                                // last object wins; an empty array leaves Result as it was.
                                for (int jsonIndex = 0; jsonIndex < JArray.length(); jsonIndex++) {
                                    json = JArray.getJSONObject(jsonIndex);
                                    publicPost.Result = json.getString("Status");
                                }
                                if (publicPost.Result.equalsIgnoreCase("Success")) {
                                    publicPost.runOnUiThread(new Runnable() {
                                        public void run() {
                                            mProgress.show(0);
                                            // Assumes the following count is a decimal integer
                                            // string; for example, "12" becomes 13, and the new
                                            // value is stored back as "13".
                                            final int CountValue = Integer.parseInt(post.getFollowing()) + 1;
                                            holder.btn_video.setBackgroundResource(0);
                                            holder.btn_video.setBackgroundResource(R.drawable.follow);
                                            post.setFollowing(String.valueOf(CountValue));
                                            post.setIsFollowing("Yes");
                                            // Rebinding the rows shows the new count and follow
                                            // state, because this adapter reads both from the
                                            // post.
                                            notifyDataSetChanged();
                                        }
                                    });

                                } else if (publicPost.Result.equalsIgnoreCase("Already Liked")) {
                                    mProgress.show(0);
                                    publicPost.runOnUiThread(new Runnable() {
                                        public void run() {
                                            holder.btn_video.setEnabled(true);
                                            holder.btn_video.setClickable(true);
                                            if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
                                                publicPost.showToast(publicPost.getResources().getString(R.string.AllreadyLiked));
                                            }else {
                                                publicPost.showToast(publicPost.getResources().getString(R.string.AllreadyLiked));

                                            }

                                        }
                                    });

                                }else{
                                    // Any other status only hides the progress dialog.
                                    mProgress.show(0);
                                }

                            } catch (Exception e) {
                                // Any failure of the request or of the JSON parsing is printed and
                                // not shown to the user.
                                e.printStackTrace();
                            }
                        }

                    }catch(Exception e)
                        {

                        }
                }
                 });


            // Opens the zoom dialog on the post's thumbnail URL.
            thumbNail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ThumnailImageZoomDialouge.showDialouge(publicPost, post.getThumbnailUrl());
                }
            });

            // Reads the content type and URL back from the row's TextViews. Audio, Video and Other
            // open CustomDialog in the matching mode, Image opens the zoom dialog on the video
            // URL, and any other type does nothing.
            holder.thumbNailVideo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    String videoURl=VideoPath.getText().toString();
                    String CheckString=Content.getText().toString();
                    String CheckDes=Des.getText().toString();
                    if (CheckString.equalsIgnoreCase("Audio")) {
                         new CustomDialog().showAlertDialog(activity, videoURl,"Audio");
                    } else if (CheckString.equalsIgnoreCase("Video")) {
                        new CustomDialog().showAlertDialog(activity, videoURl,"Video");
                    } else if(CheckString.equalsIgnoreCase("Other")){
                        new CustomDialog().showAlertDialog(activity, videoURl,"Other");

                    }else if(CheckString.equalsIgnoreCase("Image")){
                        ThumnailImageZoomDialouge.showDialouge(publicPost, post.getThumbnailUrlVideo());
                    }
                    }
            });

            // An extracted video thumbnail always opens CustomDialog in Video mode, whatever the
            // text in Content.
            holder.img_video_thumbnail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    String videoURl=VideoPath.getText().toString();
                    String CheckString=Content.getText().toString();
                    String CheckDes=Des.getText().toString();
                    new CustomDialog().showAlertDialog(activity, videoURl,"Video");
                }
            });



            VideoPath.setTag(post);
            String ContentType=post.getContent_Type();
            String Following=post.getIsFollowing();
            // "Yes" shows the follow icon and "No" the line icon; any other value keeps the
            // current image.
            if(Following.equalsIgnoreCase("Yes")){
                holder. btn_video.setImageResource(R.drawable.follow);
            }else if(Following.equalsIgnoreCase("No")){
                holder. btn_video.setImageResource(R.drawable.straightline);

            }
            // Audio shows a fixed flute background, and Text hides the media view.
            if (ContentType.equalsIgnoreCase("Audio")) {
                holder.thumbNailVideo.setBackgroundResource(R.drawable.audio_flute);
                holder.thumbNailVideo.setVisibility(View.VISIBLE);

            } else if (ContentType.equalsIgnoreCase("Text")) {
                holder.thumbNailVideo.setVisibility(View.GONE);
                noOfTagsUser.setVisibility(View.VISIBLE);
            }

            // This case-sensitive check sets the final visibility and overrides the earlier
            // setting; for example, "Text" ends GONE and "Audio" ends VISIBLE.
            if (!ContentType.equals("") && !ContentType.equals("Text")) {
                noOfTagsUser.setVisibility(View.VISIBLE);
            } else {
                noOfTagsUser.setVisibility(View.GONE);
            }
        return convertView;
    }

    }
