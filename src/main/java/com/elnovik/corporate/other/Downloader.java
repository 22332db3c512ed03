/*
 * Runs as an AsyncTask. onPreExecute shows a progress dialog or posts a zero-progress
 * notification, depending on the SDK level. doInBackground streams the file to disk on a worker
 * thread, onProgressUpdate turns each percentage into a new notification, and onPostExecute posts
 * the final state. All notification state lives on the CustomDialog passed in, so that object's
 * builder, manager and context must be set before execute is called.
 */
package com.elnovik.corporate.other;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.NotificationActivity;
import com.elnovik.corporate.file.FileUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves one URL into the GlobalValue.AppId folder on external storage and reports progress
 * through CustomDialog's notification builder.
 */
class Downloader extends AsyncTask<String, String, String> {

    /**
     * Created only when SDK_INT is 11 or lower; the other paths use the notification instead.
     */
    ProgressDialog progressDialog;
    final CustomDialog dialog;

    Downloader(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected String doInBackground(String... aurl) {
        int count;
        InputStream input = null;
        OutputStream output = null;

        try {
            URL url = new URL(aurl[0]);
            URLConnection connexion = url.openConnection();
            connexion.connect();

            // The content length comes from this first connection; it is -1 when the server sends
            // none, and then no progress is published.
            int lengthOfFile = connexion.getContentLength();

            input = new BufferedInputStream(url.openStream(), 8192);

            String fileName = URLUtil.guessFileName(aurl[0], null, null);

            // FileOutputStream does not create folders, so the AppId folder must already exist.
            // Otherwise the catch ends the task and the failure is reported.
            output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/" + fileName);

            byte data[] = new byte[8192];

            long total = 0;
            // read returns -1 at the end of the stream; each chunk of up to 8192 bytes is counted
            // and then written in order.
            while ((count = input.read(data)) != -1) {
                total += count;
                if (lengthOfFile > 0) {
                    // total is a long, so total * 100 does not overflow for large files: 4096
                    // bytes of 16384 gives 409600 / 16384 = 25.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                }

                output.write(data, 0, count);
            }

            // Only the folder is stored, not the file name; it becomes the extra handed to
            // NotificationActivity.
            dialog.downloadedFolderPath = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId;
            output.flush();

            output.close();
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        } finally {
            // Runs on success and on failure alike, closing whichever streams were opened,
            // including any still open after an exception.
            FileUtils.closeQuietly(output);
            FileUtils.closeQuietly(input);
        }
        // Returns null on success and the error text on failure; onPostExecute runs either way.
        return null;

    }

    protected void onProgressUpdate(String... progress) {
        // Levels above 11 show progress in the notification; on 11 or lower nothing is updated
        // here and the progress dialog stays indeterminate.
        if (Build.VERSION.SDK_INT > 11){
            dialog.mBuilder.setProgress(100, Integer.parseInt(progress[0]), false);
            try {
                synchronized (dialog.mNotifyManager) {
                    dialog.mNotifyManager.notify(dialog.id, dialog.mBuilder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    protected void onPostExecute(String unused) {
        // The parameter holds the error text from doInBackground, so non-null means the download
        // failed.
        if (unused != null) {
            if (Build.VERSION.SDK_INT > 11) {
                // setProgress(0, 0, false) removes the progress bar from the notification.
                dialog.mBuilder.setContentText("Download failed").setProgress(0, 0, false);
                try {
                    synchronized (dialog.mNotifyManager) {
                        dialog.mNotifyManager.notify(dialog.id, dialog.mBuilder.build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                progressDialog.dismiss();
            }
            Toast.makeText(dialog.context1, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT > 11) {
            Intent intent1 = new Intent(dialog.context1, NotificationActivity.class);
            intent1.setAction(android.content.Intent.ACTION_VIEW);
            intent1.putExtra("downloadedFilePath", dialog.downloadedFolderPath);
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same request code, so
            // the extra carries this download's folder.
            PendingIntent startActivity = PendingIntent.getActivity(dialog.context1, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);
            dialog.mBuilder.setContentText(dialog.Message)
                    .setContentIntent(startActivity)
                    .addAction(android.R.drawable.ic_dialog_info, dialog.Message, startActivity)
                    .build();
            dialog.mBuilder.setProgress(0, 0, false);
            try {
                synchronized (dialog.mNotifyManager) {
                    dialog.mNotifyManager.notify(dialog.id, dialog.mBuilder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT <= 11) {
            progressDialog.dismiss();

        }
        Toast.makeText(dialog.context1, dialog.Message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (Build.VERSION.SDK_INT <= 11) {
            // Indeterminate and cancelable by the user; onPostExecute dismisses this same field at
            // these levels.
            progressDialog = ProgressDialog.show(dialog.context1, "Downloading File", "Please Wait..", true);
            progressDialog.setCancelable(true);

        } else {
            Toast.makeText(dialog.context1, "Download  started", Toast.LENGTH_SHORT).show();
            dialog.mBuilder.setProgress(100, 0, false);
            try {
                synchronized (dialog.mNotifyManager) {
                    dialog.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    dialog.mNotifyManager.notify(dialog.id, dialog.mBuilder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
