package video.master.downloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Preferences;
import backend.BackendServer;
import video.master.downloader.activity.ActivityUpgradePlan;

/** Job 38: buying a plan makes the user paid only once the backend has the device's purchase. */
@RunWith(RobolectricTestRunner.class)
public class UpgradePlanTest {
    private static BackendServer server;

    @BeforeClass
    public static void startStoreAndBackend() throws Exception {
        server = Backend.start();
        BillingClient.addProduct(ActivityUpgradePlan.FIRST_PLAN_ID, "Remove ads", "No more ads", "$1.99");
        BillingClient.addProduct(ActivityUpgradePlan.SECOND_PLAN_ID, "Premium", "Everything", "$4.99");
    }

    @Test
    public void aPurchaseTheBackendHasNotRecordedLeavesTheUserUnpaid() {
        assertFalse(buy());
    }

    @Test
    public void aPurchaseTheBackendRecordedMakesTheUserPaid() {
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        Backend.waitFor("the device id", () -> !"DNF".equals(prefs.getString("deviceID")));
        server.markPaid(prefs.getString("deviceID"));
        assertTrue(buy());
    }

    /** Opens the upgrade screen, chooses the first plan and pays; answers whether the user is paid then. */
    private static boolean buy() {
        ActivityUpgradePlan screen = Robolectric.buildActivity(ActivityUpgradePlan.class).setup().get();
        Backend.waitFor("the plans", () -> screen.firstPlanDetails != null);
        screen.binding.firstPlanLayout.performClick();
        BillingClient.approveNextPurchase();
        screen.binding.buyButton.performClick();
        StartFlow.step(3000);
        return screen.getPrefs().isPurchased();
    }
}
