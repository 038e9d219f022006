/*
 * Holds two observable strings, url and title, which have no value until something sets them.
 */
package jp.co.solvodor.ui.screen.webview

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel

@HiltViewModel
class WebViewViewModel @Inject constructor() : BaseViewModel() {

    val url = MutableLiveData<String>()
    val title = MutableLiveData<String>()
}
