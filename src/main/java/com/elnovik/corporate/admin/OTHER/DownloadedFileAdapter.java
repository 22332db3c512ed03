/*
 * Feeds a list of DownloadedFile entries to a list widget, one row per file showing its name and
 * date. Rows are inflated from the layout passed in. Each row stores a RecordHolder as its tag, so
 * its two TextViews are looked up only once, when the row is first inflated.
 */
package com.elnovik.corporate.admin.OTHER;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnovik.corporate.PratinidhiTesting.R;

import java.util.ArrayList;

public class DownloadedFileAdapter extends BaseAdapter {
    private Context ctx;
    private int targetLayout;
    /**
     * A raw list that must hold only DownloadedFile objects, because getItem and getView cast each
     * entry to that type.
     */
    private ArrayList downloadedFiles;
    private LayoutInflater inflater;

    public DownloadedFileAdapter(Context ctx, int targetLayout, ArrayList downloadedFiles) {
        this.ctx = ctx;
        this.targetLayout = targetLayout;
        this.downloadedFiles = downloadedFiles;
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return downloadedFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return (DownloadedFile) downloadedFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is created on every call. When a recycled row is passed in, it is
        // replaced by the holder stored in that row's tag.
        RecordHolder holder = new RecordHolder(this);
        if(convertView == null)
        {
            convertView = inflater.inflate(targetLayout, null);
            // The target layout must contain the ids txt_movie_id and txt_synopsis. Here they show
            // the file name and the date.
            holder.txt_file_name = (TextView) convertView.findViewById(R.id.txt_movie_id);
            holder.txt_last_modified=(TextView) convertView.findViewById(R.id.txt_synopsis);
            holder.txt_last_modified.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        }
        else
            holder = (RecordHolder) convertView.getTag();

        DownloadedFile downloadedFile = (DownloadedFile) downloadedFiles.get(position);
        holder.txt_file_name.setText(downloadedFile.getFileName());
        holder.txt_last_modified.setText(downloadedFile.getDownloadedDate());

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }
}
