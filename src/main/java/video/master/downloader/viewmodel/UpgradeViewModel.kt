package video.master.downloader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The upgrade screen's state: whether a purchase is in progress.
 */
class UpgradeViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)

    /** Billing answers may come on another thread, so the value is posted. */
    fun setLoading(loading: Boolean) {
        isLoading.postValue(loading)
    }
}
