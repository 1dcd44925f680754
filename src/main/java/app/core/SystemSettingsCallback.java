/*
 * Handles the system-settings reply. It serialises the response data to JSON, stores it in
 * preferences under response_string, then reads it back and parses it. The enabled entries of the
 * system_settings array are appended to the static AppConfigNew.systemSettings.
 * StoreAdSettingsTask is then scheduled on the main thread, and script and home-model loading
 * starts. Parsing, scheduling and both loads share one try block, so any exception there stops all
 * of them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import runnables.StoreAdSettingsTask;
import video.master.downloader.model.AllSettings;
import video.master.downloader.model.AllSystemSettingResponse;
import video.master.downloader.model.GetSystemSettings;
import video.master.downloader.utlis.AppConfigNew;

public final class SystemSettingsCallback implements Callback<AllSystemSettingResponse> {
    public final AppConfigNew config;

    public SystemSettingsCallback(AppConfigNew config) {
        this.config = config;
    }

    @Override
    public final void onFailure(Call<AllSystemSettingResponse> call, Throwable th) {
        // On failure nothing is stored or loaded.
        call.cancel();
    }

    @Override
    public final void onResponse(Call<AllSystemSettingResponse> call, Response<AllSystemSettingResponse> response) {
        AllSystemSettingResponse allSystemSettingResponse = response.body();
        AllSettings allSettings = null;
        if (allSystemSettingResponse != null) {
            allSettings = allSystemSettingResponse.getData();
        }
        // With a missing body or data, Gson writes the JSON literal null. getAsJsonObject then
        // throws, the catch block runs, and nothing after it happens, although that "null" is
        // still stored.
        String json = new Gson().toJson(allSettings);
        this.config.getPref().putString("response_string", json);
        try {
            JsonParser jsonParser = new JsonParser();
            // Parsing the stored copy means the list is built from the same JSON that later reads
            // of response_string will see.
            JsonObject asJsonObject = jsonParser.parse(this.config.getPref().getString("response_string")).getAsJsonObject();
            Type type = new SystemSettingsTypeToken().getType();
            // If system_settings is absent, fromJson gets null and returns null. The isEmpty call
            // then throws, and the exception is caught below.
            ArrayList<GetSystemSettings> arrayList = (ArrayList<GetSystemSettings>) new Gson().fromJson(asJsonObject.getAsJsonArray("system_settings"), type);
            if (!arrayList.isEmpty()) {
                // Keep only the settings that are switched on.
                for (GetSystemSettings getSystemSettings : arrayList) {
                    Integer isEnable = getSystemSettings.isEnable();
                    // Only an isEnable value of exactly 1 is kept; null, 0 or any other value is
                    // dropped. Entries are appended without clearing, so a repeated reply adds
                    // them again.
                    if (isEnable != null && isEnable.intValue() == 1) {
                        if (AppConfigNew.systemSettings != null) {
                            AppConfigNew.systemSettings.add(getSystemSettings);
                        }
                    }
                }
            }
            // The task runs on the main looper 1500 ms later, after the settings list has been
            // filled.
            new Handler(Looper.getMainLooper()).postDelayed(new StoreAdSettingsTask(this.config, 3), 1500);
            this.config.loadScripts();
            this.config.loadHomeModels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
