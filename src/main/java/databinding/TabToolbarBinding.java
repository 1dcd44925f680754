package databinding;

import android.widget.ImageView;

/** The toolbar included in fragment_tab_list (id include3): back and menu. */
public final class TabToolbarBinding {
    public final ImageView ivBack;
    public final ImageView ivMenu;

    public TabToolbarBinding(ImageView ivBack, ImageView ivMenu) {
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
    }
}
