/*
 * Wraps the inflated activity_history_list tree and looks up its named children once, so callers
 * read views from fields instead of searching the tree. inflate builds the tree, and bind wraps a
 * tree that already exists.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import video.master.downloader.R;

/** View binding of layout activity_history_list (HistoryListActivity). */
public final class ActivityHistoryListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvPro;
    public final TextView clearHistoryButton;
    public final LinearLayout nativeAdContainer;
    public final LinearLayout nativeAdContainer2;
    public final TextView tvEmpty;
    public final RecyclerView rvHistory;

    /**
     * Each lookup uses findViewById, which returns null for an id the layout lacks, so a field can
     * be null here instead of construction failing.
     */
    private ActivityHistoryListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvPro = rootView.findViewById(R.id.tvPro);
        this.clearHistoryButton = rootView.findViewById(R.id.clearHistoryButton);
        this.nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
        this.nativeAdContainer2 = rootView.findViewById(R.id.nativeAdContainer2);
        this.tvEmpty = rootView.findViewById(R.id.tvEmpty);
        this.rvHistory = rootView.findViewById(R.id.rvHistory);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is always inflated detached, with parent passed only so its layout params are built
     * for that parent, and then added by hand. attachToParent true with a null parent throws at
     * addView.
     */
    public static ActivityHistoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHistoryListBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityHistoryListBinding((LinearLayout) root);
    }
}
