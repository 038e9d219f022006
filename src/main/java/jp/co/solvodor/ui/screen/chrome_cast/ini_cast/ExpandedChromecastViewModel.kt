/*
 * Holds the state of the expanded Cast controls as LiveData. remoteClient is the input: metadata
 * is derived from it, and title, subtitle and imageUrl are derived from metadata, while liveStream
 * reads the client directly. The other flags are plain MutableLiveData with fixed defaults that
 * are set from outside. The mediator values update only while they have active observers.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import jp.co.solvodor.ui.base.BaseViewModel

@HiltViewModel
class ExpandedChromecastViewModel @Inject constructor() : BaseViewModel() {
    /**
     * The derived values are recomputed only when a value is posted here, not when the client's
     * current item changes; posting null clears all of them.
     */
    val remoteClient = MutableLiveData<RemoteMediaClient?>()
    val metadata = MediatorLiveData<MediaMetadata?>()

    val title = MediatorLiveData<String?>()
    val subtitle = MediatorLiveData<String?>()
    val imageUrl = MediatorLiveData<String?>()
    val liveStream = MediatorLiveData<Boolean?>()

    /**
     * playbackAvailable and castConnected start as true; every other flag starts as false.
     */
    val playbackAvailable = MutableLiveData(true)

    val castConnecting = MutableLiveData(false)
    val seekable = MutableLiveData(false)
    val buffering = MutableLiveData(false)

    val paused = MutableLiveData(false)
    val castConnected = MutableLiveData(true)
    val muted = MutableLiveData(false)

    // Which seek buttons the stream's position leaves room for: back 10 s, forward 30 s and 10 s,
    // and whether a live stream plays at its live edge.
    val isPauseEnabled = MutableLiveData(false)
    val isPlayEnabled = MutableLiveData(false)
    val isFastForwardEnabled = MutableLiveData(false)
    val isLiveContentEnabled = MutableLiveData(false)

    init {
        metadata.addSource(remoteClient) {
            // This is null when there is no client, no current item or no media.
            metadata.value = it?.currentItem?.media?.metadata
        }
        title.addSource(metadata) {
            title.value =
                it?.getString(MediaMetadata.KEY_TITLE)
        }
        subtitle.addSource(metadata) {
            subtitle.value = it?.getString(MediaMetadata.KEY_SUBTITLE)
        }
        imageUrl.addSource(metadata) {
            // Missing metadata or image yields the string "null"
            imageUrl.value = it?.images?.firstOrNull()?.url.toString()
        }
        liveStream.addSource(remoteClient) {
            liveStream.value = it?.isLiveStream
        }
    }
}
