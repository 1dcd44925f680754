/*
 * Holds fragment_tab_list's root, its home and new-tab buttons and its tab list, with the nested
 * toolbar as its own TabToolbarBinding. There is no inflate or bind method. The constructor only
 * stores the references it is given, so whoever builds it must already have found each view.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_tab_list (TabListFragment looks its views up itself). */
public final class FragmentTabListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabToolbarBinding toolbar;
    public final ImageView ivHome;
    public final ImageView ivNewtab;
    public final RecyclerView rcTabList;

    public FragmentTabListBinding(ConstraintLayout rootView, TabToolbarBinding toolbar, ImageView ivHome, ImageView ivNewtab,
                          RecyclerView rcTabList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivHome = ivHome;
        this.ivNewtab = ivNewtab;
        this.rcTabList = rcTabList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
