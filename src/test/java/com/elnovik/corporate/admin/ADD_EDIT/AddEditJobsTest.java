package com.elnovik.corporate.admin.ADD_EDIT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.AdminScreens;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** The add/edit menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class AddEditJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, String> first(String table, String col, String value) {
        for (Map<String, String> r : StandIn.table(table)) {
            if (value.equals(r.get(col))) {
                return r;
            }
        }
        return null;
    }

    static String content(String rowId) {
        Map<String, String> c = first("codevalue", "RowID", rowId);
        return c == null ? null : c.get("Data");
    }

    static String rowText(ListView list, int i) {
        return String.join("|", AppHost.texts(list.getAdapter().getView(i, null, list)));
    }

    static Activity open(int row) throws Exception {
        Activity menu = AdminScreens.open(AdminAddEdit_Index.class);
        menu.findViewById(row).performClick();
        return AppHost.follow(menu);
    }

    @Test
    public void adminSeesEveryAddEditRowAndOpensOne() throws Exception {
        Activity menu = AdminScreens.open(AdminAddEdit_Index.class);
        int[] rows = {R.id.layoutForJournalist, R.id.layoutForBanner, R.id.layoutForSplashScreen, R.id.layoutForGroupOrganization,
            R.id.layoutforEditDeleteExistingPlan, R.id.layoutForEditTopics, R.id.layoutForChangeContactDetails,
            R.id.layoutForSocialMedialLink, R.id.layoutForSocialActivity, R.id.layoutForEditProfile, R.id.layoutForCitizenZone,
            R.id.layoutPersonCategoryAdd, R.id.layoutforchange_background, R.id.varied_activity_admin,
            R.id.layout_add_facebook_cecret_key};
        for (int id : rows) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        menu.findViewById(R.id.layoutForEditTopics).performClick();
        assertTrue(AppHost.follow(menu) instanceof AddEditTopics);
    }

    @Test
    public void facebookKeyRowOpensTheKeyPageWithAToken() throws Exception {
        Activity menu = AdminScreens.open(AdminAddEdit_Index.class);
        shadowOf(menu.getPackageManager()).installPackage(browser());
        menu.findViewById(R.id.layout_add_facebook_cecret_key).performClick();
        AppHost.settle();
        Intent browser = shadowOf(menu).getNextStartedActivity();
        String page = browser.getDataString();
        assertTrue(page, page.startsWith("http://portal.example/AddFBKeySecret.aspx?_FK="));
        assertTrue(page.length() > "http://portal.example/AddFBKeySecret.aspx?_FK=".length());
    }

    static android.content.pm.PackageInfo browser() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.android.browser";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        return info;
    }

    @Test
    public void addsEditsAndDeletesACitizenZoneLink() throws Exception {
        AddEditCitizenZone zone = (AddEditCitizenZone) open(R.id.layoutForCitizenZone);
        zone.findViewById(R.id.btn_add_new).performClick();
        Dialog add = AdminScreens.dialogWith(R.id.et_title);
        ((EditText) add.findViewById(R.id.et_title)).setText("Ration portal");
        ((EditText) add.findViewById(R.id.et_detail)).setText("http://www.ration.example/");
        add.findViewById(R.id.btn_save).performClick();
        AppHost.settle();
        assertEquals("http://www.ration.example/", first("citizenzone", "Text", "Ration portal").get("Url"));
        ListView list = (ListView) zone.findViewById(R.id.listView1);
        assertTrue(rowText(list, 0).contains("Ration portal"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.Edit_ivrtelecasting).performClick();
        Dialog edit = AdminScreens.dialogWith(R.id.Save_ivrtelecasting);
        ((android.widget.TextView) edit.findViewById(R.id.edit_titletxt)).setText("Ration card portal");
        edit.findViewById(R.id.Save_ivrtelecasting).performClick();
        AppHost.settle();
        assertEquals("Ration card portal", StandIn.table("citizenzone").get(0).get("Text"));
        assertTrue(rowText(list, 0).contains("Ration card portal"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.Edit_ivrtelecasting).performClick();
        AdminScreens.dialogWith(R.id.Delete_ivrtelecasting).findViewById(R.id.Delete_ivrtelecasting).performClick();
        AppHost.settle();
        assertTrue(StandIn.table("citizenzone").isEmpty());
    }

    // rule: a citizen-zone link needs a valid address
    @Test
    public void citizenZoneLinkWithABadAddressIsNotAdded() throws Exception {
        AddEditCitizenZone zone = (AddEditCitizenZone) AdminScreens.open(AddEditCitizenZone.class);
        zone.findViewById(R.id.btn_add_new).performClick();
        Dialog add = AdminScreens.dialogWith(R.id.et_title);
        ((EditText) add.findViewById(R.id.et_title)).setText("Ration portal");
        ((EditText) add.findViewById(R.id.et_detail)).setText("not an address");
        add.findViewById(R.id.btn_save).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_error).getVisibility());
        assertTrue(StandIn.table("citizenzone").isEmpty());
    }

    @Test
    public void addsAnOrganisationAndAPersonCategory() throws Exception {
        AddEditForJoinUs joinUs = (AddEditForJoinUs) open(R.id.layoutForGroupOrganization);
        joinUs.findViewById(R.id.button_addnew).performClick();
        Dialog name = AdminScreens.dialogWith(R.id.editText1);
        ((EditText) name.findViewById(R.id.editText1)).setText("Youth wing");
        name.findViewById(R.id.button12).performClick();
        Dialog type = AdminScreens.dialogWith(R.id.radio);
        type.findViewById(R.id.radio_nagar).performClick();
        type.findViewById(R.id.submit).performClick();
        AppHost.settle();
        assertEquals("Temporary", first("organisations", "OrganizationName", "Youth wing").get("IdToHit"));
        joinUs.findViewById(R.id.button_existing).performClick();
        AppHost.settle();
        ListView orgs = (ListView) joinUs.findViewById(R.id.listView);
        boolean listed = false;
        for (int i = 0; i < orgs.getAdapter().getCount(); i++) {
            listed |= rowText(orgs, i).contains("Youth wing");
        }
        assertTrue(listed);

        AddEditPersonCategory category = (AddEditPersonCategory) AppHost.launch(
                new Intent(joinUs, AddEditPersonCategory.class));
        category.findViewById(R.id.btn_addNew).performClick();
        Dialog add = AdminScreens.dialogWith(R.id.ET_dialog_text);
        ((EditText) add.findViewById(R.id.ET_dialog_text)).setText("Teacher");
        add.findViewById(R.id.btn_dialog_add).performClick();
        AppHost.settle();
        assertEquals(1, StandIn.table("personcategories").size());
        category.findViewById(R.id.btn_view_existing).performClick();
        AppHost.settle();
        assertTrue(rowText((ListView) category.findViewById(R.id.list_category), 0).contains("Teacher"));
    }

    // the first organisation added shows in the list at once
    @Test
    public void firstOrganisationAddedToAnEmptyListShowsWithoutPressingExisting() throws Exception {
        StandIn.table("organisations").clear();
        AddEditForJoinUs joinUs = (AddEditForJoinUs) open(R.id.layoutForGroupOrganization);
        ListView orgs = (ListView) joinUs.findViewById(R.id.listView);
        assertEquals(View.GONE, orgs.getVisibility());
        joinUs.findViewById(R.id.button_addnew).performClick();
        Dialog name = AdminScreens.dialogWith(R.id.editText1);
        ((EditText) name.findViewById(R.id.editText1)).setText("Youth wing");
        name.findViewById(R.id.button12).performClick();
        AdminScreens.dialogWith(R.id.radio).findViewById(R.id.submit).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, orgs.getVisibility());
        assertEquals(View.GONE, joinUs.findViewById(R.id.no_record).getVisibility());
        assertTrue(rowText(orgs, 0).contains("Youth wing"));
    }

    @Test
    public void addsRenamesAndDeletesATopicAndAReportType() throws Exception {
        AddEditTopics topics = (AddEditTopics) open(R.id.layoutForEditTopics);
        topics.findViewById(R.id.btn_topic_add_new).performClick();
        Dialog add = AdminScreens.dialogWith(R.id.ET_dialog_text);
        ((EditText) add.findViewById(R.id.ET_dialog_text)).setText("Roads");
        add.findViewById(R.id.btn_dialog_add).performClick();
        AppHost.settle();
        assertEquals("Roads", StandIn.table("topics").get(0).get("name"));
        ListView list = (ListView) topics.findViewById(R.id.list_category);
        View line = list.getAdapter().getView(0, null, list);
        assertTrue(String.join("|", AppHost.texts(line)).contains("Roads"));
        line.findViewById(R.id.editbtn).performClick();
        Dialog rename = AdminScreens.dialogWith(R.id.messageEntry);
        ((EditText) rename.findViewById(R.id.messageEntry)).setText("Roads and bridges");
        rename.findViewById(R.id.AddTopic).performClick();
        AppHost.settle();
        assertEquals("Roads and bridges", StandIn.table("topics").get(0).get("name"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.deletebtn).performClick();
        AppHost.settle();
        assertTrue(StandIn.table("topics").isEmpty());

        AddReportActivityMenu types = (AddReportActivityMenu) AppHost.launch(new Intent(topics, AddReportActivityMenu.class));
        types.findViewById(R.id.btn_addReportactivity).performClick();
        Dialog type = AdminScreens.dialogWith(R.id.et_newSubjectType);
        ((EditText) type.findViewById(R.id.et_newSubjectType)).setText("Daily report");
        type.findViewById(R.id.btn_add_sub_cancle).performClick();
        AppHost.settle();
        assertEquals("Daily report", StandIn.table("reporttypes").get(0).get("name"));
        ListView reports = (ListView) types.findViewById(R.id.details_addReport_activity);
        assertTrue(rowText(reports, 0).contains("Daily report"));
        reports.getAdapter().getView(0, null, reports).findViewById(R.id.tv_delete).performClick();
        AppHost.settle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(StandIn.table("reporttypes").isEmpty());
    }

    // a report-type row the list reuses for another position shows that position's name
    @Test
    public void reusedReportTypeRowShowsItsOwnName() throws Exception {
        AddReportActivityMenu types = (AddReportActivityMenu) open(R.id.varied_activity_admin);
        for (String name : new String[] {"Daily report", "Weekly report"}) {
            types.findViewById(R.id.btn_addReportactivity).performClick();
            Dialog type = AdminScreens.dialogWith(R.id.et_newSubjectType);
            ((EditText) type.findViewById(R.id.et_newSubjectType)).setText(name);
            type.findViewById(R.id.btn_add_sub_cancle).performClick();
            AppHost.settle();
        }
        ListView reports = (ListView) types.findViewById(R.id.details_addReport_activity);
        String second = rowText(reports, 1);
        assertTrue(second.contains("Weekly report"));
        View reused = reports.getAdapter().getView(1, reports.getAdapter().getView(0, null, reports), reports);
        assertEquals(second, String.join("|", AppHost.texts(reused)));
    }

    /** Hands the screen a picture as the gallery would, for the pick it asked for. */
    static void pickPicture(Activity screen) throws Exception {
        java.io.File picture = new java.io.File(screen.getExternalFilesDir(null), "banner.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AdminScreens.click(screen, "Select picture");
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    @Test
    public void replacesABannerAndTheSplashPicture() throws Exception {
        ChangeBanner banners = (ChangeBanner) open(R.id.layoutForBanner);
        ListView list = (ListView) banners.findViewById(R.id.listofDocumentManagement);
        assertTrue(rowText(list, 1).contains("leadernew"));
        list.getAdapter().getView(1, null, list).findViewById(R.id.doc_Date).performClick();
        ChangeBannerUpload upload = (ChangeBannerUpload) AppHost.follow(banners);
        pickPicture(upload);
        AdminScreens.click(upload, "Upload");
        assertTrue(content("1002").endsWith("/leadernew.jpg"));
        assertTrue(StandIn.file("/Images/Banners/" + GlobalValue.GlobalValue.AppId + "/leadernew.jpg").length > 0);
        assertTrue(AppHost.follow(upload) instanceof ChangeBanner);

        ChangeSplashScreen splash = (ChangeSplashScreen) AppHost.launch(new Intent(upload, ChangeSplashScreen.class));
        pickPicture(splash);
        AdminScreens.click(splash, "Upload");
        assertTrue(content("1001").endsWith("/tiranga_splash_updated.jpg"));
    }

    @Test
    public void addsAPlanAndChangesTheWebPageBackground() throws Exception {
        AddNewPlanning plan = (AddNewPlanning) open(R.id.layoutforEditDeleteExistingPlan);
        plan.edt_name.setText("Solar lights");
        plan.edt_description.setText("Solar street lights in every ward");
        plan.edt_beneficiary.setText("All wards");
        pickPicture(plan);
        AdminScreens.click(plan, plan.getString(R.string.submit));
        AppHost.until(() -> plan.edt_name.length() == 0); // the form clears once the upload has come back
        assertEquals("Solar lights", StandIn.table("planning").get(0).get("PlanningName"));
        assertTrue(StandIn.table("planning").get(0).get("PlanningPic").endsWith(".jpg"));
        assertEquals("", plan.edt_name.getText().toString());

        ActivityChangeWebpageBackgroundImage background = (ActivityChangeWebpageBackgroundImage) AppHost.launch(
                new Intent(plan, ActivityChangeWebpageBackgroundImage.class));
        pickPicture(background);
        AdminScreens.click(background, "Upload");
        assertTrue(StandIn.file("/Images/Banners/" + GlobalValue.GlobalValue.AppId + "/webpage_background.jpg").length > 0);
    }

    // rule: a plan needs its name and description, and a new plan its picture (the citizens' list loads it)
    @Test
    public void planWithoutDescriptionOrPictureIsNotSent() throws Exception {
        AddNewPlanning plan = (AddNewPlanning) AdminScreens.open(AddNewPlanning.class);
        plan.edt_name.setText("Solar lights");
        AdminScreens.click(plan, plan.getString(R.string.submit));
        assertEquals("Enter the plan name and description", ShadowToast.getTextOfLatestToast());
        plan.edt_description.setText("Solar street lights in every ward");
        AdminScreens.click(plan, plan.getString(R.string.submit));
        assertEquals("Select a picture for the plan", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.table("planning").isEmpty());
    }

    @Test
    public void savesGeneralContactsAndAMeetingVenue() throws Exception {
        ChangeContactDetails contacts = (ChangeContactDetails) open(R.id.layoutForChangeContactDetails);
        saveGeneralContacts(contacts);
        assertEquals("9811111111", content("1010"));
        assertEquals("Front office", content("1009"));

        contacts.findViewById(R.id.meeting_address_check1).performClick();
        contacts.meetaddress1.setText("Town hall");
        contacts.meetmobileNo1.setText("9822222222");
        contacts.meetemailid1.setText("hall@office.example");
        contacts.emailName1.setText("Hall desk");
        contacts.findViewById(R.id.btn_save_meeting1id).performClick();
        AppHost.settle();
        assertEquals("Town hall", content("1052"));
        assertEquals("9822222222", content("1053"));
        // each save closes its loading overlay, and no earlier one shows again
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void contactsThatCouldNotBeLoadedAreSavedOnceOnline() throws Exception {
        Activity menu = AdminScreens.open(AdminAddEdit_Index.class);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) menu.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        menu.findViewById(R.id.layoutForChangeContactDetails).performClick();
        shadowOf(cm).setActiveNetworkInfo(null);
        ChangeContactDetails contacts = (ChangeContactDetails) AppHost.follow(menu);
        shadowOf(cm).setActiveNetworkInfo(online);
        saveGeneralContacts(contacts);
        assertEquals("9811111111", content("1010"));
    }

    /** Ticks, fills and saves the general contact block. */
    private static void saveGeneralContacts(ChangeContactDetails contacts) throws Exception {
        for (int id : new int[] {R.id.grievance_address, R.id.grievance_phone, R.id.grievance_faxno, R.id.grievance_emailid}) {
            contacts.findViewById(id).performClick();
        }
        contacts.g_mobile.setText("9811111111");
        contacts.g_mobileperson.setText("Front office");
        contacts.g_email.setText("office@office.example");
        contacts.g_emailname.setText("Office");
        contacts.findViewById(R.id.btn_m_no1).performClick();
        AppHost.settle();
    }

    @Test
    public void editsBiographyAndVisionAsThePublicReadsThem() throws Exception {
        StandIn.table("codevalue").add(row("RowID", "1031", "Data", "Clean water for all"));
        EditProfile profile = (EditProfile) open(R.id.layoutForEditProfile);
        profile.btn_Vision.performClick();
        AppHost.settle();
        assertEquals("Clean water for all", profile.editVision.getText().toString());
        profile.editVision.setText("Clean water and power for all");
        profile.findViewById(R.id.btn_newDone).performClick();
        AppHost.settle();
        assertEquals("Clean water and power for all", content("1031"));
    }

    @Test
    public void setsTheSocialMediaLinkAndTheSocialActivityText() throws Exception {
        EditSocialMedia media = (EditSocialMedia) open(R.id.layoutForSocialMedialLink);
        media.findViewById(R.id.text_socialmedia).performClick();
        ((EditText) media.findViewById(R.id.edit_update_socialmedia)).setText("http://social.example/office");
        media.findViewById(R.id.submit_Socialmedia).performClick();
        AppHost.settle();
        assertEquals("http://social.example/office", content("1045"));

        EditSocialActivity activity = (EditSocialActivity) AppHost.launch(new Intent(media, EditSocialActivity.class));
        activity.findViewById(R.id.list_social_activity).performClick();
        ((EditText) activity.findViewById(R.id.edit_update_social_activity)).setText("Tree planting on Sunday");
        activity.findViewById(R.id.submit_to_server_social).performClick();
        AppHost.settle();
        assertEquals("Tree planting on Sunday", content("1007"));
    }

    // rule: the social-activity text must not be empty
    @Test
    public void emptySocialActivityTextIsNotSent() throws Exception {
        EditSocialActivity activity = (EditSocialActivity) AdminScreens.open(EditSocialActivity.class);
        activity.findViewById(R.id.list_social_activity).performClick();
        ((EditText) activity.findViewById(R.id.edit_update_social_activity)).setText("");
        activity.findViewById(R.id.submit_to_server_social).performClick();
        AppHost.settle();
        assertEquals(activity.getString(R.string.social_activities_empty_bar), ShadowToast.getTextOfLatestToast());
        assertNull(content("1007"));
    }
}
