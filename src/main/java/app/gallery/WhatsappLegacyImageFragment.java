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

import java.io.File;
import java.util.ArrayList;

import adapter.WhatsappStatusAdapter;
import listeners.StatusActionListener;
import video.master.downloader.R;
import video.master.downloader.databinding.FragmentWhatsappImageBinding;
import video.master.downloader.model.WhatsappStatusModel;

/**
 * The photo tab of the status savers up to API 29, where the status folder is read as plain files:
 * lists the ".jpg" and ".png" files of the WhatsApp ("whatsapp") or WhatsApp Business (any other
 * "type") status folder. The image twin of WhatsappLegacyVideoFragment.
 */
public final class WhatsappLegacyImageFragment extends Fragment implements StatusActionListener {
    public FragmentWhatsappImageBinding binding;
    public final ArrayList<WhatsappStatusModel> images = new ArrayList<>();

    public static WhatsappLegacyImageFragment newInstance(String type) {
        WhatsappLegacyImageFragment fragment = new WhatsappLegacyImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_image, container, false);
        loadImages();
        binding.swipeRefresh.setOnRefreshListener(() -> {
            images.clear();
            loadImages();
            binding.swipeRefresh.setRefreshing(false);
        });
        return binding.getRoot();
    }

    /** The status folder, with the same locations WhatsappLegacyVideoFragment reads. */
    private File statusFolder() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        Bundle arguments = getArguments();
        if ("whatsapp".equalsIgnoreCase(arguments != null ? arguments.getString("type") : null)) {
            return new File(root + (Build.VERSION.SDK_INT >= 29
                    ? "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "/WhatsApp/Media/.Statuses"));
        }
        File folder = new File(root + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        if (Build.VERSION.SDK_INT < 29 || folder.listFiles() == null) {
            folder = new File(root + "/WhatsApp Business/Media/.Statuses");
        }
        return folder;
    }

    /** Appends the folder's images to images and puts a new adapter on the list. */
    public final void loadImages() {
        File[] statusFiles = statusFolder().listFiles();
        if (statusFiles != null) {
            for (int index = 0; index < statusFiles.length; index++) {
                File file = statusFiles[index];
                String name = file.getName();
                if (name.endsWith(".jpg") || name.endsWith(".png")) {
                    images.add(new WhatsappStatusModel("WhatsStatus: " + (index + 1), Uri.fromFile(file), file.getAbsolutePath(), name));
                }
            }
        }
        if (binding == null) {
            return;
        }
        binding.noResultText.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        binding.fileList.setAdapter(new WhatsappStatusAdapter(requireContext(), images, this));
    }
}
