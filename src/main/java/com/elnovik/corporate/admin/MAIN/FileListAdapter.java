package com.elnovik.corporate.admin.MAIN;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.publicinfo.GalleryFile;

import java.util.List;

/**
 * Rows of posted files: date, source and media kind. Type 3 lists Radio/TV darbar audio and video,
 * type 4 press conferences. A tap plays or opens the file.
 */
public class FileListAdapter extends BaseAdapter {

    private Context context;
    private int layout;
    private List files;
    private int type;
    private LayoutInflater inflater;

    public FileListAdapter(Context context, int layout, List files, int type) {
        this.context = context;
        this.layout = layout;
        this.files = files;
        this.type = type;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView == null) {
            convertView = inflater.inflate(layout, null);
        }
        TextView txt_date = (TextView) convertView.findViewById(R.id.txt_date);
        TextView txt_source = (TextView) convertView.findViewById(R.id.txt_source);
        ImageView img_thumbnail = (ImageView) convertView.findViewById(R.id.img_thumbnail);
        ProgressBar progress_bar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
        ImageView videoicon = (ImageView) convertView.findViewById(R.id.videoicon);

        final GalleryFile file = (GalleryFile) files.get(position);
        progress_bar.setVisibility(View.GONE);
        videoicon.setVisibility(file.getContentType().equalsIgnoreCase("Video") ? View.VISIBLE : View.GONE);
        if (type == 4) {
            img_thumbnail.setBackgroundResource(R.drawable.press_conferance_placeholder);
            txt_source.setText(file.getType());
        } else {
            txt_source.setText(file.getType() + "\t" + file.getContentType());
        }
        txt_date.setText(file.getDateTime());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new ConnectionCheck(context).checkConnection()) {
                    new CustomDialog().showAlertDialog(context, file.getUrl(), file.getContentType());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }
}
