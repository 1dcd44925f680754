/*
 * Exposes the thumbnail, play icon and download icon of a list item, so an adapter can reach them
 * directly.
 */
package video.master.downloader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemsWhatsappViewBinding extends ViewDataBinding {
  public final ImageView downloadIcon;

  public final ImageView playIcon;

  public final ImageView thumbnail;

  /**
   * Arguments come in as slots 5, 4 and 3, in that order.
   */
  public ItemsWhatsappViewBinding(Object _bindingComponent, View _root, ImageView downloadIcon,
      ImageView playIcon, ImageView thumbnail) {
    super(_bindingComponent, _root, 0);
    this.downloadIcon = downloadIcon;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
  }
}
