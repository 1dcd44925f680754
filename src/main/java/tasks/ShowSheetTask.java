package tasks;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a sheet in the activity under the tag "fragment" + number (the sheets use "fragment1"),
 * unless the activity is finishing or has saved its state.
 */
public final class ShowSheetTask implements Runnable {
    public final DialogFragment sheet;
    public final FragmentActivity activity;
    public final int number;

    public ShowSheetTask(DialogFragment sheet, FragmentActivity activity, int number) {
        this.sheet = sheet;
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        sheet.show(activity.getSupportFragmentManager(), "fragment" + number);
    }
}
