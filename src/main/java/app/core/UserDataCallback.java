/*
 * Records whether the server knows the current user. The user-data reply sets userExists in
 * preferences to true only when its data collection is non-empty. A missing body, null data, an
 * empty collection or a network failure all set it to false.
 */
package app.core;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.UserDataModel;
import video.master.downloader.utlis.AppConfigNew;

public final class UserDataCallback implements Callback<UserDataModel> {
    public final AppConfigNew config;

    public UserDataCallback(AppConfigNew config) {
        this.config = config;
    }

    @Override
    public final void onFailure(Call<UserDataModel> call, Throwable th) {
        // Unlike the other callbacks, a failure here writes a value: the user is marked as not
        // existing.
        this.config.getPref().setUserExists(false);
    }

    @Override
    public final void onResponse(Call<UserDataModel> call, Response<UserDataModel> response) {
        boolean empty;
        UserDataModel userDataModel = response.body();
        Collection collection = null;
        if (userDataModel != null) {
            collection = userDataModel.getData();
        }
        // An error status has no body, so it is treated like an empty result.
        if (collection == null) {
            empty = true;
        } else {
            empty = collection.isEmpty();
        }
        if (!empty) {
            this.config.getPref().setUserExists(true);
        } else {
            this.config.getPref().setUserExists(false);
        }
    }
}
