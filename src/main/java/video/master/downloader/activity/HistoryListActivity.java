/*
 * Shows the browsing history from HistoryViewModel's LiveData through HistoryListAdapter.
 * HistoryListObserver keeps listHistory in step with what the adapter shows, so positions in
 * Itemclick count ad placeholders too. The clear-all path runs in a fixed order: the button's
 * listener shows the interstitial, onAdDismissed opens the confirm dialog only while pendingAction
 * is "clearHistory", and confirming goes to ClearHistoryClickListener. ClearHistoryCoroutine
 * deletes every row through the repository, and ListUpdateCoroutine recomputes which of the list,
 * the empty text and the clear button are visible from listHistory. The main-thread handler is
 * shared with the listeners and is emptied in onDestroy.
 */
package video.master.downloader.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import adapter.HistoryListAdapter;
import ads.AdDismissListener;
import ads.InterstitialAdManager;
import app.core.AdConstants;
import app.core.Preferences;
import app.dashboard.observers.TabListCallback;
import app.handlers.ClearHistoryClickListener;
import app.handlers.UpgradeOrDeleteClickListener;
import app.handlers.HistoryDeleteCoroutine;
import app.handlers.HistoryListObserver;
import app.handlers.ClearHistoryOrSearchOrCopyClickListener;
import app.handlers.TabResetClickListener;
import bindings.ActivityHistoryListBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import sheets.HistorySheet;
import video.master.downloader.R;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.room.tablist.TabListDB;
import video.master.downloader.utlis.BaseActivity;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.HistoryViewModel;

/**
 * Browsing history under date headers. A row's menu opens HistorySheet, whose actions come back to
 * Itemclick: open in a new tab, share, copy, delete. "Clear all" shows the interstitial, then asks
 * and deletes every entry.
 */
public final class HistoryListActivity extends BaseActivity implements listeners.HistoryClickListener, AdDismissListener {
    public ActivityHistoryListBinding binding;
    /**
     * The repository inside this view model is used directly by ClearHistoryCoroutine.
     */
    public HistoryViewModel vm;
    /** The list shown, ad placeholders included (HistoryListObserver fills it). */
    public List<HistoryDB> listHistory;
    public HistoryListAdapter adapter;
    /**
     * Native ad unit ids for this screen, read from the history screen settings in onCreate.
     */
    public String mediumNativeAdId = "";
    public String smallNativeAdId = "";
    /** "clearHistory" while the clear-all ad is showing. */
    public String pendingAction = "";
    public String interstitialAdId = "";
    /** The ad network type handed to showAd. */
    public String interstitialAdType = "";
    /**
     * Runs its posts on the main thread; onDestroy removes all of them, enableClearButton
     * included.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public InterstitialAdManager adsManager;
    /** Turns the clear-all button back on after the tap that started an ad. */
    public final Runnable enableClearButton = () -> {
        // The button is turned back on in both ways, enabled and clickable.
        binding.clearHistoryButton.setEnabled(true);
        binding.clearHistoryButton.setClickable(true);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new ViewModelProvider(this).get(HistoryViewModel.class);
        Preferences preferences = new Preferences(this);

        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        String screen = AdConstants.SCREEN_HISTORY;
        mediumNativeAdId = utilFunction.getSettingValue(screen, AdConstants.NATIVE_MEDIUM);
        smallNativeAdId = utilFunction.getSettingValue(screen, AdConstants.NATIVE_SMALL);
        // The ad unit and its type come from the clear-all button's own settings, not from the
        // screen-wide interstitial setting.
        interstitialAdId = utilFunction.getButtonSettingValue(screen, AdConstants.INTERSTITIAL, AdConstants.BUTTON_CLEAR_ALL);
        interstitialAdType = utilFunction.getButtonAdType(screen, AdConstants.INTERSTITIAL, AdConstants.BUTTON_CLEAR_ALL);
        // When no unit is set for the button, the manager is built with just the activity and the
        // listener, without the primary and fallback ids.
        if (interstitialAdId.length() > 0) {
            adsManager = new InterstitialAdManager(this, this, String.valueOf(preferences.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)),
                    String.valueOf(preferences.getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), screen);
        } else {
            adsManager = new InterstitialAdManager(this, this);
        }

        // Besides the ad unit, network and list count, this adapter also gets a static count from
        // the history screen settings.
        adapter = new HistoryListAdapter(this, this, utilFunction.getListSettingValue(screen, AdConstants.NATIVE_LIST),
                utilFunction.getAdNetwork(screen, AdConstants.NATIVE_LIST), utilFunction.getListCount(screen, AdConstants.NATIVE_LIST),
                utilFunction.getStaticCount(screen, AdConstants.NATIVE_LIST));
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(adapter);
        // The observer receives the activity so it can refresh listHistory and the adapter.
        vm.getAllHistory().observe(this, new HistoryListObserver(this));

        // Back, clear-all and PRO each use a shared handler class with type 0.
        binding.ivBack.setOnClickListener(new TabResetClickListener(this, 0));
        binding.clearHistoryButton.setOnClickListener(new ClearHistoryOrSearchOrCopyClickListener(this, 0));
        binding.tvPro.setOnClickListener(new UpgradeOrDeleteClickListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The PRO label offers the upgrade until a purchase is recorded.
        binding.tvPro.setVisibility(new Preferences(this).isPro() ? View.GONE : View.VISIBLE);
    }

    /** The action a row or its sheet chose for the entry at position. */
    @Override
    public void Itemclick(String action, int position) {
        // A stale or out-of-range position is ignored: with three rows, position 3 returns here.
        if (listHistory == null || position < 0 || position >= listHistory.size()) {
            return;
        }
        HistoryDB history = listHistory.get(position);
        switch (action) {
            case "showBottomSheet":
                new HistorySheet(this, position).show(getSupportFragmentManager(), "historySheet");
                break;
            case "newTab":
                // Hands off the url, title and icon; openInNewTab closes this screen.
                openInNewTab(history.getUrl(), history.getTitle(), history.getIcon());
                break;
            case "share":
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, history.getUrl());
                startActivity(Intent.createChooser(share, history.getTitle()));
                break;
            case "copy":
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(history.getTitle(), history.getUrl()));
                Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;
            case "delete":
                // The row is deleted by a coroutine in a new scope on Dispatchers.IO; that scope
                // is not tied to this activity's lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new HistoryDeleteCoroutine(this, position, null));
                break;
            case "deleteAll":
                // Clicking the button in code sends "deleteAll" along the same ad, then dialog,
                // then delete path that a real tap takes.
                binding.clearHistoryButton.performClick();
                break;
            default:
                break;
        }
    }

    /** Opens url in a new browser tab and returns to the browser. */
    private void openInNewTab(String url, String title, byte[] icon) {
        TabListCallback tabs = TabMainFragment.Companion.getTabEventListener();
        // With no tab listener no tab is created, but the screen still finishes.
        if (tabs != null) {
            // Locale.US gives ASCII digits in year_month_day_hour_minute_second form on any
            // device.
            String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
            tabs.onAddTab(new TabListDB(url, title, date, "open", icon, null));
        }
        finish();
    }

    /** After the clear-all ad: asks, and ClearHistoryClickListener deletes everything. */
    @Override
    public void onAdDismissed() {
        // A dismissal that no clear-all started does nothing, and no dialog is attached to an
        // activity that is finishing or already destroyed.
        if (!"clearHistory".equals(pendingAction) || isFinishing() || isDestroyed()) {
            return;
        }
        // Resetting first means a later dismissal will not open a second dialog.
        pendingAction = "";
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_clear_all_history);
        ((TextView) dialog.findViewById(R.id.tvTitleLockVideo)).setText(R.string.settings_clear_history_title);
        ((TextView) dialog.findViewById(R.id.tvSubTitle)).setText(R.string.settings_clear_history_message);
        // Cancel only closes the dialog, and nothing is deleted.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnLock).setOnClickListener(new ClearHistoryClickListener(dialog, this));
        // A transparent window background lets the layout's own background show without the
        // default frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // After show() the width becomes 90% of the screen, rounded: a 1080-pixel screen gives 972
        // pixels. The height wraps the content.
        dialog.getWindow().setLayout((int) Math.round(getResources().getDisplayMetrics().widthPixels * 0.9),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    /** Deletes all history (IO); the list's LiveData then shows the empty list. */
    public static final class ClearHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Gives the coroutine body access to the view model and the views.
         */
        public final HistoryListActivity activity;

        public ClearHistoryCoroutine(HistoryListActivity activity, Continuation<? super ClearHistoryCoroutine> continuation) {
            // The arity 2 matches Function2: a scope and a continuation.
            super(2, (Continuation) continuation);
            this.activity = activity;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            // Each start builds a new instance bound to the same activity.
            return (Continuation<Unit>) (Continuation) new ClearHistoryCoroutine(this.activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds the coroutine for this scope and continuation, then runs its body with Unit.
            return ((ClearHistoryCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            // The delete is called directly with no suspension point, so the body finishes in one
            // step on whatever dispatcher launched it.
            this.activity.vm.repository.deleteAllHistory();
            return Unit.INSTANCE;
        }
    }

    /** Shows the list or, when it is empty, the empty text (Main). */
    public static final class ListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final HistoryListActivity activity;

        public ListUpdateCoroutine(HistoryListActivity activity, Continuation<? super ListUpdateCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = activity;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ListUpdateCoroutine(this.activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ListUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Reads the field, not a LiveData value, so it must run after listHistory has been
            // refreshed.
            List<HistoryDB> list = this.activity.listHistory;
            // A null list, an empty list, or one made only of ad placeholders with empty url and
            // title counts as empty.
            boolean empty = list == null || list.stream().allMatch(h -> h.getUrl().isEmpty() && h.getTitle().isEmpty());
            this.activity.binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            this.activity.binding.rvHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
            // The clear-all button is hidden along with the list, so an empty history has nothing
            // to clear.
            this.activity.binding.clearHistoryButton.setVisibility(empty ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        }
    }
}
