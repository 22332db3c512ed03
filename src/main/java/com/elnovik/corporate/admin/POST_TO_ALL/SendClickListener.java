/*
 * Handles the post button. It checks connectivity, reads the message, subject and topic from the
 * PublicPost widgets, and validates them. It then sends in one of three ways: a
 * SendClickListenerTask when a media path is set and feild is 3, an UploadFileAsycn for other
 * media, or a text-only request run on a single-thread executor. Any validation failure shows a
 * toast instead.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*Click Listener for Post metarial*/
class SendClickListener implements View.OnClickListener
{final  PublicPost publicPost;
    SendClickListener(PublicPost publicPost) {
        this.publicPost = publicPost;
    }

    @Override
    public void onClick(View v) {
            Log.e("via value", publicPost.UserStatus);
            // With no connection, only the GPS_Enable toast is shown.
            if (publicPost.check.checkConnection()) {
                     publicPost.Message = publicPost.messagePost.getText().toString();
                     publicPost.Subject = publicPost.subject.getSelectedItem().toString();
                     publicPost.Topic = publicPost.topic.getSelectedItem().toString();
              // For the "N/A" topic, user status "1" or "2" gets the notAuthorize toast and any
              // other status gets noTopic.
              if (publicPost.Topic.equalsIgnoreCase("N/A")) {
                   String userStatus=GlobalValue.userStatusRecord(publicPost);
                if (userStatus.equals("1") || userStatus.equals("2")) {
                          Toast.makeText(publicPost.getApplicationContext(), publicPost.getResources().getString(R.string.notAuthorize), Toast.LENGTH_LONG).show();
                } else {
                          Toast.makeText(publicPost.getApplicationContext(), publicPost.getResources().getString(R.string.noTopic), Toast.LENGTH_LONG).show();
                 }
              }
               else if ((!publicPost.id_topic.equalsIgnoreCase("")) && (!publicPost.id_subject.equalsIgnoreCase("")) && (!publicPost.Message.equalsIgnoreCase(""))) {
                           // picturePath is static on PublicPost, so it is shared by every
                           // instance.
                           if ((PublicPost.picturePath != null) && (!PublicPost.picturePath.isEmpty())) {                        /*If user Select Image , Audio or VIdeo From Device then this block will call*/
                                if (publicPost.feild == 3){
                                     new SendClickListenerTask(this).execute();
                                }
                                else{
                                    new UploadFileAsycn(publicPost).execute(PublicPost.picturePath);
                                   }
                            /*If user's content type is Message than this  block will call*/
            } else {

                try {
                       publicPost.progressDialog1 = new CustomDialogClass(publicPost);
                       // Text-only post: the message is URL-encoded as UTF-8 and sent with Mode 3
                       // and ContentType 1, with AppId as the receiver.
                       ResponceGet("http://service.example/Service.aspx?" + publicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=3&ContentType=1&Content=" + URLEncoder.encode(publicPost.Message, "UTF-8") + "&Language=English&Source=App&SubjectID=" + publicPost.id_subject + "&TopicId=" + publicPost.id_topic + "&RecieverUPID=" + GlobalValue.AppId + "&via="+publicPost.UserStatus);
                       publicPost.progressDialog1.show(1);
                   } catch (UnsupportedEncodingException e) {
                       e.printStackTrace();
                        }
               }
            } else {
                        publicPost.showToast(publicPost.getResources().getString(R.string.ChoseTopic));
             }
            } else {
                        publicPost.showToast(publicPost.getResources().getString(R.string.GPS_Enable));
             }
   }
            /**
             * Each call makes a new executor; shutdown lets the one submitted request finish and
             * then ends the thread.
             */
            private void ResponceGet(final String url) {
                        ExecutorService bg = Executors.newSingleThreadExecutor();
                        bg.submit(new SendClickListenerRequest(this, url));
                        bg.shutdown();

       }
    }
