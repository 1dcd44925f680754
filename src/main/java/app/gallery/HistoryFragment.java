/*
 * Lists the files saved in the whatsappStatus folder under the download path kept in Preferences,
 * and lets the user delete them. onCreateView inflates the layout, picks a native ad size, wires
 * swipe-to-refresh and creates pref. onResume then calls loadFiles, which rescans the folder and
 * switches between the list and a no-result text. The adapter reports a delete request through
 * showDeleteDialog, whose confirm handler deletes the file and calls loadFiles again;
 * HistoryRefreshListener does the same rescan on a pull.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import ads.NativeAdLoader;

import app.core.AdConstants;
import app.core.Preferences;

import adapter.FileListAdapter;

import listeners.FileClickListener;

import java.io.File;
import java.util.ArrayList;

import video.master.downloader.R;
import video.master.downloader.activity.GalleryActivity;
import video.master.downloader.databinding.FragmentHistoryBinding;
import video.master.downloader.utlis.UtilFunction;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryFragment extends Fragment implements FileClickListener {
    /**
     * Set in onCreateView; the listeners read it directly, and every use asserts that it is
     * non-null.
     */
    public FragmentHistoryBinding binding;
    public FileListAdapter adapter;
    /**
     * Rebuilt by each loadFiles call and handed to the adapter.
     */
    public ArrayList<File> files;
    /**
     * Created in onCreateView; loadFiles asserts it is non-null, so it must not run before the
     * view is made.
     */
    public Preferences pref;
    public String mediumNativeId = "";
    public String smallNativeId = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");

        UtilFunction.Companion companion = UtilFunction.Companion;

        String mediumKey = AdConstants.NATIVE_MEDIUM;
        String section = AdConstants.SCREEN_WHATSAPP_GALLERY;

        // Both ad ids come from the same screen section; an empty id makes the code below skip
        // that size.
        mediumNativeId = companion.getSettingValue(section, mediumKey);
        companion.getAdType(section, mediumKey);

        String smallKey = AdConstants.NATIVE_SMALL;
        smallNativeId = companion.getSettingValue(section, smallKey);
        companion.getAdType(section, smallKey);

        // The medium template wins when both ids are set; the small one is used only when the
        // medium id is empty, and when both are empty no ad is loaded.
        if (mediumNativeId.length() > 0) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            FragmentHistoryBinding fragmentHistoryBinding = binding;
            Intrinsics.checkNotNull(fragmentHistoryBinding);
            LinearLayout nativeAdContainer = fragmentHistoryBinding.nativeAdContainer;
            Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "binding!!.nativeAdContainer");
            new NativeAdLoader(context, nativeAdContainer, "medium_template", section);
        } else if (smallNativeId.length() > 0) {
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            FragmentHistoryBinding fragmentHistoryBinding = binding;
            Intrinsics.checkNotNull(fragmentHistoryBinding);
            LinearLayout nativeAdContainer = fragmentHistoryBinding.nativeAdContainer;
            Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "binding!!.nativeAdContainer");
            new NativeAdLoader(context2, nativeAdContainer, "small_template", section);
        }


        FragmentHistoryBinding fragmentHistoryBinding = this.binding;
        Intrinsics.checkNotNull(fragmentHistoryBinding);

        fragmentHistoryBinding.swipeRefresh.setOnRefreshListener(new HistoryRefreshListener(this));

        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // pref is made here, in onCreateView, which runs before onResume and so before the first
        // loadFiles.
        this.pref = new Preferences(context);
        return root;
    }

    @Override
    public final void showDeleteDialog(File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle(this.getString(R.string.delete)).setMessage(this.getString(R.string.are_you_sure)).setPositiveButton(this.getString(R.string.delete), new DeleteConfirmListener(file, this)).setNegativeButton(this.getString(R.string.cancel), CancelClickListener.INSTANCE);
        AlertDialog alertDialog = builder.create();
        // The show listener is set before show(), since it is what recolors the buttons once they
        // exist.
        alertDialog.setOnShowListener(new ButtonColorListener(alertDialog, this));
        alertDialog.show();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "_context");
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a GalleryActivity.
        GalleryActivity glActivity = (GalleryActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            Intrinsics.checkNotNull(arguments);
            String string = arguments.getString("m");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        GalleryActivity glActivity = (GalleryActivity) this.getActivity();
        // Rescanning on every resume picks up files that were added or removed while the fragment
        // was away.
        this.loadFiles();
    }

    public final void loadFiles() {
        // A new list is made on each call, so files from an earlier scan never pile up.
        this.files = new ArrayList();
        Preferences pref = this.pref;
        Intrinsics.checkNotNull(pref);
        // The folder is the stored downloadPath plus /whatsappStatus, so a path of dir gives
        // dir/whatsappStatus.
        File whatsFile = new File(pref.getString("downloadPath") + "/whatsappStatus");
        // listFiles returns null when the folder is missing or unreadable; that lists as empty.
        File[] listedList = whatsFile.listFiles();
        if (listedList == null) {
            listedList = new File[0];
        }
        boolean isEmpty = listedList.length == 0;

        // This branch runs when the folder is empty. It shows the no-result text and hides the
        // list.
        if (isEmpty) {
            FragmentHistoryBinding emptyBinding = this.binding;
            Intrinsics.checkNotNull(emptyBinding);
            emptyBinding.noResultText.setVisibility(View.VISIBLE);
            emptyBinding.swipeRefresh.setVisibility(View.GONE);
        } else {
            File[] entries = listedList;
            int count = listedList.length;

            // Entries, files and subfolders alike, are added in the order listFiles returns, which
            // File does not define.
            for(int index = 0; index < count; ++index) {
                File file = entries[index];
                ArrayList<File> fileList = this.files;
                Intrinsics.checkNotNull(fileList);
                fileList.add(file);
            }

            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ArrayList<File> currentFiles = this.files;
            // A fresh adapter is built over the new list on each scan instead of updating the old
            // one.
            this.adapter = new FileListAdapter(context, currentFiles, this);
            FragmentHistoryBinding listBinding = this.binding;
            Intrinsics.checkNotNull(listBinding);
            listBinding.fileList.setAdapter(this.adapter);
            this.registerForContextMenu(listBinding.fileList);
            // Visibility is set in both branches, so a folder emptied since the last scan flips
            // back to the no-result text.
            listBinding.noResultText.setVisibility(View.GONE);
            listBinding.swipeRefresh.setVisibility(View.VISIBLE);
        }
    }


}
