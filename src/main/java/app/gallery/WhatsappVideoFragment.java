package app.gallery;

import android.net.Uri;
import android.os.Bundle;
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
 * The video tab of the status savers on API 30 and above: shows the ".mp4" entries of the status
 * folder's document URIs that the activity puts into the arguments ("fileArrayList"). The twin of
 * WhatsappImageFragment; pull to refresh goes through VideoRefreshListener.
 */
public final class WhatsappVideoFragment extends Fragment implements StatusActionListener {
    public static final VideoFragmentFactory FACTORY = new VideoFragmentFactory();
    public FragmentWhatsappImageBinding binding;
    public ArrayList<WhatsappStatusModel> files = new ArrayList<>();

    public static WhatsappVideoFragment newInstance(ArrayList<Uri> fileArrayList) {
        return FACTORY.create(fileArrayList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_image, container, false);
        // loadFiles appends, and the view is made again when the pager shows this fragment anew.
        files.clear();
        loadFiles();
        binding.swipeRefresh.setOnRefreshListener(new VideoRefreshListener(this));
        return binding.getRoot();
    }

    /** Fills files from the arguments (appending) and puts a new adapter on the list. */
    public final void loadFiles() {
        Bundle arguments = getArguments();
        ArrayList<Uri> uris = arguments != null ? arguments.<Uri>getParcelableArrayList("fileArrayList") : null;
        if (uris != null) {
            int index = 0;
            for (Uri uri : uris) {
                index++;
                String uriString = uri.toString();
                if (uriString.endsWith(".mp4")) {
                    String name = new File(uriString).getName();
                    files.add(new WhatsappStatusModel("WhatsStatus: " + index, uri, new File(uriString).getAbsolutePath(), name));
                }
            }
        }
        if (binding == null) {
            return;
        }
        binding.noResultText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        binding.fileList.setAdapter(new WhatsappStatusAdapter(requireContext(), files, this));
    }

    public static final class VideoFragmentFactory {
        /** The list travels in the arguments so it survives the fragment being recreated. */
        public WhatsappVideoFragment create(ArrayList<Uri> fileArrayList) {
            WhatsappVideoFragment fragment = new WhatsappVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("fileArrayList", fileArrayList);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
