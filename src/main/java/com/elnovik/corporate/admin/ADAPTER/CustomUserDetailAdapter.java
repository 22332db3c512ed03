/*
 * Binds a list of user records to ListView rows and lets an admin act on each user through a
 * per-row options dialog. getView fills each row from a GetSetUserDetial item and wires its button
 * to a choices dialog, whose buttons start UserGroupAllocate, send a block or unblock request, or
 * open a remark editor. Block requests run on a shared background executor through urlBlockt,
 * which drops the row on success. Remark saves go through urlSave on the calling thread and update
 * the item only when the server reports success. The dialogs, the progress dialog and the last
 * response are fields shared by every row, so only the most recently opened dialog chain is
 * tracked.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.AppUserDetail;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.MAIN.UserGroupAllocate;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomUserDetailAdapter extends BaseAdapter  {
    boolean[] itemButton;
    Context context = null;
    private ListView listUser_allocation;

    private LayoutInflater inflater;
    /**
     * Taken from the AppController singleton when the adapter is created; getView fetches it again
     * if it is still null.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    /**
     * Raw list whose elements getView casts to GetSetUserDetial. The adapter keeps the caller's
     * list object and removes entries from it directly after a successful block.
     */
    ArrayList userList;
    String UserId;
    LinearLayout rootLayout;
    /**
     * dialog1 always refers to the dialog opened most recently: first the choices dialog, then the
     * remark dialog that replaces it. Cancel handlers close whatever it points to when they run.
     */
    Dialog dialog,dialog1;
    Activity activity;
    boolean[] itemEditSave;
    ConnectionCheck check;
    int count = 1;
    LatLongAndLscCellId longAndLscCellId;
    private Button btnBlock;
    private Button btnCancel;
    private Button btnSave;
    TextView child;

    /**
     * result is written on the executor thread in urlBlockt and read afterwards inside the
     * Runnable posted to the UI thread. groupBlock holds the last status parsed by urlSave.
     */
    String result, orgID, u_Id, groupBlock,  value2, value, text;

    /**
     * Caches a row's child views on the row through setTag, so a reused row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        public Button Saved;
        public EditText userRemark;
        ImageViewRounded ProfilePic;
        ImageView ViewSource;
        TextView userPanchyat;
        ImageView LastSource;
    }

    public CustomUserDetailAdapter() {
    }

    /**
     * context is cast to Activity in urlBlockt to post back to the UI thread, so it must be an
     * Activity. The flag arrays are sized to the list length at construction and are not resized
     * when rows are removed.
     */
    public CustomUserDetailAdapter( Context context, Activity activity, ArrayList userList,DisplayMetrics metrics_) {
        this.activity = activity;
        this.userList = userList;
        this.context = context;
        this.metrics_=metrics_;
        itemButton = new boolean[userList.size()];
        itemEditSave = new boolean[userList.size()];
         // The location snapshot is fetched once here. Its getProtocolUrlData() is prepended to
         // every block and unblock URL built later.
         longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

    }
    private DisplayMetrics metrics_;
    ViewHolder holder;

    View itemView;
    SparseBooleanArray sparseArray;
    CustomDialogClass progressDialog1;
    /**
     * Static, so every instance of this adapter shares one worker thread. Block requests from any
     * row run one at a time, in the order they were submitted.
     */
    private static final ExecutorService requestExecutor = Executors.newSingleThreadExecutor();

    // Sends the block/unblock request in the background; on success the user is removed from the list.
    final void urlBlockt(final String urlAccept,final int position) {
        requestExecutor.submit(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONParsing  jsonParsering = new JSONParsing();
                    // The response must be a JSON array whose first element has a "Status" key. An
                    // empty array, a missing key, a network failure or unparsable text throws and
                    // ends in the outer catch, which shows the error toast.
                    result = jsonParsering.getJSONStringFromUrl(urlAccept);
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    result = jsonObject.getString("Status");
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The comparison is case-sensitive, unlike the equalsIgnoreCase
                                // check in urlSave. "success" in lower case therefore takes the
                                // failure branch here.
                                if(result.equals("Success")){

                                    // Order matters: the choices dialog is closed, then the row at
                                    // the index captured when the row was bound is removed, and
                                    // notifyDataSetChanged rebinds the remaining rows so their
                                    // listeners capture their new, shifted positions.
                                    dialog1.cancel();
                                    progressDialog1.show(0);
                                    userList.remove(position);
                                    notifyDataSetChanged();
                                    Toast.makeText(context,context.getResources().getString(R.string.User_Block_Sucess),Toast.LENGTH_SHORT).show();


                                }else{
                                    progressDialog1.show(0);
                                    Toast.makeText(activity,context.getResources().getString(R.string.ServerNorRespondingSorry),Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This runs for any exception thrown before the UI post, so the
                            // progress dialog is always switched back with show(0) and the user
                            // sees a message.
                            progressDialog1.show(0);
                            Toast.makeText(activity,context.getResources().getString(R.string.ServerNorRespondingSorry),Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Runs synchronously on the caller's thread and shows its own toasts. It returns true only
     * when the parsed status equals "Success", ignoring case. Every other outcome, including an
     * exception, returns false and the caller leaves the item unchanged.
     */
    final boolean urlSave(String urlAccept) {
        String result = null;
        boolean savResult=false;
        try {
            JSONParsing jsonParser = new JSONParsing();
            result = jsonParser.getJSONStringFromUrl(urlAccept);
            JSONArray jsonArray = new JSONArray(result);
            JSONObject json = new JSONObject();
            groupBlock = "";
            // Each element overwrites groupBlock, so only the last element's "Status" decides the
            // result. With an empty array groupBlock stays "", which fails the check and shows the
            // server error toast.
            for (int i = 0; i < jsonArray.length(); i++) {
                json = jsonArray.getJSONObject(i);
                groupBlock = json.getString("Status");
            }
            try {
                progressDialog1.show(0);
                if (groupBlock.equalsIgnoreCase("Success")) {
                    Toast.makeText(activity, context.getResources().getString(R.string.SaveRemark), Toast.LENGTH_SHORT).show();
                    savResult=true;
                } else {
                    Toast.makeText(activity, context.getResources().getString(R.string.ServerNotResponding), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Also reached when progressDialog1 is null. In that case the show(0) on the next line
            // throws out of this method instead of returning false.
            e.printStackTrace();
            progressDialog1.show(0);
            Toast.makeText(activity, context.getResources().getString(R.string.ServerNotResponding), Toast.LENGTH_SHORT).show();
        }
        return savResult;
    }


    public int getCount() {
        return userList.size();
    }

    public Object getItem(int location) {
        return userList.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position below 500 gets its own view type, so a recycled row comes back only for
        // the same position. For example, position 3 maps to type 3. Position 500 or later maps to
        // IGNORE_ITEM_VIEW_TYPE, so those rows are never recycled.
        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay larger than any type number returned by getItemViewType, which relies on this
        // count as its cutoff.
        return 500;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Loaded on every bind and started at the end of getView, so each row slides in again
        // whenever it is redrawn, including after notifyDataSetChanged.
        Animation animationSlideUp1 = AnimationUtils.loadAnimation(activity, R.anim.slide_left);

        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The holder field is replaced on every call, so it describes only the row bound most
        // recently. Listeners below capture values through final locals, not through holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_details_array, null);
            holder = new ViewHolder();
            holder.Saved = (Button) convertView.findViewById(R.id.Upadte_Save);
            holder.userRemark = (EditText) convertView.findViewById(R.id.ETUser_Remark);
            holder.ProfilePic = (ImageViewRounded) convertView.findViewById(R.id.ivProfileRoundPhoto);
            holder.ProfilePic.setDefaultImageResId(R.drawable.placeholder);
            holder.ViewSource = (ImageView) convertView.findViewById(R.id.iv_source);
            holder.userPanchyat = (TextView) convertView.findViewById(R.id.TVUser_Panchyat);
            holder.LastSource = (ImageView) convertView.findViewById(R.id.iv_Lastsource);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();
        GetSetUserDetial m = (GetSetUserDetial) userList.get(position);
        final TextView USerName = (TextView) convertView.findViewById(R.id.TVUserName);
        final TextView upidView = (TextView) convertView.findViewById(R.id.TVLastContact);
        check = new ConnectionCheck(activity);
        // The listener is reassigned on every bind, so a reused row never keeps the click handler
        // of its previous binding.
        holder.Saved.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog1 = new Dialog(context);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setTitle(context.getResources().getString(R.string.choices));
                dialog1.setContentView(R.layout.cutom_dialog);
                Button AllButton = (Button) dialog1.findViewById(R.id.saveCus);
                Button PersonAllocButton = (Button) dialog1.findViewById(R.id.personCus);
                Button BlockButton = (Button) dialog1.findViewById(R.id.BlockPer);
                Button RemarkButton = (Button) dialog1.findViewById(R.id.RemarkCustom);
                Button cancelDialog = (Button) dialog1.findViewById(R.id.CancelCus);
                // AppUserDetail.Blocked is a single static value, so every row gets the same
                // label. The block handler below reads the same flag to pick its request.
                if (AppUserDetail.Blocked.equalsIgnoreCase("True")) {
                    BlockButton.setText(activity.getResources().getString(R.string.User_Unblock));
                } else {
                    BlockButton.setText(activity.getResources().getString(R.string.User_block));
                }
                AllButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // The item is read again at click time by the bound position, so it
                        // reflects the list as it was when this row was last bound.
                        GetSetUserDetial m = (GetSetUserDetial) userList.get(position);
                        Intent intent=new Intent(activity, UserGroupAllocate.class);
                        intent.putExtra("UserId",m.getUpid());
                        intent.putExtra("saveBlock","Save");
                        context.startActivity(intent);
                        dialog1.cancel();
                    }
                });

                PersonAllocButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        GetSetUserDetial m = (GetSetUserDetial) userList.get(position);
                        Intent intent=new Intent(activity, UserGroupAllocate.class);
                        intent.putExtra("UserId",m.getUpid());
                        intent.putExtra("saveBlock","personSave");
                        intent.putExtra("PersonType",m.getPersonType());
                        context.startActivity(intent);
                        dialog1.cancel();
                    }
                });

                // Blocks or unblocks the user depending on the current list mode
                BlockButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetSetUserDetial m = (GetSetUserDetial) userList.get(position);
                        if (ConnectionCheck.isNetworkAvailable(activity)) {
                            progressDialog1 = new CustomDialogClass(context);
                            progressDialog1.show(1);
                            // Only the exact value "False", ignoring case, sends the block URL.
                            // Any other value of the flag sends the second URL. In both cases the
                            // user's upid goes into the query unencoded.
                            if (AppUserDetail.Blocked.equalsIgnoreCase("False")) {
                                String UrlAccept = "http://service-host.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + 21 + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=8&UserUpid=" + m.getUpid() + "";
                                urlBlockt(UrlAccept,position);

                            } else {
                                String UrlAccept = "http://service-host.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + 41 + "&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + m.getUpid() + "";
                                urlBlockt(UrlAccept,position);

                            }
                        } else {
                            Toast.makeText(activity, context.getResources().getString(R.string.InternetConnectionFailed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Opens the user detail dialog where the remark can be edited
                RemarkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog1.cancel();

                        // The upid is read from the row's TextView, which getView fills with the
                        // item's upid, not from the item itself.
                        final String upid=upidView.getText().toString();
                        final GetSetUserDetial m = (GetSetUserDetial) userList.get(position);
                        // Reassigning dialog1 makes the remark dialog the target of every later
                        // dialog1.cancel(), including the one in urlBlockt.
                        dialog1 = new Dialog(context);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.user_detail);
                        TextView UserName = (TextView) dialog1.findViewById(R.id.TVUserName);
                        TextView UserAge = (TextView) dialog1.findViewById(R.id.TVUser_Age);
                        TextView userGender = (TextView) dialog1.findViewById(R.id.TVUser_Gender);
                        TextView userVedhan = (TextView) dialog1.findViewById(R.id.TVUser_Vedhan);
                        TextView userPanchyat = (TextView) dialog1.findViewById(R.id.TVUser_Panchyat);
                        Button editSaveUser = (Button) dialog1.findViewById(R.id.UpdateSaveUser);
                        Button cancelUser = (Button) dialog1.findViewById(R.id.CancelUserDetail);
                        final EditText userRemark = (EditText) dialog1.findViewById(R.id.ETUser_Remark);
                        UserName.setText(Html.fromHtml(m.getUserName()));
                        UserAge.setText(m.getUserAge());
                        userGender.setText(m.getUserGender());
                        userVedhan.setText(m.getUserVidhanParishad());
                        userPanchyat.setText(m.getUserPanchyat());
                        userRemark.setText(m.getUserRemark());

                        // if button is clicked, close the custom dialog
                        cancelUser.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                               dialog1.cancel();
                            }
                        });
                        editSaveUser.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // An empty remark does nothing: no request is sent and the dialog
                                // stays open.
                                if (userRemark.getEditableText().toString().length() > 0) {
                                    progressDialog1 = new CustomDialogClass(context);
                                    progressDialog1.show(1);
                                    try {
                                        // The user id and the remark are URL-encoded as UTF-8, so
                                        // spaces and symbols survive the query string. The upid is
                                        // concatenated as it is.
                                        String UrlAccept = "http://service-host.example/Service.aspx?Requestfor=" + "21" + "&AppID=" + GlobalValue.AppId + "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8") + "&Mode=9&UserUpid=" + upid + "&Remark=" + URLEncoder.encode(userRemark.getEditableText().toString(), "UTF-8") + "";
                                        // The item and the list are updated only after the server
                                        // confirms the save. On failure the dialog stays open with
                                        // the typed text kept.
                                        if(urlSave(UrlAccept)) {
                                            m.setUserRemark(userRemark.getEditableText().toString());
                                            notifyDataSetChanged();
                                            dialog1.cancel();
                                        }

                                    } catch (UnsupportedEncodingException e) {
                                        // UTF-8 is a standard charset on every Java platform, so
                                        // this branch closes the dialog only if encoding fails.
                                        e.printStackTrace();
                                        dialog1.cancel();
                                    }
                                }
                            }
                        });
                        dialog1.show();
                    }
                });
                // if button is clicked, close the custom dialog
                cancelDialog.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });


                dialog1.show();
            }
        });
        // A fresh final reference is taken for the zoom click handler, so it opens the picture of
        // this binding's item.
        final GetSetUserDetial m1 = (GetSetUserDetial) userList.get(position);
        USerName.setText(Html.fromHtml(m1.getUserName()));
        holder.ProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThumnailImageZoomDialouge.showDialouge(activity,m1.getProfilePic());

            }
        });
        holder.userRemark.setText(m1.getUserRemark());
        upidView.setText(m1.getUpid());
        // Both views carry the bound item as their tag, for any code that needs the item from a
        // view.
        upidView.setTag(m1);
        String Lastsource = m1.getLastSource();
        // Compared ignoring case. Values other than "App" or "Web" leave the days text and icon as
        // they were inflated or last set.
        if (Lastsource.equalsIgnoreCase("App")) {
            holder.userPanchyat.setText(m1.getLastDays());
            holder.LastSource.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mobile_green_icon));
        } else if (Lastsource.equalsIgnoreCase("Web")) {
            holder.userPanchyat.setText(m1.getLastDays());
            holder.LastSource.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.internet_icon_small));
        }
        String source = m1.getSource();
        // Only "1", "2" and "3" make the icon visible. Any other value leaves its visibility
        // unchanged from inflation or the previous binding of this position.
        if (source.equals("1")) {
            holder.ViewSource.setVisibility(View.VISIBLE);
            holder.ViewSource.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mobile_green_icon));
        } else if (source.equals("2")) {
            holder.ViewSource.setVisibility(View.VISIBLE);
            holder.ViewSource.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.internet_icon_small));
        } else if (source.equals("3")) {
            holder.ViewSource.setVisibility(View.VISIBLE);
            holder.ViewSource.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mobile_grey_icon));
        }
        // An empty picture string passes null, so no request is made and the placeholder set at
        // inflation applies.
        if (!m1.getProfilePic().equalsIgnoreCase(""))
            holder.ProfilePic.setImageUrl(m1.getProfilePic(), imageLoader);
        else
            holder.ProfilePic.setImageUrl(null, imageLoader);
        holder.userRemark.setTag(m1);
        convertView.startAnimation(animationSlideUp1);
        return convertView;
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void myClickHandler(View view) {
    }
}
