/*
 * Shows WhatsApp status images and videos in a two-tab pager, reaching them through a persisted
 * storage access framework folder grant on versions above Q and through legacy fragments
 * otherwise. onCreate prepares a whatsappStatus folder under the saved download path, requests
 * storage permissions, and opens the permission dialog when no persisted grant points at the
 * statuses folder. requestFolderAccess opens the system folder picker at that folder, and
 * onActivityResult persists the picked grant and starts LoadStatusesTask. The task lists the
 * folder's files into statusUris off the main thread, and onPostExecute hands that shared list to
 * both tab fragments. loadingDialog is built in onCreate, before any task can show or dismiss it.
 */
package video.master.downloader.activity

import android.Manifest
import android.app.Activity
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider.getUriForFile
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.gallery.WhatsappLegacyImageFragment
import app.gallery.WhatsappImageFragment
import app.gallery.WhatsappLegacyVideoFragment
import app.gallery.WhatsappVideoFragment
import app.handlers.WhatsappDialogClickListener
import app.handlers.WhatsappDialogDismissListener
import app.handlers.WhatsappGalleryClickListener
import app.handlers.HowToOrTabsOrDeleteClickListener
import app.core.Preferences
import kotlin.math.roundToInt
import video.master.downloader.BuildConfig
import video.master.downloader.R
import video.master.downloader.databinding.DialogWhatsappPermissionBinding
import views.ActivityWhatsappBinding
import java.io.File
import java.util.ArrayList

class WhatsappActivity : AppCompatActivity() {
    lateinit var binding: ActivityWhatsappBinding
    lateinit var prefs: Preferences
    /**
     * Filled by LoadStatusesTask on a background thread and read by both tab fragments after
     * onPostExecute; it is replaced in onCreate and cleared at the start of every task run.
     */
    var statusUris: ArrayList<Uri> = ArrayList()
    /**
     * Points at the current instance; onCreate and onResume both set it, and the companion and
     * inner classes reach the activity through it.
     */
    lateinit var activity: WhatsappActivity
    lateinit var loadingDialog: ProgressDialog
    /**
     * Kept percent-encoded because it is matched against tree URI strings, which carry the path in
     * that form, and appended to the picker's initial URI.
     */
    var whatsappStatusUriPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
    var storagePermissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Request 2001 comes from requestFolderAccess and is handled whatever its result code, while
     * 2002 is handled only on RESULT_OK. A null intent throws at data!! and ends in the catch
     * block, which only prints the trace.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 2001 || (requestCode == 2002 && resultCode == Activity.RESULT_OK)) {
                val treeUri = data!!.data
                // A folder whose URI lacks ".Statuses" is not persisted, and the user gets a
                // wrong-folder alert instead.
                if (treeUri.toString().contains(".Statuses", false)) {
                    // Persisting the grant lets it survive restarts, so onCreate can find it later
                    // in persistedUriPermissions without asking again.
                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    val resolver = contentResolver
                    resolver.takePersistableUriPermission(treeUri!!, takeFlags)
                    loadingDialog.show()
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        LoadStatusesTask().execute()
                    }
                } else {
                    val title = activity.resources.getString(R.string.wrong_folder)
                    val message = activity.resources.getString(R.string.selected_wrong_folder)


                    AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(
                        activity.resources.getString(R.string.ok),
                        WhatsappDialogDismissListener.INSTANCE
                    ).create()
                        .show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatsappBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activity = this


        prefs = Preferences(this)
        // The folder name is appended to whatever the "downloadPath" preference holds; mkdirs also
        // creates any missing parent folders.
        val currentPath: String = prefs.getString("downloadPath") + "/" + "whatsappStatus"
        val directory = File(currentPath);
        if (!directory.exists()) { //checking path is exists or not
            directory.mkdirs()
        }
        binding.titleTextView.setText(getString(R.string.whatsapp_status_saver)) //set heading text
        binding.backButton.setOnClickListener {
            finish()
        } //back button click
        binding.folderButton.setOnClickListener {
            showPermissionDialog()

        } //folder button
        val permissionsToRequest = ArrayList<String>() //permissions not granted yet
        for (permission in storagePermissions) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) { //check permission is granted or not
                permissionsToRequest.add(permission)
            }
        }
        // Only permissions not yet granted are requested, under the request code 102 that
        // onRequestPermissionsResult handles.
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest.toTypedArray(),
                102
            )
        }
        // Without any persisted grant statusTreeUri would fail on an empty list, so the size check
        // guards it.
        val persistedUriPermissions = activity.contentResolver.persistedUriPermissions
        val documentPathStatus: String
        if (persistedUriPermissions.size > 0) { //get the selected folder uri
            // The statuses folder's grant is checked; without one, the first grant stands in.
            val pickedDir = DocumentFile.fromTreeUri(activity, statusTreeUri())
            documentPathStatus = pickedDir!!.uri.toString()
            // A grant that exists but points somewhere else, such as the download folder, still
            // brings up the permission dialog.
            if (!documentPathStatus.contains(whatsappStatusUriPath, false)) { //match uri path with the statuses folder uri
                showPermissionDialog()
            }
        }else {
            showPermissionDialog()
        }
        statusUris = ArrayList()
        // Built before any task starts, since onActivityResult shows it and LoadStatusesTask
        // dismisses it when it finishes or is cancelled.
        loadingDialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        loadingDialog.setTitle("Loading")
        loadingDialog.setMessage("Loading Status. Please wait...")
        loadingDialog.isIndeterminate = true
        loadingDialog.setCanceledOnTouchOutside(false)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // With no grant yet the pager stays empty here; it is filled once the picker result
            // arrives in onActivityResult.
            if (contentResolver.persistedUriPermissions.size > 0) {
                loadingDialog.show()
                LoadStatusesTask().execute()
            }
        }
        else {

                // Below R the fragments receive only the "whatsapp" tag rather than a list of
                // URIs.
                val fragmentManager = activity.supportFragmentManager
                val adapter = StatusPagerAdapter(fragmentManager)
                adapter.addFragment(
                    WhatsappLegacyImageFragment.newInstance("whatsapp"),
                    resources.getString(R.string.photos)
                )
                adapter.addFragment(
                    WhatsappLegacyVideoFragment.newInstance("whatsapp"),
                    resources.getString(R.string.videos)
                )
                binding.viewpager.setAdapter(adapter)
                // With only two pages, a limit of one keeps both fragments alive while the user
                // switches tabs.
                binding.viewpager.setOffscreenPageLimit(1)
                // setupWithViewPager creates one tab per adapter page, so it must run before the
                // loop that gives each tab its custom view.
                binding.tabs.setupWithViewPager(binding.viewpager)
                for (i in 0 until binding.tabs.tabCount) {
                    val tab = LayoutInflater.from(activity).inflate(R.layout.custom_tab_wh, null) as TextView
                    binding.tabs.getTabAt(i)!!.setCustomView(tab)
                }

        }

        binding.galleryButton.setOnClickListener(WhatsappGalleryClickListener(this)) //After saving status its file show in the gallery.
        binding.helpButton.setOnClickListener(HowToOrTabsOrDeleteClickListener(this, 1)) // how-to screen
    }

    /**
     * The persisted grant of the WhatsApp statuses folder. The app can hold other grants too (the
     * download folder, the WhatsApp Business statuses), so the first one is only the fallback.
     */
    fun statusTreeUri(): Uri {
        val permissions = contentResolver.persistedUriPermissions
        // For grants on the download folder and on the statuses folder, the one whose URI contains
        // whatsappStatusUriPath is returned in any order; with no match, the first grant is used,
        // and an empty list throws.
        return permissions.firstOrNull { it.uri.toString().contains(whatsappStatusUriPath) }?.uri ?: permissions[0].uri
    }

    //Ask permission dialog
    fun showPermissionDialog() {
        // Built anew on every call, so each call shows another dialog.
        val dialog = Dialog(activity, R.style.SheetDialog)
        val binding: DialogWhatsappPermissionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_whatsapp_permission,
                null, false
            )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.allowTextView.setOnClickListener(WhatsappDialogClickListener(this, dialog))
        // Only the plain WhatsApp option is offered; the Business button stays hidden.
        binding.allowBusinessTextView.visibility = View.GONE
        dialog.show()
        val displayMetrics = resources.displayMetrics
        // The dialog takes 90% of the screen width, so a 1080-pixel-wide display gives a 972-pixel
        // dialog.
        val width = (displayMetrics.widthPixels * 0.9).roundToInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    inner class LoadStatusesTask : AsyncTask<String, String, String>() {
        /**
         * Runs off the main thread, so it only fills statusUris and leaves all view changes to
         * onPostExecute.
         */
        override fun doInBackground(vararg params: String): String? {
            val pickedDir = DocumentFile.fromTreeUri(
                activity,
                activity.statusTreeUri()
            )
            val treeUriString = pickedDir!!.uri.toString()
            // A folder picked again lists from scratch instead of adding every file a second time.
            statusUris.clear()

            // A tree whose URI contains the WhatsApp Business package name is skipped, which
            // leaves statusUris empty and both tabs without items.
            if (!treeUriString.contains("com.whatsapp.w4b", false)) {


                for (file in pickedDir.listFiles()) {

                    // skip folders and the .nomedia marker file
                    if (!file.isDirectory) {
                        if (file.name != ".nomedia") {

                            statusUris.add(file.uri)
                        }

                    }

                }
            }

            // The result is unused; onPostExecute reads statusUris directly.
            return null
        }
        protected override fun onProgressUpdate(vararg progress: String) {}
        override fun onCancelled() {
            super.onCancelled()
            loadingDialog.dismiss()
        }

        /**
         * Runs on the main thread after doInBackground, and each run replaces the pager's adapter
         * with a new one.
         */
        override fun onPostExecute(result: String?) {
            loadingDialog.dismiss()
            val fragmentManager = activity.supportFragmentManager
            val adapter = StatusPagerAdapter(fragmentManager)
            // Both fragments get the same list of every file, images and videos alike.
            adapter.addFragment(
                WhatsappImageFragment.newInstance(statusUris),
                resources.getString(R.string.photos)
            )
            adapter.addFragment(
                WhatsappVideoFragment.newInstance(statusUris),
                resources.getString(R.string.videos)
            )
            binding.viewpager.setAdapter(adapter)
            binding.viewpager.setOffscreenPageLimit(1)
            binding.tabs.setupWithViewPager(binding.viewpager)
            for (i in 0 until binding.tabs.tabCount) {
                val tab = LayoutInflater.from(activity).inflate(R.layout.custom_tab_wh, null) as TextView
                binding.tabs.getTabAt(i)!!.setCustomView(tab)
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked, so granting write but denying read still counts as
            // granted.
            102 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Starts another instance of this activity on top of the current one, which runs
                // onCreate again with the permission now granted.
                startActivity(Intent(activity, WhatsappActivity::class.java))
            }
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
     * state; the other stays at STARTED.
     */
    inner class StatusPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments =
            ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * fragments and titles are parallel lists matched by index, so each page gets its title
         * from the same position, and every page has to be added before setAdapter.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

    }

    override fun onResume() {
        super.onResume()
        activity = this
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun requestFolderAccess(activity: WhatsappActivity, confirmDialog: Dialog) {

            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    val primaryVolume =
                        (activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager).primaryStorageVolume
                    // The picker intent for the primary volume carries its own initial URI, which
                    // is then rewritten to open at the statuses folder.
                    val intent = primaryVolume.createOpenDocumentTreeIntent()
                    val initialUri: Uri? =
                        intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)
                    // A URI holding "/root/primary" becomes "/document/primary", and appending an
                    // encoded colon and the encoded path gives
                    // "/document/primary%3AAndroid%2Fmedia%2F...%2F.Statuses".
                    var initialUriString = initialUri.toString()
                        .replace(
                            "/root/", "/document/"
                        )
                    initialUriString += "%3A" + activity.whatsappStatusUriPath;
                    intent.putExtra(
                        DocumentsContract.EXTRA_INITIAL_URI,
                        Uri.parse(initialUriString)
                    )
                    // The result returns to onActivityResult under request code 2001.
                    activity.startActivityForResult(intent, 2001)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Sits outside the try block, so the dialog closes even when building or launching the
            // intent throws.
            confirmDialog.dismiss()
        }
    }
}
