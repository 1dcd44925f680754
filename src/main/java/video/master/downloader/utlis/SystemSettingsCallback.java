/*
 * Retrofit callback that takes the system-settings response and appends each entry whose isEnable
 * equals 1 to the shared AppConfigNew.systemSettings list. This list is not cleared here, so every
 * successful response adds to what is already there.
 */
package video.master.downloader.utlis;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.GetSystemSettings;
import video.master.downloader.model.SystemSettingResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SystemSettingsCallback implements Callback<SystemSettingResponse> {

    @Override // retrofit2.Callback
    public final void onResponse(Call<SystemSettingResponse> call, Response<SystemSettingResponse> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        SystemSettingResponse body = response.body();
        ArrayList<GetSystemSettings> data = body != null ? body.getData() : null;
        // A null body, null data or an empty list adds nothing.
        if (!(data == null || data.isEmpty())) {
            for (GetSystemSettings getSystemSettings : data) {
                Integer isEnable = getSystemSettings.isEnable();
                // Entries with isEnable null, 0 or any value other than 1 are skipped.
                if (isEnable != null && isEnable.intValue() == 1) {
                    ArrayList<GetSystemSettings> arrayList = AppConfigNew.systemSettings;
                    // When the shared list is null, the enabled entries are dropped.
                    if (arrayList != null) {
                        arrayList.add(getSystemSettings);
                    }
                }
            }
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<SystemSettingResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        // On failure the shared list is left unchanged.
        call.cancel();
    }
}
