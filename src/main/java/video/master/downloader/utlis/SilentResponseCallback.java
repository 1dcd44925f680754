/*
 * Retrofit callback for SimpleResponseMessage calls that acts exactly like QuietResponseCallback:
 * the response body is not read, and a failure cancels the call.
 */
package video.master.downloader.utlis;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.SimpleResponseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class SilentResponseCallback implements Callback<SimpleResponseMessage> {

    @Override // retrofit2.Callback
    public final void onResponse(Call<SimpleResponseMessage> call, Response<SimpleResponseMessage> response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<SimpleResponseMessage> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The throwable is dropped, so the caller gets no failure signal from this callback.
        call.cancel();
    }

}
