/*
 * Global-layout callback that FeedbackSheet registers on the activity's content view. On every
 * layout pass it compares that view's height with the display height. When the gap passes the
 * threshold, it finds the dialog's bottom-sheet container and sets its behavior's peek height to
 * the content view's height, so the collapsed sheet is no taller than the visible area.
 */
package sheets;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.R;

import kotlin.jvm.internal.Intrinsics;

public final class SheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final FeedbackSheet sheet;

    public SheetLayoutListener(View rootView, FeedbackSheet sheet) {
        this.rootView = rootView;
        this.sheet = sheet;
    }

    @Override
    public final void onGlobalLayout() {
        View bottomSheet = null;
        BottomSheetDialog sheetDialog;
        // Current height of the activity content view, the visible area compared against the
        // screen below.
        int height = rootView.getHeight();
        Activity activity = sheet.getActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        // heightPixels stays 0 when the activity, window manager or display is missing, and then 0
        // minus the height is never above 0, so nothing changes.
        int screenHeight = displayMetrics.heightPixels;
        // More than 15% of the screen is covered, so the soft keyboard is assumed to be open
        if (screenHeight - height > screenHeight * 0.15) {
            // Example: on a 2000-pixel screen the limit is 300, so a 1200-pixel content view (gap
            // 800) sets the peek height to 1200, while 1900 (gap 100) leaves it alone.
            Dialog dialog = sheet.getDialog();
            if (dialog instanceof BottomSheetDialog) {
                sheetDialog = (BottomSheetDialog) dialog;
            } else {
                sheetDialog = null;
            }
            if (sheetDialog != null) {
                bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
            }
            // Throws if the dialog is not a BottomSheetDialog or has no design_bottom_sheet view.
            Intrinsics.checkNotNull(bottomSheet);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet!!)");
            behavior.setPeekHeight(height);
        }
    }
}
