/*
 * Binds activity_bookmark_list: a LinearLayout root with a back button, two native ad containers,
 * an empty-state text and the bookmark RecyclerView. Both inflate overloads reach bind, which
 * casts the root. The private constructor then finds every child with findViewById, leaving a
 * field null when its id is absent.
 */
package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import video.master.downloader.R;

/** View binding of layout activity_bookmark_list (BookMarkListActivity). */
public final class ActivityBookmarkListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout nativeAdContainer;
    public final LinearLayout nativeAdContainer2;
    public final TextView tvEmpty;
    public final RecyclerView rvBookmarks;

    private ActivityBookmarkListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
        this.nativeAdContainer2 = rootView.findViewById(R.id.nativeAdContainer2);
        this.tvEmpty = rootView.findViewById(R.id.tvEmpty);
        this.rvBookmarks = rootView.findViewById(R.id.rvBookmarks);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBookmarkListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false during inflation, and the view is added afterwards. With
     * attachToParent true, parent must be non-null or addView throws NullPointerException.
     */
    public static ActivityBookmarkListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bookmark_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException here.
     */
    public static ActivityBookmarkListBinding bind(View root) {
        return new ActivityBookmarkListBinding((LinearLayout) root);
    }
}
