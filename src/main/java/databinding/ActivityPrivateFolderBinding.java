/*
 * Wraps the activity_private_folder tree: an ad container, back button, PinView, PIN title, pro
 * label and title. bind checks all six children through find before building the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.master.downloader.R;
import video.master.downloader.ui.pinView.PinView;

/** View binding of layout activity_private_folder (PrivateFolderActivity looks its views up itself). */
public final class ActivityPrivateFolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout adView;
    public final ImageView ivBack;
    public final PinView pinView;
    public final TextView tvPinTitle;
    public final TextView tvPro;
    public final TextView tvTitle;

    /**
     * Fields take the arguments as given; only bind ensures none of them is null.
     */
    public ActivityPrivateFolderBinding(ConstraintLayout rootView, LinearLayout adView, ImageView ivBack, PinView pinView,
            TextView tvPinTitle, TextView tvPro, TextView tvTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.ivBack = ivBack;
        this.pinView = pinView;
        this.tvPinTitle = tvPinTitle;
        this.tvPro = tvPro;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPrivateFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the tree detached so bind sees the layout root, and adds it to parent afterwards
     * only when attachToParent is true.
     */
    public static ActivityPrivateFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_private_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivateFolderBinding bind(View root) {
        // tvPinTitle comes from id tvPINTitle, whose case differs from the field name. Each cast
        // throws ClassCastException if the layout declares another view type under that id.
        return new ActivityPrivateFolderBinding((ConstraintLayout) root,
                (LinearLayout) find(root, R.id.adView), (ImageView) find(root, R.id.ivBack),
                (PinView) find(root, R.id.pinView), (TextView) find(root, R.id.tvPINTitle),
                (TextView) find(root, R.id.tvPro), (TextView) find(root, R.id.tvTitle));
    }

    /**
     * Returns the descendant with the given id or throws NullPointerException with its resource
     * name, so bind yields either all six views or none.
     */
    private static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
