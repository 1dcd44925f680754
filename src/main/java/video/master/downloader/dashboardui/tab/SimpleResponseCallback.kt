/*
 * Retrofit callback for SimpleResponseMessage calls: it cancels the call on failure, and on
 * success it evaluates the body's message, where a null body is skipped by the safe call.
 */
package video.master.downloader.dashboardui.tab

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import video.master.downloader.model.SimpleResponseMessage

class SimpleResponseCallback : Callback<SimpleResponseMessage> {
    override fun onFailure(call: Call<SimpleResponseMessage>, e: Throwable) {
        call.cancel()
    }

    override fun onResponse(
        call: Call<SimpleResponseMessage>,
        response: Response<SimpleResponseMessage>,
    ) {
        response.body()?.message
    }

}
