package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** View binding of layout fragment_tab (one browser tab); its views are in FragmentNativeBinding. */
public final class SearchBarBinding extends FragmentNativeBinding {
    private SearchBarBinding(View root) {
        super(root);
    }

    public static SearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(video.master.downloader.R.layout.fragment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBarBinding bind(View root) {
        return new SearchBarBinding(root);
    }
}
