/*
 * Wraps the fragment_finished tree: a how-to-download frame, a private icon, an empty-state
 * layout, two ad containers, the list and a pro label. Unlike the find-based bindings, bind here
 * passes each lookup straight through without a null check, so any child missing from the layout
 * leaves a null field.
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

/** View binding of layout fragment_finished (the finished downloads). */
public final class FragmentFinishedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnHowToDownload;
    public final ImageView ivPrivate;
    public final LinearLayout llEmpty;
    public final LinearLayout nativeAdContainer;
    public final LinearLayout nativeAdContainer2;
    public final RecyclerView rcProgressList;
    public final TextView tvPro;

    /**
     * Any view argument may be null when the instance is built by bind.
     */
    public FragmentFinishedBinding(ConstraintLayout rootView, FrameLayout btnHowToDownload, ImageView ivPrivate, LinearLayout llEmpty,
                                 LinearLayout nativeAdContainer, LinearLayout nativeAdContainer2, RecyclerView rcProgressList, TextView tvPro) {
        this.rootView = rootView;
        this.btnHowToDownload = btnHowToDownload;
        this.ivPrivate = ivPrivate;
        this.llEmpty = llEmpty;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainer2 = nativeAdContainer2;
        this.rcProgressList = rcProgressList;
        this.tvPro = tvPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from its root.
        return rootView;
    }

    public static FragmentFinishedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the tree detached so bind receives the layout root itself, then adds it to parent
     * when attachToParent is true; parent must then be non-null.
     */
    public static FragmentFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFinishedBinding bind(View root) {
        // findChildViewById is generic, so each result is cast to the constructor's parameter type
        // at this call. A view of another type throws ClassCastException, while a missing one
        // simply arrives as null.
        return new FragmentFinishedBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.btn_how_to_download),
                ViewBindings.findChildViewById(root, R.id.ivPrivate),
                ViewBindings.findChildViewById(root, R.id.llEmpty),
                ViewBindings.findChildViewById(root, R.id.native_ad_container),
                ViewBindings.findChildViewById(root, R.id.native_ad_container2),
                ViewBindings.findChildViewById(root, R.id.rcProgressList),
                ViewBindings.findChildViewById(root, R.id.tvPro));
    }
}
