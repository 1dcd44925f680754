/*
 * Bottom sheet with pause all, resume all and batch delete for downloads. It only inflates its
 * layout, keeps the three text buttons in fields and attaches ProgressClickListener to each,
 * leaving both the work and the closing of the sheet to that listener.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import video.master.downloader.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
   public TextView pauseAllButton;
   public TextView resumeAllButton;
   public TextView batchDeleteButton;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.bottom_sheet_progress_drover, group, false);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // These ids must match the ones ProgressClickListener compares; tvBatchDelete is not
      // compared there, so that button takes the cancel branch.
      this.pauseAllButton = (TextView)view.findViewById(R.id.tvPauseAll);
      this.resumeAllButton = (TextView)view.findViewById(R.id.tvResumeAll);
      this.batchDeleteButton = (TextView)view.findViewById(R.id.tvBatchDelete);
      // All three buttons share ProgressClickListener.INSTANCE, which tells them apart by view
      // id.
      TextView button = this.pauseAllButton;
      // checkNotNull throws a NullPointerException if the inflated layout lacks the view.
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(ProgressClickListener.INSTANCE);
      button = this.resumeAllButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(ProgressClickListener.INSTANCE);
      button = this.batchDeleteButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(ProgressClickListener.INSTANCE);
   }
}
