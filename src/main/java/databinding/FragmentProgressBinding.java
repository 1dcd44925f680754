/*
 * Inflates layout fragment_progress and holds typed references to its ConstraintLayout root and
 * seven child views, so a fragment reads them as fields instead of searching the tree. Both
 * inflate overloads end in bind. bind casts the root and looks up each child by id with
 * ViewBindings.findChildViewById. The one-argument inflate passes a null parent, so the view is
 * created unattached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.master.downloader.R;

/** View binding of layout fragment_progress (the downloads in progress). */
public final class FragmentProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnHowToDownload;
    public final ImageView ivMenu;
    public final LinearLayout llEmpty;
    public final LinearLayout nativeAdContainer;
    public final LinearLayout nativeAdContainer2;
    public final RecyclerView rcProgressList;
    public final TextView tvPro;

    public FragmentProgressBinding(ConstraintLayout rootView, FrameLayout btnHowToDownload, ImageView ivMenu, LinearLayout llEmpty,
                           LinearLayout nativeAdContainer, LinearLayout nativeAdContainer2, RecyclerView rcProgressList, TextView tvPro) {
        this.rootView = rootView;
        this.btnHowToDownload = btnHowToDownload;
        this.ivMenu = ivMenu;
        this.llEmpty = llEmpty;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainer2 = nativeAdContainer2;
        this.rcProgressList = rcProgressList;
        this.tvPro = tvPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attach and adds the view itself afterwards. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root must be a ConstraintLayout or the cast throws ClassCastException. findChildViewById
     * returns null when an id is not found, so a field can end up null rather than failing here.
     */
    public static FragmentProgressBinding bind(View root) {
        return new FragmentProgressBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.btn_how_to_download),
                ViewBindings.findChildViewById(root, R.id.ivMenu),
                ViewBindings.findChildViewById(root, R.id.llEmpty),
                ViewBindings.findChildViewById(root, R.id.native_ad_container),
                ViewBindings.findChildViewById(root, R.id.native_ad_container2),
                ViewBindings.findChildViewById(root, R.id.rcProgressList),
                ViewBindings.findChildViewById(root, R.id.tvPro));
    }
}
