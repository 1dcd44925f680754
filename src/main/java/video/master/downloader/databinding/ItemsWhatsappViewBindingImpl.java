/*
 * Binds a list item whose CardView root is at slot 0. viewIdMap places two RelativeLayouts, the
 * thumbnail, the play icon and the download icon in slots 1 to 5, and mapBindings fills a six-slot
 * array. The constructor forwards the three image views to the base class. No variables exist, so
 * the binding keeps only a pending-rebind flag, which executeBindings resets without changing any
 * view.
 */
package video.master.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;


import video.master.downloader.R;

public class ItemsWhatsappViewBindingImpl extends ItemsWhatsappViewBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * The constructor overwrites the initial -1 with 0x1; executeBindings resets it to 0 and
   * invalidateAll sets it back to 0x1.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(R.id.rl_main, 1);
    viewIdMap.put(R.id.RLM, 2);
    viewIdMap.put(R.id.pcw, 3);
    viewIdMap.put(R.id.iv_play, 4);
    viewIdMap.put(R.id.ivDownload, 5);
  }

  public ItemsWhatsappViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and the five mapped ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private ItemsWhatsappViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 is ivDownload, 4 is iv_play and 3 is pcw, which matches the base parameters
    // downloadIcon, playIcon and thumbnail.
    super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3]);
    RelativeLayout mboundView3 = (RelativeLayout) bindings[2];
    RelativeLayout mboundView1 = (RelativeLayout) bindings[1];
    CardView mboundView0 = (CardView) bindings[0];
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
