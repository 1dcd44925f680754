/*
 * Wraps the activity_private_file_list tree: the back, menu, private, select-all and add-file
 * icons, the file list and an ad container. inflate creates the tree, and bind looks up all seven
 * children through find, which fails at once on any missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.master.downloader.R;

/** View binding of layout activity_private_file_list. */
public final class ActivityPrivateFileListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivMenu;
    public final ImageView ivPrivate;
    public final ImageView ivSelectAll;
    public final ImageView ivAddFile;
    public final RecyclerView rcPrivateFileList;
    public final LinearLayout nativeAdContainer;

    /**
     * Nothing is checked here; fields are non-null only when the instance comes from bind.
     */
    public ActivityPrivateFileListBinding(LinearLayout rootView, ImageView ivBack, ImageView ivMenu, ImageView ivPrivate,
            ImageView ivSelectAll, ImageView ivAddFile, RecyclerView rcPrivateFileList, LinearLayout nativeAdContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivPrivate = ivPrivate;
        this.ivSelectAll = ivSelectAll;
        this.ivAddFile = ivAddFile;
        this.rcPrivateFileList = rcPrivateFileList;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPrivateFileListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params even when the tree is not attached. With attachToParent true,
     * parent must not be null or addView throws.
     */
    public static ActivityPrivateFileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_private_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivateFileListBinding bind(View root) {
        // The argument order must match the constructor's. Five of the lookups are ImageViews, so
        // swapping two of their ids would still compile and bind the wrong icons.
        return new ActivityPrivateFileListBinding((LinearLayout) root,
                (ImageView) find(root, R.id.ivBack), (ImageView) find(root, R.id.ivMenu),
                (ImageView) find(root, R.id.ivPrivate), (ImageView) find(root, R.id.ivSelectAll),
                (ImageView) find(root, R.id.ivAddFile), (RecyclerView) find(root, R.id.rcPrivateFileList),
                (LinearLayout) find(root, R.id.nativeAdContainer));
    }

    /**
     * Searches among root's descendants. A null result throws NullPointerException carrying the
     * missing id's resource name, so the first absent view in argument order is the one reported.
     */
    private static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
