/*
 * Handles the reply to a purchase request for ActivityUpgradePlan. A network failure stores
 * purchased as false and ends the check. An HTTP error ends the check and leaves the stored flag
 * as it was. A success stores purchased as true and chains a checkDeviceStatus request for the
 * same uuid, and its UserDataCallback then ends the check.
 */
package app.handlers;

import java.util.Objects;

import api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.model.SimpleResponseMessage;
import video.master.downloader.model.UserDataModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Marks the plan as purchased and loads the user details once the request succeeds.
 */
public final class UpgradePlanCallback implements Callback<SimpleResponseMessage> {
    public final ActivityUpgradePlan activity;
    /**
     * Device id passed on to checkDeviceStatus after a successful purchase reply.
     */
    public final String uuid;

    public UpgradePlanCallback(ActivityUpgradePlan activity, String str) {
        this.activity = activity;
        this.uuid = str;
    }

    @Override
    public void onFailure(Call<SimpleResponseMessage> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.activity.getPrefs().setPurchased(false);
        this.activity.onPurchaseChecked();
    }

    @Override
    public void onResponse(Call<SimpleResponseMessage> call, Response<SimpleResponseMessage> response) {
        Call<UserDataModel> callCheckDeviceStatus;
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            this.activity.getPrefs().setPurchased(true);
            ActivityUpgradePlan upgradeActivity = this.activity;
            String str = this.uuid;
            Objects.requireNonNull(upgradeActivity);
            // Throws if the uuid given to the constructor is null, before any further request is
            // made.
            Intrinsics.checkNotNullParameter(str, "UUID");
            // Make the API call to get user details
            ApiService apiService = upgradeActivity.apiService;
            // Throws NullPointerException if the activity has no ApiService yet.
            Intrinsics.checkNotNull(apiService);
            callCheckDeviceStatus = apiService.checkDeviceStatus(str);
            if (callCheckDeviceStatus != null) {
                // Add the request to the queue
                callCheckDeviceStatus.enqueue(new UserDataCallback(upgradeActivity));
            }
        }
        // Without a record there is nothing more to wait for.
        if (!response.isSuccessful()) {
            // On success onPurchaseChecked is not called here, because the chained
            // UserDataCallback calls it instead.
            this.activity.onPurchaseChecked();
        }
    }
}
