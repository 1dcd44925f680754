/*
 * Handles the reply to a create-user call. It stores the returned id in preferences, marks the
 * user as registered, and copies the pending FCM token and the country given at construction. It
 * then chains a user-data request whose reply UserDataCallback handles. The user-data request
 * needs the id written first, because it reads userID back from preferences.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.CreateUserResponse;
import video.master.downloader.model.UserDataModel;
import video.master.downloader.utlis.AppConfigNew;

public final class CreateUserCallback implements Callback<CreateUserResponse> {
    public final AppConfigNew config;
    public final String country;

    public CreateUserCallback(AppConfigNew config, String country) {
        this.config = config;
        this.country = country;
    }

    @Override
    public final void onFailure(Call<CreateUserResponse> call, Throwable th) {
        // A network failure only cancels the call, so the registration flags keep their earlier
        // values.
        call.cancel();
    }

    @Override
    public final void onResponse(Call<CreateUserResponse> call, Response<CreateUserResponse> response) {
        CreateUserResponse createUserResponse = response.body();
        // An error status has no body: as on failure, no preference is written.
        if (createUserResponse == null) {
            return;
        }
        this.config.getPref().putString("userID", createUserResponse.getData());
        this.config.getPref().putBoolean("isRegistered", true);
        // The token saved under fcmTokenTemp becomes the token recorded for this user.
        this.config.getPref().putString("userFCMToken", this.config.getPref().getString("fcmTokenTemp"));
        this.config.getPref().putString("userCountry", this.country);
        // The id is read back from preferences, not taken from the response, so it is the value
        // just written.
        String userId = String.valueOf(this.config.getPref().getString("userID"));
        Call<UserDataModel> userCall = this.config.apiService.getUserData(userId);
        // A null call from apiService means no lookup, so userExists is left as it was.
        if (userCall != null) {
            userCall.enqueue(new UserDataCallback(this.config));
        }
    }
}
