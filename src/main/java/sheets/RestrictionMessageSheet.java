package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import video.master.downloader.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sheet that shows the message given at construction, with a close icon. The message is kept in
 * the arguments too, so the sheet shows it again when the system makes it again.
 */
public final class RestrictionMessageSheet extends BottomSheetDialogFragment {
    public String message;

    /** The form the system uses when it makes the sheet again. */
    public RestrictionMessageSheet() {
    }

    public RestrictionMessageSheet(String message) {
        // A null message throws at construction, not when shown.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.bottom_sheet_restriction_message, viewGroup, false);
    }

    /**
     * Assumes the layout holds an ImageView iv_close and a TextView tvMessage; a missing id throws
     * NullPointerException.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new app.handlers.DismissDialogClickListener(getDialog()));
        ((TextView) view.findViewById(R.id.tvMessage)).setText(requireArguments().getString("message"));
    }
}
