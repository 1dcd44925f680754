/*
 * Holds the thumbnail and play-icon image views of a file item, so adapter code can reach them
 * directly.
 */
package video.master.downloader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemsFileViewBinding extends ViewDataBinding {
  public final ImageView playIcon;

  public final ImageView thumbnail;

  /**
   * The 0 means the layout observes no fields.
   */
  public ItemsFileViewBinding(Object _bindingComponent, View _root, ImageView playIcon,
      ImageView thumbnail) {
    super(_bindingComponent, _root, 0);
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
  }
}
