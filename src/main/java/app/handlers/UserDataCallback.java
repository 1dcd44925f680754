/*
 * Finishes the purchase check for ActivityUpgradePlan from the device status reply. A network
 * failure stores purchased as false. A reply whose data list has at least one entry stores the
 * first entry's udId under userID and marks the plan purchased. Any other reply, including an HTTP
 * error with no body, changes no preference. onPurchaseChecked runs at the end of both onFailure
 * and onResponse.
 */
package app.handlers;

import java.util.ArrayList;
import java.util.Collection;

import app.core.Preferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.model.UserData;
import video.master.downloader.model.UserDataModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the user id and marks the plan as purchased once the user details have loaded.
 */
public final class UserDataCallback implements Callback<UserDataModel> {
    public final ActivityUpgradePlan activity;

    public UserDataCallback(ActivityUpgradePlan activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UserDataModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.activity.getPrefs().setPurchased(false);
        this.activity.onPurchaseChecked();
    }

    @Override
    public void onResponse(Call<UserDataModel> call, Response<UserDataModel> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        UserDataModel model = response.body();
        String userId = null;
        // Retrofit's body() is null for an HTTP error, which leaves data null and skips the
        // update.
        Collection<?> data;
        if (model != null) {
            data = model.getData();
        } else {
            data = null;
        }
        // If the user data is not empty
        if (data != null && !data.isEmpty()) {
            Preferences prefs = this.activity.getPrefs();
            UserDataModel model1 = response.body();
            if (model1 != null) {
                ArrayList<UserData> userDataList = model1.getData();
                if (userDataList != null) {
                    UserData firstUser = userDataList.get(0);
                    if (firstUser != null) {
                        // Only the first record is read, and a null first element stores null as
                        // userID.
                        userId = firstUser.getUdId();
                    }
                }
            }
            prefs.putString("userID", userId);
            this.activity.getPrefs().setPurchased(true);
        }
        this.activity.onPurchaseChecked();
    }
}
