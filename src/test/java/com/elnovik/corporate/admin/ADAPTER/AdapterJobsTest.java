package com.elnovik.corporate.admin.ADAPTER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.elnovik.corporate.PratinidhiTesting.AppHost;
import com.elnovik.corporate.PratinidhiTesting.SubadminAuthorization;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.AdminScreens;
import com.elnovik.corporate.admin.MAIN.AppUserDetail;
import com.elnovik.corporate.admin.MAIN.UserGroupAllocate;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** The per-row actions of the admin's user, sub-admin and message lists. */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    @Before
    public void clean() {
        StandIn.reset();
    }

    static Map<String, String> citizen(String upid, String name) {
        Map<String, String> u = new LinkedHashMap<>();
        String[] kv = {"UPID", upid, "Password", "pw", "Name", name, "Mname", "", "LName", "Kumar", "Email", upid + "@mail.example",
            "Mob", upid, "Gen", "1", "Dob", "1/1/1990", "St", "1", "Dist", "101", "Ps", "1001", "Pan", "2001", "FLg", "Hindi",
            "SLg", "English", "TLg", "No", "Imei", "", "Verifycode", "0000", "Verified", "1", "Status", "0", "PublicName", name,
            "Public", "1", "Rights", "", "ProfilePic", ""};
        for (int i = 0; i < kv.length; i += 2) {
            u.put(kv[i], kv[i + 1]);
        }
        StandIn.table("users").add(u);
        return u;
    }

    /** The app-user groups screen as the hub reaches it (groups panel, app users). */
    private static Activity carriers() throws Exception {
        Activity hub = AdminScreens.logIn();
        hub.findViewById(R.id.innerOtherGroupIntact).performClick();
        hub.findViewById(R.id.innerAllAppCarriersList).performClick();
        return AppHost.follow(hub);
    }

    /** The user list it opens: "Blocked", or "All" and then "see all". */
    private static AppUserDetail users(Activity carriers, boolean blocked) throws Exception {
        if (blocked) {
            carriers.findViewById(R.id.Blockview).performClick();
            return (AppUserDetail) AppHost.follow(carriers);
        }
        carriers.findViewById(R.id.alluser).performClick();
        Activity search = AppHost.follow(carriers);
        search.findViewById(R.id.btn_seeAll).performClick();
        return (AppUserDetail) AppHost.follow(search);
    }

    /** Opens the choices dialog of the user's row. */
    private static Dialog choices(AppUserDetail detail, String upid) {
        ListView list = detail.findViewById(R.id.list_app_user);
        int at = 0;
        while (!upid.equals(((GetSetUserDetial) list.getAdapter().getItem(at)).getUpid())) {
            at++;
        }
        View row = list.getAdapter().getView(at, null, list);
        row.findViewById(R.id.Upadte_Save).performClick();
        return AdminScreens.dialogWith(R.id.BlockPer);
    }

    @Test
    public void adminBlocksARemarksAndAllocatesAUserThenUnblocksHim() throws Exception {
        Map<String, String> user = citizen("9000000002", "Sita");
        Activity carriers = carriers();
        AppUserDetail detail = users(carriers, false);
        ListView list = detail.findViewById(R.id.list_app_user);
        int before = list.getAdapter().getCount();

        choices(detail, "9000000002").findViewById(R.id.RemarkCustom).performClick();
        Dialog remark = AdminScreens.dialogWith(R.id.UpdateSaveUser);
        ((EditText) remark.findViewById(R.id.ETUser_Remark)).setText("Runs the ward committee");
        remark.findViewById(R.id.UpdateSaveUser).performClick();
        AppHost.settle();
        assertEquals("Runs the ward committee", user.get("Remark"));

        choices(detail, "9000000002").findViewById(R.id.saveCus).performClick();
        Intent allocate = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserGroupAllocate.class.getName(), allocate.getComponent().getClassName());
        assertEquals("Save", allocate.getStringExtra("saveBlock"));

        choices(detail, "9000000002").findViewById(R.id.BlockPer).performClick();
        AppHost.settle();
        assertEquals("-1", user.get("Status"));
        assertEquals(before - 1, list.getAdapter().getCount());
        assertEquals(detail.getString(R.string.User_Block_Sucess), ShadowToast.getTextOfLatestToast());

        AppUserDetail blocked = users(carriers, true);
        Dialog unblock = choices(blocked, "9000000002");
        assertEquals(blocked.getString(R.string.User_Unblock), ((android.widget.Button) unblock.findViewById(R.id.BlockPer)).getText());
        unblock.findViewById(R.id.BlockPer).performClick();
        AppHost.settle();
        assertEquals(0, ((ListView) blocked.findViewById(R.id.list_app_user)).getAdapter().getCount());
        assertTrue(StandIn.table("users").stream().noneMatch(u -> "-1".equals(u.get("Status"))));
    }

    @Test
    public void adminRemovesASubAdminAndOpensAnotherOnesRights() throws Exception {
        citizen("9000000002", "Sita").put("Status", "2");
        citizen("9000000003", "Gita").put("Status", "2");
        Activity hub = AdminScreens.logIn();
        hub.findViewById(R.id.innerOtherAdminFeature).performClick();
        hub.findViewById(R.id.innerAuthorizeAdminrights).performClick();
        Activity rights = AppHost.follow(hub);
        rights.findViewById(R.id.button_existing).performClick();
        AppHost.settle();
        ListView list = rights.findViewById(R.id.list_auth_user);
        assertEquals(2, list.getAdapter().getCount());

        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_existence_admin).performClick();
        AppHost.settle();
        assertEquals(rights.getString(R.string.Admin_Deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("0", StandIn.table("users").get(1).get("Status"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.edit_existence_admin).performClick();
        Intent edit = shadowOf(rights).getNextStartedActivity();
        assertEquals(SubadminAuthorization.class.getName(), edit.getComponent().getClassName());
        assertEquals("9000000003", edit.getStringExtra("subAdminID"));
    }

    /** A sub-admin who is no longer one cannot be removed again: the row stays and the failure is told. */
    @Test
    public void removingAFormerSubAdminFails() throws Exception {
        Map<String, String> sita = citizen("9000000002", "Sita");
        sita.put("Status", "2");
        Activity hub = AdminScreens.logIn();
        hub.findViewById(R.id.innerOtherAdminFeature).performClick();
        hub.findViewById(R.id.innerAuthorizeAdminrights).performClick();
        Activity rights = AppHost.follow(hub);
        rights.findViewById(R.id.button_existing).performClick();
        AppHost.settle();
        sita.put("Status", "0");
        ListView list = rights.findViewById(R.id.list_auth_user);
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_existence_admin).performClick();
        AppHost.settle();
        assertEquals(rights.getString(R.string.Admin_Delete_Failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
    }
}
