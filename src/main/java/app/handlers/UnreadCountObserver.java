/*
 * Shows an observed Integer on MainActivity2's progressTabBadge. A value above zero makes the
 * badge visible and shows the number, with values over 99 shown as 99+; zero or a negative value
 * hides the badge. A null badge is skipped.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import video.master.downloader.activity.MainActivity2;
import kotlin.jvm.internal.Intrinsics;

public final class UnreadCountObserver implements Observer {
    public final MainActivity2 activity;

    public UnreadCountObserver(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    @Override
    public final void onChanged(Object o) {
        Integer num = (Integer) o;
        // Throws if the LiveData emits null instead of a number.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        if (num.intValue() > 0) {
            View badge = activity.progressTabBadge;
            if (badge != null) {
                badge.setVisibility(View.VISIBLE);
            }
            TextView textView = activity.progressTabBadge;
            if (textView == null) {
                return;
            }
            if (num.intValue() > 99) {
                textView.setText("99+");
            } else {
                textView.setText("" + num);
            }
        } else {
            View badge = activity.progressTabBadge;
            if (badge != null) {
                badge.setVisibility(View.GONE);
            }
        }
    }
}
