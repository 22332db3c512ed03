/*
 * Runs a two-tab screen for sending a personal query to the app's server and for browsing earlier
 * queries. On the sending tab, subject and message go out as a GET request, as a multipart upload
 * with a picked file, or, for the audio and video radio buttons, as a status request whose result
 * is posted to an encoding service and opened as a web page. On the browsing tab, a date range is
 * fetched as paged Volley requests, and each JSON element becomes a ListOfPublicPost shown by the
 * inner adapter. Shared fields carry state between callbacks: flag, feild, picturePath,
 * progressDialog1, pageNo and postCount.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.admin.OTHER.SelectedFilePath;
import com.elnovik.corporate.admin.OTHER.dialog.DialogGenerator;
import com.elnovik.corporate.admin.OTHER.mediahandler.FileDetails;
import com.elnovik.corporate.admin.OTHER.mediahandler.FileType;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;
import com.elnovik.corporate.admin.OTHER.mediahandler.MimeTypeVerifier;
import com.elnovik.corporate.admin.OTHER.mediahandler.VideoCompressor;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.uses.ReplyList;
import com.elnovik.coporate.otherLanguage.OpenPageFor;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.elnovik.corporate.file.FileUtils;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalProblem extends Activity implements RadioGroup.OnCheckedChangeListener
{
    /**
     * Request codes given to startActivityForResult by the capture helpers. The audio and video
     * pickers both pass 200, so their results share one code.
     */
    private static final int CAMERA_CAPTURE_Video_REQUEST_CODE = 200;
    private static final int CAMERA_CAPTURE_Audio_REQUEST_CODE = 300;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 2500;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE = 400;
    /**
     * Id passed to showDialog; onCreateDialog answers it with a DatePickerDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Uri of the file the camera is asked to write into. StillCameraImage sets it, and it survives
     * activity recreation through onSaveInstanceState and onRestoreInstanceState.
     */
    private Uri fileUri;
    /**
     * Sub-folder created under the public Pictures directory for captured photos.
     */
    private static final String IMAGE_DIRECTORY_NAME = "ImageFolder";
    public static final int MEDIA_TYPE_IMAGE = 1;
    TextView header;
    TextView fromdate;
    TextView todate;
    TextView attach;
    Button Search;
    ImageView img;
    TextView Path;
    ConnectionCheck check;
    CustomListAdapter adapter = null;
    /**
     * Page number sent as PageNo. The search button resets it to 1, and the scroll listener raises
     * it by one before each further fetch.
     */
    int pageNo = 1;
    /**
     * Holds the communicationno values in the order elements arrive in getUrl. The item-click
     * handler reads it by list position, and it is recreated when pageNo is 1.
     */
    List CommNumber;
    /**
     * Progress dialog shared by every request on this screen. Each request replaces it with a new
     * instance before calling show(1), so hidePDialog and the show(0) calls only reach the latest
     * one.
     */
    CustomDialogClass progressDialog1;
    Dialog dialog;
    /**
     * Option-list dialog built by Dialog(); the Cancel entries dismiss it.
     */
    AlertDialog dialoga;
    LatLongAndLscCellId longAndLscCellId;
    LinearLayout RaiseYurQuery;
    LinearLayout ViewPrevious_query;
    RadioGroup radioGroup;
    RadioButton text;
    RadioButton radioText;
    LinearLayout linSubject;
    /**
     * QueryID of the element parsed last in getUrl; the value "No Record" marks an empty result.
     */
    String PostId;
    String[] option;
    /**
     * flag is shared: 1 or 2 tells dateListener which date field to fill, 5 or 6 picks the option
     * set in Dialog(), 11 to 13 record a choice from set 6, and a successful upload resets it to
     * 0. feild is sent as ContentType by uploadFile; 3 makes the upload compress the file first
     * and 5 makes onActivityResult check for a document MIME type.
     */
    int flag, flag1, feild;
    Locale myLocale;
    int current_page = 1;
    /**
     * Rows shown by the list. ViewQueryDate clears it, and getUrl appends to it, so later pages
     * accumulate.
     */
    List movieList;
    ArrayAdapter adapter1;
    LinearLayout NoRecord;
    /**
     * Seed values for the date picker; mMonth is zero-based as Calendar returns it.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Subject and message copied from the fields when a button is pressed, so background uploads
     * use the text as it was at that moment.
     */
    String Message1, Subject1;
    String Value;
    TextView headerLocal;
    EditText Subject;
    EditText Message;
    Button Lived;
    Button Garelley;
    Button Upload;
    ListView listView;
    Button listSrch;
    RadioButton Audio;
    RadioButton video;
    Button Query_raise;
    Button ViewQuery;
    Spinner language;
    DialogGenerator dialogGenerator;
    /**
     * Sent as the via value in the text-post URL, the multipart body and the _FK string; onCreate
     * sets it to "ADMIN".
     */
    protected String UserStatus;
    /**
     * Builds a timestamped JPEG path such as Pictures/ImageFolder/IMG_<yyyyMMdd_HHmmss>.jpg
     * without creating the file. It returns null when the folder is missing and cannot be made, or
     * when type is not MEDIA_TYPE_IMAGE. As a side effect it stores the path in the static
     * picturePath.
     */
    private static File getOutputMediaFile(int type)
    {
        File mediaFile = null;
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);
        // exists() is tested first because mkdirs() returns false for a folder that is already
        // there; mkdirs() only decides the outcome when the folder is missing.
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs())
        {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault()).format(new Date());
            if (type == MEDIA_TYPE_IMAGE)
            {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + "IMG_" + timeStamp + ".jpg");
                picturePath = mediaFile.toString();
            }
        }
        return mediaFile;
    }

    /**
     * Calls show(0) on the shared progress dialog and then drops the reference. A second call,
     * such as from onDestroy after a response already closed the dialog, therefore does nothing.
     */
    final void hidePDialog()
    {
        if (progressDialog1 != null)
        {
            progressDialog1.show(0);
            progressDialog1 = null;
        }
    }

    /**
     * Decodes the captured file with inSampleSize 8, which reduces width and height to one eighth
     * and keeps about 1/64 of the pixels. The bitmap is not stored anywhere, and a null fileUri is
     * caught.
     */
    private void previewCapturedImage()
    {
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(),
                    options);
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a list dialog but does not show it; the entries depend on flag. With 5 it offers
     * audio, video and image pickers and sets feild to 2, 3 or 4. With 6 it offers the
     * still-camera set and sets flag to 11, 12 or 13. For any other flag, option keeps its earlier
     * value, which is null before the first call.
     */
    public void Dialog()
    {
        if (flag == 5)
        {
            option = new String[] {
                    getResources().getString(R.string.audio),
                    getResources().getString(R.string.video),
                    getResources().getString(R.string.image),
                    getResources().getString(R.string.cancel) };
        }
        if (flag == 6)
        {
            option = new String[] {
                    getResources().getString(R.string.still),
                    getResources().getString(R.string.video_rk),
                    getResources().getString(R.string.imaged),
                    getResources().getString(R.string.cancel) };
        }
        // select_dialog_item is the platform row layout for plain list dialogs.
        adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, option);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_any_option));
        builder.setAdapter(adapter1, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // The choice is matched by its displayed text, so every string within one option
                // set must be distinct for the branches below to be told apart.
                String opt = adapter1.getItem(which).toString();
                if (flag == 5)
                {
                    if (opt.equals(getResources().getString(R.string.video)))
                    {
                        feild = 3;
                        captureVideo();
                    }
                    if (opt.equals(getResources().getString(R.string.cancel)))
                    {
                        dialoga.dismiss();
                    }
                    if (opt.equals(getResources().getString(R.string.audio)))
                    {
                        feild = 2;
                        captureAudio();
                    }
                    if (opt.equals(getResources().getString(R.string.image)))
                    {
                        feild = 4;
                        captureImage();
                    }
                }
                if (flag == 6)
                {
                    if (opt.equals(getResources().getString(R.string.video_rk)))
                    {
                        flag = 11;
                        captureVideo();
                    }
                    if (opt.equals(getResources().getString(R.string.cancel)))
                    {
                        dialoga.dismiss();
                    }
                    if (opt.equals(getResources().getString(R.string.still)))
                    {
                        flag = 12;
                        captureAudio();
                    }
                    if (opt.equals(getResources().getString(R.string.imaged)))
                    {
                        flag = 13;
                        StillCameraImage();
                    }
                }
            }
        });
        // The created dialog is stored in dialoga so that the Cancel branch and callers can reach
        // it.
        dialoga = builder.create();
    }

    /**
     * Fills both date fields with today's date in dd/MM/yyyy and seeds mYear, mMonth and mDay.
     * Each field sets flag to 1 or 2 before opening the picker, so dateListener knows which one to
     * update. Because the view tab calls this on every press, switching tabs resets the range to
     * today.
     */
    public void Setdate()
    {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        fromdate.setText(dateFormat.format(c.getTime()));
        todate.setText(dateFormat.format(c.getTime()));
        fromdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                flag = 1;
                // The Activity creates a managed dialog through onCreateDialog only once per id
                // and reuses it afterwards, so the seed date only applies the first time.
                showDialog(DATE_DIALOG_ID);
            }
        });
        todate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                flag = 2;
                showDialog(DATE_DIALOG_ID);
            }
        });
    }

    /**
     * Asks a camera app to save a photo into a new file from getOutputMediaFileUri, with result
     * code 400. The path is wrapped by FileProvider with the authority <package>.fileprovider,
     * because passing a raw file Uri to another app fails on newer Android versions. fileUri keeps
     * the plain file Uri for decoding later.
     */
    public void StillCameraImage()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(fileUri.getPath())));
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE);
    }

    /**
     * Starts a fresh listing request (Mode=0) for the chosen range and the current pageNo. User_Id
     * is reloaded first because this URL and later requests read it from GlobalValue. movieList is
     * cleared here and not in getUrl, so scroll fetches append to it.
     */
    public void ViewQueryDate()
    {
        GlobalValue.User_Id = GlobalValue.getID(PersonalProblem.this);
        if (movieList != null)
        {
            movieList.clear();
        }
        if (ConnectionCheck.isNetworkAvailable(PersonalProblem.this))
        {
            // The dates go into the query exactly as displayed in the fields, without URL
            // encoding.
            String url = "http://app-server.example/Service.aspx?"
                    + longAndLscCellId.getProtocolUrlData()
                    + "&Requestfor=2&AppID=" + GlobalValue.AppId
                    + "&UPID=" + GlobalValue.User_Id + "&Mode=0&Todate="
                    + todate.getText().toString() + "&Fromdate="
                    + fromdate.getText().toString() + "&PageNo=" + pageNo;
            // With no network, only a toast is shown and the cleared list stays empty.
            getUrl(url);
        }
        else
        {
            Toast.makeText(PersonalProblem.this,
                    getResources().getString(R.string.no_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server (Mode=33) for a status id for an audio or video message; onCheckedChanged
     * passes statusType 2 for audio and 3 for video. msg and Subject1 are URL-encoded as UTF-8,
     * and Subject1 is non-null because onCheckedChanged reads it just before the call. The
     * blocking request runs on a single-thread executor.
     */
    private void getAudioVideoStatusId(String msgType, String msg, int statusType)
    {
        try
        {
            final String url = "http://app-server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=2&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=33&ContentType="+statusType+"&Content="+URLEncoder.encode(msg,"UTF-8")+"&Language=English&Source=App&SubjectId="+URLEncoder.encode(Subject1,"UTF-8")+"&RecieverUPID="+ GlobalValue.AppId+"&contentUrl=";
            progressDialog1 = new CustomDialogClass(PersonalProblem.this);
            progressDialog1.show(1);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    audioVideoDialoge(url,msgType);
                }
            });
            // shutdown() refuses new tasks but lets the submitted one run to the end, after which
            // the thread is released.
            executor.shutdown();
        } catch (final UnsupportedEncodingException e)
        {
            e.printStackTrace();
        } catch (final Exception e)
        {
            e.printStackTrace();
        }
    }

    String composeMessage;
    /**
     * Runs on the executor thread. It parses the reply as a JSON array and keeps the Status of the
     * last element in composeMessage. It then moves to the main thread to build one _FK pair, for
     * example HeadId=Audio&UPID=<id>&ID=<status>&Requestfor=2&via=ADMIN, and passes it to invokeWS
     * with the same page name.
     */
    public void audioVideoDialoge(String url,final String pageName)
    {
        JSONParsing jp = null;
        try
        {
            jp = new JSONParsing();
            final JSONArray jsonarray = new JSONArray(jp.getJSONStringFromUrl(url));
            final JSONObject jsonobject = new JSONObject();
            if(jsonarray!=null)
            {
                // Only the last element's Status survives this loop. With an empty array,
                // composeMessage keeps whatever an earlier call left in it, or null.
                for (int i = 0; i < jsonarray.length(); i++)
                {
                   composeMessage = jsonarray.getJSONObject(i).getString("Status");
                }
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The pair's value is a query string in its own right; the encoding
                        // service turns it into the token that invokeWS appends as _FK.
                        List nameValuePairs = new ArrayList(2);
                        nameValuePairs.add(new BasicNameValuePair("_FK", "HeadId="+pageName +"&UPID=" + GlobalValue.User_Id +"&ID=" + composeMessage + "&Requestfor=2&via=" + UserStatus
                        ));
                        invokeWS(nameValuePairs,pageName);
                        // This runs after invokeWS returns, since invokeWS blocks this thread
                        // while it posts and opens the browser.
                        progressDialog1.show(0);
                    }
                });
            }
        } catch (final Exception e)
        {
            // Any failure, such as a reply that is not a JSON array, closes the progress dialog on
            // the main thread and shows the failed toast.
            e.printStackTrace();
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    progressDialog1.show(0);
                    Toast.makeText(PersonalProblem.this, getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Lets any app that supplies audio content return a file; the result reaches onActivityResult
     * with code 200.
     */
    public void captureAudio()
    {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, CAMERA_CAPTURE_Video_REQUEST_CODE);
    }

    /**
     * Picks an existing image from the media store; the result comes back with code 2500.
     */
    public void captureImage()
    {
        Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    /**
     * Same as captureAudio but for video content, and it also uses code 200.
     */
    public void captureVideo()
    {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, CAMERA_CAPTURE_Video_REQUEST_CODE);
    }

    public Uri getOutputMediaFileUri(int type)
    {
        Uri fileUri1 = Uri.fromFile(PersonalProblem.getOutputMediaFile(type));
        return fileUri1;
    }
    /**
     * Log tag taken from MainActivity's simple class name.
     */
    static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Queues a Volley request for one page of the listing. On success, each element becomes a
     * ListOfPublicPost. An element whose QueryID is "No Record" is not added but decides the
     * empty-state view, which is shown only on page 1. The adapter is then rebuilt from movieList,
     * and the list returns to its earlier first visible row, so appending a page does not jump
     * back to the top.
     */
    public void getUrl(String url)
    {
        progressDialog1 = new CustomDialogClass(PersonalProblem.this);
        progressDialog1.show(1);
        JsonArrayRequest movieReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>()
                {
                    @Override
                    public void onResponse(JSONArray response)
                    {
                        // The dialog is closed before parsing, so a parse failure below leaves no
                        // dialog open.
                        hidePDialog();
                        current_page++;
                        // A new list on page 1 keeps CommNumber in step with movieList, which
                        // ViewQueryDate has just cleared.
                        if (CommNumber == null || pageNo == 1)
                        {
                            CommNumber = new ArrayList();
                        }
                        for (int i = 0; i < response.length(); i++)
                        {
                            try
                            {
                                // postCount counts every element received, including a "No Record"
                                // marker. The scroll listener and the full-page check below both
                                // rely on it.
                                postCount++;
                                JSONObject object = response.getJSONObject(i);
                                // getString throws if a key is missing. In that case the element
                                // is skipped before anything is added to CommNumber or movieList,
                                // and the loop goes on.
                                PostId = object.getString("QueryID");
                                String SenID= object.getString("SenderUPID");
                                String ment=object.getString("Content");
                                String subjectid=object.getString("SubjectID");
                                String appid=object.getString("App_Id");
                                String contantType=object.getString("ContentType");
                                String profilepic=object.getString("profilepic");
                                String isreply=object.getString("IsReply");
                                String contantUrl=object.getString("Content_Url");
                                String dateTime=object.getString("RequestDateTime");
                                String trail=object.getString("Trail");
                                String communicationNo=object.getString("communicationno");
                                CommNumber.add(communicationNo);
                                ListOfPublicPost movie = new ListOfPublicPost(SenID,ment,PostId,profilepic,contantUrl,contantType,isreply,dateTime,subjectid,trail);
                                // equalsIgnoreCase makes "no record" in any letter case count as
                                // the marker.
                                if (!PostId.equalsIgnoreCase("No Record"))
                                {
                                    // The previous-query panel is made visible once at least one
                                    // real post arrives.
                                    movieList.add(movie);
                                    ViewPrevious_query.setVisibility(View.VISIBLE);

                                }else
                                if (pageNo > 1)
                                {
                                    // On later pages a marker only hides the empty-state view, so
                                    // rows already shown stay on screen.
                                    NoRecord.setVisibility(View.GONE);
                                }
                                else
                                {
                                    NoRecord.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        try
                        {
                            // The position is read before setAdapter because installing a new
                            // adapter resets the scroll to the top.
                            int position = listView.getFirstVisiblePosition();
                            if(load)
                            {
                                // load is cleared once the scroll-triggered page has been applied.
                                load=false;
                                adapter=new CustomListAdapter(PersonalProblem.this,movieList);
                                listView.setAdapter(adapter);
                                listView.setSelectionFromTop(position, 0);
                            }
                            else
                            {
                                adapter=new CustomListAdapter(PersonalProblem.this,movieList);
                                listView.setAdapter(adapter);
                                listView.setSelectionFromTop(position, 0);
                            }
                            // 20 posts per page: a full page means more may follow
                            if (response.length() > 0 && (postCount % 20) == 0)
                            {
                                // Example: pages of 20 and then 20 give a postCount of 40, so
                                // another page may be requested. A last page of 7 makes 47 and
                                // stops further requests.
                                isScrollable = true;
                            } else
                            {
                                isScrollable = false;
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // On a network error the dialog is closed and the list keeps its current rows.
                VolleyLog.d(TAG,"Error: " + error.getMessage());
                hidePDialog();

            }
        });
        // AppController's shared queue runs the request off the main thread, and Volley delivers
        // the listeners on the main thread.
        AppController.getInstance().addToRequestQueue(movieReq);
    }
    /**
     * Posts the pairs to the UrlEncoder service. When the answer is non-null, it opens
     * Constant.userMessageAudioVideo + position + ".aspx?_FK=" + answer; for example, position
     * "Video" gives ...Video.aspx?_FK=<answer>. The post blocks the calling thread, which from
     * audioVideoDialoge is the main thread. The permitAll policy set in onCreate keeps StrictMode
     * from stopping it.
     */
    public void invokeWS(List nameValuePairs,String position)
    {
        CustomDialogClass Dialog = new CustomDialogClass(PersonalProblem.this);
        Dialog.show(1);
        try
        {
            String url = "http://webservices.example/WebServices/UrlEncoder.asmx/SetUrlReq";
            String string = PostUrlConnection
                    .makePostRequest(url, nameValuePairs);
            // The local progress dialog only gets show(0) when the service answers with a non-null
            // string.
            if (string!=null)
            {
                Dialog.show(0);
                String replaceUrl = Constant.userMessageAudioVideo +position+".aspx"+"?_FK=" + string;
                openSpecificUrl(replaceUrl);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Overload taking loopj RequestParams; its body is empty, so calling it sends nothing.
     */
    public void invokeWS(RequestParams requestParams, String str)
    {}
    /**
     * Looks through the activities that can view the URL as text/html. If one has a class name
     * containing "chrome.Main" or "chrome.ChromeMobileApplication", the URL is opened in that
     * browser through an explicit component. Otherwise the Play Store page for that browser opens
     * instead. Any exception, such as no activity able to take the intent, is only printed.
     */
    public void openSpecificUrl(String webUrl)
    {
        try
        {
            boolean chromeFound = false;
            Intent browse = new Intent(Intent.ACTION_VIEW); // Sets the action
            PackageManager pm = this.getPackageManager();
            // Data and type are set together so the query matches apps that handle text/html at
            // this URL.
            browse.setDataAndType(Uri.parse(webUrl), "text/html");
            List<ResolveInfo> mApplications = pm.queryIntentActivities(browse,
                    0);
            for (ResolveInfo resolveInfo : mApplications)
            {
                // The match is on the activity's class name, so any package whose activity name
                // contains these substrings counts as found.
                String pName = resolveInfo.activityInfo.name;
                if (pName.contains("chrome.Main")
                        || pName.contains("chrome.ChromeMobileApplication"))
                {
                    chromeFound = true;

                }
            }
            if (chromeFound)
            {
                Uri uri = Uri.parse(webUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setComponent(new ComponentName("com.android.chrome",
                        "com.google.android.apps.chrome.Main"));
                intent.setDataAndType(uri, "text/html");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                this.startActivity(intent);

            } else
            {
                // Without a matching browser the user is sent to its store listing, and the page
                // itself is not opened.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
                this.startActivity(browserIntent);

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * Adapter over ListOfPublicPost rows. getView fills one custom_list_row per post and wires the
     * media icon, thumbnail zoom and reply-trail clicks.
     */
    private class CustomListAdapter extends BaseAdapter
    {
        private Activity activity;
        private LayoutInflater inflater;
        private List movieItems;
        /**
         * Shared Volley ImageLoader from AppController; getView fetches it again if it is still
         * null.
         */
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();

        public CustomListAdapter(Activity activity, List movieItems1)
        {
            this.activity = activity;
            this.movieItems = movieItems1;
        }
        /**
         * Reports 500 view types and gives each of the first 500 positions its own type. ListView
         * therefore only hands a recycled row back to the same position. From position 500 on,
         * IGNORE_ITEM_VIEW_TYPE turns recycling off for those rows.
         */
        @Override
        public int getViewTypeCount()
        {
            return 500;
        }

        @Override
        public int getItemViewType(int position)
        {
            return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public int getCount()
        {
            return movieItems.size();
        }

        public Object getItem(int location)
        {
            return movieItems.get(location);
        }

        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Binds the post at position into the row. The content type decides the icons: Video shows
         * the play overlay, Other a document icon, Audio the audio icon with its type label, and
         * Text hides the media image. The media URL and the type are stored in tv_Date and
         * Categoryid so the click listener can read them back later.
         */
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // The inflater is looked up lazily from the activity the first time a row is built.
            if (inflater == null)
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null)
                {
                convertView = inflater.inflate(R.layout.custom_list_row, null);
            }
            if (imageLoader == null)
                imageLoader = AppController.getInstance().getImageLoader();
            ImageViewRounded imageView = (ImageViewRounded) convertView.findViewById(R.id.thumbnailUrl);
            NetworkImageView img_icon_thumbnailUrl = (NetworkImageView) convertView.findViewById(R.id.img_icon_thumbnailUrl);
            final ImageView image = (ImageView) convertView.findViewById(R.id.img_icon);
            TextView Title=(TextView)convertView.findViewById(R.id.Title);
            TextView usernameSender=(TextView)convertView.findViewById(R.id.tv_Name);
            convertView.findViewById(R.id.txt_categoryname);
            final TextView tv_Date = (TextView) convertView.findViewById(R.id.tv_Date);
            TextView tv_Type = (TextView) convertView.findViewById(R.id.tv_img);
            TextView adaMessage = (ExpandableTextView) convertView.findViewById(R.id.adaMessage);
            TextView txt_subjectname = (TextView) convertView.findViewById(R.id.txt_subjectname);
            final TextView Categoryid = (TextView) convertView.findViewById(R.id.Categoryid);
            TextView progress_img=(TextView)convertView.findViewById(R.id.progress_img);
            TextView txt_subjectnamee = (TextView) convertView.findViewById(R.id.txt_subjectnamee);
            final TextView Trail = (TextView) convertView.findViewById(R.id.Trail);
            final TextView Flag = (TextView) convertView.findViewById(R.id.Flag);
            ImageView Icon_img = (ImageView) convertView.findViewById(R.id.img_iconimage);
            final ListOfPublicPost movie = (ListOfPublicPost) movieItems.get(position);
            String userSer=movie.getContent_Type();
            if(userSer.equalsIgnoreCase("Video"))
            {
                Icon_img.setVisibility(View.VISIBLE);
            }else if (userSer.equalsIgnoreCase("Other"))
            {
                Icon_img.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.drawable.doc);

            }
            // A Flag text other than "0" opens ReplyList with that text as Id and Mode "4". For
            // "0" the click is ignored, and the link is hidden further down.
            Trail.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String trial = Flag.getText().toString();
                    if(!trial.equalsIgnoreCase("0"))
                    {
                        Intent getTrailId = new Intent(activity,ReplyList.class);
                        getTrailId.putExtra("Id",trial);
                        getTrailId.putExtra("Mode","4");
                        activity.startActivity(getTrailId);
                    }
                }
            });
            // Tapping the network thumbnail opens a zoom dialog for the post's media URL.
            img_icon_thumbnailUrl.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ThumnailImageZoomDialouge.showDialouge(activity,movie.getThumbnailUrlVideo());
                }
            });
            // Reads the URL and type from the row's TextViews at click time, so the click always
            // follows the post the row currently shows. Types other than Audio, Video and Other do
            // nothing.
            image.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String url = tv_Date.getText().toString();
                    String type = Categoryid.getText().toString();
                    if(type.equalsIgnoreCase("Audio"))
                    {
                        new CustomDialog().showAlertDialog(activity,url,"Audio");
                    }else
                    if(type.equalsIgnoreCase("Video"))
                    {
                        new CustomDialog().showAlertDialog(activity,url,"Video");
                    }else
                    if(type.equalsIgnoreCase("Other"))
                    {
                        new CustomDialog().showAlertDialog(activity,url,"Other");
                    }
                }
            });
            // An empty string skips loading and leaves the rounded image as it was.
            if (!movie.getThumbnailUrl().equals(""))
            {
                imageView.setImageUrl(movie.getThumbnailUrl(), imageLoader);
            }
            if (!movie.getThumbnailUrlVideo().equals(""))
            {

                final String url = movie.getThumbnailUrlVideo();
                // The extension test uses contains, not endsWith, so a listed extension anywhere
                // in the URL marks it as video. For example, "a.mp4?x=1" matches, and ".rm" also
                // matches names ending in ".rmvb".
                if(url.contains(".mp4")||url.contains(".webm")||url.contains(".mkv")||
                        url.contains(".flv")||url.contains(".vob")||url.contains(".ogg")||
                        url.contains(".drc")||url.contains(".mng")||url.contains(".avi")||
                        url.contains(".mov")||url.contains(".qt")||url.contains(".wmv")||
                        url.contains(".yuv")||url.contains(".rm")||url.contains(".rmvb")||
                        url.contains(".asf")||url.contains(".mpeg")||url.contains(".m4v")||
                        url.contains(".svi")||url.contains(".3gp")||url.contains(".3g2")||
                        url.contains(".mxf")||url.contains(".nsv")||url.contains(".roq")||
                        url.contains(".mp2")||url.contains(".mpg"))
                {
                    // The frame is extracted off the main thread, and onPostExecute applies it
                    // only when extraction returns a bitmap.
                    new AsyncTask<Void, Void, Bitmap>()
                    {

                        @Override
                        protected Bitmap doInBackground(Void... params)
                        {
                            ThumbnailExtractor thumbnailExtractor = new ThumbnailExtractor(url);
                            Bitmap bitmap = thumbnailExtractor.createVideoThumbnail();
                            return bitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap result)
                        {
                            if(result!=null)
                            {
                                image.setImageBitmap(result);
                                image.setVisibility(View.VISIBLE);
                            }

                        }
                    }.execute();

                }else
                {
                    // Any other URL is loaded directly as an image through NetworkImageView with
                    // the shared ImageLoader.
                    img_icon_thumbnailUrl.setImageUrl(url, imageLoader);
                    img_icon_thumbnailUrl.setVisibility(View.VISIBLE);
                }

            }
            txt_subjectname.setText( movie.getSubject());
            String postnameQuery = movie.getPostId();
            String querySender = postnameQuery;
                // A PostId of exactly "No" (case-sensitive) labels the row Message; any other
                // value labels it Reply.
                if (querySender.equals("No"))
                {
                    Title.setText("Message");
                } else
                {
                    Title.setText("Reply");
                }
            progress_img.setText(movie.getFollow());
            usernameSender.setText(movie.getSenderUpId());
            adaMessage.setText(movie.getMessage());
            Categoryid.setText(movie.getContent_Type());
            adaMessage.setTag(movie);
            // Flag is filled before the visibility check below reads it, so the trail link follows
            // this post's value.
            Flag.setText(movie.getIsFollowing());

            tv_Date.setText(movie.getThumbnailUrlVideo());
            tv_Date.setTag(movie);
            txt_subjectnamee.setText(movie.getSubject());
            String ctType = movie.getContent_Type();
            // Content types other than Audio and Text leave tv_Type as the row already had it.
            if (ctType.equalsIgnoreCase("Audio"))
            {
                tv_Type.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.drawable.ic_audiomsg);
                image.setVisibility(View.VISIBLE);
            } else if (ctType.equalsIgnoreCase("Text"))
            {
                tv_Type.setVisibility(View.INVISIBLE);
                image.setVisibility(View.GONE);
            }
            String follow=Flag.getText().toString();
            if(follow.equalsIgnoreCase("0"))
            {
                Trail.setVisibility(View.INVISIBLE);
            }
            else
            {
                Trail.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * load is set by the scroll listener before a further page and cleared in getUrl. isScrollable
     * records that the last page came back full. postCount totals the elements received since the
     * last search.
     */
    boolean load = false, isScrollable = false;
    int postCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Inflates the compose layout, finds the views and wires the listeners. The screen opens
        // on the raise-query tab with the previous-query panel hidden.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_audio_meassage_compose);
        // The permitAll thread policy lets blocking network calls run on the main thread without
        // StrictMode stopping them; invokeWS depends on this.
        if (android.os.Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        UserStatus="ADMIN";
        header = (TextView) findViewById(R.id.header);
        Audio = (RadioButton) findViewById(R.id.radioAudio);
        video = (RadioButton) findViewById(R.id.radioVideo);
        text = (RadioButton) findViewById(R.id.radioText);
        // Location values are captured once here; every request URL embeds their
        // getProtocolUrlData() string.
        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
        movieList = new ArrayList();
        header.setText(R.string.personalproblems);
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy");
        img = (ImageView) findViewById(R.id.ImageNe);
        // If <external storage>/<AppId>/Images/contactfinal.jpg exists, it becomes the background
        // of ImageNe; otherwise the layout default stays.
        String path = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId +"/"+"Images" +"/"+"contactfinal.jpg";
        File img_path = new File(path);
        if(img_path.exists())
        {
            BitmapDrawable   defaultImg=new BitmapDrawable(getResources(),path);
            img.setBackgroundDrawable(defaultImg);
        }
        NoRecord = (LinearLayout) findViewById(R.id.NoRecord);
        linSubject = (LinearLayout) findViewById(R.id.linSubject);
        radioText = (RadioButton) findViewById(R.id.radioText);
        Path = (TextView) findViewById(R.id.path);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        Subject = (EditText) findViewById(R.id.subject);
        Message = (EditText) findViewById(R.id.Message);
        Garelley = (Button) findViewById(R.id.Gallery);
        check = new ConnectionCheck(PersonalProblem.this);
        Upload = (Button) findViewById(R.id.upload);
        // The gallery button opens the media capture dialog, and the upload button sends the
        // query.
        Garelley.setOnClickListener(FileGralleyPressed);
        Upload.setOnClickListener(UploadPressed);
        listView = (ListView) findViewById(R.id.listView1);
        RaiseYurQuery = (LinearLayout) findViewById(R.id.RaiseYourQuery);
        ViewPrevious_query = (LinearLayout) findViewById(R.id.ViewPrevious_Query);
        Query_raise = (Button) findViewById(R.id.Query_raise);
        ViewQuery = (Button) findViewById(R.id.ViewQuery);
        RaiseYurQuery.setVisibility(View.VISIBLE);
        ViewPrevious_query.setVisibility(View.GONE);
        RaiseYurQuery.setVisibility(View.VISIBLE);
        ViewPrevious_query.setVisibility(View.GONE);
        language=(Spinner) findViewById(R.id.language);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
         listSrch = (Button) findViewById(R.id.listSrch);
        // Resets the paging state before a new search, so the scroll listener and the page-1
        // checks in getUrl start over.
        listSrch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    pageNo = 1;
                    postCount = 0;
                    NoRecord.setVisibility(View.GONE);
                    // Detaching the adapter empties the list at once while the new request is
                    // pending.
                    listView.setAdapter(null);
                    ViewQueryDate();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        fromdate = (TextView) findViewById(R.id.fromdate);
        todate = (TextView) findViewById(R.id.todate);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id)
            {
                // The tapped position indexes CommNumber, which getUrl filled in arrival order;
                // the value is shown in a small dialog.
                String commnumber = (String)CommNumber.get(position);
                    dialog = new Dialog(PersonalProblem.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.first_score);
                    dialog.show();
                    TextView distanceTxt = (TextView) dialog.findViewById(R.id.distancet);
                    distanceTxt.setText(commnumber);

            }
        });
        Query_raise.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Switching back to the raise tab empties the list view, while movieList itself
                // keeps its rows.
                listView.setAdapter(null);
                RaiseYurQuery.setVisibility(View.VISIBLE);
                linSubject.setVisibility(View.VISIBLE);
                ViewPrevious_query.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                Query_raise.setBackgroundResource(R.drawable.rounded_tab_select_90);
                ViewQuery.setBackgroundResource(R.drawable.rounded_tab_selector_90);
                Query_raise.setTextColor(Color.parseColor("#08088A"));
                ViewQuery.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        ViewQuery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RaiseYurQuery.setVisibility(View.GONE);
                linSubject.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
                ViewPrevious_query.setVisibility(View.VISIBLE);
                Query_raise.setBackgroundResource(R.drawable.rounded_tab_selector_90);
                ViewQuery.setBackgroundResource(R.drawable.rounded_tab_select_90);
                Query_raise.setTextColor(Color.parseColor("#ffffff"));
                ViewQuery.setTextColor(Color.parseColor("#08088A"));
                // Setdate resets both dates to today; no fetch happens until the search button is
                // pressed.
                Setdate();
            }
        });
        Query_raise.setBackgroundResource(R.drawable.rounded_tab_select_90);
        ViewQuery.setBackgroundResource(R.drawable.rounded_tab_selector_90);
        Query_raise.setTextColor(Color.parseColor("#08088A"));
        ViewQuery.setTextColor(Color.parseColor("#FFFFFF"));
        List<String> categories = new ArrayList<String>();
        categories.add("English");
        categories.add("Other");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, categories);
        language.setAdapter(dataAdapter);
        // A Spinner reports its first item, English, once after setup, and that selection does
        // nothing. Only choosing Other opens OpenPageFor with RequestType "4" and the user id.
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id)
            {

                String img_path = (String)parent.getItemAtPosition(position);
                if(language.getSelectedItem().toString().equalsIgnoreCase("Other"))
                {
                    Intent otherLancuage = new Intent(PersonalProblem.this,
                            OpenPageFor.class);
                    otherLancuage.putExtra("RequestType", "4");
                    otherLancuage.putExtra("Userid", GlobalValue.User_Id);
                    startActivity(otherLancuage);
                }

            }

            @Override
            public void onNothingSelected(AdapterView parent)
            {

            }
        });
        listView.setOnScrollListener(listScrollListener);

    }
    /**
     * When scrolling stops (state 0 is SCROLL_STATE_IDLE) with the last visible row at or past
     * postCount - 1, and the last page came back full, this requests the next page for the same
     * dates. Example: after 20 rows postCount is 20, so reaching position 19 fetches PageNo 2.
     */
    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            if (scrollState == 0)
            {
                if (view.getLastVisiblePosition() >= (postCount - 1))
                {
                    if (isScrollable)
                    {
                        if (check.checkConnection())
                        {
                            load = true;
                            // pageNo is raised before the request and is not lowered if the
                            // request fails.
                            pageNo++;
                            String url = "http://app-server.example/Service.aspx?"
                                    + longAndLscCellId.getProtocolUrlData()
                                    + "&Requestfor=2&AppID="
                                    + GlobalValue.AppId + "&UPID="
                                    + GlobalValue.User_Id + "&Mode=0&Todate="
                                    + todate.getText().toString() + "&Fromdate="
                                    + fromdate.getText().toString()
                                    + "&PageNo=" + pageNo;
                            getUrl(url);
                        } else
                        {
                            Toast.makeText(
                                    PersonalProblem.this,
                                    getResources().getString(
                                            R.string.no_connection),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };


    /**
     * Only DATE_DIALOG_ID produces a dialog. The picker starts at mYear, mMonth and mDay, and any
     * other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        switch (id)
        {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, dateListener, mYear, mMonth,
                        mDay);
        }
        return null;
    }

    /**
     * Stores the picked date and writes it as day/month/year to the field chosen by flag,
     * converting the zero-based month. Values are not zero-padded, so day 5 with monthOfYear 2
     * shows as 5/3/<year>, while Setdate writes 05/03/<year>. Any other flag value updates neither
     * field.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth)
        {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            if (flag == 1)
            {
                fromdate.setText(new StringBuilder().append(mDay).append('/')
                        .append(mMonth + 1).append('/').append(mYear));
            } else
            if (flag == 2)
            {
                todate.setText(new StringBuilder().append(mDay).append('/')
                        .append(mMonth + 1).append('/').append(mYear));
            }
        }
    };

    /**
     * Audio and Video require a subject. With an empty subject, a toast appears and radioText is
     * checked, which calls this listener again and falls through to default. With a subject,
     * getAudioVideoStatusId starts the web-page flow with content type 2 for audio or 3 for video.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        Subject1 = Subject.getText().toString();
        switch (checkedId)
        {
            case R.id.radioAudio:
                if (Subject1.equals(""))
                {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.subject_empty),
                            Toast.LENGTH_LONG).show();
                    radioText.setChecked(true);
                }else
                   {
                       getAudioVideoStatusId("Audio","Audio Recording",2);
                   }
                   break;
            case R.id.radioVideo:
                if (Subject1.equals(""))
                {
                   Toast.makeText(getApplicationContext(),getResources().getString(R.string.subject_empty),Toast.LENGTH_LONG).show();
                   radioText.setChecked(true);
                }
                else
                {
                      getAudioVideoStatusId("Video","Video Recording",3);
                }
                    break;
            default:
                break;
        }
    }

    /**
     * Path of the chosen file, shared with the static getOutputMediaFile; null means the upload
     * button sends a text-only post.
     */
    static String picturePath = null;
    /**
     * Set when the gallery button opens the capture dialog. onActivityResult asks it for the file
     * path, which is why it is saved with the instance state.
     */
    MediaCaptureDialog mediaCaptureDialogObject;

    /**
     * Sets flag to 5 and shows the media capture dialog built from media_capture_dialog; its
     * pickers report back through onActivityResult.
     */
    View.OnClickListener FileGralleyPressed = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            flag = 5;
            dialogGenerator = new DialogGenerator(PersonalProblem.this, R.layout.media_capture_dialog);
            Dialog dialog = dialogGenerator.getDialog();
            mediaCaptureDialogObject = new MediaCaptureDialog(PersonalProblem.this, dialog);
            mediaCaptureDialogObject.showDialog();
        }
    };
    private SelectedFilePath selectedFilePath;

    /**
     * Handles only RESULT_OK results. The request code sets feild; for example, 2000 or 3000 give
     * 3, which makes the upload compress the file. The capture dialog then turns the result into a
     * path. The path is kept only if its size passes the range check and, for feild 5, if its MIME
     * type is a document type. Otherwise picturePath is cleared and the label is reset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 500:
                    feild = 4;
                    break;
                case 1000:
                    feild = 4;
                    break;
                case 1500:
                    feild = 2;
                    break;
                case 2000:
                    feild = 3;
                    break;
                case 2500:
                    feild = 2;
                    break;
                case 3000:
                    feild = 3;
                    break;
                case 3500:
                    feild = 5;
                    break;
                default:
                    break;
            }
            // This runs for every result code, including codes not listed above, and those leave
            // feild at its previous value.
            picturePath = mediaCaptureDialogObject.getMediaCapture().getSelectedMediaFilePath(data, requestCode, PersonalProblem.this);

            if(picturePath==null)
            {
                Path.setText(getString(R.string.nofileselected));
                picturePath=null;
            }else
            {
                FileDetails fileDetails = new FileDetails();
                double size = fileDetails.getFileSize(picturePath);
                // The size must be strictly above MIN_FILE_SIZE and at most MAX_FILE_SIZE, so a
                // file exactly at the maximum passes and one exactly at the minimum is refused.
                if(size > GlobalValue.MIN_FILE_SIZE && size <= GlobalValue.MAX_FILE_SIZE)
                {
                    if(feild==5)
                    {
                        // For documents, the MIME type comes from the result's content Uri and not
                        // from the resolved path.
                        Uri uri=data.getData();
                        FileType fileType = new FileType();
                        String type = fileType.getMimeTypeOfFile(uri,PersonalProblem.this);
                        MimeTypeVerifier mimeTypeVerifier = new MimeTypeVerifier();
                        boolean check = mimeTypeVerifier.isDocumentFile(type);
                        if(!check)
                        {
                            picturePath = null;
                            Path.setText(getString(R.string.nofileselected));
                            Toast.makeText(PersonalProblem.this,getResources().getString(R.string.supported_file),Toast.LENGTH_SHORT).show();
                        }else
                        {
                            Path.setText(picturePath);
                        }
                    }
                    else
                    {
                        Path.setText(picturePath);
                    }
                }
                else
                {
                    picturePath = null;
                    Path.setText(getString(R.string.nofileselected));
                    Toast.makeText(PersonalProblem.this, getString(R.string.filesize_warning), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Requires a connection and a non-empty subject. With a chosen file it sends a multipart
     * upload; when feild is 3 it compresses the file in the background first and falls back to the
     * original path if compression returns null. Without a file it sends subject and message as a
     * text post (Mode=3, ContentType=1) through ResponceGet.
     */
    View.OnClickListener UploadPressed = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Log.e("via value", UserStatus);
            Subject1 = Subject.getText().toString();
            Message1 = Message.getText().toString();
            Value = Subject1 + "/n" + Message1;
             if (check.checkConnection())
            {
                if (Subject1.equals(""))
                {
                    Toast.makeText(PersonalProblem.this,getResources().getString(R.string.subject_empty),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (picturePath!=null)
                    {
                        // Comparing feild as the string "3" gives the same result as feild == 3.
                        if(String.valueOf(feild).equalsIgnoreCase("3"))
                        {
                            new AsyncTask<Void, Void, String>() {

                                @Override
                                protected String doInBackground(Void... params)
                                {
                                    VideoCompressor vd = new VideoCompressor();
                                    String newPath = vd.compressVideo(picturePath);
                                    return  newPath;
                                }

                                @Override
                                protected void onPostExecute(String newpath)
                                {
                                    // The compression dialog is closed before UploadFileAsycn
                                    // opens its own.
                                    progressDialog1.show(0);
                                    if(newpath!=null)
                                    {
                                        new UploadFileAsycn().execute(newpath);
                                    }
                                    else
                                    {
                                        new UploadFileAsycn().execute(picturePath);
                                    }

                                }

                                @Override
                                protected void onPreExecute()
                                {
                                    super.onPreExecute();
                                    progressDialog1 = new CustomDialogClass(PersonalProblem.this);
                                    progressDialog1.show(1);
                                }
                            }.execute();
                        }
                        else
                        {
                            new UploadFileAsycn().execute(picturePath);
                        }
                    }
                    else
                    {
                        try
                        {
                            // Both texts are URL-encoded as UTF-8, so spaces become +. contentUrl
                            // stays empty because no file is attached.
                            String url = "http://app-server.example/Service.aspx?" + longAndLscCellId
                                    .getProtocolUrlData()
                                    + "&Requestfor=2&AppID="
                                    + GlobalValue.AppId
                                    + "&UPID="
                                    + GlobalValue.User_Id
                                    + "&Mode=3&ContentType=1&Content="
                                    + URLEncoder.encode(Message1, "UTF-8")
                                    + "&Language=English&Source=App&SubjectId="
                                    + URLEncoder.encode(Subject1, "UTF-8")
                                    + "&RecieverUPID="
                                    + GlobalValue.AppId
                                    + "&contentUrl="
                                    + ""
                            +"&via="+UserStatus;
                                ResponceGet(url);
                        } catch (UnsupportedEncodingException e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                }

            }
            else
            {
                Toast.makeText(PersonalProblem.this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
        }

    };
    /**
     * Runs a GET in the background and keeps the Status of the last array element; null means the
     * request or parsing failed or the array was empty. On the main thread, "Success" (trimmed,
     * any case) clears subject and message, and anything else shows the failed toast. The dialog
     * opened in onPreExecute is closed in onPostExecute either way.
     */
    final void ResponceGet(String url)
    {
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected String doInBackground(Void... params)
            {
                JSONParsing jp = null;
                String status = null;
                try
                {
                    jp = new JSONParsing();
                    JSONArray jsonarray = new JSONArray(
                            jp.getJSONStringFromUrl(url));
                    JSONObject jsonobject = new JSONObject();
                    for (int i = 0; i < jsonarray.length(); i++)
                    {
                        JSONObject jsonarrayResult = jsonarray
                                .getJSONObject(i);
                        status = jsonarrayResult.getString("Status");
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                return status;
            }

            @Override
            protected void onPostExecute(String result)
            {
                if (result != null)
                {
                    if (result.trim().equalsIgnoreCase("Success"))
                    {
                        Message.setText("");
                        Subject.setText("");
                        Toast.makeText(PersonalProblem.this, getResources().getString(R.string.success),Toast.LENGTH_SHORT).show();
                    } else
                    {
                        Toast.makeText(PersonalProblem.this,getResources().getString(R.string.failed),Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(PersonalProblem.this,getResources().getString(R.string.failed),Toast.LENGTH_SHORT).show();
                }
                progressDialog1.show(0);
            }

            @Override
            protected void onPreExecute()
            {
                progressDialog1 = new CustomDialogClass(PersonalProblem.this);
                progressDialog1.show(1);
            }
        }.execute();

    }
    /**
     * Raw AsyncTask whose first parameter is the file path. It opens a progress dialog, runs
     * uploadFile off the main thread with Subject1, Message1 and feild as text, and closes the
     * dialog afterwards. Success feedback comes from uploadFile itself.
     */
    class UploadFileAsycn extends AsyncTask
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog1 = new CustomDialogClass(PersonalProblem.this);
            progressDialog1.show(1);
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            uploadFile((String) params[0],Subject1,Message1,String.valueOf(feild));
            return null;
        }

        @Override
        protected void onPostExecute(Object o)
        {
            super.onPostExecute(o);
            progressDialog1.show(0);
        }
    }
    /**
     * Sends a multipart/form-data POST to upLoadServerUri. Each text part is written as the
     * boundary line, a Content-Disposition header, a blank line, the value and CRLF. The file
     * follows under uploaded_file, and the closing --*****-- ends the body. Nothing is sent when
     * the path is not an existing regular file.
     */
    public int uploadFile(String sourceFileUri, String subjectid, String message, String type)
    {
        File sourceFile = new File(sourceFileUri);
        if (sourceFile.isFile())
        {
            FileInputStream fileInputStream = null;
            DataOutputStream dos = null;
            HttpURLConnection conn = null;
            try
            {
                fileInputStream = new FileInputStream(sourceFile);
                URL url = new URL(upLoadServerUri);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("ENCTYPE", "multipart/form-data");
                // This boundary must match the "--*****" markers written below; changing one
                // without the other breaks the body.
                conn.setRequestProperty("Content-Type","multipart/form-data;boundary=" + "*****");
                // The local path is also sent as a request header named uploaded_file.
                conn.setRequestProperty("uploaded_file", sourceFileUri);
                dos = new DataOutputStream(conn.getOutputStream());
                String file_path = sourceFileUri;
                //AppId
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"AppId\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(GlobalValue.AppId);
                dos.writeBytes("\r\n");
                /////Mode
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"Mode\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes("3");
                dos.writeBytes("\r\n");
                /////UPID
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"UPID\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(GlobalValue.User_Id);
                dos.writeBytes("\r\n");
                ////////type
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"ContentType\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(type);
                dos.writeBytes("\r\n");
                /////Source
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"Source\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes("App");
                dos.writeBytes("\r\n");
                //////Content
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"Content\"" + "\r\n");
                dos.writeBytes("\r\n");
                // DataOutputStream.writeBytes keeps only the low byte of each char, so the message
                // and subject arrive unchanged only when they are plain ASCII.
                dos.writeBytes(message);
                dos.writeBytes("\r\n");
                //////SubjectId
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"SubjectID\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(subjectid);
                dos.writeBytes("\r\n");
                //////Language
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"Language\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes("English");
                dos.writeBytes("\r\n");
                ///////RecieverUPID
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"RecieverUPID\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(GlobalValue.AppId);
                dos.writeBytes("\r\n");
                ///////via
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"via\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(UserStatus);
                dos.writeBytes("\r\n");
                ///////Requestfor
                dos.writeBytes("--" + "*****" + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"Requestfor\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes("2");
                dos.writeBytes("\r\n");
                ////////uploadFile
                dos.writeBytes("--" + "*****" + "\r\n");
                // The filename attribute carries the full local path, quoted as given.
                dos.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\";filename="
                        + "\""
                        + file_path
                        + "\""
                        + "\r\n");
                dos.writeBytes("\r\n");
                // The file is copied in chunks of at most 1024 bytes sized by available(), and the
                // loop ends when read returns 0 or -1. For example, a 2500-byte file goes out as
                // 1024, 1024 and 452 bytes.
                int buflen = Math.min(fileInputStream.available(), 1024);
                byte[] buffer = new byte[buflen];
                int bytesRead = fileInputStream.read(buffer, 0, buflen);
                while (bytesRead > 0)
                {
                    dos.write(buffer, 0, buflen);
                    buflen = Math.min(fileInputStream.available(), 1024);
                    bytesRead = fileInputStream.read(buffer, 0, buflen);
                }
                dos.writeBytes("\r\n");
                dos.writeBytes("--" + "*****" + "--" + "\r\n");
                String line = "";
                String result = null;
                String status = null;
                try
                {
                    // Reading the response also completes the request. Only the last line of the
                    // body is kept; it is parsed as a JSON array, and the Status of its first
                    // object decides success.
                    DataInputStream rs = new DataInputStream(conn.getInputStream());
                    while ((line = rs.readLine()) != null)
                    {
                        result = line;
                    }
                    rs.close();
                    if (result!=null)
                    {
                        JSONArray jsonArray = new JSONArray(result);
                        if (jsonArray!=null)
                        {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            status = jsonObject.getString("Status");
                        }
                    }
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                if (status.equalsIgnoreCase("Success"))
                {
                    // On success, the shared selection state is cleared on the main thread, so the
                    // next upload starts with no file, no type and empty fields.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(PersonalProblem.this,getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
                            flag = 0;
                            feild = 0;
                            picturePath=null;
                            Subject1=null;
                            Message1=null;
                            Message.setText("");
                            Subject.setText("");
                            Path.setText(getResources().getString(R.string.nofileselected));
                        }
                    });
                }
                // The explicit closes happen only on the normal path; the finally block closes
                // both streams quietly again and disconnects.
                fileInputStream.close();
                dos.flush();
                dos.close();
            } catch (MalformedURLException ex)
            {
                ex.printStackTrace();
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(
                                PersonalProblem.this,
                                getResources().getString(R.string.upload_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e)
            {
                e.printStackTrace();
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(
                                PersonalProblem.this,
                                getResources().getString(R.string.upload_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();
            } finally
            {
                FileUtils.closeQuietly(fileInputStream);
                FileUtils.closeQuietly(dos);
                if (conn != null)
                {
                    conn.disconnect();
                }
            }

        }
        return serverResponseCode;
    }
    /**
     * Multipart upload endpoint used by uploadFile.
     */
    private String upLoadServerUri = "http://app-server.example/DataUploadingforPRL.aspx";
    private int serverResponseCode = 0;

    /**
     * Restores the camera Uri and the capture dialog object after recreation, for example when the
     * activity is rebuilt while a picker is in front, so onActivityResult can still resolve the
     * chosen file.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        fileUri = savedInstanceState.getParcelable("file_uri");
        mediaCaptureDialogObject=savedInstanceState.getParcelable("mediaCaptureDialog");
    }
    /**
     * Saves fileUri and the capture dialog object as Parcelables; MediaCaptureDialog must
     * therefore implement Parcelable.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri",fileUri);
        outState.putParcelable("mediaCaptureDialog",mediaCaptureDialogObject);
    }
    /**
     * Closes any progress dialog still open, so none is left attached to the destroyed activity.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        hidePDialog();
    }
}
