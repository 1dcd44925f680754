/*
 * Sells two one-time Play Billing products and turns a completed purchase into the app's paid
 * state. onCreate builds the views and connects the BillingClient; once it is connected, both
 * products' details are loaded and purchases already owned are read again. The user's choice goes
 * to startPurchase; the store's answers come back through PurchaseUpdateListener or
 * onQueryPurchasesResponse into handlePurchase, which acknowledges the purchase and posts it to
 * the backend. The backend's answer ends in onPurchaseChecked, which redraws from the purchased
 * flag in Preferences. The view model's loading flag is shared by every step and drives both the
 * spinner and the buy button.
 */
package video.master.downloader.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import api.ApiService;
import api.RetrofitClient;
import app.core.Preferences;
import app.handlers.FirstPlanOrHowToClickListener;
import app.handlers.DialogClickListener;
import app.handlers.PlanToggleClickListener;
import app.handlers.PolicyLinkClickListener;
import app.handlers.PurchaseUpdateListener;
import app.handlers.UpgradeClickListener;
import app.handlers.UpgradePlanCallback;
import databinding.ActivityUpgradePlanBinding;
import retrofit2.Retrofit;
import video.master.downloader.R;
import video.master.downloader.model.PurchaseParam;
import video.master.downloader.utlis.BaseActivity;
import video.master.downloader.viewmodel.UpgradeViewModel;

/**
 * The upgrade plan: two in-app products from Play Billing. The user picks a plan and buys it; a
 * purchase the store reports is acknowledged and sent to the backend, and only the backend's
 * record (UpgradePlanCallback, then UserDataCallback) makes the user paid. Purchases made before
 * are looked up again when the screen opens.
 */
public final class ActivityUpgradePlan extends BaseActivity {
    public static final int defaultFlag = 0;
    /**
     * Product ids sent to the store; showPlans matches the returned details against them to decide
     * which row each one fills.
     */
    public static final String FIRST_PLAN_ID = "downloader.package.remove_ads_id";
    public static final String SECOND_PLAN_ID = "downloader.package.premium_id";

    public ActivityUpgradePlanBinding binding;
    /**
     * Which plan row is chosen, true at start; showPlans reads it to pick the description shown.
     */
    public boolean firstPlanSelected = true;
    public boolean purchaseClicked;
    /** Set when a purchase flow starts; the first failure of that flow shows a dialog. */
    public boolean showErrorDialog;
    /**
     * Null until the store answers the details query, and stays null if the store does not return
     * that product.
     */
    public ProductDetails firstPlanDetails;
    public ProductDetails secondPlanDetails;
    public ApiService apiService;
    public BillingClient billingClient;
    public Dialog alertDialog;
    private UpgradeViewModel upgradeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpgradePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        upgradeViewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);
        Retrofit retrofit = RetrofitClient.getClient();
        // When no Retrofit client is available apiService stays null, and handlePurchase then
        // skips the backend call and goes straight to onPurchaseChecked.
        apiService = retrofit != null ? retrofit.create(ApiService.class) : null;

        binding.firstPlanLayout.setOnClickListener(new FirstPlanOrHowToClickListener(this, 0));
        binding.secondPlanLayout.setOnClickListener(new PlanToggleClickListener(this));
        binding.buyButton.setOnClickListener(new UpgradeClickListener(this, 0));
        binding.tvPolicy.setOnClickListener(new PolicyLinkClickListener(this));
        binding.ivClose.setOnClickListener(new DialogClickListener(this, 0));
        // While loading, the buy button is disabled, so a second purchase flow cannot be started
        // from it while one is under way.
        upgradeViewModel.isLoading().observe(this, loading -> {
            binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
            binding.buyButton.setEnabled(!Boolean.TRUE.equals(loading));
        });
        // Drawn from the stored flag before billing connects, so a user who already paid sees the
        // purchased state at once.
        showPurchaseState();

        // The library needs enablePendingPurchases before build; a pending purchase then reaches
        // handlePurchase with state PENDING and is left for the store's later report.
        billingClient = BillingClient.newBuilder(this).setListener(new PurchaseUpdateListener(this)).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Plans and owned purchases are queried only after a successful setup; on failure
                // or disconnect nothing is queried and the plan rows stay unfilled.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPlans();
                    // Purchases made before (another install, an interrupted flow) are confirmed again.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build(), ActivityUpgradePlan.this::onQueryPurchasesResponse);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryPlans() {
        List<QueryProductDetailsParams.Product> products = Arrays.asList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(FIRST_PLAN_ID).setProductType(BillingClient.ProductType.INAPP).build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(SECOND_PLAN_ID).setProductType(BillingClient.ProductType.INAPP).build());
        // The store's answer is moved to the UI thread before any view is touched.
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> runOnUiThread(() -> showPlans(details)));
    }

    /** Shows each plan's name and price, and the selected plan's description. */
    private void showPlans(List<ProductDetails> details) {
        // The store can answer after the screen has closed; the bindings are then left alone.
        if (details == null || isFinishing() || isDestroyed()) {
            return;
        }
        for (ProductDetails product : details) {
            if (FIRST_PLAN_ID.equals(product.getProductId())) {
                firstPlanDetails = product;
                binding.tvFirstPlanName.setText(product.getName());
                binding.tvFirstPlanPrice.setText(price(product));
            } else if (SECOND_PLAN_ID.equals(product.getProductId())) {
                secondPlanDetails = product;
                binding.tvSecondPlanName.setText(product.getName());
                binding.tvSecondPlanPrice.setText(price(product));
            }
        }
        // Example: details for both products arrive and firstPlanSelected is true, so the first
        // plan's description is shown; if only the second product came back, the description is
        // cleared to null.
        ProductDetails selected = firstPlanSelected ? firstPlanDetails : secondPlanDetails;
        binding.descriptionText.setText(selected != null ? selected.getDescription() : null);
    }

    private static String price(ProductDetails product) {
        ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
        // Only a one-time offer carries a formatted price; without one the price text is empty.
        return offer != null ? offer.getFormattedPrice() : "";
    }

    /** Opens the store's purchase flow for the chosen plan; the result reaches PurchaseUpdateListener. */
    public final void startPurchase(ProductDetails productDetails) {
        // Before setup finishes, or after the connection is lost, nothing is launched and the
        // loading state is not touched.
        if (billingClient == null || !billingClient.isReady()) {
            Toast.makeText(this, R.string.settings_restore_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // launchBillingFlow returns at once and the outcome arrives later at
        // PurchaseUpdateListener, so loading stays on until that path clears it; only a refused
        // launch clears it here.
        getUpgradeViewModel().setLoading(true);
        // Armed per flow, so the failure dialog belongs to a purchase the user started, not to the
        // purchase lookup at start.
        showErrorDialog = true;
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())).build();
        BillingResult result = billingClient.launchBillingFlow(this, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            getUpgradeViewModel().setLoading(false);
        }
    }

    /**
     * A purchase the store reports: once paid, it is acknowledged and sent to the backend with this
     * device's id. A pending purchase waits for the store's next report.
     */
    public final void handlePurchase(Purchase purchase) {
        // Pending or unspecified purchases only stop the spinner; the store reports again when a
        // pending one completes.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            getUpgradeViewModel().setLoading(false);
            return;
        }
        // Play refunds purchases left unacknowledged for three days; the result of this call is
        // not checked, and an already acknowledged purchase skips it.
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
            });
        }
        // String.valueOf turns a missing id into the text "null", which is then sent as the device
        // id.
        String deviceId = String.valueOf(new Preferences(this).getString("deviceID"));
        if (apiService == null) {
            onPurchaseChecked();
            return;
        }
        List<String> products = purchase.getProducts();
        // The first product of the purchase is reported; a purchase without products sends an
        // empty id.
        String productId = products.isEmpty() ? "" : products.get(0);
        // The device id is passed on so UpgradePlanCallback can ask for the user's record once the
        // purchase is stored.
        apiService.addPurchase(new PurchaseParam(deviceId, productId, purchase.getPurchaseToken()))
                .enqueue(new UpgradePlanCallback(this, deviceId));
    }

    /** The store's list of this user's purchases (on start, and when an item is already owned). */
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // A failed query, a null list and an empty list all just end the loading state; the
        // purchased flag is not changed.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            getUpgradeViewModel().setLoading(false);
            return;
        }
        // Each owned purchase is handled on its own, so owning both products means two backend
        // calls.
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
    }

    /** The backend has answered about the purchase: the screen shows the resulting state. */
    public final void onPurchaseChecked() {
        getUpgradeViewModel().setLoading(false);
        // Can be reached from a network callback, so the redraw is posted to the UI thread.
        runOnUiThread(this::showPurchaseState);
    }

    private void showPurchaseState() {
        // The backend can answer after the screen is destroyed; the bindings are then left alone.
        if (isDestroyed()) {
            return;
        }
        boolean purchased = new Preferences(this).isPurchased();
        binding.tvPurchased.setVisibility(purchased ? View.VISIBLE : View.GONE);
        binding.buyButton.setVisibility(purchased ? View.GONE : View.VISIBLE);
    }

    /**
     * For the listeners: a dialog is shown only while the window is still alive.
     */
    public final boolean canShowDialog() {
        return !isFinishing() && !isDestroyed();
    }

    public final UpgradeViewModel getUpgradeViewModel() {
        return upgradeViewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed here so it does not outlive its window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (billingClient != null) {
            // Releases the billing service connection opened in onCreate.
            billingClient.endConnection();
        }
    }
}
