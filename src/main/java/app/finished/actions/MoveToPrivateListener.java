/*
 * Dialog button handler that starts AddMediaToPrivateAction for the item and fragment on the IO
 * dispatcher, then shows the moved-to-private toast and closes the dialog.
 */
package app.finished.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import video.master.downloader.R;
import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MoveToPrivateListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DownloadDB item;
    public final FinishedFragment fragment;

    public MoveToPrivateListener(FinishedFragment finishedFragment, Dialog dialog, DownloadDB downloadDB) {
        this.fragment = finishedFragment;
        this.dialog = dialog;
        this.item = downloadDB;
    }

    @Override
    public final void onClick(View view) {
        // AddMediaToPrivateAction receives the item and fragment. No result is checked here, so the
        // toast and dismiss follow whatever the task does.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddMediaToPrivateAction(item, fragment, null));
        // launch returns at once, so the toast and dismiss run on the click thread without waiting
        // for the background task. The scope is created new on each click and is not tied to the
        // fragment. requireActivity and requireContext throw if the fragment is detached.
        Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.moved_to_private), Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
