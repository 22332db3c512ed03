/*
 * Keeps a set of banner images on external storage in step with the server, and keeps the banner
 * rows in DataStore and UserDatabase current. onStartCommand starts a thread that picks a mode
 * from the number of entries in the Images folder. In mode 1, every server row is stored and each
 * missing or empty banner file is fetched. In mode 2, stored timestamps are compared with the
 * server's, changed banners are fetched again, and then the new rows are stored. Both modes read
 * rows from UserBlock.data, and againDownloadData refetches them when that value is "Null" or
 * empty; the comparison path ends by syncing a second list of advertisement banners under Adv plus
 * AppId. The fields type, globalarray, rowId, dateTime and failedRowId carry state between these
 * steps across worker and executor threads.
 */
package com.elnovik.corporate.change;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.Contact;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.impfunction.ServerTime;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static GlobalValue.GlobalValue.AppId;

/**
 * This is background service class which downloads banner images and
 * keeps the stored banner information up to date.
 */
@SuppressLint("SimpleDateFormat")
public class ImageDownloadService extends Service {
    String data;
    UserDatabase database;
    /**
     * Server rows parsed by downloaddata or againDownloadData; checkBannerIsUpdated1 scans every
     * element of it, including index 0, looking for RowID matches.
     */
    JSONArray globalarray;
    JSONObject globalobject;
    String srcPath = "";
    String value;
    /**
     * Filled in server order from every row but the first; checkBannerIsUpdated1 reads dateTime by
     * a running index, so both callers of checkAndInsertValue fill these lists before calling it.
     */
    ArrayList urlName, rowId, dateTime, imageName;
    OutputStream fOut = null;
    Bitmap bitmap;
    /**
     * Image names from the advertisement list, set on the executor thread in
     * downloadBannerInformation and read on that same thread by checkValueExistence.
     */
    ArrayList storeAllBannerName;
    String url;
    String checkserver;
    String checklocal;
    /**
     * Result flag for downloadBannerOther: cleared when it starts and set again once saveTo
     * returns without throwing, whether or not the length matched; checkBannerIsUpdated1 reads it
     * right after each call.
     */
    boolean bannerOtherOk = true;
    /**
     * Row ids whose changed banner did not download in the current pass; checkAndInsertValue does
     * not store them, so their old timestamp stays and the next comparison tries them again.
     */
    List<String> failedRowId = new ArrayList<String>();

    /**
     * RowID whose Data field is not stored as given: both storing loops replace it with the result
     * of ServerTime.printDifference between the row's Datetime and the current time.
     */
    public String ServerDateTimeDifferenceI = "9999";

    /**
     * Twenty-seven banner URLs under the AppId folder; download, downloadzabber and
     * downloadzabberother pick entries by fixed index, so reordering or inserting here changes
     * which file each index writes.
     */
    private static final String[] Url = new String[]{"http://app.example/Images/Banners/" + AppId + "/actiontakenfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/contactfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/invitationfinal.jpg",
            "http://app.example/Images/Banners/"  + AppId +"/invitefinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/listlocalproblemsfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/livechatfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/localprblemsfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/postfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/previouspostinglocalprblemsfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/previouspublicpostfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/previousqueriesfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/public_postfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/raisequeyfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/socilaactivityfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/socilalmediafinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/stetpsfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/suggestfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/surveyfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/tiranga_splash_updated.jpg",
            "http://app.example/Images/Banners/" + AppId + "/viewpreviousinvitefinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/leadernew.jpg",
            "http://app.example/Images/Banners/" + AppId + "/voterszonefinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/participate_survey.jpg",
            "http://app.example/Images/Banners/" + AppId + "/previoussuggestion.jpg",
            "http://app.example/Images/Banners/" + AppId + "/joinusfinal.jpg",
            "http://app.example/Images/Banners/" + AppId + "/messagebanner.jpg",
            "http://app.example/Images/Banners/" + AppId + "/recommendlist.jpg",

    };

 
    ConnectionCheck checkconnection;
 
    String imagepath = Environment.getExternalStorageDirectory()+ "/"+AppId+"/Images/";
    /**
     * Mode chosen by checkAllFileExistOrNotAndIfUpdatedBanner: 1 when the Images folder does not
     * hold the expected entry count, 2 otherwise. runAsAsyncTask starts nothing while it is 0, and
     * downloaddata branches on it again on the executor thread.
     */
    int type=0;
    /* Used for downloading all data again from server side */


    private void againDownloadData() {
        try {
            // The user id is reloaded here because it goes into the UPID query parameter below.
            GlobalValue.User_Id = GlobalValue.getID(ImageDownloadService.this);
            Log.e("In Again Download Data", "In Again Download Data IN againDownloadData1111111111111");

            LatLongAndLscCellId obj = LocationAndTrackerService.getCurrentLocationValues();

            // If getDeviceId returns null, toString throws, and the catch below leaves url at
            // whatever value it held before.
            Global_Values.Imei_No = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId().toString();
            Log.i("IMEI", "NUMBER IS   " + Global_Values.Imei_No);
            // Requestfor=9 with Mode=3 and an empty RowID; the user id is URL-encoded as UTF-8 so
            // that characters such as spaces or ampersands stay inside the parameter.
            url = "http://app.example/Service.aspx?" + obj.getProtocolUrlData() + "&Requestfor=9&AppID=" + AppId + "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8") + "&Mode=3&Src=App&RowID=";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            JSONParsing parsing = new JSONParsing();
            // This local shadows the checkserver field, which keeps its old value.
            String checkserver = parsing.getJSONStringFromUrl(url);

            // globalarray is set before checkAndInsertValue runs because its comparison step scans
            // this array.
            globalarray = new JSONArray(checkserver);
            JSONArray jarray = new JSONArray(checkserver);
            JSONObject c = new JSONObject();
            rowId = new ArrayList();
            urlName = new ArrayList();
            dateTime = new ArrayList();
            imageName = new ArrayList();
            String lastServerValue = "";
            for (int i = 0; i < jarray.length(); i++) {

                // The first element is never read as a banner row; each later row adds one entry
                // to each of the three lists, in server order.
                if (i != 0) {
                    c = jarray.getJSONObject(i);

                    String serverrowid = c.getString("RowID");
                    String imageUrl = c.getString("Data");
                    String serverUpdateDate = c.getString("Datetime");

                    // Only the last row's Datetime survives the loop; an answer whose last row
                    // carries "No Record" stops all storing below.
                    lastServerValue = serverUpdateDate;
                    rowId.add(serverrowid);
                    urlName.add(imageUrl);
                    dateTime.add(serverUpdateDate);
                }
            }

            // Worked case: an array holding only its first element leaves lastServerValue empty,
            // which is not "No Record", so checkAndInsertValue still runs and reaches
            // downloadBannerInformation.
            if (!lastServerValue.equals("No Record")) {
                checkAndInsertValue(checkserver);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /* check all images are downloaded in folder or not if all images not  downloaded then
    again try to download and if all images are downloaded then check server for updated banner
     image and if server have any updated banner image then download it into folder.*/
    final void checkAllFileExistOrNotAndIfUpdatedBanner() {


                try {
                    // The directory is created first so that list() below returns an empty array
                    // on a first run rather than null.
                    File fileExist= new File(Environment.getExternalStorageDirectory()+ "/"+AppId+"/Images");
                    if (!fileExist.isDirectory()) {
                        fileExist.mkdirs();
                    }

                    /*check condition that all data file is exist or not*/
                    File check = new File(Environment.getExternalStorageDirectory() + "/"+AppId+"/Images");

                    // Any entry count other than 28 picks mode 1; list() counts every file and
                    // subfolder, including empty or partial files. If list() still returns null,
                    // the exception falls to the outer catch and no task starts.
                    if (check.list().length!=28) {
                        try {
                            // type must be set before runAsAsyncTask, which reads it to pick the
                            // task; downloaddata reads it again later on the executor thread.
                            type=1;
                            /*if all file is not exist in memory then run back ground thread and download all files*/
                            runAsAsyncTask();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        /*if all files are availables then we need only updated file which on server side so download it*/
                        try {
                            type=2;
                            /*Background task*/
                            runAsAsyncTask();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

    }

    /**
     * Runs the comparison first and stores rows afterwards: checkBannerIsUpdated1 compares stored
     * timestamps with the server's, so writing the new rows first would make every pair equal and
     * no changed banner would be fetched. After a JSONException too, it still ends by starting
     * downloadBannerInformation.
     */
    private void checkAndInsertValue(String jsondata) {
        checkBannerIsUpdated1();
        try {
            JSONArray jarray = new JSONArray(jsondata);
            JSONObject c = new JSONObject();
            DataStore store = new DataStore(ImageDownloadService.this);
            for (int i = 0; i < jarray.length(); i++) {

                // Index 0 is skipped here as well, matching the loops that built the lists.
                if (i != 0) {
                    c = jarray.getJSONObject(i);

                    String serverrowid = c.getString("RowID");
                    String imageUrl = c.getString("Data");
                    String currentdatetime = c.getString("Datetime");
                    // For this row the value stored is the printDifference result as a decimal
                    // string, and the row's original Datetime goes in as the third argument.
                    if (serverrowid.equals(ServerDateTimeDifferenceI)) {
                        try {
                            String ServerDateTime = currentdatetime;
                            String date2 = ServerDateTime;
                            // kk is hour of day in the range 1 to 24; a ParseException skips
                            // storing this row only.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                            java.util.Date startDate;
                            java.util.Date endDate;

                            startDate = df.parse(date2);
                            // The difference is measured against the device clock at the moment
                            // this row is handled.
                            endDate = new java.util.Date();
                            long diff = ServerTime.printDifference(startDate, endDate);
                            currentdatetime = "" + diff;

                            store.newdata1(serverrowid, currentdatetime, c.getString("Datetime"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (!failedRowId.contains(serverrowid)) {
                        store.newdata1(serverrowid, imageUrl, currentdatetime);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        downloadBannerInformation();
    }

    /* here in checkBannerIsUpdated1() method check imageRowId and timeDate of banner with
    server banner imageRowId and timeData if rowId of both side are same but timeData is
    different then we say banner image is updated on server side and then download
    updated banner from server into folder*/

    private void checkBannerIsUpdated1() {
        Log.d("CheckBanneris Updated 1", "CheckBanneris Updated 1");
        DataStore store = new DataStore(getApplicationContext());
        // k advances once for each stored row that matches and indexes dateTime; it is not tied to
        // where the match sits in globalarray.
        int k = 0;
        // Rebuilt on every pass, so only failures from this comparison affect the storing loop
        // that follows.
        failedRowId = new ArrayList<String>();
        List<Contact> contacts = store.getAllImageStatus();

        /* First check all row Id on both side if both side rowId are same then check their
        timeDate are same or not if not same then we say banner image is updated on server side */

        for (Contact cnt : contacts) {

            String id = cnt.getRowid();

            String DbId = k < rowId.size() ? (String) rowId.get(k) : null;
            // Stored row 1017 is never compared or downloaded here.
            if (id.equals("1017")) {

            }else {
                globalobject = new JSONObject();
                // Every element of globalarray is checked, index 0 included; an element without
                // RowID or Datetime throws JSONException, which is caught per element so the scan
                // goes on.
                for (int i = 0; i < globalarray.length(); i++) {

                    try {
                        globalobject = globalarray.getJSONObject(i);
                        String serverrowid = globalobject.getString("RowID");
                        String serverdate = globalobject.getString("Datetime");
                        if (id.equals(serverrowid)) {

                            checklocal = cnt.getLastupdate();
                            String smood = "";
                            try {
                                if (dateTime != null) {
                                    // dateTime.get(k) throws once k reaches its size, and the
                                    // catch skips k++, so k stops advancing. For example, with
                                    // three matches but two entries in dateTime, the third match
                                    // downloads nothing.
                                    smood = (String) dateTime.get(k);

                                    // Equal timestamps mean no download; any difference, older or
                                    // newer, triggers a fresh download.
                                    if (checklocal.equals(serverdate)) {
                                        // banner is already up to date
                                    } else {
                                        // Reset before each call because ids with no branch in
                                        // downloadzabberother never touch the flag and have to
                                        // count as success.
                                        bannerOtherOk = true;
                                        downloadzabberother(id);
                                        if (!bannerOtherOk) {
                                            failedRowId.add(id);
                                        }
                                    }

                                    k++;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Walks every UserDatabase image row and fetches the file for rows whose column 4 is null and
     * whose file under Adv plus AppId does not exist. The directory handed to advDownloadBanner is
     * "Adv" plus column 0, and column 5 supplies the URL.
     */
    final void getAllRecord()
    {
        srcPath = Environment.getExternalStorageDirectory().toString();
        Cursor newcurser = database.getViewImageDetails();
        // An empty cursor skips the loop but is still closed below.
        if (newcurser.getCount() != 0) {
            if (newcurser.moveToFirst()) {
                do {
                    String dateTime = newcurser.getString(4);
                    if (dateTime==null) {   // CHECKING FOR MSCFILE
                        srcPath = Environment.getExternalStorageDirectory().toString() + "/Adv" + AppId + "/" + newcurser.getString(2);
                        File file = new File(srcPath);

                        if (!file.exists()) {
                            advDownloadBanner("Adv" + newcurser.getString(0), newcurser.getString(2), newcurser.getString(5));
                        }
                    }

                } while (newcurser.moveToNext());
            }
        }
        newcurser.close();
    }

    /**
     * Each call makes a new single-thread executor, gives it one task and shuts it down; shutdown
     * lets the submitted task finish and only refuses new ones. Mode 2 runs just the row handling,
     * whose comparison path does its own downloads.
     */
    private void runAsAsyncTask() {
        if(type==1) {
            /*Background task*/
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable() {

                @Override
                public void run() {
                    downloaddata();
                    // download runs after downloaddata on the same thread, so missing files are
                    // fetched only once the rows are stored.
                    download();

                }
            });
            executor.shutdown();
       }else if(type==2){
            /*Background task*/
            ExecutorService executor1 = Executors.newSingleThreadExecutor();
            executor1.submit(new Runnable() {

                @Override
                public void run() {
                    downloaddata();

                }
            });
            executor1.shutdown();
        }

    }

    /**
     * Downloads one advertisement banner when a connection is reported and, on a complete
     * download, marks it in UserDatabase. Offline, it waits five seconds and returns without
     * retrying, so getAllRecord moves on to the next row.
     */
    public void advDownloadBanner(String dirName, String fileName, String imageUrl) {

        if (new ConnectionCheck(ImageDownloadService.this).checkConnection()) {
            try {
                File file = new File(Environment.getExternalStorageDirectory() + "/" + dirName);
                File mPath = new File(file, fileName);
                // Worked case: a fileName of "../x.jpg" resolves outside the directory, so the
                // method returns before creating anything; a dirName that climbs out of external
                // storage returns the same way.
                if (!isInsideFolder(Environment.getExternalStorageDirectory(), file) || !isInsideFolder(file, mPath)) {
                    return;
                }
                if (!file.exists()) {
                    if (file.mkdirs()) {
                    }
                }
                try {
                    // The FileOutputStream in saveTo creates or truncates the file in any case, so
                    // an existing file is overwritten.
                    if (mPath.createNewFile()) {
                        mPath.createNewFile();
                    } else {

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only a download whose byte count equals the announced length sets the status to
                // "1"; a short reply or one of unknown length leaves the status as it was, while
                // the written file stays on disk.
                if (saveTo(mPath, imageUrl)) {
                    String Path = mPath.getPath();
                    database.changeImageDownloadingStatus(fileName, "1");
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // No retry follows the pause.
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes each UserDatabase banner row, and its file under Adv plus AppId, whose image name
     * matches none of storeAllBannerName, compared without regard to case. storeAllBannerName has
     * to be filled first, as downloadBannerInformation does.
     */
    public void checkValueExistence() {
        Cursor cursor = database.getViewImageDetails();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                // The flag changes only inside the inner loop, so with an empty storeAllBannerName
                // it stays false and nothing is deleted; otherwise each row sets it afresh.
                Boolean recordNotExist = false;
                do {
                    String dbImage = cursor.getString(2);

                    for (int i = 0; i < storeAllBannerName.size(); i++) {

                        String newname = storeAllBannerName.get(i).toString();

                        // Worked case: a row named Ban1.JPG and a list entry ban1.jpg match, so
                        // that row is kept.
                        if (dbImage.equalsIgnoreCase(newname)) {
                            recordNotExist = false;
                            break;
                        } else {

                            recordNotExist = true;

                        }
                    }
                    if (recordNotExist) {
                        database.deleteBannerRecord(dbImage);
                        srcPath = Environment.getExternalStorageDirectory().toString() + "/Adv" + AppId + "/" + dbImage;
                        File file = new File(srcPath);
                        // The file is removed only when its canonical path lies inside the Adv
                        // plus AppId folder, so a stored name such as "../x" deletes no file,
                        // though its row is already gone.
                        if (isInsideFolder(new File(Environment.getExternalStorageDirectory(), "Adv" + AppId), file) && file.exists()) {
                            file.delete();
                        }
                    }
                } while (cursor.moveToNext());

            }
        }
        cursor.close();
    }


    /**
     * Fetches into the Images folder each Url banner whose file is missing or empty; File.length
     * returns 0 for a missing file, so both cases meet the same test. Files are tried in Url
     * order, and an exception escaping a step skips the rest.
     */
    public void download() {
        try {
            File check1;
            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/actiontakenfinal.jpg");
            long length = check1.length();
            // Example: a file left at 0 bytes by an earlier attempt is fetched again, while one
            // that stopped halfway, at 1 byte or more, is kept as it is.
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "actiontakenfinal.jpg", Url[0]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/contactfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "contactfinal.jpg", Url[1]);
            }
            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/invitationfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "invitationfinal.jpg", Url[2]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/invitefinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "invitefinal.jpg", Url[3]);
            }
            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/listlocalproblemsfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "listlocalproblemsfinal.jpg", Url[4]);
            }
            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/livechatfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "livechatfinal.jpg", Url[5]);
            }
            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/localprblemsfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "localprblemsfinal.jpg", Url[6]);
            }


            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/postfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "postfinal.jpg", Url[7]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/previouspostinglocalprblemsfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "previouspostinglocalprblemsfinal.jpg", Url[8]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/previouspublicpostfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "previouspublicpostfinal.jpg", Url[9]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/previousqueriesfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "previousqueriesfinal.jpg", Url[10]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/public_postfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "public_postfinal.jpg", Url[11]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/raisequeyfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "raisequeyfinal.jpg", Url[12]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/socilaactivityfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "socilaactivityfinal.jpg", Url[13]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/socilalmediafinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "socilalmediafinal.jpg", Url[14]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/stetpsfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "stetpsfinal.jpg", Url[15]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/suggestfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "suggestfinal.jpg", Url[16]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/surveyfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "surveyfinal.jpg", Url[17]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/tiranga_splash_updated.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "tiranga_splash_updated.jpg", Url[18]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/viewpreviousinvitefinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "viewpreviousinvitefinal.jpg", Url[19]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/leadernew.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "leadernew.jpg", Url[20]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/voterszonefinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "voterszonefinal.jpg", Url[21]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/participate_survey.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "participate_survey.jpg", Url[22]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/previoussuggestion.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "previoussuggestion.jpg", Url[23]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/joinusfinal.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "joinusfinal.jpg", Url[24]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/messagebanner.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "messagebanner.jpg", Url[25]);
            }

            check1 = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/Images/recommendlist.jpg");
            length = check1.length();
            if (!check1.exists() || length < 1) {
                downloadBanner("Images", "recommendlist.jpg", Url[26]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one banner into AppId/dirName under external storage, overwriting any existing file.
     * The saveTo result is not passed back, and when offline it sleeps five seconds on the calling
     * thread and returns.
     */
    public void downloadBanner(String dirName, String fileName, String imageUrl) {

        checkconnection = new ConnectionCheck(ImageDownloadService.this);
        if (checkconnection.checkConnection()) {
            try {
                // mkdirs also creates missing parent folders; if it fails, the FileOutputStream in
                // saveTo throws an IOException, which is caught below.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/" + dirName);
                if (!file.exists()) {
                    if (file.mkdirs()) {
                    }
                }
                File mPath = new File(file, fileName);
                try {
                    if (mPath.createNewFile()) {
                        mPath.createNewFile();
                    } else {

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (saveTo(mPath, imageUrl)) {
                    String Path = mPath.getPath();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on its own executor thread. It fetches the advertisement banner list and prunes stale
     * rows through checkValueExistence. Then, for each item, it inserts, keeps or deletes the
     * UserDatabase row and calls getAllRecord to fetch missing files.
     */
    public void downloadBannerInformation() {
        /*Background task*/
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {

            @Override
            public void run() {
                try {
                    // Every item of the reply has to carry ImageName, AppId, Status, BannerImgUrl
                    // and WebLink; a missing field throws JSONException, caught below, which ends
                    // the pass at that item.
                    String url = "http://app.example/service.aspx?Requestfor=102&AppID=" + AppId + "&Mode=1";
                    JSONParsing parsing = new JSONParsing();
                    String bannerInfo = parsing.getJSONStringFromUrl(url);
                    storeAllBannerName = new ArrayList();

                    try {
                        JSONArray jarray = new JSONArray(bannerInfo);
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);
                            JSONObject obj = new JSONObject(object.toString());
                            String name = obj.getString("ImageName");

                            storeAllBannerName.add(name);
                        }
                        // Pruning runs before inserting, so rows the server no longer lists are
                        // gone before new ones are added.
                        checkValueExistence();

                        // The one-second pause sits between pruning and inserting; an interrupt
                        // lands in the catch below and ends the pass.
                        Thread.sleep(1000);
                        JSONArray jarray1 = new JSONArray(bannerInfo);
                        for (int i = 0; i < jarray1.length(); i++) {
                            JSONObject object = jarray1.getJSONObject(i);
                            JSONObject obj = new JSONObject(object.toString());

                            String id = obj.getString("AppId");
                            String status = obj.getString("Status");
                            String url1 = obj.getString("BannerImgUrl");

                            String url2 = obj.getString("WebLink");
                            String images = obj.getString("ImageName");

                            Cursor curser = database.getViewImageDetails();
                            // Worked case with an empty table: the first item is inserted through
                            // the else branch, and from the second item on the table is no longer
                            // empty, so each later item goes through checkImageExistence.
                            if (curser.getCount() != 0) {
                                if (curser.moveToFirst()) {

                                    Boolean check = database.checkImageExistence(images);
                                    if (check == true) {
                                        // An existing row is deleted along with its file when
                                        // getInsertDeleteStatus returns true for it, and is not
                                        // inserted again in this pass; otherwise it is left
                                        // unchanged.
                                        Boolean delete = database.getInsertDeleteStatus(images);
                                        if (delete == true) {
                                            database.deleteBannerRecord(images);
                                            srcPath = Environment.getExternalStorageDirectory().toString() + "/Adv" + AppId + "/" + images;
                                            File file = new File(srcPath);
                                            if (isInsideFolder(new File(Environment.getExternalStorageDirectory(), "Adv" + AppId), file) && file.exists()) {
                                                file.delete();
                                            }

                                        }
                                    } else {

                                        database.insertViewFlipperImageDetails(id, status, url1, url2, images);

                                    }
                                }
                            } else {
                                database.insertViewFlipperImageDetails(id, status, url1, url2, images);
                            }

                            curser.close();
                            // Called after every item, so files for the rows inserted so far are
                            // fetched before the next item is handled; each call walks the whole
                            // table.
                            getAllRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();
    }

    /** Saves what imageUrl answers into mPath, closing the file, the stream and the connection on every path; true when the whole length arrived. */
    private static boolean saveTo(File mPath, String imageUrl) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(imageUrl).openConnection();
        c.connect();
        long lenghtOfFile;
        long total = 0;
        try (FileOutputStream fos = new FileOutputStream(mPath); InputStream inputstream = c.getInputStream()) {
            // getContentLength gives -1 when the reply announces no length or the length does not
            // fit in an int; total can never equal -1, so such a download returns false even when
            // it is complete.
            lenghtOfFile = c.getContentLength();
            byte[] buffer = new byte[1024];
            int len1 = 0;

            // Copies in 1024-byte chunks until read returns -1, counting bytes as they are
            // written.
            while ((len1 = inputstream.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
                total += len1;
            }
        } finally {
            // Disconnect runs after try-with-resources has closed both streams.
            c.disconnect();
        }
        // Worked case: an announced 40960 bytes with 40960 read gives true; a reply that stops
        // after 30720 bytes ends with false or an IOException, and the short file is left on disk.
        return total == lenghtOfFile;
    }

    /**
     * Performs the same download as downloadBanner but reports through bannerOtherOk. The flag is
     * false when offline or when anything throws, and true once saveTo returns, so a short read
     * that ended normally still counts as success.
     */
    public void downloadBannerOther(String dirName, String fileName, String imageUrl) {
        bannerOtherOk = false;
        checkconnection = new ConnectionCheck(ImageDownloadService.this);
        if (checkconnection.checkConnection()) {
            try {
                File file = new File(Environment.getExternalStorageDirectory() + "/" + AppId + "/" + dirName);
                if (!file.exists()) {
                    if (file.mkdirs()) {
                        Log.i("Directory", "Directory created successfully...");
                    }
                }
                File mPath = new File(file, fileName);
                try {
                    // createNewFile returns false for an existing file; saveTo overwrites it
                    // regardless.
                    mPath.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean whole = saveTo(mPath, imageUrl);
                bannerOtherOk = true;
                if (whole) {
                    String Path = mPath.getPath();

                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Offline: a five-second wait while the flag stays false, so checkBannerIsUpdated1
                // records the id in failedRowId.
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the server rows cached in UserBlock.data and handles them by type: mode 1 stores every
     * row in DataStore, mode 2 fills rowId, urlName and dateTime and hands the same string to
     * checkAndInsertValue. A value of "Null" or an empty string calls againDownloadData instead; a
     * null value throws in the equals call, and the catch ends the method.
     */
    public void downloaddata() {
        DataStore store = new DataStore(ImageDownloadService.this);
        try {
            String data = UserBlock.data;
            if (!data.equals("Null") && !data.equals("")) {
                // Set before mode 2 calls checkAndInsertValue, because its comparison scans this
                // array.
                globalarray = new JSONArray(data);
                JSONArray jarray = new JSONArray(data);
                JSONObject c = new JSONObject();
                if (type==1) {
                    String lastServerValue = "";
                    for (int i = 0; i < jarray.length(); i++) {

                        if (i != 0) {
                            c = jarray.getJSONObject(i);

                            String serverrowid = c.getString("RowID");
                            String imageUrl = c.getString("Data");
                            String serverUpdateDate = c.getString("Datetime");

                            lastServerValue = serverUpdateDate;
                            // Mode 1 stores this row's time difference in place of its Data, in
                            // the same way as checkAndInsertValue.
                            if (serverrowid.equals(ServerDateTimeDifferenceI)) {
                                try {
                                    String ServerDateTime = serverUpdateDate;
                                    String date2 = ServerDateTime;
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                                    java.util.Date startDate;
                                    java.util.Date endDate;

                                    startDate = df.parse(date2);
                                    endDate = new java.util.Date();
                                    long diff = ServerTime.printDifference(startDate, endDate);
                                    imageUrl = "" + diff;

                                    store.newdata1(serverrowid, imageUrl, serverUpdateDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Mode 1 stores each remaining row without comparison, so the
                                // server timestamps become the stored ones and download then
                                // fetches the files.
                                store.newdata1(serverrowid, imageUrl, serverUpdateDate);
                            }
                        }


                    }
                    if (!lastServerValue.equals("No Record")) {
                    }
                }
                else if(type==2){
                    urlName = new ArrayList();
                    rowId = new ArrayList();
                    dateTime = new ArrayList();
                    imageName = new ArrayList();
                    String lastServerValue = "";
                    for (int i = 0; i < jarray.length(); i++) {

                        if (i != 0) {
                            c = jarray.getJSONObject(i);

                            String serverrowid = c.getString("RowID");
                            String imageUrl = c.getString("Data");
                            String serverUpdateDate = c.getString("Datetime");

                            lastServerValue = serverUpdateDate;
                            rowId.add(serverrowid);
                            urlName.add(imageUrl);
                            dateTime.add(serverUpdateDate);


                        }
                    }

                    // As in againDownloadData, when the last row's Datetime is "No Record" the
                    // comparison and storing are skipped, and downloadBannerInformation is not
                    // reached.
                    if (!lastServerValue.equals("No Record")) {
                        checkAndInsertValue( UserBlock.data);

                    }
                }

            } else {

                // Falls back to a direct server fetch, which ends in checkAndInsertValue whatever
                // type is set.
                againDownloadData();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Maps a banner row id to its Images file and Url entry and downloads it through
     * downloadBanner. Each id has its own if, but the ids are distinct, so one call downloads at
     * most one file, and an id without a branch does nothing.
     */
    public void downloadzabber(String id) {
        if (id.equals("1001")) {

            downloadBanner("Images", "tiranga_splash_updated.jpg", Url[18]);
        }
        if (id.equals("1002")) {

            downloadBanner("Images", "leadernew.jpg", Url[20]);
        }

        if (id.equals("1005")) {

            downloadBanner("Images", "socilalmediafinal.jpg", Url[14]);
        }

        if (id.equals("1006")) {

            downloadBanner("Images", "socilaactivityfinal.jpg", Url[13]);
        }
        if (id.equals("1008")) {

            downloadBanner("Images", "contactfinal.jpg", Url[1]);
        }
        if (id.equals("1014")) {

            downloadBanner("Images", "invitationfinal.jpg", Url[2]);
        }
        if (id.equals("1015")) {

            downloadBanner("Images", "surveyfinal.jpg", Url[17]);
        }
        if (id.equals("1016")) {

            downloadBanner("Images", "localprblemsfinal.jpg", Url[6]);
        }
        if (id.equals("1018")) {

            downloadBanner("Images", "public_postfinal.jpg", Url[11]);
        }
        if (id.equals("1019")) {

            downloadBanner("Images", "actiontakenfinal.jpg", Url[0]);
        }
        if (id.equals("1021")) {

            downloadBanner("Images", "voterszonefinal.jpg", Url[21]);
        }
        if (id.equals("1022")) {

            downloadBanner("Images", "livechatfinal.jpg", Url[5]);
        }
        if (id.equals("1023")) {

            downloadBanner("Images", "raisequeyfinal.jpg", Url[12]);
        }
        if (id.equals("1025")) {

            downloadBanner("Images", "postfinal.jpg", Url[7]);
        }
        if (id.equals("1026")) {

            downloadBanner("Images", "previouspublicpostfinal.jpg", Url[9]);
        }
        if (id.equals("1030")) {

            downloadBanner("Images", "invitefinal.jpg", Url[3]);
        }
        if (id.equals("1027")) {

            downloadBanner("Images", "listlocalproblemsfinal.jpg", Url[4]);
        }
        if (id.equals("1028")) {

            downloadBanner("Images", "previousqueriesfinal.jpg", Url[10]);
        }
        if (id.equals("1029")) {

            downloadBanner("Images", "previouspostinglocalprblemsfinal.jpg", Url[8]);
        }
        if (id.equals("1040")) {

            downloadBanner("Images", "viewpreviousinvitefinal.jpg", Url[19]);
        }
        if (id.equals("1041")) {

            downloadBanner("Images", "suggestfinal.jpg", Url[16]);
        }

        if (id.equals("1043")) {

            downloadBanner("Images", "stetpsfinal.jpg", Url[15]);
        }
        if (id.equals("1042")) {

            downloadBanner("Images", "previoussuggestion.jpg", Url[23]);
        }
        if (id.equals("1044")) {

            downloadBanner("Images", "joinusfinal.jpg", Url[24]);
        }
        if (id.equals("1046")) {

            downloadBanner("Images", "messagebanner.jpg", Url[25]);
        }

        if (id.equals("1047")) {

            downloadBanner("Images", "recommendlist.jpg", Url[26]);
        }

    }

    /**
     * Uses the same id-to-file mapping as downloadzabber, written as an else-if chain that calls
     * downloadBannerOther so that bannerOtherOk reports the outcome; an id with no branch leaves
     * the flag untouched.
     */
    public void downloadzabberother(String id) {
        Log.d("In Zabber Download ", "In if Zabber Download ");
        if (id.equals("1001")) {

            downloadBannerOther("Images", "tiranga_splash_updated.jpg", Url[18]);
        } else if (id.equals("1002")) {

            downloadBannerOther("Images", "leadernew.jpg", Url[20]);
        } else if (id.equals("1005")) {

            downloadBannerOther("Images", "socilalmediafinal.jpg", Url[14]);
        } else if (id.equals("1006")) {

            downloadBannerOther("Images", "socilaactivityfinal.jpg", Url[13]);
        } else if (id.equals("1008")) {

            downloadBannerOther("Images", "contactfinal.jpg", Url[1]);
        } else if (id.equals("1014")) {

            downloadBannerOther("Images", "invitationfinal.jpg", Url[2]);
        } else if (id.equals("1015")) {

            downloadBannerOther("Images", "surveyfinal.jpg", Url[17]);
        } else if (id.equals("1015")) {

            downloadBannerOther("Images", "participate_survey.jpg", Url[22]);
        } else if (id.equals("1016")) {

            downloadBannerOther("Images", "localprblemsfinal.jpg", Url[6]);
        } else if (id.equals("1018")) {

            downloadBannerOther("Images", "public_postfinal.jpg", Url[11]);
        } else if (id.equals("1019")) {

            downloadBannerOther("Images", "actiontakenfinal.jpg", Url[0]);
        } else if (id.equals("1021")) {

            downloadBannerOther("Images", "voterszonefinal.jpg", Url[21]);
        } else if (id.equals("1022")) {

            downloadBannerOther("Images", "livechatfinal.jpg", Url[5]);
        } else if (id.equals("1023")) {

            downloadBannerOther("Images", "raisequeyfinal.jpg", Url[12]);
        } else if (id.equals("1025")) {

            downloadBannerOther("Images", "postfinal.jpg", Url[7]);
        } else if (id.equals("1026")) {

            downloadBannerOther("Images", "previouspublicpostfinal.jpg", Url[9]);
        } else if (id.equals("1027")) {

            downloadBannerOther("Images", "listlocalproblemsfinal.jpg", Url[4]);
        } else if (id.equals("1028")) {

            downloadBannerOther("Images", "previousqueriesfinal.jpg", Url[10]);
        } else if (id.equals("1029")) {

            downloadBannerOther("Images", "previouspostinglocalprblemsfinal.jpg", Url[8]);
        } else if (id.equals("1030")) {

            downloadBannerOther("Images", "invitefinal.jpg", Url[3]);
        } else if (id.equals("1040")) {

            downloadBannerOther("Images", "viewpreviousinvitefinal.jpg", Url[19]);
        } else if (id.equals("1041")) {

            downloadBannerOther("Images", "suggestfinal.jpg", Url[16]);
        } else if (id.equals("1043")) {

            downloadBannerOther("Images", "stetpsfinal.jpg", Url[15]);
        } else if (id.equals("1042")) {

            downloadBannerOther("Images", "previoussuggestion.jpg", Url[23]);
        } else if (id.equals("1044")) {

            downloadBannerOther("Images", "joinusfinal.jpg", Url[24]);
        } else if (id.equals("1046")) {

            downloadBannerOther("Images", "messagebanner.jpg", Url[25]);
        } else if (id.equals("1047")) {

            downloadBannerOther("Images", "recommendlist.jpg", Url[26]);
        }
    }

    /**
     * Tells whether target resolves to a path strictly below base, after both are made canonical,
     * which resolves "." and ".." parts and links. The separator is added before the prefix test:
     * for base /s/Adv12, /s/Adv12/a.jpg passes while /s/Adv123/a.jpg fails, and base itself fails
     * too. An IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null, so clients cannot bind; the work starts from onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        // Lifts every StrictMode thread-policy check for the thread running onCreate, so disk or
        // network calls made on it are not reported or penalized; the download work itself runs on
        // worker and executor threads.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //The service is being created
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //The service is no longer used and is being destroyed
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // database is replaced on every start and read by the worker and executor threads started
        // afterwards, so it has to be set before the thread starts, as here.
        database = new UserDatabase(ImageDownloadService.this);
        Runnable r = new Runnable() {
            @Override
            public void run() {

                checkAllFileExistOrNotAndIfUpdatedBanner();
            }
        };

        // Each start command launches another thread and pass, so repeated starts can overlap and
        // share the fields type, globalarray and the row lists.
        new Thread(r).start();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method does not read.
        return Service.START_STICKY;
    }

}
