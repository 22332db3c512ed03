package com.elnovik.corporate.PratinidhiTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import java.util.HashMap;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SubadminAuthorizationTest {

    @BeforeClass
    public static void backend() {
        StandIn.ensureStarted();
    }

    private final Map<String, String> subAdmin = new HashMap<>();

    /** A sub-admin with the press-media page (77), and his rights screen as the sub-admin list's edit button opens it. */
    private Activity rightsOfTheSubAdmin() throws Exception {
        StandIn.reset();
        subAdmin.put("UPID", "9000000003");
        subAdmin.put("Mob", "9000000003");
        subAdmin.put("Verified", "1");
        subAdmin.put("Status", "2");
        subAdmin.put("Rights", "77");
        StandIn.table("users").add(subAdmin);
        AppHost.logIn("9000000001", "admin1234");
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SubadminAuthorization.class)
                .putExtra("subAdminID", "9000000003"));
    }

    @Test
    public void theAdminGivesASubAdminThePublicPages() throws Exception {
        Activity rights = rightsOfTheSubAdmin();
        assertTrue(((CheckBox) rights.findViewById(R.id.pressMediaChecked)).isChecked());

        ((CheckBox) rights.findViewById(R.id.publicChecked)).setChecked(true);
        rights.findViewById(R.id.updatePermission).performClick();
        AppHost.settle();

        assertTrue(subAdmin.get("Rights").contains("76"));
        assertTrue(subAdmin.get("Rights").contains("77"));
        assertEquals("Permission changes updated successfully !!!", ShadowToast.getTextOfLatestToast());
        assertTrue(rights.isFinishing());
    }

    @Test
    public void uncheckingAParentAfterCheckingOneOfItsPagesIsSaved() throws Exception {
        Activity rights = rightsOfTheSubAdmin();
        CheckBox pressMedia = rights.findViewById(R.id.pressMediaChecked);
        assertTrue(pressMedia.isChecked());

        // a page of the checked parent, in the dialog the parent's row opens
        rights.findViewById(R.id.InnerPressMediaLayout).performClick();
        ListView pages = ShadowDialog.getLatestDialog().findViewById(R.id.thirdListView);
        pages.getAdapter().getView(0, null, pages).findViewById(R.id.aCheckBox).performClick();
        AppHost.settle();
        pressMedia.performClick();
        rights.findViewById(R.id.updatePermission).performClick();
        AppHost.settle();

        assertEquals("", subAdmin.get("Rights"));
    }
}
