/*
 * Shows one received group recommendation, taking the recommender, the recommended user and the
 * recommendation details from the intent extras, and lists that user's groups with check boxes.
 * onCreate fills the views and calls ListShow, which fetches the groups on a worker thread through
 * urlAllocate and then installs MyCustomAdapter on the UI thread. Saving, blocking or unblocking,
 * and editing the remark all send a request through urlAccept, which reads the reply's Status and
 * then, depending on the flag it was given, shows a toast, flips blockedFlag or closes a dialog.
 * The location data in longAndLscCellId must be set in onCreate before any request URL that
 * includes it is built, and progressDialog1 is replaced before each request so the callbacks close
 * the current one.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ADAPTER.GetSetterUserAllocate;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GroupReccomendDetail is the class to showing the Received Group Recommendation details.
 * 
 */
public class GroupReccomendDetail extends Activity {
    /**
     * List of groups for the recommended user and their ids.
     */
    List ListItem, idValue;
    /**
     * Status returned by the block, accept recommendation or add to group request.
     */
    String result;
    /**
     * Rebuilt on each checkItem call to hold the IDs of the selected rows, each followed by a
     * comma.
     */
    StringBuffer responseText;
    /**
     * MyCustomAdapter is an adapter which display the user list under recommender.
     * 
     * @see com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.GroupReccomendDetail.MyCustomAdapter
     */
    MyCustomAdapter dataAdapter;
    /**
     * Variable declaration for values display from the intent extras.
     * 
     * Name is display to name of the recommender and every view is for displaying the detail of group
     * recommendation.
     * 
     */
    TextView Detail, DateTime, Name, Joined;
    /**
     * Layout declaration.
     * 
     */
    LinearLayout linear_play, AllLayout;
    /**
     * String declaration for displaying from the intent extras.
     * 
     */
    String profPic = "", iName = "", iAddres = "", idate = "", iGroupName = "", iJoinList = "", IVRFile = "",
            RName, RMobile, RAddress, UserID = "";
    /**
     * Profilepic loads the profile picture automatically using the image URL instead of bitmap.
     * 
     */
    NetworkImageView Profilepic;
    /**
     * Taken from the application singleton when the activity is constructed; onCreate and the edit
     * dialog fetch it again if it is null.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    /**
     * ListView declaration for displaying list of group.
     * 
     */
    ListView listUser_allocation;
    /**
     * Button declaration for block, edit recommendation and add to group.
     * 
     */
    Button Other, cancel, click_saved;
    /**
     * CheckBox declaration to check the All group.
     * 
     */
    CheckBox chck;
    /**
     * Dialog declaration, helps to show the options and the edit page.
     * 
     */
    Dialog dialog, dialog1;
    /**
     * LatLongAndLscCellId declarations, to get the current location pass into request URL.
     * 
     * @see com.elnovik.corporate.tracking.LatLongAndLscCellId
     */
    LatLongAndLscCellId longAndLscCellId;
    /**
     * Starts as the "blockedStatus" extra and is compared against blocked and unBlocked without
     * regard to case. It is read by the options dialog to pick the button label and the request,
     * and is flipped by urlAccept after a successful block or unblock.
     */
    volatile String blockedFlag;
    /**
     * The server's "Yes" value meaning the user is currently blocked; any other value is treated
     * as not blocked.
     */
    private final String blocked = "Yes";
    private final String unBlocked = "No";
    /**
     * Replaced by a new instance before each request: show(1) is called when the request starts
     * and show(0) when its result or failure reaches the UI thread.
     */
    CustomDialogClass progressDialog1;

    /**
     * String.valueOf turns a null value into the text "null" before encoding, and the checked
     * encoding exception is rethrown unchecked so the method can be used inside string
     * concatenation.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "Utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends one request and acts on the reply. The worker thread fetches the URL and reads
     * "Status" from the first object of the returned JSON array, and the UI thread then reacts
     * according to flag. For example, a block request sent while blockedFlag is "No" that returns
     * Success sets blockedFlag to "Yes" and closes the options dialog, so the next time the dialog
     * opens its button reads unblock.
     */
    final void urlAccept(final String url, final String flag) {
        // A new single-thread executor is created for each call. The shutdown after submit lets
        // the submitted task run to completion and then releases the thread.
        final ExecutorService taskPool = Executors.newSingleThreadExecutor();
        taskPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // processing to post list to webservice
                    JSONParsing jParser = new JSONParsing();
                    // The raw reply goes into the field, while the local final result declared
                    // below shadows it and is the value the UI runnable reads.
                    result = jParser.getJSONStringFromUrl(url);
                    JSONArray jsonArray2 = new JSONArray(result);
                    // Only the first element is used; an empty array throws here and ends in the
                    // outer catch, which shows the error toast.
                    JSONObject jo = jsonArray2.getJSONObject(0);
                    final String result = jo.getString("Status");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Any status other than exactly "Success", with case counted, is
                                // handled as a failure.
                                if (!(result.equals(new String("Success")))) {
                                    progressDialog1.show(0);
                                    Toast.makeText(GroupReccomendDetail.this, getResources().getString(R.string.errormessage), Toast.LENGTH_SHORT).show();
                                } else {
                                    progressDialog1.show(0);
                                    // The flag tells which action succeeded: "Save" comes from
                                    // checkItem, "Yes", "No" or "null" come from the block button,
                                    // and "Edit" comes from the remark dialog.
                                    if (flag.equalsIgnoreCase("Save")) {
                                        Toast.makeText(GroupReccomendDetail.this, getResources().getString(R.string.Mesage_savedSuccessfully), Toast.LENGTH_SHORT).show();
                                    } else if (flag.equalsIgnoreCase("No") || flag.equalsIgnoreCase("null") || flag == null) {
                                        blockedFlag = blocked;
                                        dialog.dismiss();

                                    } else if (flag.equalsIgnoreCase(blocked)) {
                                        blockedFlag = unBlocked;
                                        dialog.dismiss();

                                    } else if (flag.equalsIgnoreCase("Edit")) {
                                        dialog1.dismiss();
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog1.show(0);
                            Toast.makeText(GroupReccomendDetail.this, getResources().getString(R.string.errormessage), Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
        taskPool.shutdown();

    }

    /**
     * Fetches the user's groups and turns each JSON object into a GetSetterUserAllocate row, with
     * its OrganizationName, its ID and a selection taken from IsChecked. The list is then bound to
     * the ListView on the UI thread. An empty array gives an empty list.
     */
    private void urlAllocate(String url) {
        final String urls = url;
        final ExecutorService taskPool = Executors.newSingleThreadExecutor();
        taskPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONParsing jParser = new JSONParsing();
                    String jsonUserData = jParser.getJSONStringFromUrl(urls);
                    GetSetterUserAllocate getSetterUserAllocate;
                    GetSetterUserAllocate getsetIn;
                    // ListItem is replaced on the worker thread before the adapter is built, and
                    // the adapter copies its entries.
                    ListItem = new ArrayList();
                    JSONArray jsonArray2 = new JSONArray(jsonUserData);
                    JSONObject json = new JSONObject();
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        json = jsonArray2.getJSONObject(i);
                        String name = json.getString("OrganizationName");
                        String oraniID = json.getString("ID");
                        idValue = new ArrayList();
                        getSetterUserAllocate = new GetSetterUserAllocate(oraniID);
                        idValue.add(getSetterUserAllocate);
                        // Only the exact text "1" preselects a row; for example
                        // {"OrganizationName":"Sales","ID":"12","IsChecked":"1"} becomes a checked
                        // "Sales" row with ID 12, and any other value gives an unchecked row.
                        if (json.getString("IsChecked").equals("1")) {
                            getsetIn = new GetSetterUserAllocate(name, oraniID, "true");
                            getsetIn.setSelected(true);
                            ListItem.add(getsetIn);
                        } else {
                            getsetIn = new GetSetterUserAllocate(name, oraniID, "false");
                            getsetIn.setSelected(false);
                            ListItem.add(getsetIn);
                        }
                    }
                    // This catch only covers posting the runnable; exceptions thrown inside the
                    // runnable happen later on the UI thread.
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog1.show(0);
                                dataAdapter = new MyCustomAdapter(GroupReccomendDetail.this, GroupReccomendDetail.this,
                                        R.layout.group_recommend_user_item, ListItem);
                                listUser_allocation.setAdapter(dataAdapter);
                            }
                        });
                    } catch (Exception e) {
                        progressDialog1.show(0);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog1.show(0);
                            Toast.makeText(GroupReccomendDetail.this, getResources().getString(R.string.errormessage), Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
        taskPool.shutdown();

    }

    /**
     * Keeps its own list of rows in stateList, which checkItem reads. addAll copies references, so
     * ticking a box changes the same GetSetterUserAllocate objects that ListItem holds.
     */
    class MyCustomAdapter extends ArrayAdapter {
        ArrayList stateList;

        public MyCustomAdapter(GroupReccomendDetail selectImage_Activity, Context context, int textViewResourceId,
                               List stateList) {
            super(context, textViewResourceId, stateList);
            this.stateList = new ArrayList();
            this.stateList.addAll(stateList);
        }

        class ViewHolder {
            TextView Name;
            CheckBox checkvalue;
            TextView id;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.useruplodstats1, null);
                holder = new ViewHolder();
                holder.Name = (TextView) convertView.findViewById(R.id.userNameList);
                holder.id = (TextView) convertView.findViewById(R.id.userid);
                holder.checkvalue = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LinearLayout myLayout = (LinearLayout) convertView.findViewById(R.id.useruploadstats1);
            GetSetterUserAllocate group = (GetSetterUserAllocate) stateList.get(position);
            holder.Name.setText(group.getName());
            holder.id.setText(group.getId());
            String check = group.getChecked();
            holder.Name.setTag(group);
            String name = group.getName();
            String join[] = iJoinList.split(",");
            // The background is cleared first because a recycled row may still carry the highlight
            // from its previous group. The row then turns green if its name matches any
            // comma-separated entry of iJoinList, ignoring case; for example, "Sales,HR"
            // highlights a row named "hr".
            myLayout.setBackgroundResource(0);
            for (int i = 0; i < join.length; i++) {
                if (join[i].equalsIgnoreCase(name)) {
                    myLayout.setBackgroundResource(R.drawable.agreen);
                }
            }
            holder.checkvalue.setTag(group);
            // The box is set from the model each time, since a recycled view keeps the checked
            // state of whatever row it showed before.
            if (!group.isSelected()) {
                holder.checkvalue.setChecked(false);
            } else {
                holder.checkvalue.setChecked(true);
            }
            // The listener finds its row through the tag rather than the position and writes the
            // box state back into it, so the choice survives scrolling and is what checkItem
            // sends.
            holder.checkvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    GetSetterUserAllocate group = (GetSetterUserAllocate) cb.getTag();

                    group.getId();
                    group.setSelected(cb.isChecked());
                }
            });
            return convertView;
        }
    }

    /**
     * Requests the group list for the recommended user (Requestfor=21, Mode=7). Without a network
     * it only shows a toast, the list stays empty, and dataAdapter stays null, so Save does
     * nothing.
     */
    public void ListShow() {
        if (ConnectionCheck.isNetworkAvailable(GroupReccomendDetail.this)) {
            progressDialog1 = new CustomDialogClass(GroupReccomendDetail.this);
            progressDialog1.show(1);
            String url = "http://service-host.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=21&AppID=" + GlobalValue.AppId
                    + "&UPID=" + encodeParam(UserID) + "&Mode=7";
            urlAllocate(url);

        } else {
            Toast.makeText(GroupReccomendDetail.this, getResources().getString(R.string.ConnectionMesg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects the IDs of the selected rows into a comma-separated list; for example, selecting
     * IDs 12 and 40 builds "12,40," and sends "12,40", while selecting none sends an empty orgid.
     * It returns early if the list has not loaded yet.
     */
    public void checkItem(String flag) {
        String orgIds;
        responseText = new StringBuffer();
        if (dataAdapter == null) {
            return;
        }
        ArrayList stateList = dataAdapter.stateList;
        for (int i = 0; i < stateList.size(); i++) {
            GetSetterUserAllocate group = (GetSetterUserAllocate) stateList.get(i);
            if (group.isSelected()) {
                responseText.append(group.getId() + ",");
            }
        }
        // drop the trailing comma, if any group was selected
        orgIds = responseText.length() > 0 ? responseText.substring(0, responseText.length() - 1) : "";
        if (ConnectionCheck.isNetworkAvailable(GroupReccomendDetail.this)) {
            progressDialog1 = new CustomDialogClass(GroupReccomendDetail.this);
            progressDialog1.show(1);
            // Save sends Mode=6 with the chosen IDs and RemovePrev=Yes, and urlAccept then shows
            // the saved message on success.
            if (flag.equalsIgnoreCase("Save")) {
                String url = "http://service-host.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=21&AppID=" + GlobalValue.AppId
                        + "&UPID=" + GlobalValue.User_Id + "&Mode=6&orgid=" + orgIds + "&UserUpid=" + encodeParam(UserID) + "&RemovePrev=Yes";
                urlAccept(url, flag);
            } else {
                if (flag.equalsIgnoreCase("Block")) {

                }
            }
        } else {
            Toast.makeText(GroupReccomendDetail.this, getResources().getString(R.string.ConnectionMesg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onCreate() method it contain all the intent, findViewById, and method list.
     * 
     * @param savedInstanceState
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_recommend_detail);
        // Must run before ListShow, because the list request and the save and block requests start
        // with this location data.
        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
        Name = (TextView) findViewById(R.id.OrgName);
        cancel = (Button) findViewById(R.id.cancel1);
        cancel.setOnClickListener(CancelPressed);
        linear_play = (LinearLayout) findViewById(R.id.linear_play);
        Detail = (TextView) findViewById(R.id.Detail);
        DateTime = (TextView) findViewById(R.id.DateTime);
        Joined = (TextView) findViewById(R.id.Joiened);
        chck = (CheckBox) findViewById(R.id.checkBox);
        TextView recName = (TextView) findViewById(R.id.recName);
        TextView recAdres = (TextView) findViewById(R.id.recAdres);
        TextView recMob = (TextView) findViewById(R.id.recMob);
        Other = (Button) findViewById(R.id.other);
        Other.setOnClickListener(OtherPressed);
        listUser_allocation = (ListView) findViewById(R.id.listView1);
        Profilepic = (NetworkImageView) findViewById(R.id.headshot);
        AllLayout = (LinearLayout) findViewById(R.id.AllGroup);
        click_saved = (Button) findViewById(R.id.uplodallocation1);
        click_saved.setOnClickListener(SavedPressed);
        Intent intent = getIntent();
        RName = intent.getExtras().getString("RecName");
        RMobile = intent.getExtras().getString("Mobile");
        RAddress = intent.getExtras().getString("Address");
        UserID = intent.getExtras().getString("ID");
        // Decides whether the options dialog first offers block or unblock.
        blockedFlag = intent.getExtras().getString("blockedStatus");
        profPic = intent.getExtras().getString("Image");
        iName = intent.getExtras().getString("Name");
        iAddres = intent.getExtras().getString("Detail");
        iGroupName = intent.getExtras().getString("GrName");
        IVRFile = intent.getExtras().getString("IVR");
        iJoinList = intent.getExtras().getString("Joined");
        idate = intent.getExtras().getString("Date");
        Name.setText(iName);
        recName.setText(RName);
        recMob.setText(RMobile);
        recAdres.setText(RAddress);
        Detail.setText(iAddres);
        DateTime.setText(idate);
        Joined.setText(iGroupName);
        // If any comma-separated group name is "All" (case ignored), the All row is highlighted
        // and its box is checked and made unclickable; for example, "Sales,All" matches on its
        // second entry.
        String grup[] = iGroupName.split(",");
        for (int i = 0; i < grup.length; i++) {
            if (grup[i].equalsIgnoreCase("All")) {
                AllLayout.setBackgroundResource(R.drawable.agreen);
                chck.setChecked((true));
                chck.setClickable((false));
            }
        }
        // if voice recorded has not recorded, playback button disappears
        if (IVRFile == null || IVRFile.length() == 0) {
            linear_play.setVisibility(View.GONE);
        } else {
            linear_play.setVisibility(View.VISIBLE);
        }
        // The field can be null if the singleton returned none when the activity was constructed,
        // so it is fetched again before the picture is loaded.
        if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();
        Profilepic.setImageUrl(profPic, imageLoader);
        ListShow();
    }

    /**
     * Builds a new options dialog on each tap. Block or unblock, cancel and edit are wired to the
     * dialog's buttons, and blockedFlag is checked when the dialog opens and again when block is
     * pressed.
     */
    View.OnClickListener OtherPressed = new View.OnClickListener() {
        public void onClick(View v1) {
            dialog = new Dialog(GroupReccomendDetail.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.otherposition);
            dialog.show();
            Button edit = (Button) dialog.findViewById(R.id.edit);
            Button block = (Button) dialog.findViewById(R.id.button11);
            // Only "Yes" shows the unblock label; "No" and any other value show block.
            if (blockedFlag.equalsIgnoreCase(blocked)) {
                block.setText(getResources().getString(R.string.unblock));
            } else if (blockedFlag.equalsIgnoreCase(unBlocked)) {
                block.setText(getResources().getString(R.string.block));
            } else {
                block.setText(getResources().getString(R.string.block));
            }
            Button cancel = (Button) dialog.findViewById(R.id.cancel);
            block.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ConnectionCheck.isNetworkAvailable(GroupReccomendDetail.this)) {
                        progressDialog1 = new CustomDialogClass(GroupReccomendDetail.this);
                        progressDialog1.show(1);
                        // When the user is currently blocked, Requestfor=41 with Mode=3 is sent;
                        // otherwise Requestfor=21 with Mode=8 is sent. Either way blockedFlag is
                        // passed on so that urlAccept can flip it on success.
                        if (blockedFlag.equalsIgnoreCase(blocked)) {
                            String url = "http://service-host.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId
                                    + "&UPID=" + GlobalValue.User_Id + "&Mode=3&UserUpid=" + encodeParam(UserID);
                            urlAccept(url, blockedFlag);

                        } else {
                            String url = "http://service-host.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=21&AppID=" + GlobalValue.AppId
                                    + "&UPID=" + GlobalValue.User_Id + "&Mode=8&UserUpid=" + encodeParam(UserID);
                            urlAccept(url, blockedFlag);
                        }

                    } else {
                        Toast.makeText(GroupReccomendDetail.this, getResources().getString(R.string.ConnectionMesg),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Opens a second dialog that repeats the recommendation details and sends the typed
            // remark with Mode=9. Unlike the other requests, this URL carries no location data,
            // and a successful reply closes this dialog through the "Edit" case in urlAccept.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1 = new Dialog(GroupReccomendDetail.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.setContentView(R.layout.recommender_editrecommendation);
                    TextView Name = (TextView) dialog1.findViewById(R.id.OrgName);
                    TextView detail = (TextView) dialog1.findViewById(R.id.Detail);
                    TextView DateTime = (TextView) dialog1.findViewById(R.id.txt_date_time);
                    NetworkImageView headshot = (NetworkImageView) dialog1.findViewById(R.id.headshot);
                    if (imageLoader == null)
                        imageLoader = AppController.getInstance().getImageLoader();
                    headshot.setImageUrl(profPic, imageLoader);
                    Button save = (Button) dialog1.findViewById(R.id.save);
                    Button cancel = (Button) dialog1.findViewById(R.id.btnCancel);
                    final EditText remark = (EditText) dialog1.findViewById(R.id.remark);
                    Name.setText(iName);
                    detail.setText(iAddres);
                    DateTime.setText(idate);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog1.cancel();
                        }
                    });
                    save.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // An empty remark does nothing and shows no message.
                            if (remark.getEditableText().toString().length() > 0) {
                                if (ConnectionCheck.isNetworkAvailable(GroupReccomendDetail.this)) {
                                    progressDialog1 = new CustomDialogClass(GroupReccomendDetail.this);
                                    progressDialog1.show(1);
                                    try {
                                        String url = "http://service-host.example/Service.aspx?Requestfor=21&AppID=" + GlobalValue.AppId + "&UPID="
                                                + URLEncoder.encode(GlobalValue.User_Id, "Utf-8") + "&Mode=9&UserUpid=" + encodeParam(UserID) + "&Remark="
                                                + URLEncoder.encode(remark.getEditableText().toString(), "Utf-8");
                                        urlAccept(url, "Edit");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                        dialog1.cancel();
                                    }

                                } else {
                                    Toast.makeText(GroupReccomendDetail.this,
                                            getResources().getString(R.string.ConnectionMesg), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    dialog1.show();
                }
            });
        }
    };
    /**
     * Sends the current check box selections to the server as a save.
     */
    View.OnClickListener SavedPressed = new View.OnClickListener() {
        public void onClick(View v) {

            checkItem("Save");


        }
    };
    /**
     * Closes the screen without sending anything.
     */
    View.OnClickListener CancelPressed = new View.OnClickListener() {
        public void onClick(View v) {
            finish();
        }
    };

}
