package app.handlers;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import video.master.downloader.activity.MainActivity2;
import xa.Intrinsics;

public final class ListBadgeObserver implements androidx.lifecycle.r_2 {
    public final MainActivity2 activity;

    public ListBadgeObserver(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    @Override
    public final void b(Object o) {
        MainActivity2 mainActivity = this.activity;
        List list = (List) o;
        MainActivity2.ViewModelAccessor accessor = MainActivity2.accessor;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            View view2 = mainActivity.bannerText;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            TextView textView = mainActivity.bannerText;
            if (textView == null) {
                return;
            }
            if (list.size() > 99) {
                textView.setText("99+");
            } else {
                textView.setText(android.support.v4.media.b_2.a("").append(list.size()).toString());
            }
        } else {
            View view3 = mainActivity.bannerText;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
    }
}
