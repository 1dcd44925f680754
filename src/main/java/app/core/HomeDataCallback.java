/*
 * Handles the home-data reply. For each returned item it starts a Glide bitmap load of the item's
 * image, and HomeImageTarget puts the item into the shared list once its image is ready. Items
 * therefore join that list asynchronously and in any order, and an item whose image fails to load
 * never joins it.
 */
package app.core;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.GetHomeDataResponse;
import video.master.downloader.model.GetHomeModel;
import video.master.downloader.utlis.AppConfigNew;
import kotlin.jvm.internal.Ref;

public final class HomeDataCallback implements Callback<GetHomeDataResponse> {
    public final AppConfigNew config;

    public HomeDataCallback(AppConfigNew appConfig) {
        this.config = appConfig;
    }

    @Override
    public final void onFailure(Call<GetHomeDataResponse> call, Throwable th) {
        // On failure nothing is loaded and the shared home list is left unchanged.
        call.cancel();
    }

    @Override
    public final void onResponse(Call<GetHomeDataResponse> call, Response<GetHomeDataResponse> response) {
        boolean empty;
        GetHomeDataResponse getHomeDataResponse = response.body();
        ArrayList<GetHomeModel> arrayList = null;
        if (getHomeDataResponse != null) {
            arrayList = getHomeDataResponse.getData();
        }
        // A missing body, missing data or an empty list all lead to no image loads.
        if (arrayList == null) {
            empty = true;
        } else {
            empty = arrayList.isEmpty();
        }
        if (!empty) {
            for (GetHomeModel getHomeModel : arrayList) {
                // Each item gets a new IntRef, so no two targets share one.
                Ref.IntRef intRef = new Ref.IntRef();
                // Glide is bound to config, so the loads follow that object's lifecycle.
                Glide.with(this.config).asBitmap().load(getHomeModel.getImage()).into(new HomeImageTarget(getHomeModel, intRef, this.config));
            }
        }
    }
}
