/*
 * Wires the history screen binding. viewIdMap puts the no-result text, refresh layout, list and ad
 * container in slots 1 to 4, and mapBindings collects them into a five-slot array with the
 * RelativeLayout root at slot 0. The constructor casts each slot to its widget type and hands it
 * to the base class. With no variables in the layout, dirtyFlags only records a queued rebind, and
 * executeBindings clears it without updating any view.
 */
package video.master.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import video.master.downloader.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1, but the constructor replaces it with 0x1 before calling requestRebind.
   * hasPendingBindings stays true until executeBindings sets it to 0.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(R.id.tv_NoResult, 1);
    viewIdMap.put(R.id.swiperefresh, 2);
    viewIdMap.put(R.id.rv_fileList, 3);
    viewIdMap.put(R.id.native_ad_container, 4);
  }

  public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts rely on viewIdMap: slot 4 must be a LinearLayout, 3 a RecyclerView, 2 a
    // SwipeRefreshLayout and 1 a TextView. A layout change that breaks this throws
    // ClassCastException here.
    super(bindingComponent, root, (LinearLayout) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TextView) bindings[1]);
    RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
    // The root carried a tag that let mapBindings find it; clearing the tag leaves it free for
    // other code.
    mboundView0.setTag(null);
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
