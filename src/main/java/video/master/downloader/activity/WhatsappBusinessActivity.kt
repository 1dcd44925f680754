/*
 * Shows WhatsApp Business status media in a two-tab pager for photos and videos. On create it
 * makes a whatsappStatus folder under the saved download path and requests any storage permission
 * not yet held. It then checks persisted document-tree grants, and without a matching one it shows
 * a sheet whose button opens the system folder picker aimed at the business statuses folder. After
 * Q, StatusLoadTask lists the granted tree in the background into statusUris, which the pager's
 * fragments receive. Older versions get legacy fragments directly, and onActivityResult persists a
 * newly picked folder and reruns the load.
 */
package video.master.downloader.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import ic.ActivityWhatsappBusinessBinding

import app.ui.listeners.MultiClickListener
import app.gallery.WhatsappImageFragment
import app.gallery.WhatsappLegacyImageFragment
import app.gallery.WhatsappLegacyVideoFragment
import app.gallery.WhatsappVideoFragment

import app.core.Preferences

import app.handlers.BackPressClickListener
import app.handlers.WhatsappBusinessClickListener
import app.handlers.WhatsappBusinessDialogDismissListener
import app.handlers.WhatsappBusinessDialogClickListener

import java.io.File

import kotlin.math.roundToInt

import video.master.downloader.R
import video.master.downloader.databinding.DialogWhatsappPermissionBinding

class WhatsappBusinessActivity : AppCompatActivity() {

    lateinit var binding: ActivityWhatsappBusinessBinding

    private var permissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Kept percent-encoded because it is matched as a plain substring against document URI
     * strings, where path separators and spaces appear in this escaped form; the picker also
     * appends it raw to a document URI.
     */
    private var statusFolderPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
    /**
     * Filled by StatusLoadTask on a background thread and then passed, as the same list object, to
     * both status fragments in onPostExecute.
     */
    private var statusUris = arrayListOf<Uri?>()

    /**
     * Set to this in onCreate and again in onResume; the companion picker reaches the activity's
     * system services through it, as activity.activity.
     */
    lateinit var activity: WhatsappBusinessActivity
    /**
     * Created in onCreate after the grant check, so onActivityResult and StatusLoadTask rely on
     * onCreate having run before they show or dismiss it.
     */
    lateinit var progressDialog: ProgressDialog
    lateinit var prefs: Preferences
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    {
        try {
            super.onActivityResult(requestCode, resultCode, intent)
            if (requestCode == 2001 || requestCode == 2002 && resultCode == RESULT_OK) {
                val treeUri: Uri? = intent!!.data
                // Any picked tree whose URI contains ".Statuses" passes this test. The grant is
                // persisted so it survives restarts and is found again by statusTreeUri on the
                // next onCreate.
                if ("${treeUri}".contains(".Statuses")) {
                    contentResolver.takePersistableUriPermission(
                        treeUri!!,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    progressDialog.show()
                    // The listing only runs after Q; on older versions the grant is taken but the
                    // pager built in onCreate stays as it is.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                        StatusLoadTask().execute()
                } else {
                    val title = activity.resources.getString(R.string.wrong_folder)
                    val message = activity.resources.getString(R.string.selected_wrong_folder)
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(activity).setTitle(title)
                            .setMessage(message)
                    builder.setPositiveButton(
                        activity.resources.getString(R.string.ok),
                        WhatsappBusinessDialogDismissListener.INSTANCE
                    ).create()
                        .show()
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityWhatsappBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = getString(R.string.whatsapp_business_status_saver)
        activity = this
        prefs = Preferences(this)
        binding.backButton.setOnClickListener(WhatsappBusinessClickListener(this, 0))

        // The folder is built from the stored downloadPath preference plus a fixed whatsappStatus
        // child and created with parents when missing.
        var dir =
            File("${prefs.getString("downloadPath")}/whatsappStatus")
        if (!dir.exists()) {
            dir?.mkdirs()
        }
        var permissionsToRequest: java.util.ArrayList<String> = java.util.ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission)
            }
        }
        // Only permissions not yet granted are requested, and nothing is requested when all are
        // held. 102 is the request code onRequestPermissionsResult handles.
        if (permissionsToRequest.size > 0) {
            ActivityCompat.requestPermissions(activity, permissionsToRequest.toTypedArray(), 102)
        }
        binding.selectFolderButton.setOnClickListener(BackPressClickListener(this, 1))

        // The business status folder's grant is checked; without one, the user is asked to pick.
        if (activity.contentResolver.getPersistedUriPermissions()
                .isNotEmpty()
        ) {
            var treeDocumentFile =
                DocumentFile.fromTreeUri(
                    activity,
                    activity.statusTreeUri()
                )

            // Ask again when the granted folder is not the business status folder
            if (!treeDocumentFile!!.uri.toString().contains(statusFolderPath)) {
                showPermissionDialog()
            }
        } else {
            showPermissionDialog()
        }


        // Reset before any load, so a task started below begins from an empty list.
        statusUris = arrayListOf()
        progressDialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setTitle("Loading")
        progressDialog.setMessage("Loading Status. Please wait...")
        progressDialog.setIndeterminate(true)
        progressDialog.setCanceledOnTouchOutside(false)


        // After Q the pager is built only when StatusLoadTask finishes. Up to Q it is built here
        // at once from the legacy fragments, which get only the "business" argument and no URI
        // list.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // StatusLoadTask reads a persisted grant, so it is only started once at least one
            // grant exists.
            if (contentResolver.persistedUriPermissions.isNotEmpty()) {
                progressDialog.show()
                StatusLoadTask().execute()
            }
        }
        else
        {
            val viewPager: ViewPager = binding.viewpager
            val fragmentManager = activity.supportFragmentManager
            val adapter = StatusPagerAdapter(fragmentManager)
            adapter.addFragment(
                WhatsappLegacyImageFragment.newInstance("business"),
                resources.getString(R.string.photos)
            )
            adapter.addFragment(
                WhatsappLegacyVideoFragment.newInstance("business"),
                resources.getString(R.string.videos)
            )

            viewPager.adapter = adapter
            // With two pages this keeps the neighbouring page alive, so switching between photos
            // and videos does not rebuild either fragment.
            viewPager.offscreenPageLimit = 1
            val tabLayout: TabLayout = binding.tabLayout
            tabLayout.setupWithViewPager(binding.viewpager)
            // setupWithViewPager creates one tab per adapter page, so this loop must run after it;
            // here tabCount is 2 and each tab's view is swapped for an inflated custom_tab_wh
            // TextView.
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab =
                    LayoutInflater.from(activity).inflate(R.layout.custom_tab_wh, null) as TextView
                binding.tabLayout.getTabAt(i)!!.setCustomView(tab)
            }
        }

        binding.refreshButton.setOnClickListener(MultiClickListener(this, 1))

    }

    /**
     * The persisted grant of the WhatsApp Business statuses folder. The app can hold other grants
     * too (the download folder, the WhatsApp statuses), so the first one is only the fallback.
     */
    fun statusTreeUri(): Uri {
        // Callers check that persistedUriPermissions is non-empty first, since permissions[0]
        // throws on an empty list.
        val permissions = contentResolver.persistedUriPermissions
        return permissions.firstOrNull { it.uri.toString().contains(statusFolderPath) }?.uri ?: permissions[0].uri
    }

    fun showPermissionDialog() {
        // Only the business allow button is wired here; the plain allow text view is hidden, so
        // the sheet offers just the business folder.
        val dialog = Dialog(activity, R.style.SheetDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val permissionBinding: DialogWhatsappPermissionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_whatsapp_permission,
                null,
                false
            )
        dialog.setContentView(permissionBinding.root)
        permissionBinding.allowTextView.visibility = View.GONE
        permissionBinding.allowBusinessTextView.setOnClickListener(
            WhatsappBusinessDialogClickListener(
                this,
                dialog
            )
        )
        dialog.show()
        // The width is set to 90% of the screen width, so a 1080 px wide display gives 972 px,
        // while the height wraps the content.
        dialog.window!!.setLayout((resources.displayMetrics.widthPixels * 0.9).roundToInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        @JvmStatic
        fun launchFolderPicker(activity: WhatsappBusinessActivity, dialog: Dialog) {
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val intent = (activity.activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager).primaryStorageVolume.createOpenDocumentTreeIntent()
                    var initialUri = intent.getParcelableExtra<Uri?>(DocumentsContract.EXTRA_INITIAL_URI)
                    // Point the picker at the business status folder
                    val scheme = "${initialUri}".replace("/root/","/document/")+"%3A"
                    var uri = Uri.parse(scheme + activity.statusFolderPath)
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                    activity.startActivityForResult(intent, 2002)
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
            dialog.dismiss()
        }
    }


    /**
     * fragments and titles are parallel lists; addFragment appends to both together so that
     * position i gives the page and its tab title. Only the visible fragment is moved to resumed.
     */
    inner class StatusPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val fragments = arrayListOf<Fragment>()
        val titles = arrayListOf<String?>()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        fun addFragment(fragment: Fragment, title: String?) {
            fragments.add(fragment)
            titles.add(title)
        }
    }


    inner class StatusLoadTask : AsyncTask<String?, String?, String>() {
        /**
         * Runs on the main thread after doInBackground, so the pager and tabs are rebuilt here
         * with a fresh adapter holding the filled statusUris.
         */
        override fun onPostExecute(result: String?) {

            progressDialog.dismiss()
            val fragmentManager = activity.supportFragmentManager
            val adapter = StatusPagerAdapter(fragmentManager)
            adapter.addFragment(
                WhatsappImageFragment.newInstance(statusUris),
                resources.getString(R.string.photos)
            )
            adapter.addFragment(
                WhatsappVideoFragment.newInstance(statusUris),
                resources.getString(R.string.videos)
            )
            binding.viewpager.adapter = adapter
            binding.viewpager.offscreenPageLimit = 1
            val tabLayout: TabLayout = binding.tabLayout
            tabLayout.setupWithViewPager(binding.viewpager)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = LayoutInflater.from(activity)
                    .inflate(R.layout.custom_tab_wh, null) as TextView
                binding.tabLayout.getTabAt(i)!!.customView = tab
            }
        }

        /**
         * Dismisses the spinner so a cancelled load does not leave it on screen, since
         * onPostExecute is not called then.
         */
        override fun onCancelled() {
            super.onCancelled()
            progressDialog.dismiss()
        }

        override fun onProgressUpdate(vararg progress: String?) {
        }

        /**
         * Uses the business grant from statusTreeUri, or the first grant as fallback. The loose
         * "com.whatsapp.w4b" test means a fallback grant from another folder lists nothing, and
         * both tabs then get an empty list. Returns null because the result is carried in
         * statusUris, not in the task result.
         */
        override fun doInBackground(vararg params: String?): String? {
            var treeDocumentFile =
                DocumentFile.fromTreeUri(
                    activity,
                    activity.statusTreeUri()
                )

            // A folder picked again lists from scratch instead of adding every file a second time.
            statusUris.clear()
            if (treeDocumentFile!!.uri.toString().contains("com.whatsapp.w4b")) {
                // Collect every file except folders and the .nomedia marker
                for (file in treeDocumentFile.listFiles()) {
                    if (!file.isDirectory && file.name != ".nomedia") {
                        statusUris.add(file.uri)
                    }
                }
            }
            return null
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked, which holds the result for the first
        // permission in the requested array. If it was granted, a fresh instance of this activity
        // is started.
        if (requestCode == 102) {
            if (grantResults != null && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startActivity(Intent(activity, WhatsappBusinessActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume, so helpers that go through the activity field see the
        // instance now in front.
        activity = this
    }

    override fun onStop() {
        super.onStop()
    }


}
