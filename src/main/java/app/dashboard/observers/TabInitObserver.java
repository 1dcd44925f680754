/*
 * Stores each emitted tab list as MainActivity2.tabList and, when it is empty, creates a default
 * "Home" tab on the owning TabMainFragment. The new record gets an empty url, status "open", a
 * yyyy_MM_dd_HH_mm_ss timestamp as its date, and the ic_web_blue drawable rendered to PNG bytes as
 * its icon. It is passed to addNewTab and the pager adapter is then refreshed; a non-empty list
 * only updates the static field.
 */
package app.dashboard.observers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import androidx.core.graphics.drawable.DrawableKt;

import video.master.downloader.R;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.internal.Intrinsics;

public final class TabInitObserver implements Observer {

    public final TabMainFragment fragment;

    public TabInitObserver(TabMainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t){
        TabMainFragment fragment = this.fragment;
        List it = (List)t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        MainActivity2.tabList = it;

        // With no saved tabs, open a "Home" tab
        if (it.isEmpty()) {
            // Locale.US keeps ASCII digits whatever the device locale, so the string always has
            // the same 19-character shape.
            String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
            Intrinsics.checkNotNullExpressionValue(date, "formatter.format(now)");

            Context context = fragment.requireContext();
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_web_blue);

            Bitmap bitmap = null;
            if (drawable != null) {
                bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            }

            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (bitmap != null) {
                // Quality 100 has no effect on lossless PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }

            // With no drawable the stream is empty, so the icon becomes a zero-length array rather
            // than null.
            byte[] iconBytes = stream.toByteArray();

            if (bitmap != null) {
                bitmap.recycle();
            }

            Intrinsics.checkNotNullExpressionValue(iconBytes, "byteArray");
            TabListDB tabItem = new TabListDB("", "Home", date, "open", iconBytes, null);
            fragment.addNewTab(tabItem);

            PagerAdapter pagerAdapter = fragment.pagerAdapter;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }
    
}
