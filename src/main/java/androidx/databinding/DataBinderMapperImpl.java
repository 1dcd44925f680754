/*
 * Maps the five data-binding layouts to their generated binding classes, both by layout resource
 * ID and by root-view tag. getLayoutId turns a tag into the layout ID that getDataBinder takes. A
 * layout missing from either method yields 0 or null, so a new data-binding layout must be added
 * to both.
 */
package androidx.databinding;

import android.view.View;

import video.master.downloader.R;
import video.master.downloader.databinding.DialogWhatsappPermissionBindingImpl;
import video.master.downloader.databinding.FragmentHistoryBindingImpl;
import video.master.downloader.databinding.FragmentWhatsappImageBindingImpl;
import video.master.downloader.databinding.ItemsFileViewBindingImpl;
import video.master.downloader.databinding.ItemsWhatsappViewBindingImpl;

/**
 * The layout-to-binding table the data-binding compiler generates for an app; DataBindingUtil
 * loads it by this name. Each data-binding layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_whatsapp_permission) {
            return new DialogWhatsappPermissionBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_history) {
            return new FragmentHistoryBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_whatsapp_image) {
            return new FragmentWhatsappImageBindingImpl(component, view);
        } else if (layoutId == R.layout.items_file_view) {
            return new ItemsFileViewBindingImpl(component, view);
        } else if (layoutId == R.layout.items_whatsapp_view) {
            return new ItemsWhatsappViewBindingImpl(component, view);
        }
        // Any other ID gives null, including layouts that do not use data binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the app's data-binding layouts has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // The substring drops the 7-character "layout/" prefix and the trailing "_0". For example,
        // "layout/items_file_view_0" gives "items_file_view", and "layout/_0" gives an empty name
        // that falls to the default.
        switch (tag.substring("layout/".length(), tag.length() - 2)) {
            case "dialog_whatsapp_permission":
                return R.layout.dialog_whatsapp_permission;
            case "fragment_history":
                return R.layout.fragment_history;
            case "fragment_whatsapp_image":
                return R.layout.fragment_whatsapp_image;
            case "items_file_view":
                return R.layout.items_file_view;
            case "items_whatsapp_view":
                return R.layout.items_whatsapp_view;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // The layouts declare no variables, so the only id is BR._all (0).
        return id == 0 ? "_all" : null;
    }
}
