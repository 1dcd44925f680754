package api;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import video.master.downloader.model.AdsShownEntry;
import video.master.downloader.model.AllSystemSettingResponse;
import video.master.downloader.model.CreateUserResponse;
import video.master.downloader.model.GetAllVideoResponse;
import video.master.downloader.model.PurchaseParam;
import video.master.downloader.model.SimpleResponseMessage;
import video.master.downloader.model.SupportRequestParam;
import video.master.downloader.model.UserDataModel;
import video.master.downloader.model.UserLogRequestParamForEntry;
import video.master.downloader.model.UserLogRequestParamForExit;

/**
 * The app's backend. Its base URL comes from RetrofitClient.
 */
public interface ApiService {
    /** The remote settings: app_version, system_settings, home_screen_data, script, adType, adRequest, showLoader. */
    @GET("settings")
    Call<AllSystemSettingResponse> getAllSystemSettings();

    /** Registers this device (a JSON body); data of the answer is the new user id. */
    @POST("users")
    Call<CreateUserResponse> createUser(@Body RequestBody body);

    @GET("users/{udId}")
    Call<UserDataModel> getUserData(@Path("udId") String udId);

    /** The purchase record of a device: empty data means unpaid. */
    @GET("devices/{uuid}")
    Call<UserDataModel> checkDeviceStatus(@Path("uuid") String uuid);

    @POST("logs/entry")
    Call<SimpleResponseMessage> userLogEntry(@Body UserLogRequestParamForEntry param);

    @POST("logs/exit")
    Call<SimpleResponseMessage> userLogExit(@Body UserLogRequestParamForExit param);

    @POST("ads/shown")
    Call<SimpleResponseMessage> addAdsShownEntry(@Body AdsShownEntry entry);

    /** Sends a master playlist ({url, manifest}); the answer lists its variants. */
    @POST("videos")
    Call<GetAllVideoResponse> getAllVideos(@Body RequestBody body);

    /** Records a store purchase for a device; the backend accepts it only when the store has one for it. */
    @POST("purchases")
    Call<SimpleResponseMessage> addPurchase(@Body PurchaseParam param);

    @POST("support")
    Call<SimpleResponseMessage> sendSupportRequest(@Body SupportRequestParam param);
}
