/*
 * Retrofit callback for SimpleResponseMessage calls that discards the outcome. A response is only
 * null-checked, and on failure the call is cancelled and the throwable is not used.
 */
package video.master.downloader.utlis;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.SimpleResponseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class QuietResponseCallback implements Callback<SimpleResponseMessage> {

    @Override
    public final void onResponse(Call<SimpleResponseMessage> call, Response<SimpleResponseMessage> response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public final void onFailure(Call<SimpleResponseMessage> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Cancelling here only marks the call cancelled. It does not retry.
        call.cancel();
    }
}
