/*
 * Shows the size of an observed list on MainActivity2's finishedTabBadge. A non-empty list makes
 * the badge visible and shows its count, capped as 99+, and an empty list hides the badge. A null
 * badge is skipped without error.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.lifecycle.Observer;

import video.master.downloader.activity.MainActivity2;
import kotlin.jvm.internal.Intrinsics;

public final class ListBadgeObserver implements Observer {
    public final MainActivity2 activity;

    public ListBadgeObserver(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            View badge = activity.finishedTabBadge;
            if (badge != null) {
                badge.setVisibility(View.VISIBLE);
            }
            TextView textView = activity.finishedTabBadge;
            if (textView == null) {
                return;
            }
            // Example: 100 items show 99+, and 42 items show 42.
            if (list.size() > 99) {
                textView.setText("99+");
            } else {
                textView.setText(new StringBuilder("").append(list.size()).toString());
            }
        } else {
            View badge = activity.finishedTabBadge;
            if (badge != null) {
                badge.setVisibility(View.GONE);
            }
        }
    }
}
