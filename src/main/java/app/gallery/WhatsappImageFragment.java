/*
 * Shows the image statuses found in a list of Uris handed in through the fragment's arguments.
 * FACTORY.create stores the list in the bundle under fileArrayList. onCreateView inflates the
 * layout, clears images and calls loadImages, which keeps the .png and .jpg Uris as
 * WhatsappStatusModel entries, toggles the no-result text and sets a new WhatsappStatusAdapter on
 * the list. ImageRefreshListener repeats the clear-and-load on a pull, and the fragment itself is
 * passed to the adapter as its StatusActionListener.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;

import adapter.WhatsappStatusAdapter;

import listeners.StatusActionListener;

import video.master.downloader.R;
import video.master.downloader.databinding.FragmentWhatsappImageBinding;
import video.master.downloader.model.WhatsappStatusModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WhatsappImageFragment extends Fragment implements StatusActionListener {
    public static final ImageFragmentFactory FACTORY = new ImageFragmentFactory();
    public FragmentWhatsappImageBinding binding;
    /**
     * Shared with ImageRefreshListener and given to each new adapter; loadImages only adds to it,
     * so callers clear it first.
     */
    public final ArrayList<WhatsappStatusModel> images = new ArrayList<>();

    /** The name the status-saver activities use for FACTORY.create. */
    public static WhatsappImageFragment newInstance(ArrayList<Uri> fileArrayList) {
        return FACTORY.create(fileArrayList);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_image, container, false);
        // The view is made again when the pager shows this fragment anew (a folder picked again),
        // and loadImages only appends, so the entries of the previous view are dropped first.
        images.clear();
        loadImages();
        FragmentWhatsappImageBinding fragmentWhatsappImageBinding = binding;
        if (fragmentWhatsappImageBinding != null) {
            SwipeRefreshLayout swipeRefresh = fragmentWhatsappImageBinding.swipeRefresh;
            if (swipeRefresh != null) {
                swipeRefresh.setOnRefreshListener(new ImageRefreshListener(this));
            }
        }
        ViewDataBinding viewDataBinding = binding;
        // Returns null only when inflation produced no binding.
        return viewDataBinding != null ? viewDataBinding.getRoot() : null;
    }

    public final void loadImages() {
        ArrayList uris = null;

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one FACTORY.create writes; with no arguments, uris stays null
            // and nothing loads.
            uris = arguments.getParcelableArrayList("fileArrayList");
        }

        // Only API 30 and above load anything; on older versions, or without a list, neither the
        // adapter nor the no-result text is touched.
        if (Build.VERSION.SDK_INT > 29 && uris != null) {
            try {
                ArrayList<Uri> uriList = uris;
                // index counts every Uri, not only the kept ones, so titles can skip numbers: for
                // [a.mp4, b.jpg] the image is titled WhatsStatus: 2.
                int index = 0;
                for (Uri uri : uriList) {

                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");

                    // The match is case-sensitive and covers only these two suffixes, so IMG.JPG
                    // and a.jpeg are left out.
                    if (StringsKt.endsWith(uriString, ".png", false) || StringsKt.endsWith(uriString, ".jpg", false)) {
                        String title = "WhatsStatus: " + (index + 1);

                        // path and name come from treating the Uri string as a file path; for a
                        // string ending in /x/c.jpg, the name is c.jpg.
                        String path = new File(uri.toString()).getAbsolutePath();
                        WhatsappStatusModel whatsappStatusModel = new WhatsappStatusModel(title, uri, path, new File(uri.toString()).getName());
                        this.images.add(whatsappStatusModel);
                    }
                    index++;
                }

                if (!this.images.isEmpty()) {
                    View noResultText = null;
                    FragmentWhatsappImageBinding resultBinding = binding;
                    if (resultBinding != null) {
                        noResultText = resultBinding.noResultText;
                    }
                    if (noResultText != null) {
                        // The no-result text shows only when no entry was collected.
                        noResultText.setVisibility(View.GONE);
                    }
                } else {
                    View noResultText = null;
                    FragmentWhatsappImageBinding resultBinding = binding;
                    if (resultBinding != null) {
                        noResultText = resultBinding.noResultText;
                    }
                    if (noResultText != null) {
                        noResultText.setVisibility(View.VISIBLE);
                    }
                }

                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // A new adapter over the same images list replaces the previous one on each load.
                WhatsappStatusAdapter whatsAdapter = new WhatsappStatusAdapter(context, this.images, this);

                FragmentWhatsappImageBinding listBinding = binding;
                RecyclerView fileList = null;
                if (listBinding != null) {
                    fileList = listBinding.fileList;
                }
                if (fileList != null) {
                    fileList.setAdapter(whatsAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds fragments whose arguments carry the Uri list that loadImages reads.
     */
    public static final class ImageFragmentFactory {
        public final WhatsappImageFragment create(ArrayList<Uri> fileArrayList) {
            Intrinsics.checkNotNullParameter(fileArrayList, "fileArrayList");
            WhatsappImageFragment fragment = new WhatsappImageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("fileArrayList", fileArrayList);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
