/*
 * Shows the activity_temp layout and checks that it has a nativeAdLayout view, which it casts to
 * LinearLayout and does not use further.
 */
package video.master.downloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import video.master.downloader.R;

public final class TempActivity
        extends AppCompatActivity
{

    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView(R.layout.activity_temp);

        View view = findViewById(R.id.nativeAdLayout);
        // Throws a NullPointerException naming the findViewById expression if the layout lacks
        // that ID.
        Intrinsics.checkNotNullExpressionValue( view , "findViewById(R.id.nativeAdLayout)" );
        LinearLayout nativeAdLayout = ( LinearLayout )view;

    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }
}
