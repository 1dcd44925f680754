/*
 * Exposes the views of a list screen: a RecyclerView inside a swipe-to-refresh layout, a text
 * shown when there are no results, and a container for a native ad.
 */
package video.master.downloader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  public final RecyclerView fileList;

  public final LinearLayout nativeAdContainer;

  public final TextView noResultText;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters arrive in descending slot order from the implementation (ad container, list,
   * refresh, text), not in the order the fields are declared.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root,
      LinearLayout nativeAdContainer, RecyclerView fileList, SwipeRefreshLayout swipeRefresh,
      TextView noResultText) {
    super(_bindingComponent, _root, 0);
    this.nativeAdContainer = nativeAdContainer;
    this.fileList = fileList;
    this.swipeRefresh = swipeRefresh;
    this.noResultText = noResultText;
  }
}
