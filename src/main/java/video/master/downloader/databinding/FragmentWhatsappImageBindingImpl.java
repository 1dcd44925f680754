/*
 * Wires the image list binding. viewIdMap assigns the no-result text, refresh layout and list to
 * slots 1 to 3, and mapBindings fills a four-slot array with the RelativeLayout root at slot 0.
 * The constructor then casts and forwards those views. The layout has nothing to bind, so the only
 * state is a pending-rebind flag that executeBindings clears.
 */
package video.master.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import video.master.downloader.R;

public class FragmentWhatsappImageBindingImpl extends FragmentWhatsappImageBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Set to 0x1 in the constructor and by invalidateAll; executeBindings resets it to 0, which is
   * the only way hasPendingBindings turns false.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(R.id.tv_NoResult, 1);
    viewIdMap.put(R.id.swiperefresh, 2);
    viewIdMap.put(R.id.rv_fileList, 3);
  }

  public FragmentWhatsappImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 and the three mapped ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private FragmentWhatsappImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TextView) bindings[1]);
    RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    // Storing this binding under the dataBinding tag on the root lets data binding return this
    // same object for the view later.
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
