/*
 * Shows the list of open tabs in a dialog pinned to the start edge, filling the height and 85% of
 * the screen width. onCreateView binds the layout by hand and observes the view model's tab list.
 * onViewCreated then sets up the list adapter, the interstitial ad manager and the button
 * listeners, so refreshTabs works only after it has run. When the interstitial is dismissed, a new
 * Home tab goes to tabListener and the fragment removes itself. An instance without a callback
 * dismisses itself in onCreate.
 */
package app.dashboard.observers

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.AdConstants
import app.core.Preferences
import ads.AdDismissListener
import ads.InterstitialAdManager
import adapter.TabListAdapter
import app.handlers.ChangePinOrCloseOrCopyUrlClickListener
import app.handlers.UnlockOrNewTabOrBookmarkClickListener
import app.handlers.OptionClickListener
import app.handlers.SelectionClickListener
import databinding.FragmentTabListBinding
import databinding.TabToolbarBinding
import video.master.downloader.R
import video.master.downloader.room.tablist.TabListDB
import video.master.downloader.utlis.UtilFunction
import video.master.downloader.viewmodel.TabListViewModel
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only instances built with a callback stay open, and tabListener receives each new tab built in
 * onAdDismissed.
 */
class TabListFragment(@JvmField val tabListener: TabListCallback?) : DialogFragment(), AdDismissListener {
    /** The form the system uses when it makes the panel again; with no callback the panel closes. */
    constructor() : this(null)

    private var _binding: FragmentTabListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    lateinit var vm: TabListViewModel
    private lateinit var adapter: TabListAdapter
    private lateinit var tabItemListener: TabCallbacks
    private lateinit var pref: Preferences

    /** The interstitial shown before the Home button opens a new tab: manager, unit id and type. */
    @JvmField
    var adsManager: InterstitialAdManager? = null
    @JvmField
    var adId: String = ""
    @JvmField
    var adType: String = "google"

    /**
     * Runs only while the fragment is added, because requireContext and requireActivity throw once
     * it is detached.
     */
    override fun onAdDismissed() {
        if (isAdded) {
            // Locale.US keeps the digits ASCII; the fields run from year down to second,
            // zero-padded and joined by underscores.
            val timestamp =
                SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date())

            var bitmap: Bitmap? = null

            // If the drawable cannot be loaded, bitmap stays null, nothing is compressed and the
            // tab gets a zero-length byte array.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_web_blue)?.let {
                bitmap = it.toBitmap()
            }

            val byteArrayOutputStream = ByteArrayOutputStream()

            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

            val byteArray = byteArrayOutputStream.toByteArray()
            // The bitmap is recycled only after its bytes have been written to the stream, which
            // no longer needs it.
            bitmap?.recycle()

            val tab =
                TabListDB("", "Home", timestamp, "open", byteArray)
            tabListener?.onAddTab(tab)
            // The removal goes through the activity's support fragment manager, so it expects the
            // panel to have been added there.
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate layout
        val view = inflater.inflate(R.layout.fragment_tab_list, container, false)
        // Id of the view whose lookup failed, used in the error message
        var missingId = R.id.include3
        // Each lookup first records the id it is about to try, so the error names the first view
        // that is missing. Toolbar children are tracked in missingToolbarId and named through the
        // toolbar's resources.
        val includeTabToolbarBinding = ViewBindings.findChildViewById(view, R.id.include3) as View?
        if (includeTabToolbarBinding != null) {
            var missingToolbarId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById(includeTabToolbarBinding, R.id.ivBack) as ImageView?
            if (ivBack != null) {
                missingToolbarId = R.id.ivMenu
                val ivMenu = ViewBindings.findChildViewById(includeTabToolbarBinding, R.id.ivMenu) as ImageView?
                if (ivMenu != null) {
                    missingToolbarId = R.id.ivNewTab
                    val ivNewTab = ViewBindings.findChildViewById(includeTabToolbarBinding, R.id.ivNewTab) as ImageView?
                    if (ivNewTab != null) {
                        missingToolbarId = R.id.tvNewTab
                        // ivNewTab and tvNewTab must be present but are not kept; only ivBack and
                        // ivMenu go into TabToolbarBinding.
                        val tvNewTab = ViewBindings.findChildViewById(includeTabToolbarBinding, R.id.tvNewTab) as TextView?
                        if (tvNewTab != null) {
                            val tabToolbarBinding = TabToolbarBinding(ivBack, ivMenu)

                            missingId = R.id.ivHome
                            val ivHome = ViewBindings.findChildViewById(view, R.id.ivHome) as ImageView?
                            if (ivHome != null) {
                                missingId = R.id.ivNewtab
                                val ivNewtab = ViewBindings.findChildViewById(view, R.id.ivNewtab) as ImageView?
                                if (ivNewtab != null) {
                                    missingId = R.id.rcTabList
                                    val rcTabList = ViewBindings.findChildViewById(view, R.id.rcTabList) as RecyclerView?
                                    if (rcTabList != null) {
                                        _binding = FragmentTabListBinding(
                                            view as ConstraintLayout, tabToolbarBinding, ivHome, ivNewtab, rcTabList
                                        )

                                        // Initialize ViewModel
                                        vm = ViewModelProvider(this)[TabListViewModel::class.java]
                                        // The observer uses the fragment itself as lifecycle
                                        // owner, so it stays until the fragment is destroyed, not
                                        // just until its view is.
                                        vm.allTabs.observe(this, ActivityListObserver.INSTANCE)
                                        return binding.root
                                    }
                                }
                            }
                            // Reached when ivHome, ivNewtab or rcTabList is missing; missingId
                            // holds the one that failed.
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " +
                        includeTabToolbarBinding.resources.getResourceName(missingToolbarId)
            )
        }
        // Reached only when the include3 toolbar itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is not attached.
        pref = Preferences(context!!)
        binding.rcTabList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        tabItemListener = TabCallbacks(this)
        adapter = TabListAdapter(
            context!!, tabItemListener
        )
        // The adapter loads its rows before it is attached to the list.
        adapter.refresh()
        binding.rcTabList.adapter = adapter
        // Both values come from the settings screen's interstitial entry and replace the field
        // defaults.
        adId =
            UtilFunction.getButtonSettingValue(AdConstants.SCREEN_SETTINGS, AdConstants.INTERSTITIAL, AdConstants.BUTTON_NATIVE)
        adType = UtilFunction.getButtonAdType(AdConstants.SCREEN_SETTINGS, AdConstants.INTERSTITIAL, AdConstants.BUTTON_NATIVE)

        // An empty ad id builds the ad manager without the stored unit IDs or screen key.
        adsManager = if (adId.isNotEmpty()) {
            val backPosUnitId = pref[AdConstants.INTERSTITIAL_PRIMARY_ID_KEY].toString()
            val backNegUnitId = pref[AdConstants.INTERSTITIAL_FALLBACK_ID_KEY].toString()
            InterstitialAdManager(
                requireActivity(), this, backPosUnitId, backNegUnitId, AdConstants.SCREEN_SETTINGS
            )
        } else {
            InterstitialAdManager(requireActivity(), this)
        }

        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener(ChangePinOrCloseOrCopyUrlClickListener(this, 1))
        binding.ivHome.setOnClickListener(SelectionClickListener(this, 1))
        binding.ivNewtab.setOnClickListener(UnlockOrNewTabOrBookmarkClickListener(this, 1))
        binding.toolbar.ivMenu.setOnClickListener(OptionClickListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (tabListener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Resources.getSystem() reports the whole display rather than this window, so the panel
        // width is 85% of the screen: a display 1080 pixels wide gives 918 pixels.
        val device = Resources.getSystem().displayMetrics
        val dimension = Rect(0, 0, device.widthPixels, device.heightPixels)
        val y: Float = (85f / 100) * dimension.width()

        dialog?.window?.apply {
            setGravity(Gravity.START or Gravity.TOP)
            // toInt() drops the fraction: 85% of 1081 is 918.85, which becomes 918.
            setLayout(y.toInt(), WindowManager.LayoutParams.MATCH_PARENT)
            attributes?.windowAnimations = R.style.DialogAnimation
            setBackgroundDrawableResource(android.R.color.transparent)
            // The transparent window background lets the layout draw its own background, and 0.4
            // dims the screen behind the panel.
            setDimAmount(0.4f)
            // Clearing the decor view's padding lets the content reach the window edges.
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    /** Shows the tab list again after MainActivity2.tabList has changed. */
    fun refreshTabs() = adapter.refresh()

    /**
     * Callbacks for a single row, each given the row's position in the list together with its tab
     * record.
     */
    interface TabItemClickListener {
        fun onTabClicked(position: Int, selectedItem: TabListDB)
        fun onTabDeleted(position: Int, selectedItem: TabListDB)
    }
}
