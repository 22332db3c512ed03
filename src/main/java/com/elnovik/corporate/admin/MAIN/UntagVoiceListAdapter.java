/*
 * Lists voice-call records and drives the actions on one selected record: playing it, moving it to
 * a folder, sending it through the recommend form, deleting it and viewing caller details. A row's
 * play button sets the file field. Closing the player, or acknowledging a missing URL, opens the
 * folder picker, whose FolderAdapter rows call back into moveToSelectedFolder or moveToRecommend.
 * Those methods send the request through FileUploader on an AsyncTask, and on a "Success" reply
 * refresh removes the selected file from the shared list. The dialog field holds the current
 * popup, and closeDialog both dismisses it and clears isPlayButtonPressed, which blocks another
 * play while a flow is open.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.coporate.otherLanguage.AudioClass;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.Folders;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class UntagVoiceListAdapter extends BaseAdapter {

    Context context;
    /**
     * Checked before playback, folder moves and deletes start; when offline a toast is shown
     * instead.
     */
    ConnectionCheck connection;
    /**
     * dialog holds the current folder-picker or caller-details popup and is the one closeDialog
     * dismisses; alertDialog holds the delete confirmation.
     */
    Dialog dialog, alertDialog;
    /**
     * The record being acted on. A row's play button sets it, and the move, recommend and refresh
     * steps read it.
     */
    VoiceFile file;
    AlertDialog alert;
    private int targetResource;
    /**
     * Held by reference, so when refresh removes an entry the caller's list changes too; entries
     * are cast to VoiceFile.
     */
    private List files;
    private LayoutInflater inflater;
    /**
     * Built once per adapter from GlobalValue.AppId as it is at construction; moveToSelectedFolder
     * appends the file id and the target folder to it.
     */
    final String MOVE_UNTAGGED_FILE_TO_SELECTED_FOLDER_URL = "http://voice-service.example/service.aspx?Requestfor=69&Mode=2&AppID=" + GlobalValue.AppId + "&fromedate=&todate=";

    /**
     * True while a play-and-move flow is open. Further play clicks are ignored until closeDialog
     * or a confirmed folder choice resets it.
     */
    volatile boolean isPlayButtonPressed = false;
    /**
     * Recreated in each task's onPreExecute and shown with 1, then called with 0 once the task
     * finishes.
     */
    CustomDialogClass progressDialog1;
    /**
     * Read once at construction, so a later change to GlobalValue.GlobalLang does not affect an
     * adapter that already exists.
     */
    String selectedLanguage = GlobalValue.GlobalLang;


    public UntagVoiceListAdapter(Context context, int targetResource, List files) {
        this.context = context;
        this.targetResource = targetResource;
        this.files = files;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        connection = new ConnectionCheck(context);
    }

    /* method for closing the dialog */
    void closeDialog() {

        // The null check makes repeated calls harmless; the delete path calls this directly and
        // then again from the move task's onPostExecute.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
            isPlayButtonPressed = false;
        }
    }

    /* encodes a value for use as a query parameter */
    private static String encodeParam(String value) {
        try {
            // Spaces become '+' and reserved characters are percent-escaped, so "a b&c" becomes
            // "a+b%26c". UTF-8 is always supported by Java, so the empty-string fallback is not
            // reached in practice.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /* method for showing dialog if user wants to move the file to recommend section */
    void moveToRecommend() {
        // The form collects name, number, email and address. Only the submit button starts the
        // request, which carries the selected file's id with PostType 8.
        final Dialog recommendDialog = new Dialog(context);
        recommendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        recommendDialog.setContentView(R.layout.recommend);

        final EditText edt_name = (EditText) recommendDialog.findViewById(R.id.edt_name);
        final EditText edt_number = (EditText) recommendDialog.findViewById(R.id.edt_number);
        final EditText edt_email = (EditText) recommendDialog.findViewById(R.id.edt_email);
        final EditText edt_address = (EditText) recommendDialog.findViewById(R.id.edt_address);

        Button btn_submit = (Button) recommendDialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                new AsyncTask<Void, Void, String>() {

                    String result = "";

                    @Override
                    protected String doInBackground(Void... params) {

                        // Form fields are URL-encoded before they are appended. The file id comes
                        // from the file field, so a play click must have set it first.
                        String fileUploadUrl = "http://voice-service.example/service.aspx?Requestfor=69&Mode=2&AppID=" + GlobalValue.AppId + "&fromedate=&todate=&Ivrfilename=" + file.getFileId() + "&PostType=" + "8" + "&PageNumber=" + "&Name=" + encodeParam(edt_name.getEditableText().toString()) + "&Address=" + encodeParam(edt_address.getEditableText().toString()) + "&MobileNo=" + encodeParam(edt_number.getEditableText().toString()) + "&Email=" + encodeParam(edt_email.getEditableText().toString());

                        try {
                            // A JSONException becomes "Failed", which onPostExecute reports with a
                            // retry toast.
                            FileUploader fileUploader = new FileUploader(fileUploadUrl);
                            result = fileUploader.uploadFile();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result = "Failed";
                        }

                        return result;
                    }

                    @Override
                    protected void onPostExecute(String result) {

                        // Three replies are recognised: "Success" removes the file from the list,
                        // while "Failed" and "Already join" each show a toast. Any other non-empty
                        // reply, and an empty one, shows nothing.
                        if (!result.equals("")) {

                            if (result.equalsIgnoreCase("Success")) {
                                showToast("Moved successfully");
                                refresh();
                            } else if (result.equalsIgnoreCase("Failed")) {
                                showToast("Failed,try again");
                            } else if (result.equalsIgnoreCase("Already join")) {
                                showToast("Already joined");
                            }
                        }

                        // After the reply, the progress dialog, the form and the current popup are
                        // all dismissed, whatever the outcome.
                        progressDialog1.show(0);

                        recommendDialog.dismiss();
                        dialog.dismiss();

                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();

                        progressDialog1 = new CustomDialogClass(context);
                        progressDialog1.show(1);
                    }
                }.execute();
            }
        });
        recommendDialog.show();
    }


    /* method for moving file to selected folder */
    void moveToSelectedFolder(final String folderId) {
        new AsyncTask<Void, Void, String>() {

            String result = "";

            @Override
            protected String doInBackground(Void... params) {

                // Id "8" is handled by moveToRecommend, so here it sends nothing and returns "".
                // onPostExecute treats that as no reply and only closes the dialog.
                if (!folderId.equals("8")) {

                    String fileUploadUrl = MOVE_UNTAGGED_FILE_TO_SELECTED_FOLDER_URL + "&Ivrfilename=" + file.getFileId() + "&PostType=" + folderId + "&PageNumber=";

                    try {
                        FileUploader fileUploader = new FileUploader(fileUploadUrl);
                        result = fileUploader.uploadFile();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The failure text here is "Fail", which is the value onPostExecute checks
                        // below; moveToRecommend uses "Failed".
                        result = "Fail";
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {

                // The progress dialog is cleared before the reply is handled.
                progressDialog1.show(0);

                if (!result.equals("")) {
                    if (result.equalsIgnoreCase("Success")) {
                        refresh();
                        showToast("Moved file successfully");
                    } else if (result.equalsIgnoreCase("Fail")) {
                        showToast("try again");
                    }
                }
                // closeDialog also resets isPlayButtonPressed, so another record can be played.
                closeDialog();
            }

            @Override
            protected void onPreExecute() {

                progressDialog1 = new CustomDialogClass(context);
                progressDialog1.show(1);
            }
        }.execute();
    }

    /* force this adapter to refresh the screen */
    void refresh() {
        Log.e("Refreshed", "file deleted");
        // Removes by object, not by position, so this relies on file still being the same instance
        // held in files; notifyDataSetChanged then redraws the list.
        files.remove(file);
        notifyDataSetChanged();
    }

    /*  method for showing dialog with options for deleting a file from server */
    void showAlertDialog() {
        // The delete confirmation is a separate dialog, so the folder picker in dialog stays open
        // behind it.
        alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.delet_alert);

        Button btn_ok = (Button) alertDialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) alertDialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connection.checkConnection()) {
                    // A delete is sent as a move to folder id "0" through moveToSelectedFolder.
                    moveToSelectedFolder("0");
                } else {
                    showToast("Connect to internet");
                }
                alertDialog.dismiss();
                // The picker closes at once; when the move task finishes it calls closeDialog
                // again, and the null check turns that call into a no-op.
                closeDialog();
            }
        });
        alertDialog.show();
    }

    /* method for showing caller detail of an voice record which user suppose to do tag */
    void showCallerDetailPopup(final int position) {

        // Replaces the dialog field, so closeDialog, and the dismiss in moveToRecommend, now act
        // on this popup.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.call_data_popup);

        final LinearLayout layout_details = (LinearLayout) dialog.findViewById(R.id.layout_details);
        TextView tv_success = (TextView) dialog.findViewById(R.id.tv_success);
        TextView txt_sucess = (TextView) dialog.findViewById(R.id.txt_sucess);
        TextView tv_communication = (TextView) dialog.findViewById(R.id.tv_communication);
        TextView txt_communication = (TextView) dialog.findViewById(R.id.txt_communication);
        TextView tv_tag = (TextView) dialog.findViewById(R.id.tv_tag);
        TextView txt_tag = (TextView) dialog.findViewById(R.id.txt_tag);
        TextView tv_recommend = (TextView) dialog.findViewById(R.id.tv_recommend);
        TextView txt_recommend = (TextView) dialog.findViewById(R.id.txt_recommend);
        Button btn_view_detail = (Button) dialog.findViewById(R.id.btn_view_detail);



        /* setting the strings to the corresponding text views */
        /* if hindi language is selected then changing the language of textViews */
        if (selectedLanguage.equalsIgnoreCase("hi")) {
            // Only the labels are switched for "hi"; other languages keep the texts already in the
            // layout.
            tv_success.setText(context.getString(R.string.cmnt_success));
            tv_tag.setText(context.getResources().getString(R.string.cmnt_tagged));
            tv_communication.setText(context.getResources().getString(R.string.cmnt_total));
            tv_recommend.setText(context.getResources().getString(R.string.cmnt_recommen));
            btn_view_detail.setText(context.getResources().getString(R.string.view_detail));
        }


        /* setting values to the textviews */
        final VoiceFile file = (VoiceFile) files.get(position);
        // The local file declared above shadows the field, so viewing details does not change
        // which record a later move acts on. The communication count is the size of the number
        // list.
        txt_communication.setText(String.valueOf(file.getCommunicationNumbers().size()));
        txt_sucess.setText(String.valueOf(file.getNumberOfCalls()));

        // getAppPresent codes map to the tagged and recommended flags: "0" gives No/No, "1"
        // Yes/No, "2" No/Yes and "3" Yes/No. Any other value leaves both fields untouched by this
        // code.
        if (file.getAppPresent().equals("0")) {
            txt_tag.setText("No");
            txt_recommend.setText("No");
        } else if (file.getAppPresent().equals("1")) {
            txt_tag.setText("Yes");
            txt_recommend.setText("No");
        } else if (file.getAppPresent().equals("2")) {
            txt_tag.setText("No");
            txt_recommend.setText("Yes");
        } else if (file.getAppPresent().equals("3")) {
            txt_tag.setText("Yes");
            txt_recommend.setText("No");
        }

        /* method for showing list of communication number of a voice file */
        layout_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the details area opens the number list for this record.
                showCommunicationNumberList(file.getCommunicationNumbers());
            }
        });

        /* method for showing  details of the voice record */
        btn_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog detailDialog = new Dialog(context);
                detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                detailDialog.setContentView(R.layout.detail_popup);
                TextView tv_name = (TextView) detailDialog.findViewById(R.id.tv_name);
                TextView tv_details = (TextView) detailDialog.findViewById(R.id.tv_details);
                Button btn_back = (Button) detailDialog.findViewById(R.id.btn_back);


                // An empty name or empty details show "N/A"; details are rendered as HTML through
                // Html.fromHtml.
                if (!file.getCallerName().equals("")) {
                    Log.e("name", "" + file.getCallerName());
                    tv_name.setText(file.getCallerName());
                } else {
                    tv_name.setText("N/A");
                }

                if (!file.getDetails().equals("")) {
                    Log.e("details", file.getDetails());
                    tv_details.setText(Html.fromHtml(file.getDetails()));
                } else {
                    tv_details.setText("N/A");
                }

                btn_back.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailDialog.dismiss();
                    }
                });
                detailDialog.show();
            }
        });
        dialog.show();
    }

    /* method for showing list of communication number  */
    void showCommunicationNumberList(List numberList) {
        final Dialog commDialog = new Dialog(context);
        commDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commDialog.setContentView(R.layout.communication_number_list);

        ListView lv_communicate_number_list = (ListView) commDialog.findViewById(R.id.lv_communicate_number_list);
        Button btn_back = (Button) commDialog.findViewById(R.id.btn_back);

        // Each entry is shown using its toString in the platform's single-line row layout.
        lv_communicate_number_list.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, numberList));

        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                commDialog.dismiss();
            }
        });

        commDialog.show();
    }

    /* method for showing list of folder (popup) */
    void showDialogToSelectFolder() {
        // Stored in dialog, so the back button, the back key and cancelling all dismiss this
        // picker through closeDialog, which also clears the play lock.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.folder_list);

        ListView lst_folders = (ListView) dialog.findViewById(R.id.lst_folders);
        Button btn_back = (Button) dialog.findViewById(R.id.btn_folder_back);
        Button btn_delete = (Button) dialog.findViewById(R.id.btn_delete);

        // The folder names shown, and so the id lookup FolderAdapter uses, follow the language
        // read at construction.
        if (selectedLanguage.equalsIgnoreCase("hi")) {
            lst_folders.setAdapter(new FolderAdapter(UntagVoiceListAdapter.this, Folders.hiFolders));
        } else {
            lst_folders.setAdapter(new FolderAdapter(UntagVoiceListAdapter.this, Folders.folders));
        }

        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                closeDialog();
            }
        });

        btn_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showAlertDialog();
            }
        });


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keycode, KeyEvent e) {
                switch (keycode) {
                    case KeyEvent.KEYCODE_BACK:
                        closeDialog();
                        break;
                }
                // Returning true consumes every key event, not only BACK, so other keys have no
                // effect while the picker is open.
                return true;
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling also goes through closeDialog, so the play lock is cleared however
                // the dialog is cancelled.
                closeDialog();
            }
        });

        dialog.show();
    }

    /* method for showing toast */
    void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public VoiceFile getItem(int position) {
        return (VoiceFile) files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to BaseAdapter, which has a single view type, so any recycled row can be rebound
        // to any position.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The new holder is kept only when a row is inflated; recycled rows use the holder from
        // their tag.
        RecordHolder holder = new RecordHolder(this);
        if (null == convertView) {
            convertView = inflater.inflate(targetResource, null);

            holder.btn_play = (Button) convertView.findViewById(R.id.btn_play);
            holder.btn_view = (Button) convertView.findViewById(R.id.btn_view);
            holder.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            holder.txt_date_tag = (TextView) convertView.findViewById(R.id.txt_date_tag);
            holder.txt_number = (TextView) convertView.findViewById(R.id.txt_number);
            holder.txt_number_tag = (TextView) convertView.findViewById(R.id.txt_number_tag);

            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        /* getting the VoiceFile object from the list and extracting details of that voice file */
        final VoiceFile file = (VoiceFile) files.get(position);
        Log.e("date time", "" + file.getDateTime());
        Log.e("name", "" + file.getCallerName());
        Log.e("detail", "" + file.getDetails());
        Log.e("total size", "" + files.size());
        Log.e("total files", "" + files);

        // Rows whose file id is blank or "No Record" are hidden with GONE but still count in
        // getCount. VISIBLE is set explicitly because a recycled view may have been hidden for
        // another position.
        if (file.getFileId().trim().equals("") || file.getFileId().trim().equalsIgnoreCase("No Record")) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            holder.txt_date.setText(file.getDateTime());
            holder.txt_number.setText(file.getCallingNumber());
        }


        /* assign click listeners to the play button of record list */
        holder.btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* the clicked row becomes the file that is played and moved */
                UntagVoiceListAdapter.this.file = (VoiceFile) files.get(position);
                // The lock blocks a second player or picker while one flow is open. The file field
                // is assigned just before this check on every click, even when the click is then
                // ignored.
                if (!isPlayButtonPressed) {
                    if (connection.checkConnection()) {
                        // An empty or "No Record" URL shows a "Corrupted file" alert instead of
                        // the player. Its Ok button still opens the folder picker so the record
                        // can be filed, and the lock stays unset on this path.
                        if (file.getFileUrl().equals("") || file.getFileUrl().trim().equalsIgnoreCase("No Record")) {
                            alert = new AlertDialog.Builder(context).create();
                            alert.setTitle("Alert");
                            alert.setMessage("Corrupted file");
                        /*  This section is to create a onclick listener to the alert dialog  */
                            alert.setButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    showDialogToSelectFolder();
                                }
                            });
                            alert.show();
                        } else {
                            // Set before the player opens; it stays true until closeDialog or a
                            // confirmed folder choice clears it.
                            isPlayButtonPressed = true;
                            AudioClass ac = new AudioClass(context, file.getFileUrl());
                            ac.show();
                            // Closing the player is what opens the folder picker.
                            ac.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    showDialogToSelectFolder();
                                }
                            });
                        }
                    } else {
                        showToast("Connect to internet");
                    }
                }
            }
        });

         /* assign click listeners to the view button of record list */
        holder.btn_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Details can be opened at any time; this path neither checks nor sets the play
                // lock.
                showCallerDetailPopup(position);
            }
        });
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // One view type, matching getItemViewType.
        return super.getViewTypeCount();

    }

}
