/*
 * Gives direct access to an image list screen's RecyclerView, its swipe-to-refresh wrapper, and
 * the text shown when nothing is found.
 */
package video.master.downloader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentWhatsappImageBinding extends ViewDataBinding {
  public final RecyclerView fileList;

  public final TextView noResultText;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Takes the views in descending slot order, 3 to 1, as the implementation passes them.
   */
  public FragmentWhatsappImageBinding(Object _bindingComponent, View _root,
      RecyclerView fileList, SwipeRefreshLayout swipeRefresh, TextView noResultText) {
    super(_bindingComponent, _root, 0);
    this.fileList = fileList;
    this.swipeRefresh = swipeRefresh;
    this.noResultText = noResultText;
  }
}
