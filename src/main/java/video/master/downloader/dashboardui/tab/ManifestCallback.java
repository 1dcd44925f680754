/*
 * Handles the reply to one video's playlist request. A non-empty body is wrapped with the video
 * url into JSON and posted to the getAllVideos endpoint, whose answer goes to GetAllVideoCallback.
 * A failure or an empty body dismisses the bridge's progress dialog and posts an error runnable.
 * Both callbacks run on an OkHttp thread, so UI work is sent through runOnUiThread.
 */
package video.master.downloader.dashboardui.tab;

import api.ApiService;

import app.handlers.ClipboardUrlTask;
import app.dashboard.observers.ResponseErrorRunnable;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import video.master.downloader.model.GetAllVideoResponse;

public final class ManifestCallback implements Callback {
    public final TabFragment.JsInterface bridge;
    public final String videoUrl;

    public ManifestCallback(TabFragment.JsInterface jsBridge, String videoUrl) {
        this.bridge = jsBridge;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        if (this.bridge.getProgressDialog().isShowing()) {
            this.bridge.getProgressDialog().dismiss();
        }
        TabFragment.JsInterface jsBridge = this.bridge;
        jsBridge.activity.runOnUiThread(new ClipboardUrlTask(jsBridge, 1));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String manifest = null;
        if (body != null) {
            manifest = body.string();
        }
        // Only the body decides the branch. The HTTP status isn't read, and a null or zero-length
        // body takes the error path.
        if (manifest != null && manifest.length() > 0) {
            TabFragment.JsInterface jsBridge = this.bridge;
            String url = this.videoUrl;
            // Send the playlist to the server, which answers with the video list
            jsBridge.pendingDownloads.clear();
            String manifestText = StringsKt.trimIndent(manifest);
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("url", url);
                jsonData.put("manifest", manifestText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MediaType type = MediaType.Companion.get("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.Companion.create(jsonData.toString(), type);
            ApiService apiService = TabFragment.apiService;
            // Throws NullPointerException while the static TabFragment.apiService is still null.
            Objects.requireNonNull(apiService);
            retrofit2.Call<GetAllVideoResponse> videoCall = apiService.getAllVideos(requestBody);
            // enqueue returns at once, and GetAllVideoCallback gets the same bridge and url to
            // handle the server's answer.
            if (videoCall != null) {
                videoCall.enqueue(new GetAllVideoCallback(jsBridge, url));
            }
        } else {
            if (this.bridge.getProgressDialog().isShowing()) {
                this.bridge.getProgressDialog().dismiss();
            }
            TabFragment.JsInterface jsBridge = this.bridge;
            jsBridge.activity.runOnUiThread(new ResponseErrorRunnable(jsBridge));
        }
    }
}
