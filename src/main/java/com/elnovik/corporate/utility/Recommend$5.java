/*
 * Reads every phone-number row from the contacts provider, then on the UI thread shows a
 * multiple-choice dialog of them and submits the checked ones as a recommendation. Three parallel
 * lists share one index: display text, names, and numbers cut to at most ten digits, so dialog row
 * i maps to names.get(i) and numbers.get(i). On submit the checked contacts are joined into
 * nameNumberPair and sent through invokeWS with Mode 2; submit and cancel both restore the form
 * and the one-by-one tab. The picture view also gets a click handler that opens it enlarged.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class Recommend$5 implements Runnable {
    final Recommend recommend;

    Recommend$5(final Recommend recommend) {
        this.recommend = recommend;
    }

    public void run() {
        // Rows come sorted by display name, so the dialog lists contacts in that order; reading
        // this provider needs the contacts permission.
        final Cursor phones = recommend.context.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                        "display_name ASC");
        final ArrayList<String> names = new ArrayList<String>();
        final ArrayList<String> userNameAndNumber = new ArrayList<String>();
        final ArrayList<String> numbers = new ArrayList<String>();
        while (phones.moveToNext()) {
            // display_name and data1 are the contact name and phone number columns of
            // ContactsContract's Phone data.
            final String name = phones.getString(phones
                    .getColumnIndex("display_name"));
            final String number = phones.getString(phones
                    .getColumnIndex("data1"));
            // The displayed text puts the number on a second, tab-indented line below the name.
            userNameAndNumber.add(name + "\n\t" + number);
            names.add(name);
            // Keep only the last ten digits of the number
            String digits = number.replaceAll("\\D", "");
            if (digits.length() > 10) {
                digits = digits.substring(digits.length() - 10, digits.length());
            }
            numbers.add(digits);
        }
        // The cursor is closed before the thread switch; only the three lists are used afterwards.
        phones.close();
        // Views are built through runOnUiThread, which lets run() itself be called from a worker
        // thread.
        recommend.runOnUiThread((Runnable) new Runnable() {
            @Override
            public void run() {
                // The dialog is stored on Recommend so that other handlers there can dismiss it.
                recommend.dialog = new Dialog(recommend.context);
                recommend.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                recommend.dialog.setContentView(R.layout.recommend_dialog);

                final ListView listView = (ListView) recommend.dialog.findViewById(R.id.list_contacts);
                final Button btnCancle = (Button) recommend.dialog.findViewById(R.id.btn_cancel);
                final Button btnSumbit = (Button) recommend.dialog.findViewById(R.id.btn_ok);

                // Submit's label is replaced only when the global language is hi; otherwise the
                // layout's own label stays.
                if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
                    btnSumbit.setText(R.string.Submit);
                }

                listView.setAdapter(new ArrayAdapter(
                        recommend.context, android.R.layout.simple_list_item_multiple_choice, userNameAndNumber));
                listView.setBackgroundColor(Color.parseColor("#e6e6fa"));
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                // The checked-positions array is fetched once here and read when submit is
                // pressed.
                final SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                btnSumbit.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    public void onClick(final View view) {
                        // Join the checked contacts as "number~name" pairs separated by commas
                        for (int size = numbers.size(), i = 0; i < size; ++i) {
                            if (checkedItemPositions.get(i)) {
                                String number = numbers.get(i);
                                final String userName = names.get(i);
                                if (number.length() > 10) {
                                    number = number.substring(number.length() - 10, number.length());
                                }
                                final String pair = number + "~" + userName;
                                if (i == size) {
                                    if (recommend.nameNumberPair.equals("")) {
                                        recommend.nameNumberPair = pair;
                                    } else {
                                        recommend.nameNumberPair += pair;
                                    }
                                } else if (recommend.nameNumberPair.equals("")) {
                                    recommend.nameNumberPair = pair;
                                } else {
                                    recommend.nameNumberPair = recommend.nameNumberPair
                                            + ","
                                            + pair;
                                }
                            }
                        }
                        // The request carries the joined pairs in Name, the selected leader's
                        // appID and the current user id, with Mobile, Address and Email left
                        // blank.
                        if (recommend.connection.checkConnection()) {
                            final List params = new ArrayList(2);
                            params.add((Object) new BasicNameValuePair("Mode", "2"));
                            params.add((Object) new BasicNameValuePair("AppID",
                                    recommend.appID));
                            params.add((Object) new BasicNameValuePair("UPID",
                                    GlobalValue.User_Id));
                            params.add((Object) new BasicNameValuePair("OrganizationId", "01"));
                            params.add((Object) new BasicNameValuePair("Name",
                                    recommend.nameNumberPair));
                            params.add((Object) new BasicNameValuePair("Mobile", ""));

                            params.add((Object) new BasicNameValuePair("Address", ""));
                            params.add((Object) new BasicNameValuePair("Source", "App"));
                            params.add((Object) new BasicNameValuePair("Email", ""));
                            recommend.invokeWS(params);
                        } else {
                            recommend.showToast(recommend.getResources()
                                    .getString(R.string.connect_to_internet));
                        }
                        // nameNumberPair is cleared whether or not a connection was found, so the
                        // next submit starts from the empty string that the joining above relies
                        // on.
                        recommend.nameNumberPair = "";
                        recommend.dialog.dismiss();
                        recommend.layout_form.setVisibility(View.VISIBLE);
                        recommend.isOnebyOnePressed = true;
                        recommend.btn_one_by_one
                                .setBackgroundResource(R.drawable.tab_button_selected);
                        recommend.btn_one_by_one.setTextColor(Color.parseColor("#08088A"));
                    }
                });

                // Replaces the picture's click handler with one that downloads profilePicUrl and
                // shows it scaled to 500 by 500 in a borderless dialog.
                recommend.img_profile_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(recommend);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog1) {

                                dialog.dismiss();
                            }
                        });
                        final ImageView imageView = new ImageView(recommend);
                        final Bitmap bitmap = this.getBitmapFromURL(recommend.profilePicUrl);
                        // A failed download returns null, which leaves an empty ImageView in the
                        // dialog.
                        if (bitmap != null) {
                            imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 500, 500, true));
                        }
                        // -1 is MATCH_PARENT, so the image view fills the dialog.
                        dialog.addContentView((View) imageView, new RelativeLayout.LayoutParams(-1, -1));
                        dialog.show();
                    }

                    // The stream and the connection are closed in nested finally blocks, and any
                    // IOException is logged and turned into a null bitmap.
                    public Bitmap getBitmapFromURL(final String urlString) {
                        Bitmap bitmap;
                        try {
                            final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urlString).openConnection();
                            try {
                                httpURLConnection.setDoInput(true);
                                httpURLConnection.connect();
                                final InputStream inputStream = httpURLConnection.getInputStream();
                                try {
                                    bitmap = BitmapFactory.decodeStream(inputStream);
                                } finally {
                                    inputStream.close();
                                }
                            } finally {
                                httpURLConnection.disconnect();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            bitmap = null;
                        }
                        return bitmap;
                    }
                });

                // Cancel sends nothing but restores the same form and tab state as submit.
                btnCancle.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    public void onClick(final View view) {
                        recommend.dialog.dismiss();
                        recommend.layout_form.setVisibility(View.VISIBLE);
                        recommend.isOnebyOnePressed = true;
                        recommend.btn_one_by_one
                                .setBackgroundResource(R.drawable.tab_button_selected);
                        recommend.btn_one_by_one.setTextColor(Color.parseColor("#08088A"));
                    }
                });
                recommend.dialog.show();
            }
        });
    }
}
