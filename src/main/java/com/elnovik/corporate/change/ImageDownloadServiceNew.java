/*
 * Android service that keeps a set of banner images on external storage in step with a server. On
 * each start command a background thread counts the files in the images folder. An incomplete
 * folder gets its row data stored and every missing or empty banner fetched; a full one only
 * compares server timestamps with stored ones and re-fetches the banners that changed. Row data
 * comes from UserBlock.data or, when that is "Null" or empty, from a fresh server request. The
 * field type picks the branch, dateTime carries server timestamps by position, and bannerOtherOk
 * with failedRowId keep rows whose re-download failed out of DataStore.
 */
package com.elnovik.corporate.change;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.Contact;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.file.FileUtils;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageDownloadServiceNew extends Service {
	/**
	 * Request URL built by againDownloadData and read right after by its own second try block; it
	 * keeps its previous value if building fails.
	 */
	String url;
	/**
	 * Server and stored timestamps of the row currently compared in checkBannerIsUpdated1; they
	 * differ when the banner must be fetched again.
	 */
	String checkserver;
	String checklocal;
	/**
	 * Branch selector shared across methods: set to 1 or 2 by
	 * checkAllFileExistOrNotAndIfUpdatedBanner, then read by runAsAsyncTask and downloaddata. Any
	 * other value makes both of them do nothing.
	 */
	int type = 0;
	String data, value;
	/**
	 * Parallel lists filled from the same JSON rows, so index i in each refers to the same server
	 * row. They are rebuilt from scratch on every parse.
	 */
	ArrayList rowId;
	ArrayList urlName;
	ArrayList dateTime;

	ArrayList imageName;
	/**
	 * Result flag of the latest downloadBannerOther call, read by checkBannerIsUpdated1 right
	 * after it dispatches a re-download.
	 */
	boolean bannerOtherOk = true;
	/**
	 * Row ids whose re-download did not complete in the current comparison pass;
	 * checkAndInsertValue skips them when it writes rows to DataStore.
	 */
	List<String> failedRowId = new ArrayList<String>();
	/**
	 * Location snapshot taken once in onCreate; againDownloadData takes its own fresh snapshot
	 * instead of using this one.
	 */
	LatLongAndLscCellId longAndLscCellId;
	Bitmap bitmap;
	OutputStream fOut;
	/**
	 * Replaced with a new ConnectionCheck on every banner download, so it reflects the connection
	 * state at the moment of that call.
	 */
	ConnectionCheck checkconnection;
	/**
	 * Images folder path under external storage; downloadBanner and downloadBannerOther declare a
	 * parameter with the same name that hides this field and holds a source URL instead.
	 */
	String imagepath = Environment.getExternalStorageDirectory() + "/"
			+ GlobalValue.AppId + "/Images/";
	/**
	 * Banner URLs indexed by position; download, downloadzabber and downloadzabberother pair each
	 * local file name with a fixed index here, so inserting or reordering entries changes which
	 * file receives which image.
	 */
	private static final String[] Url = {
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/actiontakenfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/contactfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/invitationfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/invitefinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/listlocalproblemsfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/livechatfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/localprblemsfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/postfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/previouspostinglocalprblemsfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/previouspublicpostfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/previousqueriesfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/public_postfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/raisequeyfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/socilaactivityfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/socilalmediafinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/stetpsfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/suggestfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/surveyfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/tiranga_splash_updated.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/viewpreviousinvitefinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/leadernew.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/voterszonefinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/participate_survey.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/previoussuggestion.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/joinusfinal.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/messagebanner.jpg",
			"http://service.example/Images/Banners/" + GlobalValue.AppId
					+ "/recommendlist.jpg" };

	/**
	 * Binding is not supported; the service only runs through startService and onStartCommand.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		// Permitting everything on this thread's policy stops StrictMode from flagging disk or
		// network access made from the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		Log.d("IN create", "In create");
		// The stored image status list is read here but the result is discarded.
		DataStore ds = new DataStore(getApplicationContext());
		ds.getAllImageStatus();
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The folder check and every download run off the main thread; a fresh thread starts for
		// each start command.
		new Thread(new Runnable() {
			@Override
			public void run() {

				checkAllFileExistOrNotAndIfUpdatedBanner();

			}
		}).start();
		// START_STICKY asks the system to recreate the service after it is killed, which calls
		// onStartCommand again and repeats the check.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Chooses a full download or an update check from the number of entries in the images folder,
	 * then hands the work to runAsAsyncTask. For example, 27 entries give type 1 and exactly 28
	 * give type 2.
	 */
	final void checkAllFileExistOrNotAndIfUpdatedBanner() {
		try {
			File folder = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images");
			// The folder is created first so that listFiles below has a directory to read on a
			// first run.
			if (!folder.isDirectory()) {
				folder.mkdirs();
			}
			File directory = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images");
			// listFiles counts every entry in the folder, including subfolders and files not in
			// the Url table. If it returns null, the NullPointerException is caught by the outer
			// catch and no work is started.
			File[] files = directory.listFiles();
			// an incomplete folder gets a full download, otherwise only updates are checked
			if (files.length != 28) {
				try {
					type = 1;
					runAsAsyncTask();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else if (files.length == 28) {
				try {
					type = 2;
					runAsAsyncTask();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the chosen steps on a single-thread executor, so within one call the row data is
	 * handled before any banner download starts.
	 */
	private void runAsAsyncTask() {

		if (type == 1) {
			// Type 1 stores row data first and then fetches every missing or empty banner in turn.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new Runnable() {

				@Override
				public void run() {
					downloaddata();
					download();
				}
			});
			// shutdown lets the task already submitted run to completion while refusing further
			// tasks, so the executor's thread ends once the work is done.
			executor.shutdown();

		} else if (type == 2) {

			// Type 2 only handles row data; banners are re-fetched inside that path, through
			// checkAndInsertValue and checkBannerIsUpdated1.
			ExecutorService executor = Executors.newSingleThreadExecutor();

			executor.submit(new Runnable() {

				@Override
				public void run() {
					downloaddata();
				}
			});
			executor.shutdown();
		}
	}

	/**
	 * Fetches each of the 27 banners whose file does not exist yet or is empty. For a missing
	 * file, File.length() returns 0, so the inner length check always passes once it is reached.
	 */
	public void download() {
		try {
			File file1 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/actiontakenfinal.jpg");
			if (!file1.exists() || file1.length() < 1) {
				if (file1.length() < 1) {
					// Each file name is paired with the Url index of the same banner; a failed
					// download leaves the file empty or partial, and an empty file is tried again
					// on the next run.
					downloadBanner("Images", "actiontakenfinal.jpg", Url[0]);
				}
			}
			File file2 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/contactfinal.jpg");
			if (!file2.exists() || file2.length() < 1) {
				if (file2.length() < 1) {
					downloadBanner("Images", "contactfinal.jpg", Url[1]);
				}
			}
			File file3 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/invitationfinal.jpg");
			if (!file3.exists() || file3.length() < 1) {
				if (file3.length() < 1) {
					downloadBanner("Images", "invitationfinal.jpg", Url[2]);
				}
			}
			File file4 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/invitefinal.jpg");
			if (!file4.exists() || file4.length() < 1) {
				if (file4.length() < 1) {
					downloadBanner("Images", "invitefinal.jpg", Url[3]);
				}
			}
			File file5 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/listlocalproblemsfinal.jpg");
			if (!file5.exists() || file5.length() < 1) {
				if (file5.length() < 1) {
					downloadBanner("Images", "listlocalproblemsfinal.jpg",
							Url[4]);
				}
			}
			File file6 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/livechatfinal.jpg");
			if (!file6.exists() || file6.length() < 1) {
				if (file6.length() < 1) {
					downloadBanner("Images", "livechatfinal.jpg", Url[5]);
				}
			}
			File file7 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/localprblemsfinal.jpg");
			if (!file7.exists() || file7.length() < 1) {
				if (file7.length() < 1) {
					downloadBanner("Images", "localprblemsfinal.jpg", Url[6]);
				}
			}
			File file8 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/postfinal.jpg");
			if (!file8.exists() || file8.length() < 1) {
				if (file8.length() < 1) {
					downloadBanner("Images", "postfinal.jpg", Url[7]);
				}
			}
			File file9 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/previouspostinglocalprblemsfinal.jpg");
			if (!file9.exists() || file9.length() < 1) {
				if (file9.length() < 1) {
					downloadBanner("Images",
							"previouspostinglocalprblemsfinal.jpg", Url[8]);
				}
			}
			File file10 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/previouspublicpostfinal.jpg");
			if (!file10.exists() || file10.length() < 1) {
				if (file10.length() < 1) {
					downloadBanner("Images", "previouspublicpostfinal.jpg",
							Url[9]);
				}
			}
			File file11 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/previousqueriesfinal.jpg");
			if (!file11.exists() || file11.length() < 1) {
				if (file11.length() < 1) {
					downloadBanner("Images", "previousqueriesfinal.jpg",
							Url[10]);
				}
			}
			File file12 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/public_postfinal.jpg");
			if (!file12.exists() || file12.length() < 1) {
				if (file12.length() < 1) {
					downloadBanner("Images", "public_postfinal.jpg", Url[11]);
				}
			}
			File file13 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/raisequeyfinal.jpg");
			if (!file13.exists() || file13.length() < 1) {
				if (file13.length() < 1) {
					downloadBanner("Images", "raisequeyfinal.jpg", Url[12]);
				}
			}
			File file14 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/socilaactivityfinal.jpg");
			if (!file14.exists() || file14.length() < 1) {
				if (file14.length() < 1) {
					downloadBanner("Images", "socilaactivityfinal.jpg",
							Url[13]);
				}
			}
			File file15 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/socilalmediafinal.jpg");
			if (!file15.exists() || file15.length() < 1) {
				if (file15.length() < 1) {
					downloadBanner("Images", "socilalmediafinal.jpg", Url[14]);
				}
			}
			File file16 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/stetpsfinal.jpg");
			if (!file16.exists() || file16.length() < 1) {
				if (file16.length() < 1) {
					downloadBanner("Images", "stetpsfinal.jpg", Url[15]);
				}
			}
			File file17 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/suggestfinal.jpg");
			if (!file17.exists() || file17.length() < 1) {
				if (file17.length() < 1) {
					downloadBanner("Images", "suggestfinal.jpg", Url[16]);
				}
			}
			File file18 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/surveyfinal.jpg");
			if (!file18.exists() || file18.length() < 1) {
				if (file18.length() < 1) {
					downloadBanner("Images", "surveyfinal.jpg", Url[17]);
				}
			}
			File file19 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/tiranga_splash_updated.jpg");
			if (!file19.exists() || file19.length() < 1) {
				if (file19.length() < 1) {
					downloadBanner("Images", "tiranga_splash_updated.jpg",
							Url[18]);
				}
			}
			File file20 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/viewpreviousinvitefinal.jpg");
			if (!file20.exists() || file20.length() < 1) {
				if (file20.length() < 1) {
					downloadBanner("Images", "viewpreviousinvitefinal.jpg",
							Url[19]);
				}
			}
			File file21 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/leadernew.jpg");
			if (!file21.exists() || file21.length() < 1) {
				if (file21.length() < 1) {
					downloadBanner("Images", "leadernew.jpg", Url[20]);
				}
			}
			File file22 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/voterszonefinal.jpg");
			if (!file22.exists() || file22.length() < 1) {
				if (file22.length() < 1) {
					downloadBanner("Images", "voterszonefinal.jpg", Url[21]);
				}
			}
			File file23 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/participate_survey.jpg");
			if (!file23.exists() || file23.length() < 1) {
				if (file23.length() < 1) {
					downloadBanner("Images", "participate_survey.jpg", Url[22]);
				}
			}
			File file24 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId
					+ "/Images/previoussuggestion.jpg");
			if (!file24.exists() || file24.length() < 1) {
				if (file24.length() < 1) {
					downloadBanner("Images", "previoussuggestion.jpg", Url[23]);
				}
			}
			File file25 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/joinusfinal.jpg");
			if (!file25.exists() || file25.length() < 1) {
				if (file25.length() < 1) {
					downloadBanner("Images", "joinusfinal.jpg", Url[24]);
				}
			}
			File file26 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/messagebanner.jpg");
			if (!file26.exists() || file26.length() < 1) {
				if (file26.length() < 1) {
					downloadBanner("Images", "messagebanner.jpg", Url[25]);
				}
			}
			File file27 = new File(Environment.getExternalStorageDirectory()
					+ "/" + GlobalValue.AppId + "/Images/recommendlist.jpg");
			if (!file27.exists() || file27.length() < 1) {
				if (file27.length() < 1) {
					downloadBanner("Images", "recommendlist.jpg", Url[26]);
				}
			}
		} catch (Exception e) {
			// An exception raised here skips every banner after the one being handled. Failures
			// inside downloadBanner are caught there and do not reach this catch.
			e.printStackTrace();
		}
	}

	/**
	 * Streams one URL into filefolder/filename under the app folder on external storage. Errors
	 * are only printed, so the caller cannot tell a complete file from a partial or empty one.
	 */
	public void downloadBanner(String filefolder, String filename,
			String imagepath) {
		checkconnection = new ConnectionCheck(ImageDownloadServiceNew.this);
		// Without a connection nothing is written; the call blocks for five seconds and returns,
		// which slows a loop over many banners rather than stopping it.
		if (checkconnection.checkConnection()) {
			HttpURLConnection con = null;
			FileOutputStream fos = null;
			InputStream is = null;
			try {
				File filePath = new File(
						Environment.getExternalStorageDirectory() + "/"
								+ GlobalValue.AppId + "/" + filefolder);
				if (!filePath.exists()) {
					filePath.mkdirs();
				}

				File file1 = new File(filePath, filename);
				try {
					// createNewFile returns false when the file already exists; either way, the
					// FileOutputStream opened below truncates the file before writing.
					boolean success = file1.createNewFile();
					if (success) {
						file1.createNewFile();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Connection, streams and file are set up in this order, so a failure to reach the
				// server after the file was opened leaves it empty on disk.
				URL url = new URL(imagepath);
				con = (HttpURLConnection) url
						.openConnection();
				con.connect();
				// this will be used in writing the
				// downloaded data into the file initialized
				// below
				fos = new FileOutputStream(file1);

				// this will be used to read the data from
				// the server
				is = con.getInputStream();

				// this is the total size of the file
				int length = con.getContentLength();

				// variable to store total downloaded bytes
				int downloadedLength = 0;

				// create a buffer...
				byte[] buffer = new byte[1024];
				// Bytes are copied in chunks of at most 1024, and downloadedLength adds up the
				// bytes actually written.
				int bufferLength = 0;

				// read returns -1 at end of stream, which ends the loop; with a non-empty buffer
				// it does not return 0.
				while ((bufferLength = is.read(buffer)) > 0) {
					fos.write(buffer, 0, bufferLength);
					// add the data in the buffer to
					// the file in the file output
					// stream (the file on the sd card)

					downloadedLength += bufferLength;
					// add up the size so we know how
					// much is downloaded
				}
				// close the output stream when
				// complete //
				fos.close();
				// when the loop breaks the whole file
				// has been downloaded

				if (downloadedLength == length) {
					// everything has been
					// downloaded sucessfully
					file1.getPath();
				}
			} catch (MalformedURLException mue) {
				mue.printStackTrace();
			} catch (java.io.IOException ioe) {
				ioe.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally block releases the stream and the connection on every path,
				// including after exceptions; closing fos a second time here has no further
				// effect.
				FileUtils.closeQuietly(is);
				FileUtils.closeQuietly(fos);
				if (con != null) {
					con.disconnect();
				}
			}
		} else {

			try {

				// Five-second pause used when no connection is available; an interrupt only prints
				// a trace and returns.
				Thread.sleep(5 * 1000);

			} catch (InterruptedException e) {

				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same download as downloadBanner, but it reports its result through bannerOtherOk, which
	 * checkBannerIsUpdated1 reads right after calling it.
	 */
	public void downloadBannerOther(String filefolder, String filename,
			String imagepath) {
		// The flag is cleared first, so a missing connection or any exception before the copy
		// finishes leaves it false.
		bannerOtherOk = false;
		checkconnection = new ConnectionCheck(ImageDownloadServiceNew.this);
		if (checkconnection.checkConnection()) {
			HttpURLConnection con = null;
			FileOutputStream fos = null;
			InputStream is = null;
			try {
				File filePath = new File(
						Environment.getExternalStorageDirectory() + "/"
								+ GlobalValue.AppId + "/" + filefolder);
				if (!filePath.exists()) {
					filePath.mkdirs();
				}

				File file1 = new File(filePath, filename);
				try {

					// createNewFile has no effect on an existing file; the output stream opened
					// below truncates it before the new bytes are written.
					file1.createNewFile();

				} catch (IOException e) {
					e.printStackTrace();
				}
				URL url = new URL(imagepath);
				con = (HttpURLConnection) url
						.openConnection();
				con.connect();
				// this will be used in writing the
				// downloaded data into the file initialized
				// below
				fos = new FileOutputStream(file1);

				// this will be used to read the data from
				// the server
				is = con.getInputStream();

				// this is the total size of the file
				int length = con.getContentLength();

				// variable to store total downloaded bytes
				int downloadedLength = 0;

				// create a buffer...
				byte[] buffer = new byte[1024];
				int bufferLength = 0;

				while ((bufferLength = is.read(buffer)) > 0) {
					fos.write(buffer, 0, bufferLength);
					// add the data in the buffer to
					// the file in the file output
					// stream (the file on the sd card)

					downloadedLength += bufferLength;
					// add up the size so we know how
					// much is downloaded
				}
				// close the output stream when
				// complete //
				fos.close();
				// Success is marked only after the whole stream was read and the file closed
				// without an exception, whether or not the byte count matches the content length.
				bannerOtherOk = true;
				// when the loop breaks the whole file
				// has been downloaded

				if (downloadedLength == length) {
					// everything has been
					// downloaded sucessfully
					file1.getPath();
				}
			} catch (MalformedURLException mue) {
				mue.printStackTrace();
			} catch (java.io.IOException ioe) {
				ioe.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				FileUtils.closeQuietly(is);
				FileUtils.closeQuietly(fos);
				if (con != null) {
					con.disconnect();
				}
			}

		} else {

			try {

				// On this path the flag stays false, so the calling row is recorded as failed.
				Thread.sleep(5 * 1000);

			} catch (InterruptedException e) {

				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Turns the server row list into DataStore entries (type 1) or into parallel lists followed by
	 * an update check (type 2). When UserBlock.data holds no data, it fetches the rows itself.
	 */
	public void downloaddata() {
		final DataStore ds = new DataStore(this);
		try {
			// A null UserBlock.data makes the equals call below throw; the catch at the end then
			// swallows it and nothing is stored.
			String data = UserBlock.data;

			if (!data.equals("Null") && !data.equals("")) {
				final JSONArray finaljsonarray = new JSONArray(data);
				JSONObject finaljsonobject = new JSONObject();

				if (type == 1) {

					String datetime = "";
					String rowid;
					String urlname;
					for (int currentinsertrow = 0; currentinsertrow < finaljsonarray
							.length(); currentinsertrow++) {
						// Element 0 of the array is skipped on every parse, both here and in
						// checkAndInsertValue and againDownloadData; data rows start at index 1.
						if (currentinsertrow != 0) {
							finaljsonobject = finaljsonarray
									.getJSONObject(currentinsertrow);
							rowid = finaljsonobject.getString("RowID");
							urlname = finaljsonobject.getString("Data");
							datetime = finaljsonobject.getString("Datetime");
							// Type 1 writes every row to DataStore without comparing timestamps,
							// since the banner files themselves are fetched afterwards by
							// download.
							ds.newdata1(rowid, urlname, datetime);

						}

					}
					if (!datetime.equals("No Record")) {

					}
				} else if (type == 2) {

					// The lists are rebuilt, so dateTime holds only this response's timestamps, in
					// array order, for the positional match in checkBannerIsUpdated1.
					rowId = new ArrayList();
					urlName = new ArrayList();
					dateTime = new ArrayList();
					imageName = new ArrayList();
					String datetime = "";
					String rowid;
					String urlname;
					for (int currentinsertrow = 0; currentinsertrow < finaljsonarray
							.length(); currentinsertrow++) {
						if (currentinsertrow != 0) {
							finaljsonobject = finaljsonarray
									.getJSONObject(currentinsertrow);
							rowid = finaljsonobject.getString("RowID");
							urlname = finaljsonobject.getString("Data");
							datetime = finaljsonobject.getString("Datetime");
							rowId.add(rowid);
							urlName.add(urlname);
							dateTime.add(datetime);
						}
					}
					// datetime holds the last row's value, or stays "" when the array has only
					// element 0. In that case the check passes and checkAndInsertValue still runs,
					// comparing against an empty dateTime list.
					if (!datetime.equals("No Record")) {
						checkAndInsertValue(UserBlock.data);
					}
				}
			} else {
				// The "Null" or empty case falls through to a server request regardless of type;
				// that path also runs the update check and the DataStore write.
				againDownloadData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-downloads the banners whose timestamps changed, then writes each row from data to
	 * DataStore except those whose download failed.
	 */
	private void checkAndInsertValue(String data) {
		// This call must come first: it rebuilds failedRowId, which the loop below reads.
		checkBannerIsUpdated1();
		try {
			final JSONArray finaljsonarray = new JSONArray(data);
			JSONObject finaljsonobject = new JSONObject();
			DataStore ds = new DataStore(this);

			String rowid;
			String urlname;
			for (int currentinsertrow = 0; currentinsertrow < finaljsonarray
					.length(); currentinsertrow++) {
				if (currentinsertrow != 0) {
					finaljsonobject = finaljsonarray
							.getJSONObject(currentinsertrow);
					rowid = finaljsonobject.getString("RowID");
					urlname = finaljsonobject.getString("Data");
					String datetime = finaljsonobject.getString("Datetime");
					// Rows in failedRowId are not passed to newdata1, so this call leaves their
					// stored data unchanged.
					if (!failedRowId.contains(rowid)) {
						ds.newdata1(rowid, urlname, datetime);
					}

				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Requests the row list from the server for the current user and location, fills the parallel
	 * lists, and runs the same update check and DataStore write as type 2.
	 */
	private void againDownloadData() {
		try {
			// The user id and device id are stored in global fields for other code as well as
			// being used for this request.
			GlobalValue.User_Id = GlobalValue.getID(this);

			LatLongAndLscCellId longtilatandcellid = LocationAndTrackerService
					.getCurrentLocationValues();
			Global_Values.Imei_No = ((TelephonyManager) getSystemService(getApplicationContext().TELEPHONY_SERVICE))
					.getDeviceId().toString();

			// The query carries the location data, the app id and the URL-encoded user id. RowID
			// is left empty.
			url = "http://service.example/Service.aspx?"
					+ longtilatandcellid.getProtocolUrlData()
					+ "&Requestfor=9&AppID=" + GlobalValue.AppId + "&UPID="
					+ URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
					+ "&Mode=3&Src=App&RowID=";

		} catch (Exception e) {
			e.printStackTrace();
		}
		// A separate try block, so if building url failed above, this request uses whatever url
		// held before, possibly null, and that failure is caught below.
		try {
			JSONParsing jParser = new JSONParsing();
			String data = jParser.getJSONStringFromUrl(url);
			JSONArray jsonarray = new JSONArray(data);
			JSONObject jsonobject = new JSONObject();

			rowId = new ArrayList();
			urlName = new ArrayList();
			dateTime = new ArrayList();
			imageName = new ArrayList();

			String datetime = "";
			for (int currentinsertrow = 0; currentinsertrow < jsonarray
					.length(); currentinsertrow++) {
				if (currentinsertrow != 0) {
					jsonobject = jsonarray.getJSONObject(currentinsertrow);

					String rowid = jsonobject.getString("RowID");
					String urlname = jsonobject.getString("Data");
					datetime = jsonobject.getString("Datetime");
					rowId.add(rowid);
					urlName.add(urlname);

					dateTime.add(datetime);

				}

			}
			// The same last-row test as in downloaddata: a last row whose Datetime is "No Record"
			// skips the check and the write.
			if (!datetime.equals("No Record")) {
				checkAndInsertValue(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Compares each stored banner timestamp with the server timestamp at the same position in
	 * dateTime and re-downloads the banners that differ, recording the rows that failed in
	 * failedRowId.
	 */
	private void checkBannerIsUpdated1() {
		int count = 0;
		// failedRowId is rebuilt on each pass, so only failures from this pass block writes in
		// checkAndInsertValue.
		failedRowId = new ArrayList<String>();
		DataStore ds = new DataStore(getApplicationContext());
		List<Contact> contacts = ds.getAllImageStatus();
		for (Contact cn : contacts) {
			String rowidcontact = cn.getRowid();
			// Row "1017" is skipped and does not advance count, so it takes no position in
			// dateTime.
			if (rowidcontact.equals("1017")) {
			} else {
				checklocal = cn.getLastupdate();
				try {
					if (null != dateTime) {
						// Pairing is by position, not by row id. For stored rows 1001, 1017, 1002,
						// row 1001 is compared with dateTime[0] and 1002 with dateTime[1]. An
						// index past the list's end throws, and the catch below handles it per
						// row.
						checkserver = (String) dateTime.get(count);
						if (!checklocal.equals(checkserver)) {
							// Set to true before dispatching, so a row id that downloadzabberother
							// does not map, and that therefore downloads nothing, is not counted
							// as failed.
							bannerOtherOk = true;
							downloadzabberother(rowidcontact);
							if (!bannerOtherOk) {
								failedRowId.add(rowidcontact);
							}
						}
						// count advances only after a comparison completes, so an exception above
						// leaves later rows paired with the same index.
						count = count + 1;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Maps a row id to its banner file and Url index and downloads it with downloadBanner. The
	 * checks are independent ifs, but the ids are distinct, so at most one matches; an unmapped id
	 * downloads nothing.
	 */
	public void downloadzabber(String rowid) {
		Log.d("In Zabber", "In if Zabber");
		if (rowid.equals("1001")) {
			downloadBanner("Images", "tiranga_splash_updated.jpg", Url[18]);
		}
		if (rowid.equals("1002")) {
			downloadBanner("Images", "leadernew.jpg", Url[20]);

		}
		if (rowid.equals("1005")) {
			downloadBanner("Images", "socilalmediafinal.jpg", Url[14]);

		}
		if (rowid.equals("1006")) {
			downloadBanner("Images", "socilaactivityfinal.jpg", Url[13]);
		}
		if (rowid.equals("1008")) {
			downloadBanner("Images", "contactfinal.jpg", Url[1]);
		}
		if (rowid.equals("1014")) {
			downloadBanner("Images", "invitationfinal.jpg", Url[2]);
		}
		if (rowid.equals("1015")) {
			downloadBanner("Images", "surveyfinal.jpg", Url[17]);
		}
		if (rowid.equals("1016")) {
			downloadBanner("Images", "localprblemsfinal.jpg", Url[6]);
		}

		if (rowid.equals("1018")) {
			downloadBanner("Images", "public_postfinal.jpg", Url[11]);
		}

		if (rowid.equals("1019")) {
			downloadBanner("Images", "actiontakenfinal.jpg", Url[0]);
		}
		if (rowid.equals("1021")) {
			downloadBanner("Images", "voterszonefinal.jpg", Url[21]);
		}

		if (rowid.equals("1022")) {
			downloadBanner("Images", "livechatfinal.jpg", Url[5]);
		}
		if (rowid.equals("1023")) {
			downloadBanner("Images", "raisequeyfinal.jpg", Url[12]);
		}
		if (rowid.equals("1025")) {
			downloadBanner("Images", "postfinal.jpg", Url[7]);
		}
		if (rowid.equals("1026")) {
			downloadBanner("Images", "previouspublicpostfinal.jpg", Url[9]);
		}
		if (rowid.equals("1030")) {
			downloadBanner("Images", "invitefinal.jpg", Url[3]);
		}
		if (rowid.equals("1027")) {
			downloadBanner("Images", "listlocalproblemsfinal.jpg", Url[4]);
		}
		if (rowid.equals("1028")) {
			downloadBanner("Images", "previousqueriesfinal.jpg", Url[10]);
		}
		if (rowid.equals("1029")) {
			downloadBanner("Images", "previouspostinglocalprblemsfinal.jpg",
					Url[8]);
		}

		if (rowid.equals("1040")) {
			downloadBanner("Images", "viewpreviousinvitefinal.jpg", Url[19]);
		}
		if (rowid.equals("1041")) {
			downloadBanner("Images", "suggestfinal.jpg", Url[16]);
		}
		if (rowid.equals("1043")) {
			downloadBanner("Images", "stetpsfinal.jpg", Url[15]);
		}
		if (rowid.equals("1042")) {
			downloadBanner("Images", "previoussuggestion.jpg", Url[23]);
		}
		if (rowid.equals("1044")) {
			downloadBanner("Images", "joinusfinal.jpg", Url[24]);
		}
		if (rowid.equals("1046")) {
			downloadBanner("Images", "messagebanner.jpg", Url[25]);

		}
		if (rowid.equals("1047")) {
			downloadBanner("Images", "recommendlist.jpg", Url[26]);
		}
	}

	/**
	 * Same row-id-to-banner mapping as downloadzabber, but through downloadBannerOther so that
	 * bannerOtherOk reports the result. An id that matches no branch leaves the flag as the caller
	 * set it.
	 */
	public void downloadzabberother(String rowid) {
		if (rowid.equals("1001")) {
			downloadBannerOther("Images", "tiranga_splash_updated.jpg", Url[18]);
		} else if (rowid.equals("1002")) {
			downloadBannerOther("Images", "leadernew.jpg", Url[20]);

		} else if (rowid.equals("1005")) {
			downloadBannerOther("Images", "socilalmediafinal.jpg", Url[14]);

		} else if (rowid.equals("1006")) {
			downloadBannerOther("Images", "socilaactivityfinal.jpg", Url[13]);
		} else if (rowid.equals("1008")) {
			downloadBannerOther("Images", "contactfinal.jpg", Url[1]);
		} else if (rowid.equals("1014")) {
			downloadBannerOther("Images", "invitationfinal.jpg", Url[2]);
		} else if (rowid.equals("1015")) {
			downloadBannerOther("Images", "surveyfinal.jpg", Url[17]);
		} else if (rowid.equals("1015")) {
			downloadBannerOther("Images", "participate_survey.jpg", Url[22]);
		} else if (rowid.equals("1016")) {
			downloadBannerOther("Images", "localprblemsfinal.jpg", Url[6]);
		} else if (rowid.equals("1018")) {
			downloadBannerOther("Images", "public_postfinal.jpg", Url[11]);
		} else if (rowid.equals("1019")) {
			downloadBannerOther("Images", "actiontakenfinal.jpg", Url[0]);
		} else if (rowid.equals("1021")) {
			downloadBannerOther("Images", "voterszonefinal.jpg", Url[21]);
		} else if (rowid.equals("1022")) {
			downloadBannerOther("Images", "livechatfinal.jpg", Url[5]);
		} else if (rowid.equals("1023")) {
			downloadBannerOther("Images", "raisequeyfinal.jpg", Url[12]);
		} else if (rowid.equals("1025")) {
			downloadBannerOther("Images", "postfinal.jpg", Url[7]);
		} else if (rowid.equals("1026")) {
			downloadBannerOther("Images", "previouspublicpostfinal.jpg", Url[9]);
		} else if (rowid.equals("1027")) {
			downloadBannerOther("Images", "listlocalproblemsfinal.jpg", Url[4]);
		} else if (rowid.equals("1028")) {
			downloadBannerOther("Images", "previousqueriesfinal.jpg", Url[10]);
		} else if (rowid.equals("1029")) {
			downloadBannerOther("Images",
					"previouspostinglocalprblemsfinal.jpg", Url[8]);
		} else if (rowid.equals("1030")) {
			downloadBannerOther("Images", "invitefinal.jpg", Url[3]);
		} else if (rowid.equals("1040")) {
			downloadBannerOther("Images", "viewpreviousinvitefinal.jpg",
					Url[19]);
		} else if (rowid.equals("1041")) {
			downloadBannerOther("Images", "suggestfinal.jpg", Url[16]);
		} else if (rowid.equals("1043")) {
			downloadBannerOther("Images", "stetpsfinal.jpg", Url[15]);
		} else if (rowid.equals("1042")) {
			downloadBannerOther("Images", "previoussuggestion.jpg", Url[23]);
		} else if (rowid.equals("1044")) {
			downloadBannerOther("Images", "joinusfinal.jpg", Url[24]);
		} else if (rowid.equals("1046")) {
			downloadBannerOther("Images", "messagebanner.jpg", Url[25]);
		} else if (rowid.equals("1047")) {
			downloadBannerOther("Images", "recommendlist.jpg", Url[26]);
		}
	}
}
