package video.master.downloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import video.master.downloader.activity.ActivityUpgradePlan;

/** Job 38: buying a plan makes the user paid only once the backend has the device's purchase. */
@RunWith(RobolectricTestRunner.class)
public class UpgradePlanTest {
    @BeforeClass
    public static void startStoreAndBackend() throws Exception {
        Backend.start();
        BillingClient.addProduct(ActivityUpgradePlan.FIRST_PLAN_ID, "Remove ads", "No more ads", "$1.99");
        BillingClient.addProduct(ActivityUpgradePlan.SECOND_PLAN_ID, "Premium", "Everything", "$4.99");
    }

    @Test
    public void aPurchaseTheBackendHasNotRecordedLeavesTheUserUnpaid() {
        assertFalse(buy());
    }

    @Test
    public void aPurchaseTheBackendRecordedMakesTheUserPaid() {
        Backend.markDevicePaid();
        assertTrue(buy());
    }

    /** Opens the upgrade screen, chooses the first plan and pays; answers whether the user is paid then. */
    private static boolean buy() {
        ActivityUpgradePlan screen = Robolectric.buildActivity(ActivityUpgradePlan.class).setup().get();
        Backend.buyFirstPlan(screen);
        StartFlow.step(3000);
        return screen.getPrefs().isPurchased();
    }
}
