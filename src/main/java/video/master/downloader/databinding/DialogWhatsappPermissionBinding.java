/*
 * Holds the two tappable text views of a permission dialog, so callers reach them without looking
 * up view ids.
 */
package video.master.downloader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogWhatsappPermissionBinding extends ViewDataBinding {
  public final TextView allowBusinessTextView;

  public final TextView allowTextView;

  public DialogWhatsappPermissionBinding(Object _bindingComponent, View _root,
      TextView allowTextView, TextView allowBusinessTextView) {
    // The 0 tells the base class that this layout has no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.allowTextView = allowTextView;
    this.allowBusinessTextView = allowBusinessTextView;
  }
}
