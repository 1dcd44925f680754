/*
 * Shows the shared download list DownloadService.downloadList in a RecyclerView, switching between
 * the list and an empty panel, and places native and interstitial ads for users who are not
 * premium. onCreateView binds the views, reads the ad settings, sets the static downloadListener
 * for single-item refreshes, and registers a list-change callback that sets the visibility and the
 * listShown and emptyListShown flags. setUserVisibleHint reads those flags to choose which native
 * ad to load. Row actions come back through onAction, which sends intents keyed by file name to
 * DownloadService. onCreateView must run before anything that reads adapter, pref or binding, and
 * onDestroyView undoes the shared registrations.
 */
package video.master.downloader.dashboardui.progress;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdDismissListener;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.util.ViewHelper;

import databinding.FragmentProgressBinding;

import listeners.DownloadActionHandler;
import callbacks.DownloadUpdateListener;

import app.core.AdConstants;
import app.core.Preferences;

import video.master.downloader.R;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.DownloadService;
import video.master.downloader.utlis.LinearLayoutManagerWrapper;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.DownloadViewModel;

import app.handlers.FirstPlanOrHowToClickListener;
import app.handlers.DialogClickListener;

import clicks.ProClickListener;

import adapter.DownloadListAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment itself is the row-action handler (onAction) and the interstitial dismiss listener
 * (onAdDismissed), so the adapter and the ad managers built below are each handed this instance.
 */
public final class ProgressFragment extends Fragment implements DownloadActionHandler, AdDismissListener {

    /**
     * Static, so one listener is shared by every instance. It is replaced on each view creation
     * and set to null in onDestroyView, so callers must cope with null between views.
     */
    public static DownloadUpdateListener downloadListener;

    /**
     * Bound to the main looper. onDestroy drops whatever is still queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built in onCreateView and set to null in onDestroyView. Code that runs outside that window
     * finds it null.
     */
    public FragmentProgressBinding binding;

    /**
     * Set in onCreateView only when the fragment is added. Each read goes through a null check
     * that throws an uninitialized-property exception, so anything reaching it before then fails.
     */
    public DownloadListAdapter adapter;
    public DownloadViewModel downloadViewModel;
    /**
     * Replaced on each call to onCreateView and to setUserVisibleHint with a visible hint, so at
     * most one manager is held at a time.
     */
    public InterstitialAdManager interstitialAdManager;
    public Preferences pref;
    /**
     * The interstitial id for the progress screen. An empty value selects the two-argument
     * InterstitialAdManager constructor.
     */
    public String adUnitId = "";
    /**
     * Holds the ad type read with the interstitial setting. It starts as "google" and is
     * overwritten in both onCreateView and setUserVisibleHint.
     */
    public String adNetwork = "google";

    /**
     * True once the list is shown with downloads while not premium. setUserVisibleHint then loads
     * the small native ad into nativeAdContainer2.
     */
    public boolean listShown;

    /**
     * True while the empty state is shown. It is checked before listShown, so the medium ad wins
     * if both are ever true.
     */
    public boolean emptyListShown;
    /**
     * Read once in onCreateView, unlike adUnitId. An empty value stops setUserVisibleHint from
     * loading the medium template.
     */
    public String mediumAdId = "";

    /**
     * Read once in onCreateView. An empty value stops setUserVisibleHint from loading the small
     * template.
     */
    public String smallAdId = "";

    /** Registered on DownloadService.downloadList while the view lives. */
    private ObservableList.OnListChangedCallback<ObservableList<DownloadDB>> listChangedCallback;

    @Override
    public final void onAction(int position, String action) {
        // Dispatches on the action's hash and then confirms with equals, because two different
        // strings can share a hash. An action with no matching case does nothing.
        switch (action.hashCode()) {
            case -1850559411:
                if (action.equals("Resume")) {
                    // The file name tells the service which download to start again.
                    Intent intent = new Intent(requireContext(), DownloadService.class);
                    intent.setAction("com.example.yourapp.RESUME_DOWNLOAD");
                    // position indexes the live service list, so it must be in range for that list
                    // at call time. An out-of-range value makes get throw.
                    intent.putExtra("file_name", DownloadService.downloadList.get(position).getFileName());
                    // The service is started with the intent each time. The fragment keeps no
                    // state about the download; later changes reach it through the list callback
                    // or downloadListener.
                    requireContext().startService(intent);
                    return;

                }
                return;
            case 76887510:
                if (action.equals("Pause")) {
                    // The file name tells the service which download to pause.
                    Intent intent = new Intent(requireContext(), DownloadService.class);
                    intent.setAction("com.example.yourapp.PAUSE_DOWNLOAD");
                    // Same lookup as Resume. For example, position 1 in [a.mp4, b.mp4] sends
                    // "b.mp4" with the pause action.
                    intent.putExtra("file_name", DownloadService.downloadList.get(position).getFileName());
                    requireContext().startService(intent);
                    return;

                }
                return;
            case 401451146:
                if (action.equals("OpenWeb")) {
                    // Opens the address the download comes from.
                    try {
                        // Uri.parse takes the stored url as it is, and the system picks the app
                        // that opens it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DownloadService.downloadList.get(position).getUrl())));
                    } catch (ActivityNotFoundException e) {
                        // No app can show the address.
                    }
                    return;
                }
                return;
            case 2011110042:
                if (action.equals("Cancel")) {
                    ObservableArrayList<DownloadDB> downloads = DownloadService.downloadList;
                    // The index is only read when the list has entries. With an empty list no
                    // intent is sent and the rows are only redrawn.
                    if (!downloads.isEmpty()) {
                        Intent cancelIntent = new Intent(requireContext(), DownloadService.class);
                        cancelIntent.setAction("com.example.yourapp.CANCEL_DOWNLOAD");
                        String fileName = downloads.get(position).getFileName();
                        cancelIntent.putExtra("file_name", fileName);
                        // Nothing is removed here. Removal, if the service does it, comes back as
                        // a list change that runs onItemRangeRemoved below.
                        requireContext().startService(cancelIntent);
                        return;
                    }
                    DownloadListAdapter listAdapter = adapter;
                    if (listAdapter == null) {
                        // The helper throws the uninitialized-property exception, so the throw
                        // null after it is never reached. The same pattern repeats wherever
                        // adapter, pref or downloadViewModel is read.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    listAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Scoped to this fragment, so the same view model instance comes back on each view
        // creation while the fragment lives.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        Context fragmentContext = getContext();
        // Throws if the fragment is not attached, because Preferences needs a context.
        Intrinsics.checkNotNull(fragmentContext);
        this.pref = new Preferences(fragmentContext);
        // attachToRoot is false: the container only supplies layout params and the fragment
        // machinery attaches the view.
        View fragmentView = layoutInflater.inflate(R.layout.fragment_progress, viewGroup, false);
        // Each required child is looked up in turn. The first one missing falls through to the
        // matching throw at the end of the method, whose message names that view's resource.
        View btnHowToDownload = ViewHelper.findChildViewById(fragmentView, R.id.btn_how_to_download);
        if (btnHowToDownload != null) {
            FrameLayout btnHowToDownloadFrameLayout = (FrameLayout) btnHowToDownload;
            View ivMenu = ViewHelper.findChildViewById(fragmentView, R.id.ivMenu);
            if (ivMenu != null) {
                ImageView ivMenuImageView = (ImageView) ivMenu;
                // linearLayout3 and relativeLayout are only checked for presence and are not
                // passed to the binding.
                View linearLayout3 = ViewHelper.findChildViewById(fragmentView, R.id.linearLayout3);
                if (linearLayout3 != null) {
                    View llEmpty = ViewHelper.findChildViewById(fragmentView, R.id.llEmpty);
                    if (llEmpty != null) {
                        LinearLayout llEmptyLinearLayout = (LinearLayout) llEmpty;
                        View nativeAdContainer = ViewHelper.findChildViewById(fragmentView, R.id.native_ad_container);
                        if (nativeAdContainer != null) {
                            LinearLayout nativeAdContainerLinearLayout = (LinearLayout) nativeAdContainer;
                            View nativeAdContainer2 = ViewHelper.findChildViewById(fragmentView, R.id.native_ad_container2);
                            if (nativeAdContainer2 != null) {
                                LinearLayout nativeAdContainer2LinearLayout = (LinearLayout) nativeAdContainer2;
                                View rcProgressList = ViewHelper.findChildViewById(fragmentView, R.id.rcProgressList);
                                if (rcProgressList != null) {
                                    RecyclerView rcProgressListRecyclerView = (RecyclerView) rcProgressList;
                                    View relativeLayout = ViewHelper.findChildViewById(fragmentView, R.id.relativeLayout);
                                    if (relativeLayout != null) {
                                        View tvPro = ViewHelper.findChildViewById(fragmentView, R.id.tvPro);
                                        if (tvPro != null) {
                                            TextView tvProTextView = (TextView) tvPro;
                                            ConstraintLayout rootLayout = (ConstraintLayout) fragmentView;
                                            // The binding holds the root and the seven child
                                            // views. The code below reaches every view through it,
                                            // not through fragmentView.
                                            this.binding = new FragmentProgressBinding(rootLayout, btnHowToDownloadFrameLayout, ivMenuImageView, llEmptyLinearLayout, nativeAdContainerLinearLayout, nativeAdContainer2LinearLayout, rcProgressListRecyclerView,  tvProTextView);
                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                            UtilFunction.Companion utils = UtilFunction.Companion;
                                            String adSettings = AdConstants.SCREEN_PROGRESS;
                                            String mediumKey = AdConstants.NATIVE_MEDIUM;
                                            // Both native ids and the interstitial id come from
                                            // the same progress-screen settings, read through
                                            // UtilFunction.
                                            this.mediumAdId = utils.getSettingValue(adSettings, mediumKey);
                                            String smallKey = AdConstants.NATIVE_SMALL;
                                            this.smallAdId = utils.getSettingValue(adSettings, smallKey);
                                            String interstitialKey = AdConstants.INTERSTITIAL;
                                            this.adUnitId = utils.getSettingValue(adSettings, interstitialKey);
                                            this.adNetwork = utils.getAdType(adSettings, interstitialKey);
                                            // When not added, the bare view is returned with
                                            // binding and the ad ids set, but with no listener, ad
                                            // manager, adapter or list callback in place.
                                            if (!isAdded()) {
                                                return rootLayout;
                                            }
                                            // Static field: each view creation replaces the single
                                            // held listener, and onDestroyView clears it. The
                                            // listener reaches this fragment through
                                            // ProgressFragment.this.
                                            downloadListener = new DownloadUpdateListener() {
                                                @Override
                                                public final void onDownloadUpdated(DownloadDB db) {
                                                    // Matches by file name and not by object identity.
                                                    // For example, an update for "b.mp4" in [a.mp4,
                                                    // b.mp4] picks the second item.
                                                    ObservableArrayList<DownloadDB> downloads = DownloadService.downloadList;
                                                    DownloadDB match = null;
                                                    for (DownloadDB item : downloads) {
                                                        if (Intrinsics.areEqual(item.getFileName(), db.getFileName())) {
                                                            match = item;
                                                            break;
                                                        }
                                                    }
                                                    // If no item matches, match stays null, indexOf
                                                    // gives -1 unless the list holds a null entry, and
                                                    // nothing is redrawn.
                                                    int indexOf = downloads.indexOf(match);
                                                    if (!DownloadService.downloadList.isEmpty() && indexOf != -1) {
                                                        DownloadListAdapter listAdapter = ProgressFragment.this.adapter;
                                                        if (listAdapter == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                            throw null;
                                                        }
                                                        // Redraws a single row, so a progress tick does not
                                                        // rebind the whole list.
                                                        listAdapter.notifyItemChanged(indexOf);
                                                    }
                                                }
                                            };
                                            // Sets the initial Pro label state. onResume and
                                            // setUserVisibleHint hide it again for premium users.
                                            if (getPref().isPremium()) {
                                                binding.tvPro.setVisibility(View.GONE);
                                            } else {
                                                binding.tvPro.setVisibility(View.VISIBLE);
                                            }
                                            // The click listener gets this fragment and needs
                                            // nothing else from here.
                                            binding.tvPro.setOnClickListener(new ProClickListener(ProgressFragment.this));
                                            InterstitialAdManager loader;
                                            // With an interstitial id, the manager gets the
                                            // primary and fallback ids from preferences plus the
                                            // screen settings key. Otherwise it gets only the
                                            // activity and this listener.
                                            if (adUnitId.length() > 0) {
                                                FragmentActivity activity = requireActivity();
                                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                                String primaryId = String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY));
                                                String secondaryId = String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY));
                                                loader = new InterstitialAdManager(activity, ProgressFragment.this, primaryId, secondaryId, adSettings);
                                            } else {
                                                FragmentActivity activity = requireActivity();
                                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                                loader = new InterstitialAdManager(activity, ProgressFragment.this);
                                            }
                                            interstitialAdManager = loader;
                                            // Each listener takes this fragment and a number. What
                                            // the numbers choose lies in those listener classes.
                                            binding.ivMenu.setOnClickListener(new DialogClickListener(ProgressFragment.this, 2));
                                            binding.btnHowToDownload.setOnClickListener(new FirstPlanOrHowToClickListener(ProgressFragment.this, 1));
                                            // The list and the empty panel follow the list from the
                                            // start; of the ads only the empty case is set up here.
                                            // With a non-empty list both flags stay false until the
                                            // list-change callback runs, and until then
                                            // setUserVisibleHint loads no native ad.
                                            if (binding != null) {
                                                // Sets the list, empty panel and how-to button from
                                                // the list's current emptiness.
                                                showListState();
                                                // Example: with no downloads, the medium container
                                                // is shown, the small one and the list are hidden,
                                                // and emptyListShown is true. This runs even for
                                                // premium users, whose containers setUserVisibleHint
                                                // hides again.
                                                if (DownloadService.downloadList.size() == 0) {
                                                    binding.nativeAdContainer.setVisibility(View.VISIBLE);
                                                    binding.nativeAdContainer2.setVisibility(View.GONE);
                                                    binding.rcProgressList.setVisibility(View.GONE);
                                                    emptyListShown = true;
                                                    listShown = false;
                                                }
                                            }
                                            Context context = requireContext();
                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                            // Builds the adapter only while attached. Without
                                            // this, the adapter-null checks further down throw.
                                            if (isAdded()) {
                                                Context context2 = requireContext();
                                                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                                                DownloadViewModel viewModel = downloadViewModel;
                                                if (viewModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("downloadVM");
                                                    throw null;
                                                }
                                                this.adapter = new DownloadListAdapter(context2, ProgressFragment.this, viewModel, ProgressFragment.this);
                                                // The layout manager gets the context read just
                                                // above.
                                                binding.rcProgressList.setLayoutManager(new LinearLayoutManagerWrapper(context));
                                                RecyclerView recyclerView = binding.rcProgressList;
                                                DownloadListAdapter progressAdapter = ProgressFragment.this.adapter;
                                                if (progressAdapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                    throw null;
                                                } else {
                                                    recyclerView.setAdapter(progressAdapter);
                                                }
                                            }
                                            // A new callback object is built on every view
                                            // creation and registered on the shared service list;
                                            // onDestroyView takes it off again.
                                            listChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<DownloadDB>>() {
                                                @Override
                                                public void onChanged(ObservableList<DownloadDB> sender) {
                                                }

                                                @Override
                                                public void onItemRangeChanged(ObservableList<DownloadDB> sender, int positionStart, int itemCount) {
                                                    // A change in place redraws every row but leaves the
                                                    // visibility and the flags as they are.
                                                    RecyclerView.Adapter<?> listAdapter = adapter;
                                                    if (listAdapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    listAdapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onItemRangeInserted(ObservableList<DownloadDB> sender, int positionStart, int itemCount) {
                                                    // Same body as onItemRangeMoved and onItemRangeRemoved. For premium users only
                                                    // the list and the empty panel follow (showListState);
                                                    // once onDestroyView has cleared binding, no view is
                                                    // touched and the flags keep their last values. The
                                                    // adapter is still called in every case.
                                                    if (binding != null && !getPref().isPremium()) {
                                                        // Example: after the last download is removed, size
                                                        // is 0, so the medium container shows, the list
                                                        // hides, and emptyListShown becomes true.
                                                        if (DownloadService.downloadList.size() == 0) {
                                                            binding.nativeAdContainer.setVisibility(View.VISIBLE);
                                                            binding.nativeAdContainer2.setVisibility(View.GONE);
                                                            binding.rcProgressList.setVisibility(View.GONE);
                                                            emptyListShown = true;
                                                            listShown = false;
                                                        } else {
                                                            binding.rcProgressList.setVisibility(View.VISIBLE);
                                                            binding.nativeAdContainer.setVisibility(View.GONE);
                                                            binding.nativeAdContainer2.setVisibility(View.VISIBLE);
                                                            emptyListShown = false;
                                                            listShown = true;
                                                        }

                                                        // Tests the same list as the size check above, so
                                                        // the empty panel and the how-to button always agree
                                                        // with the branch just taken.
                                                        if (!DownloadService.downloadList.isEmpty()) {
                                                            binding.llEmpty.setVisibility(View.GONE);
                                                            binding.btnHowToDownload.setVisibility(View.GONE);
                                                        } else {
                                                            binding.llEmpty.setVisibility(View.VISIBLE);
                                                            binding.btnHowToDownload.setVisibility(View.VISIBLE);
                                                        }
                                                    } else if (binding != null) {
                                                        showListState();
                                                    }
                                                    // Redraws every row, not only the inserted range.
                                                    RecyclerView.Adapter<?> listAdapter = adapter;
                                                    if (listAdapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    listAdapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onItemRangeMoved(ObservableList<DownloadDB> sender, int fromPosition, int toPosition, int itemCount) {
                                                    // Kept identical to onItemRangeInserted and onItemRangeRemoved, so a change to one
                                                    // of these bodies belongs in all three.
                                                    if (binding != null && !getPref().isPremium()) {
                                                        // Same rule as in onItemRangeInserted. A move keeps
                                                        // the size, so only a list that was empty before
                                                        // changes which branch runs.
                                                        if (DownloadService.downloadList.size() == 0) {
                                                            binding.nativeAdContainer.setVisibility(View.VISIBLE);
                                                            binding.nativeAdContainer2.setVisibility(View.GONE);
                                                            binding.rcProgressList.setVisibility(View.GONE);
                                                            emptyListShown = true;
                                                            listShown = false;
                                                        } else {
                                                            binding.rcProgressList.setVisibility(View.VISIBLE);
                                                            binding.nativeAdContainer.setVisibility(View.GONE);
                                                            binding.nativeAdContainer2.setVisibility(View.VISIBLE);
                                                            emptyListShown = false;
                                                            listShown = true;
                                                        }

                                                        if (!DownloadService.downloadList.isEmpty()) {
                                                            binding.llEmpty.setVisibility(View.GONE);
                                                            binding.btnHowToDownload.setVisibility(View.GONE);
                                                        } else {
                                                            binding.llEmpty.setVisibility(View.VISIBLE);
                                                            binding.btnHowToDownload.setVisibility(View.VISIBLE);
                                                        }
                                                    } else if (binding != null) {
                                                        showListState();
                                                    }
                                                    // The redraw runs even when binding is null. It goes
                                                    // through the adapter alone.
                                                    RecyclerView.Adapter<?> listAdapter = adapter;
                                                    if (listAdapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    listAdapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onItemRangeRemoved(ObservableList<DownloadDB> sender, int positionStart, int itemCount) {
                                                    // Kept identical to onItemRangeInserted and onItemRangeMoved.
                                                    if (binding != null && !getPref().isPremium()) {
                                                        // Example: removing one of two entries leaves size
                                                        // 1, so the list stays shown and listShown stays
                                                        // true.
                                                        if (DownloadService.downloadList.size() == 0) {
                                                            binding.nativeAdContainer.setVisibility(View.VISIBLE);
                                                            binding.nativeAdContainer2.setVisibility(View.GONE);
                                                            binding.rcProgressList.setVisibility(View.GONE);
                                                            emptyListShown = true;
                                                            listShown = false;
                                                        } else {
                                                            binding.rcProgressList.setVisibility(View.VISIBLE);
                                                            binding.nativeAdContainer.setVisibility(View.GONE);
                                                            binding.nativeAdContainer2.setVisibility(View.VISIBLE);
                                                            emptyListShown = false;
                                                            listShown = true;
                                                        }

                                                        if (!DownloadService.downloadList.isEmpty()) {
                                                            binding.llEmpty.setVisibility(View.GONE);
                                                            binding.btnHowToDownload.setVisibility(View.GONE);
                                                        } else {
                                                            binding.llEmpty.setVisibility(View.VISIBLE);
                                                            binding.btnHowToDownload.setVisibility(View.VISIBLE);
                                                        }
                                                    } else if (binding != null) {
                                                        showListState();
                                                    }
                                                    RecyclerView.Adapter<?> listAdapter = adapter;
                                                    if (listAdapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    // Rebinds every row, so positions after the removed
                                                    // range update too.
                                                    listAdapter.notifyDataSetChanged();
                                                }

                                            };
                                            DownloadListAdapter downloadAdapter = adapter;
                                            if (downloadAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }

                                            // The same list object the service writes to, not a
                                            // copy, so the adapter reads live data.
                                            ObservableArrayList<DownloadDB> downloads = DownloadService.downloadList;

                                            // Throws if the service list is null, before the
                                            // adapter is given it.
                                            Intrinsics.checkNotNullParameter(downloads, "downloadList");

                                            // The adapter's items and the callback registered
                                            // below refer to one list, so each change seen by the
                                            // callback is already visible to the adapter.
                                            downloadAdapter.items = downloads;
                                            // Draws the current rows once, before any change
                                            // callback has fired.
                                            downloadAdapter.notifyDataSetChanged();
                                            // Registered until onDestroyView.
                                            downloads.addOnListChangedCallback(listChangedCallback);
                                            // Normal exit: listener, ad manager, adapter and list
                                            // callback are all in place.
                                            return rootLayout;
                                        }
                                        // One of these throws is reached only when the required
                                        // view is absent from the layout. Each names that view's
                                        // resource.
                                        throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.tvPro)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.relativeLayout)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.rcProgressList)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.native_ad_container2)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.native_ad_container)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.llEmpty)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.linearLayout3)));
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.ivMenu)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(R.id.btn_how_to_download)));
    }

    @Override
    public final void onResume() {
        // Runs after super, then re-hides the Pro label in case the premium state changed while
        // the fragment was paused.
        super.onResume();
        if (getPref().isPremium()) {
            // Throws if resumed without a live view. The label is only touched for premium users.
            Intrinsics.checkNotNull(binding);
            binding.tvPro.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            if (getPref().isPremium()) {
                // Uses binding without a null check, so this path needs the view to exist.
                binding.tvPro.setVisibility(View.GONE);
            }
            UtilFunction.Companion utils = UtilFunction.Companion;
            String adSettings = AdConstants.SCREEN_PROGRESS;
            String interstitialKey = AdConstants.INTERSTITIAL;
            // The interstitial settings are re-read here, so a changed id takes effect the next
            // time the page becomes visible. The native ids are not re-read.
            adUnitId = utils.getSettingValue(adSettings, interstitialKey);
            adNetwork = utils.getAdType(adSettings, interstitialKey);
            InterstitialAdManager myInterstitialAdManager;
            if (adUnitId.length() > 0) {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                myInterstitialAdManager = new InterstitialAdManager(activity, this, String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)), String.valueOf(getPref().getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), adSettings);
            } else {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                myInterstitialAdManager = new InterstitialAdManager(activity, this);
            }
            // Replaces the manager built in onCreateView, or on an earlier visible hint, with a
            // fresh one.
            interstitialAdManager = myInterstitialAdManager;
            DownloadListAdapter listAdapter = adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Redraws all rows each time the page becomes visible.
            listAdapter.notifyDataSetChanged();

            if (!getPref().isPremium()) {
                // The flags come from onCreateView or the list callback. If neither is true, as
                // with a non-empty list before any list change, no native ad is loaded.
                if (emptyListShown) {
                    binding.nativeAdContainer.setVisibility(View.VISIBLE);
                    // Only a non-empty id starts a loader.
                    if (mediumAdId.length() > 0) {
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        LinearLayout linearLayout = binding.nativeAdContainer;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "_binding!!.nativeAdContainer");
                        // The loader is constructed and not kept. Each visible hint with an empty
                        // list builds a new one for nativeAdContainer.
                        new NativeAdLoader(requireContext, linearLayout, "medium_template", adSettings);
                    }
                } else if (listShown) {
                    binding.nativeAdContainer2.setVisibility(View.VISIBLE);
                    if (smallAdId.length() > 0) {
                        Context requireContext2 = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        LinearLayout linearLayout2 = binding.nativeAdContainer2;
                        Intrinsics.checkNotNullExpressionValue(linearLayout2, "_binding!!.nativeAdContainer2");
                        // Same for the small template in nativeAdContainer2 while the list is
                        // shown.
                        new NativeAdLoader(requireContext2, linearLayout2, "small_template", adSettings);
                    }
                }
            } else {
                // Premium users get both containers hidden on every visible hint, whatever the
                // flags say.
                binding.nativeAdContainer2.setVisibility(View.GONE);
                binding.nativeAdContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the list, or the empty panel and the how-to button, as DownloadService.downloadList
     * holds downloads or none; the native ad containers are left as they are.
     */
    private void showListState() {
        // The list, the empty panel and the how-to button all follow this one test, so exactly one
        // of the list and the empty panel is visible.
        boolean empty = DownloadService.downloadList.isEmpty();
        binding.rcProgressList.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.btnHowToDownload.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the preferences built in onCreateView. Any call before that throws an
     * uninitialized-property exception.
     */
    public final Preferences getPref() {
        Preferences preferences = pref;
        if (preferences != null) {
            return preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }

    @Override
    public final void onAdDismissed() {
        // Posts nothing once detached or after the state is saved, because the posted work would
        // run on a fragment that can no longer change its UI.
        if (isAdded() && !isStateSaved()) {
            // A new main-looper Handler runs the action 100 ms later. The runnable gets this
            // fragment and the code 4.
            new Handler(Looper.getMainLooper()).postDelayed(new ProgressActionRunnable(this, 4), 100L);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null clears every callback and message queued on the handler field.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // binding is cleared before the callback is removed. A change that arrives after this
        // point only redraws the adapter.
        binding = null;
        // The service's list and listener outlive this view; the next view sets its own.
        DownloadService.downloadList.removeOnListChangedCallback(listChangedCallback);
        // The service's listener goes too, so per-item updates no longer reach this instance.
        downloadListener = null;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Adds nothing beyond the base behaviour. Hiding or showing the fragment triggers no
        // refresh here.
        super.onHiddenChanged(hidden);
    }
}
