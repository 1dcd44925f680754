/*
 * Lists video status files from a storage folder chosen by the fragment's type argument and shows
 * them in a RecyclerView. Factory stores the type in the arguments bundle. onCreateView inflates
 * and binds the layout, calls loadStatuses once, and attaches a pull-to-refresh listener built
 * with this fragment. loadStatuses picks the folder by type and SDK level, appends a model for
 * each .mp4 file to statuses, toggles the empty-state text, and installs a new adapter over the
 * list.
 */
package app.gallery;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;

import adapter.WhatsappStatusAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import video.master.downloader.R;
import video.master.downloader.databinding.FragmentWhatsappImageBinding;
import video.master.downloader.model.WhatsappStatusModel;

public final class WhatsappLegacyVideoFragment extends Fragment {
    /**
     * Shared factory; the static newInstance delegates to it.
     */
    public static final Factory FACTORY = new Factory();
    public FragmentWhatsappImageBinding binding;
    /**
     * Starts empty and is replaced by each listing; listFiles leaves it null when the folder is
     * missing or cannot be read.
     */
    public File[] statusFiles = new File[0];
    /**
     * Every loadStatuses call appends to this list, and the adapter is given this same list.
     */
    public ArrayList<WhatsappStatusModel> statuses = new ArrayList<>();

    /** The name the status-saver activities use for FACTORY.newInstance. */
    public static WhatsappLegacyVideoFragment newInstance(String type) {
        return FACTORY.newInstance(type);
    }

    public final void loadStatuses() {
        String whatsappPath;
        Bundle arguments = getArguments();

        // A missing bundle or type gives null, which fails the case-insensitive match and selects
        // the business branch.
        if (StringsKt.equals(arguments != null ? arguments.getString("type") : null, "whatsapp", true)) {
            whatsappPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            // From SDK 29 on, statuses are read from the app's folder under Android/media instead
            // of from the root-level folder.
            if (Build.VERSION.SDK_INT >= 29) {
                whatsappPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
            }
            statusFiles = new File(whatsappPath).listFiles();
        } else {
            String businessPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";
            if (Build.VERSION.SDK_INT >= 29) {
                businessPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
            }
            File directory = new File(businessPath);
            // If the business folder cannot be listed, the root-level folder is listed instead;
            // below SDK 29 that is the same path listed a second time.
            if (directory.listFiles() == null) {
                // Fall back to the legacy status location
                businessPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";
                statusFiles = new File(businessPath).listFiles();
            } else {
                statusFiles = directory.listFiles();
            }
        }

        try {
            // A null listing throws here; the catch logs it, and the method goes on with whatever
            // statuses already holds.
            int length = statusFiles.length;
            for (int index = 0; index < length; index++) {
                File file = statusFiles[index];
                String uriString = Uri.fromFile(file).toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "fromFile(file).toString()");
                // The match is case-sensitive on the URI text, so a file ending in .MP4 is
                // skipped.
                if (StringsKt.endsWith(uriString, ".mp4", false)) {

                    // The number is the one-based position in the whole listing, not among the
                    // videos only: if the first two files are images, the first video, at index 2,
                    // is numbered 3.
                    String title = "WhatsStatus: " + (index + 1);
                    Uri uri = Uri.fromFile(file);
                    String filePath = statusFiles[index].getAbsolutePath();
                    String fileName = file.getName();
                    statuses.add(
                            new WhatsappStatusModel(
                                    title,
                                    uri, filePath, fileName
                            )
                    );

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty-state text is hidden when any status is listed and shown otherwise; both
        // branches do nothing if the binding is missing.
        if (!statuses.isEmpty()) {
            FragmentWhatsappImageBinding fragmentWhatsappImageBinding = binding;
            View view = null;
            if (fragmentWhatsappImageBinding != null) {
                view = fragmentWhatsappImageBinding.noResultText;
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            FragmentWhatsappImageBinding fragmentWhatsappImageBinding = binding;
            View	view = null;
            if (fragmentWhatsappImageBinding != null) {
                view = fragmentWhatsappImageBinding.noResultText;
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        FragmentActivity activity = getActivity();
        // Throws if the fragment is not attached to an activity.
        Intrinsics.checkNotNull(activity);
        ArrayList<WhatsappStatusModel> arrayList = statuses;
        // A new adapter is built on every load, over the same list instance.
        WhatsappStatusAdapter statusAdapter = new WhatsappStatusAdapter(activity, arrayList);
        FragmentWhatsappImageBinding listBinding = binding;
        RecyclerView recyclerView = null;
        if (listBinding != null) {
            recyclerView = listBinding.fileList;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(statusAdapter);
        }

    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_whatsapp_image, viewGroup, false);
        // bind wraps the root that was just inflated; if it yields null, the later view lookups
        // are skipped.
        binding = DataBindingUtil.bind(root);
        loadStatuses();
        FragmentWhatsappImageBinding fragmentWhatsappImageBinding = binding;
        SwipeRefreshLayout swipeRefreshLayout = fragmentWhatsappImageBinding == null ? null : fragmentWhatsappImageBinding.swipeRefresh;
        // Pull-to-refresh is wired only when a binding with a swipe-refresh view exists.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new LegacyVideoRefreshListener(this));
        }
        FragmentWhatsappImageBinding fragmentWhatsappImageBinding2 = binding;
        // Returns null when binding failed, which leaves the fragment with no view.
        return fragmentWhatsappImageBinding2 == null ? null : fragmentWhatsappImageBinding2.getRoot();
    }

    public static final class Factory {
        public final WhatsappLegacyVideoFragment newInstance(String type) {
            WhatsappLegacyVideoFragment fragment = new WhatsappLegacyVideoFragment();
            Bundle bundle = new Bundle();
            // loadStatuses reads this key back; any value other than the primary type, compared
            // case-insensitively, selects the business folders.
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
