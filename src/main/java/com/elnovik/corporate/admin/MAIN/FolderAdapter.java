package com.elnovik.corporate.admin.MAIN;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.OTHER.Folder;

class FolderAdapter extends BaseAdapter {

    String[] folders = new String[9];
    /* assigning the UntagVoiceListAdapter object to current adapter to access its members */
    final UntagVoiceListAdapter adapter;

    public FolderAdapter(UntagVoiceListAdapter adapter, String[] folders) {
        this.adapter = adapter;
        this.folders = folders;


        for (int j = 0; j < 9; j++) {
            Log.e("hindi name", "" + folders[j]);
        }
    }

    @Override
    public int getCount() {
        return folders.length;
    }

    @Override
    public Object getItem(int position) {
        return folders[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /* one view type per folder: getView binds a row's name and listener only when it inflates it, so a recycled row may only come back for its own folder */
    @Override
    public int getViewTypeCount() {
        return folders.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FolderHolder holder = new FolderHolder(this);
        if (null == convertView) {
            convertView = ((LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.folder_record, null);
            holder.txt_folder_name = (TextView) convertView.findViewById(R.id.txt_folder_name);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb);

            holder.txt_folder_name.setText(folders[position]);

            holder.cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                    /* create the confirmation dialog */
                        AlertDialog alert = new AlertDialog.Builder(adapter.context).create();

                        if (adapter.selectedLanguage.equalsIgnoreCase("hi")) {
                            alert.setTitle(adapter.context.getResources().getString(R.string.alert));
                            alert.setMessage(adapter.context.getResources().getString(R.string.sure_move));
                            alert.setButton(adapter.context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    adapter.isPlayButtonPressed = false;
                                    dialog.cancel();


                                    Log.e("hi folder id", "" + Folder.getHiFolderId(folders[position]));


                                /* check if current selected item is not recommend or not */
                                    if (!Folder.getHiFolderId(folders[position]).equals("8")) {

                                        if (adapter.connection.checkConnection()) {
                                            adapter.moveToSelectedFolder(Folder.getHiFolderId(folders[position]));
                                        } else {
                                            adapter.showToast("Connect to internet");
                                        }
                                    }

                                    if (Folder.getHiFolderId(folders[position]).equals("8")) {

                                        if (adapter.connection.checkConnection()) {
                                            adapter.moveToRecommend();
                                        } else {
                                            adapter.showToast("Connect to internet");
                                        }
                                    }
                                }
                            });

                            alert.setButton2(adapter.context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                        }
                        else
                        {
                            alert.setTitle("Alert");
                            alert.setMessage("Are you sure,you want to move this fie in\t" + folders[position]);

                            alert.setButton("Yes", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    adapter.isPlayButtonPressed = false;
                                    dialog.cancel();


                                /* check if current selected item is not recommend or not */
                                    if (!Folder.getFolderId(folders[position]).equals("8")) {

                                        if (adapter.connection.checkConnection()) {
                                            adapter.moveToSelectedFolder(Folder.getFolderId(folders[position]));
                                        } else {
                                            adapter.showToast("Connect to internet");
                                        }
                                    }

                                    if (Folder.getFolderId(folders[position]).equals("8")) {

                                        if (adapter.connection.checkConnection()) {
                                            adapter.moveToRecommend();
                                        } else {
                                            adapter.showToast("Connect to internet");
                                        }
                                    }
                                }
                            });

                            alert.setButton2("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                        }
                        alert.show();
                    }
                }
            });
            convertView.setTag(holder);

        } else {
            holder = (FolderHolder) convertView.getTag();
        }

        return convertView;
    }
}
