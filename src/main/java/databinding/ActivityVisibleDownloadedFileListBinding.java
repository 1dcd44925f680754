/*
 * Wraps the activity_visible_downloaded_file_list tree: a how-to-download frame, back, private and
 * select-all icons, two ad containers, the downloaded-file list and a pro label. bind looks up all
 * eight through find, so an instance from bind never holds a null view.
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

/**
 * View binding of layout activity_visible_downloaded_file_list (VisibleDownloadedFileListActivity
 * looks its views up itself).
 */
public final class ActivityVisibleDownloadedFileListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnHowToDownload;
    public final ImageView ivBack;
    public final ImageView ivPrivate;
    public final ImageView ivSelectAll;
    public final LinearLayout nativeAdContainer;
    public final LinearLayout nativeAdContainer2;
    public final RecyclerView rcDownloadedFileList;
    public final TextView tvPro;

    /**
     * Stored as passed; the constructor itself allows nulls, and only bind rules them out.
     */
    public ActivityVisibleDownloadedFileListBinding(ConstraintLayout rootView, FrameLayout btnHowToDownload, ImageView ivBack,
            ImageView ivPrivate, ImageView ivSelectAll, LinearLayout nativeAdContainer, LinearLayout nativeAdContainer2,
            RecyclerView rcDownloadedFileList, TextView tvPro) {
        this.rootView = rootView;
        this.btnHowToDownload = btnHowToDownload;
        this.ivBack = ivBack;
        this.ivPrivate = ivPrivate;
        this.ivSelectAll = ivSelectAll;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainer2 = nativeAdContainer2;
        this.rcDownloadedFileList = rcDownloadedFileList;
        this.tvPro = tvPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVisibleDownloadedFileListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the returned view is the layout root that
     * bind casts; with attachToRoot true, inflate would return parent instead. A requested
     * attachment follows and needs a non-null parent.
     */
    public static ActivityVisibleDownloadedFileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_visible_downloaded_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVisibleDownloadedFileListBinding bind(View root) {
        // Three ids use snake case: btn_how_to_download feeds btnHowToDownload, and
        // native_ad_container and native_ad_container2 feed the two ad fields. The argument order
        // has to match the constructor's.
        return new ActivityVisibleDownloadedFileListBinding((ConstraintLayout) root,
                (FrameLayout) find(root, R.id.btn_how_to_download), (ImageView) find(root, R.id.ivBack),
                (ImageView) find(root, R.id.ivPrivate), (ImageView) find(root, R.id.ivSelectAll),
                (LinearLayout) find(root, R.id.native_ad_container), (LinearLayout) find(root, R.id.native_ad_container2),
                (RecyclerView) find(root, R.id.rcDownloadedFileList), (TextView) find(root, R.id.tvPro));
    }

    /**
     * Searches only root's descendants. A missing id throws NullPointerException with the resource
     * name, so an absent native_ad_container2 would be named in the message.
     */
    private static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
