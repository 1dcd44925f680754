package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Receives the remove-ads product queried at app start. Nothing keeps it: the upgrade screen
 * queries its plans itself.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public static final ProductDetailsListener INSTANCE = new ProductDetailsListener();

    private ProductDetailsListener() {
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
    }
}
