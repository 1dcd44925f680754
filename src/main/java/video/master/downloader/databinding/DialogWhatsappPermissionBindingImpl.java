/*
 * Builds the dialog binding from an inflated view tree. The static viewIdMap gives each view id a
 * slot, mapBindings fills an array of views by slot, and the constructor passes slots 3 and 4 to
 * the base class. The layout has no variables or expressions, so dirtyFlags only records that one
 * rebind is queued, and executeBindings clears it without touching any view.
 */
package video.master.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;


import video.master.downloader.R;

public class DialogWhatsappPermissionBindingImpl extends DialogWhatsappPermissionBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 means a rebind is pending. The constructor and invalidateAll set it and
   * executeBindings resets it to 0, so the initial -1 is overwritten before the constructor
   * returns.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(R.id.tvTitle, 1);
    viewIdMap.put(R.id.tvDescription, 2);
    viewIdMap.put(R.id.tvAllow, 3);
    viewIdMap.put(R.id.tvAllowBusiness, 4);
  }

  public DialogWhatsappPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root LinearLayout at slot 0 plus the four mapped ids at slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private DialogWhatsappPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is tvAllow and slot 4 is tvAllowBusiness, which matches the base constructor's
    // parameter order.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4]);
    TextView mboundView2 = (TextView) bindings[2];
    TextView mboundView1 = (TextView) bindings[1];
    LinearLayout mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame, so hasPendingBindings reports
    // true until that frame runs.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id counts as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
