package video.master.downloader.utlis;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.SimpleResponseMessage;

import xa.l_2;

/**
 * Fire-and-forget callback: responses are ignored and failures only cancel the call.
 */
public final class SilentResponseCallback implements Callback<SimpleResponseMessage> {

    @Override // retrofit2.Callback
    public final void onResponse(Call<SimpleResponseMessage> call, Response<SimpleResponseMessage> response) {
        l_2.f(response, "response");
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<SimpleResponseMessage> call, Throwable th) {
        l_2.f(call, "call");
        call.cancel();
    }

}
