/*
 * Downloads the text at url on a background thread and hands the result, or null, to callback on
 * the main thread. An empty url cancels the task instead of making a request. Network errors are
 * printed and turned into a null result.
 */
package app.core;

import android.os.AsyncTask;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchStringTask extends AsyncTask<Void, Void, String> {
    public final Function1<String, Unit> callback;
    public final String url;

    public FetchStringTask(String url, Function1<? super String, Unit> callback) {
        super();
        this.url = url;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final String doInBackground(Void[] params) {
        String body = null;
        // An empty url makes no request. Because the task is then cancelled, AsyncTask skips
        // onPostExecute and the callback is never invoked.
        if (this.url.length() > 0) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(this.url).build();
            try {
                ResponseBody responseBody = client.newCall(request).execute().body();
                if (responseBody != null) {
                    body = responseBody.string();
                }
            } catch (IOException e) {
                // After an IOException, body stays null and the callback receives null.
                e.printStackTrace();
            }
        } else {
            cancel(true);
        }
        return body;
    }

    @Override
    public final void onPostExecute(String body) {
        super.onPostExecute(body);
        // Also runs for a null body, so the callback must accept null.
        this.callback.invoke(body);
    }
}
