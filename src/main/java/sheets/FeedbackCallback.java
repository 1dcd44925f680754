/*
 * Retrofit callback for the support request that FeedbackSheet enqueues. Any response, successful
 * or not, shows the server's message as a toast when one is present and then dismisses the sheet.
 * A network failure cancels the call and dismisses the sheet with no toast.
 */
package sheets;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.master.downloader.model.SimpleResponseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCallback implements Callback<SimpleResponseMessage> {
    /**
     * The sheet supplies the toast's context and is the dialog closed after each outcome.
     */
    public final FeedbackSheet feedbackSheet;

    public FeedbackCallback(FeedbackSheet feedbackSheet) {
        this.feedbackSheet = feedbackSheet;
    }

    @Override
    public final void onResponse(Call<SimpleResponseMessage> call, Response<SimpleResponseMessage> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Nothing runs once the sheet has left its activity, since requireContext would throw
        // there.
        if (feedbackSheet.isAdded()) {
            SimpleResponseMessage body = response.body();
            if (body != null) {
                body.toString();
            }
            SimpleResponseMessage msg = response.body();
            // A missing body or message (an error status) shows no text, as on failure.
            String message = msg != null ? msg.getMessage() : null;
            if (message != null) {
                Toast.makeText(feedbackSheet.requireContext(), String.valueOf(message), Toast.LENGTH_SHORT).show();
            }
            feedbackSheet.dismiss();
        }
    }

    @Override
    public final void onFailure(Call<SimpleResponseMessage> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        call.cancel();
        feedbackSheet.dismiss();
    }
}
