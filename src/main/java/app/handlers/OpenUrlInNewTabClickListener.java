/*
 * While the activity is alive, a click closes its URL dialog, builds a TabListDB record and hands
 * it to the tab event listener held by TabMainFragment.Companion. When the activity is not alive,
 * the click does nothing.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import video.master.downloader.R;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.tablist.TabListDB;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that opens the url in a new "Home" tab with the web icon as its preview.
 */
public final class OpenUrlInNewTabClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final String url;

    public OpenUrlInNewTabClickListener(MainActivity2 activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isAlive()) {
            Dialog dialog = activity.urlDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            Date date = new Date();
            // The timestamp is accurate to the second, with underscores between fields. Locale.US
            // keeps its digits ASCII whatever the device locale is.
            String format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(date);
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(now)");
            
            Bitmap bitmap = null;
            Drawable drawableValue = ContextCompat.getDrawable(activity, R.drawable.ic_web_blue);
            if (drawableValue != null) {
                // The bitmap takes the drawable's intrinsic size. A drawable that cannot be loaded
                // leaves bitmap null.
                bitmap = DrawableKt.toBitmap(drawableValue, drawableValue.getIntrinsicWidth(), drawableValue.getIntrinsicHeight(), null);
            }
            
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            }
            // If no bitmap was made, nothing was written to the stream and the tab's icon is an
            // empty byte array.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            if (bitmap != null) {
                // The bitmap is recycled only after toByteArray has copied the PNG bytes out, so
                // the record still holds the icon.
                bitmap.recycle();
            }
            
            Intrinsics.checkNotNullExpressionValue(byteArray, "byteArray");
            TabListDB listDB = new TabListDB(this.url, "Home", format, "open", byteArray, null);
            
            TabMainFragment.Companion companion = TabMainFragment.Companion;
            companion.getTabEventListener();
            // The record goes to whichever listener the companion holds at the moment of the
            // click.
            companion.getTabEventListener().onAddTab(listDB);
        }
    }
}
