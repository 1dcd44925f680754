/*
 * Wraps the activity_create_pin tree with its back button, two titles and PinView. bind looks up
 * each child through find, so a layout missing any of them fails at bind time rather than leaving
 * a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.master.downloader.R;
import video.master.downloader.ui.pinView.PinView;

/** View binding of layout activity_create_pin (CreatePINActivity and ConfirmPinActivity). */
public final class ActivityCreatePinBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvPinTitle;
    public final PinView pinView;

    /**
     * Stores the views as given, with no checks; bind is the path that ensures each one is
     * non-null.
     */
    public ActivityCreatePinBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvTitle, TextView tvPinTitle,
            PinView pinView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvPinTitle = tvPinTitle;
        this.pinView = pinView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCreatePinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind runs on the bare layout root, then attaches it by
     * hand when asked. parent must be non-null if attachToParent is true.
     */
    public static ActivityCreatePinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreatePinBinding bind(View root) {
        // The field tvPinTitle is bound to id tvPINTitle. Each cast throws ClassCastException if
        // the view under that id has another type.
        return new ActivityCreatePinBinding((ConstraintLayout) root, (ImageView) find(root, R.id.ivBack),
                (TextView) find(root, R.id.tvTitle), (TextView) find(root, R.id.tvPINTitle),
                (PinView) find(root, R.id.pinView));
    }

    /**
     * findChildViewById searches the root's descendants. A missing id throws NullPointerException
     * naming the resource, so a layout without pinView fails with that id's full resource name.
     */
    private static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
