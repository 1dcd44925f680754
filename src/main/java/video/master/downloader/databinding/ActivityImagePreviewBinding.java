/*
 * Wraps an inflated activity_image_preview view tree and looks up its child views once, so callers
 * reach them as fields instead of calling findViewById. inflate builds the tree with no parent and
 * hands it to bind, which casts the root to RelativeLayout and runs the lookups in the
 * constructor.
 */
package video.master.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jsibbold.zoomage.ZoomageView;

import video.master.downloader.R;

/** View binding of layout activity_image_preview. */
public final class ActivityImagePreviewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout controls;
    public final ImageView ivBack;
    public final ImageView ivShare;
    public final ZoomageView previewImage;
    public final TextView tvImageName;

    /**
     * Each lookup searches the tree under the root. A field is null if the layout has no view with
     * that id.
     */
    private ActivityImagePreviewBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.controls = rootView.findViewById(R.id.controls);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.ivShare = rootView.findViewById(R.id.ivShare);
        this.previewImage = rootView.findViewById(R.id.previewImage);
        this.tvImageName = rootView.findViewById(R.id.tvImageName);
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is not attached, and the root's XML layout params are not
        // resolved against any parent.
        return bind(inflater.inflate(R.layout.activity_image_preview, null, false));
    }

    public static ActivityImagePreviewBinding bind(View view) {
        // Throws ClassCastException if view is not a RelativeLayout.
        return new ActivityImagePreviewBinding((RelativeLayout) view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
