package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.AdminScreens;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;

/** The post-to-all history pages the hub opens, and their PDF download. */
@RunWith(RobolectricTestRunner.class)
public class PostToAllHistoryJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    /** What the web engine does with a link the user taps: the client decides; an attachment goes to the download listener. */
    private static void tapLink(WebView engine, String href) throws Exception {
        if (!shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, href)) {
            engine.loadUrl(href);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(engine).getLastLoadedUrl()).openConnection();
        c.setRequestMethod("HEAD");
        String disposition = c.getHeaderField("Content-Disposition");
        if (disposition != null && disposition.startsWith("attachment")) {
            shadowOf(engine).getDownloadListener().onDownloadStart(c.getURL().toString(), "Mozilla/5.0", disposition,
                    c.getContentType(), c.getContentLengthLong());
        }
    }

    @Test
    public void historyPageListsMyPostsAndItsPdfIsSavedAndOpened() throws Exception {
        StandIn.reset();
        Map<String, String> post = new LinkedHashMap<>();
        post.put("Content", "Water supply resumes on Monday");
        post.put("UPID", "9000000001");
        post.put("DateTime", "2030-01-10 10:30:00");
        StandIn.table("posts").add(post);
        Activity hub = AdminScreens.logIn();
        hub.findViewById(R.id.innerAdminPublic).performClick();
        View entry = hub.findViewById(R.id.innerPostToAllHistory);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        ViewPostToAllHistory history = (ViewPostToAllHistory) AppHost.follow(hub);
        assertEquals(View.VISIBLE, history.innerRaiseQuery.getVisibility());
        history.innerRaiseQuery.performClick();
        OpenWebHistrory web = (OpenWebHistrory) AppHost.follow(history);

        WebView engine = web.findViewById(R.id.webView1);
        String url = shadowOf(engine).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://portal.example/HisViewPublicPost.aspx?APPID="));
        String page = AppHost.page(url);
        assertTrue(page.contains("Water supply resumes on Monday"));
        Matcher link = Pattern.compile("href=\"([^\"]*\\.pdf[^\"]*)\"").matcher(page);
        assertTrue(link.find());
        tapLink(engine, new URL(new URL(url), link.group(1).replace("&amp;", "&")).toString());
        AppHost.settle();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "myPDF/HisViewPublicPost.pdf");
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Water supply resumes on Monday"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals(saved.getAbsolutePath(), open.getData().getPath());
    }

    /** Each history row opens its own page, titled for it. */
    @Test
    public void eachHistoryRowOpensItsPage() throws Exception {
        StandIn.reset();
        Activity hub = AdminScreens.logIn();
        hub.findViewById(R.id.innerAdminPublic).performClick();
        hub.findViewById(R.id.innerPostToAllHistory).performClick();
        ViewPostToAllHistory history = (ViewPostToAllHistory) AppHost.follow(hub);
        View[] rows = {history.innerLocalProblm, history.innerContainerTakeAction, history.innerViewInvitation,
            history.innerContainerPostSurveyQuestion, history.innerAddaNewplan, history.innerAudioVideo};
        String[] pages = {"Hislistoflocalproblem", "HisActionTaken", "HisOffPubInvitation", "HisPostSurveyQue",
            "HisUpdatePlanning", "HisAudioVideoGallery"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(pages[i], View.VISIBLE, rows[i].getVisibility());
            rows[i].performClick();
            OpenWebHistrory web = (OpenWebHistrory) AppHost.follow(history);
            String url = shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://portal.example/" + pages[i] + ".aspx?APPID="));
            String page = AppHost.page(url);
            assertTrue(page, page.contains(pages[i] + ".pdf?APPID="));
        }
    }
}
