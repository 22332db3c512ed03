/*
 * Binds a list of person categories to rows that each show a name and an edit button, and lets the
 * user rename a category on the server. The button opens a dialog prefilled with the current name.
 * Saving sends the category id and the trimmed, URL-encoded name in the query string of a request
 * URL, through FileUploader on a background task. The reply text decides the outcome, and only
 * "Success" writes the new name into the PersonCategory and refreshes the list. Connectivity is
 * checked before the dialog opens and again before each save, and the dialog and progress
 * indicator are fields shared by every row.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.FileUploader;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;

import java.net.URLEncoder;
import java.util.ArrayList;

public class PersonCategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Raw list whose entries getView casts to PersonCategory, so every element must be one or
     * binding throws ClassCastException.
     */
    private ArrayList categories;
    Context context;
    private int targetLayout;
    ConnectionCheck connection;
    /**
     * Holds the most recently opened edit dialog, and a successful save dismisses whatever this
     * field holds when the reply arrives.
     */
    Dialog dialog;
    /**
     * Replaced with a new instance in each save's onPreExecute, so the hide call in onPostExecute
     * targets the latest one created.
     */
    CustomDialogClass progressDialog1;



    public PersonCategoryAdapter(Context ctx, int targLayout,ArrayList personCategories) {
        context = ctx;
        categories = personCategories;
        this.targetLayout = targLayout;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        connection=new ConnectionCheck(ctx);

    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int index) {
        return categories.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentRow=convertView;
        RecordHolder holder = new RecordHolder();
        final PersonCategory category = (PersonCategory)categories.get(position);
        // A row is inflated only when no recycled view is offered. Its view lookups are cached in
        // the tag so recycled rows skip findViewById.
        if (currentRow==null) {
            currentRow = inflater.inflate(targetLayout, null);
            holder.txt_name = ((TextView) currentRow.findViewById(R.id.textviewName));
            holder.btn_edit = (Button) currentRow.findViewById(R.id.button_Continue);
            currentRow.setTag(holder);
        }
        else{
            holder = (RecordHolder)currentRow.getTag();
        }
        // Text is set on every bind because a recycled row may still show another position's
        // category.
        holder.txt_name.setText(category.getCategoryName());
        // The listener is replaced on each bind so the button edits the category captured for this
        // position, not the row's previous one.
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connection.checkConnection()){
                dialog=new Dialog(context);
                dialog.setContentView(R.layout.activity_editdialog);
                dialog.setTitle(context.getString(R.string.btnTitleEditCategory));
                final EditText edt_new_name=(EditText)dialog.findViewById(R.id.editFullName_ED);
                edt_new_name.setText(category.getCategoryName());
                Button btn_save =(Button)dialog.findViewById(R.id.saveEditRequest);
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (connection.checkConnection()){
                            // A blank or whitespace-only name sends nothing and leaves the dialog
                            // open.
                            if(!edt_new_name.getEditableText().toString().trim().equals("")){
                            new AsyncTask<Void,Void,String>(){

                                @Override
                                protected String doInBackground(Void... params) {
                                    String result = "";
                                    try {
                                      // Encoding keeps reserved characters from breaking the
                                      // query, e.g. "Sales & HR" becomes "Sales+%26+HR".
                                      String   nm_value=URLEncoder.encode(edt_new_name.getEditableText().toString().trim(), "UTF-8");
                                       // Unlike the name, the category id is appended without
                                       // encoding.
                                       String uri ="http://service-host.example/service.aspx?Requestfor=65"+
                                                "&Mode=5"+
                                                "&AppID="+
                                                GlobalValue.AppId+"&"+
                                                "Id"+
                                                "="+
                                                category.getCategoryId()+"&"+
                                                "Name"+
                                                "="+nm_value;
                                        FileUploader fUploader=new FileUploader(uri);
                                        result = fUploader.uploadFile();
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                        // Any failure yields an empty reply, which matches neither
                                        // known answer and lands in the error-toast branch.
                                        result = "";
                                    }
                                    return result;
                                }

                                @Override
                                protected void onPostExecute(String s) {
                                    // Replies are matched case-insensitively, so "success" and
                                    // "SUCCESS" both count as success.
                                    if (s.equalsIgnoreCase("Already Exists")) {
                                        Toast.makeText(context,context.getResources().getString(R.string.categoryExist),Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        if(s.equalsIgnoreCase("Success")){
                                            Toast.makeText(context,context.getResources().getString(R.string.editCategorySucessfullMsg),Toast.LENGTH_SHORT).show();
                                            // The name is read again from the field at reply time,
                                            // so the list shows whatever the field holds then,
                                            // trimmed.
                                            category.setCategoryName(edt_new_name.getEditableText().toString().trim());
                                            // Redraws the rows so the renamed category appears
                                            // without reloading.
                                            notifyDataSetChanged();
                                            dialog.dismiss();
                                        }
                                        else{
                                            // The dialog stays open so the user can retry with the
                                            // same or a different name.
                                            Toast.makeText(context,context.getResources().getString(R.string.editCategoryErrorMsg),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // 0 hides the progress dialog
                                    progressDialog1.show(0);

                                }

                                @Override
                                protected void onPreExecute() {
                                    // Runs on the UI thread before doInBackground, so the
                                    // indicator is visible for the whole request.
                                    progressDialog1 = new CustomDialogClass(context);
                                    // 1 shows the progress dialog
                                    progressDialog1.show(1);
                                }
                            }.execute();
                            }
                            else{
                                edt_new_name.setFocusable(true);
                            }
                        }
                        else{
                            Toast.makeText(context,context.getResources().getString(R.string.addPerson_connectionError),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.show();

                }
                else{
                    Toast.makeText(context,context.getResources().getString(R.string.addPerson_connectionError),Toast.LENGTH_SHORT).show();
                }
            }
        });

        return currentRow;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    /**
     * Caches the row's two views, stored as the row's tag.
     */
    class RecordHolder {
        TextView txt_name;
        Button btn_edit;
    }
}
