/*
 * Binds a file item layout. The CardView root sits at slot 0, and viewIdMap places the inner
 * RelativeLayout, thumbnail and play icon in slots 1 to 3. The constructor passes the two image
 * views to the base class. Nothing in the layout is data-bound, so the binding only tracks a
 * pending-rebind flag that executeBindings clears.
 */
package video.master.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;


import video.master.downloader.R;

public class ItemsFileViewBindingImpl extends ItemsFileViewBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * 0x1 after construction or invalidateAll, and 0 after executeBindings; hasPendingBindings
   * simply tests it for non-zero.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(R.id.rl_main, 1);
    viewIdMap.put(R.id.pc, 2);
    viewIdMap.put(R.id.iv_play, 3);
  }

  public ItemsFileViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ItemsFileViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is iv_play and slot 2 is pc, so playIcon comes first, as the base constructor
    // expects.
    super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[2]);
    RelativeLayout mboundView0 = (RelativeLayout) bindings[1];
    CardView mboundView00 = (CardView) bindings[0];
    // Only the CardView root has its tag cleared, because it is the view mapBindings found by tag
    // rather than by id.
    mboundView00.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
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
