/*
 * Robolectric tests of what the main screen does when it opens. The permission tests look for the
 * sheet under the fragment tag fragment1. The copied-URL test reads the activity's urlDialog field
 * after stepping the flow. Each test calls Backend.openMainScreen afresh, and the SDK level is
 * changed only inside a try whose finally restores it.
 */
package video.master.downloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import sheets.AskPermissionsSheet;
import video.master.downloader.activity.MainActivity2;

/** Jobs 5 and 6 on the main screen: asking for permissions, and offering a copied URL. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void missingPermissionsOpenTheSheetWhoseButtonAsksForThem() {
        MainActivity2 main = Backend.openMainScreen();
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("fragment1");
        // No runtime permission has been granted in this test, so the sheet must be present under
        // that tag.
        assertTrue(sheet instanceof AskPermissionsSheet);
        sheet.requireView().findViewById(R.id.tv_allow_access).performClick();
        StartFlow.step(200);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(request);
        // The request must go through an activity whose class name contains Dexter; the name is
        // also the failure message.
        assertTrue(request.getComponent().getClassName(), request.getComponent().getClassName().contains("Dexter"));
    }

    @Test
    public void grantedPermissionsOpenNoSheet() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // Android 12L (API 32) has no notification permission to grant
        int sdk = Build.VERSION.SDK_INT;
        // With SDK_INT forced to 32 there is no notification permission, so the four granted above
        // must be enough for no sheet to open.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertNull(Backend.openMainScreen().getSupportFragmentManager().findFragmentByTag("fragment1"));
        } finally {
            // Restored even if the assertion fails, because SDK_INT is a static field that later
            // tests in this process also read.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // At the real SDK level the notification permission is granted as well before checking
        // that no sheet opens.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity2 main = Backend.openMainScreen();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("fragment1"));
    }

    @Test
    public void aCopiedUrlIsOfferedOnceAndOpensInANewTab() {
        String url = "https://vimeo.com/76979871";
        Backend.clipboard().setPrimaryClip(ClipData.newPlainText("url", url));
        MainActivity2 main = Backend.openMainScreen();
        // Steps 1500 so that the clipboard has been read and the dialog shown before urlDialog is
        // checked.
        StartFlow.step(1500);
        Dialog dialog = main.urlDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(StartFlow.words(dialog.getWindow().getDecorView()).contains(url));

        dialog.findViewById(R.id.btnOpen).performClick();
        // tabList is static on MainActivity2. A tab whose URL equals the copied one must appear
        // there.
        Backend.waitFor("the new tab", () -> MainActivity2.tabList.stream().anyMatch(tab -> url.equals(tab.getUrl())));
        assertFalse(dialog.isShowing());

        // A second opening with the same clip still on the clipboard must not offer it again, so
        // urlDialog stays null.
        MainActivity2 again = Backend.openMainScreen();
        StartFlow.step(1500);
        assertNull(again.urlDialog);
    }
}
