/*
 * Ties a fragment to the Cast session lifecycle and loads its media onto the receiver. The session
 * listener is added in onResume and removed in onDestroy. When a session starts, the listener
 * tells the subclass it is connected and then loads getMediaInfo() at initialPosition. While a
 * session is ending, it records whether an item was loaded, whether it was playing and a clamped
 * position into protected fields that subclasses can read. Helpers also build MediaInfo from
 * MediaInfoCast, open the expanded controls and end the session.
 */
package jp.co.solvodor.ui.screen.chrome_cast.ini_cast

import android.annotation.SuppressLint
import android.content.Intent

import androidx.databinding.ViewDataBinding

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

import logging.Logger2 as Logger

import jp.co.solvodor.ui.base.BaseBindingFragment
import jp.co.solvodor.ui.base.BaseViewModel
import jp.co.solvodor.utils.fillMediaMetadata
import jp.co.solvodor.utils.getCurrentCastSession

import talrobex.MediaInfoCast
import talrobex.MediaMetadataCast

abstract class BaseCastFragment<ViewBinding : ViewDataBinding, ViewModel : BaseViewModel> :
    BaseBindingFragment<ViewBinding, ViewModel>() {

    /**
     * Null means no listener is registered; registerSessionListener checks this so repeated
     * onResume calls add only one listener, and unregisterSessionListener resets it.
     */
    private var sessionListener: SessionManagerListener<CastSession>? = null
    protected var playing = true
    protected var hasCurrentItem: Boolean = false
    /**
     * Stays -1 until the first session ends; after that it holds the clamped position from
     * onSessionEnding.
     */
    protected var position: Long = -1

    private fun createSessionListener() {
        sessionListener = object : SessionManagerListener<CastSession> {
            override fun onSessionEnded(session: CastSession, error: Int) {
                Logger.debug("ChromeCast onSessionEnded")
                onCastConnectionChanged(false)
            }

            @SuppressLint("VisibleForTests")
            override fun onSessionEnding(session: CastSession) {
                // Read during onSessionEnding, before onSessionEnded calls
                // onCastConnectionChanged(false), so the subclass can already read these fields
                // when it is notified of the disconnect.
                hasCurrentItem = session.remoteMediaClient?.currentItem != null
                // Without a current item, playing keeps its previous value, which starts as true.
                if (hasCurrentItem) {
                    val mediaStatus = session.remoteMediaClient?.mediaStatus
                    playing = mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING
                }

                val streamDuration = session.remoteMediaClient?.streamDuration ?: 0L
                val approximateStreamPosition =
                    session.remoteMediaClient?.approximateStreamPosition ?: 0L
                // With duration 60000 and position 75000 the result is 60000, and a negative
                // position gives 0; a live stream keeps its raw position even past the duration.
                // With no remote client both values are 0, so the result is 0.
                position = when {
                    approximateStreamPosition in 0..streamDuration ||
                            session.remoteMediaClient?.isLiveStream == true -> approximateStreamPosition

                    approximateStreamPosition > streamDuration -> streamDuration
                    else -> 0L
                }

                Logger.debug("ChromeCast onSessionEnding playing $playing, position $position")
            }

            override fun onSessionResumeFailed(session: CastSession, error: Int) {
                Logger.debug("ChromeCast onSessionResumeFailed")
            }

            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                Logger.debug("ChromeCast onSessionResumed")
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) {
                Logger.debug("ChromeCast onSessionResuming")
            }

            override fun onSessionStartFailed(session: CastSession, error: Int) {
                Logger.debug("ChromeCast onSessionStartFailed")
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                Logger.debug("ChromeCast onSessionStarted")
                onCastConnectionChanged(true)
                // Runs after the subclass is told it is connected; the load uses autoplay.
                loadRemoteMedia(initialPosition, true)
            }

            override fun onSessionStarting(session: CastSession) {
                Logger.debug("ChromeCast onSessionStarting")
            }

            override fun onSessionSuspended(session: CastSession, reason: Int) {
                Logger.debug("ChromeCast onSessionSuspended")
            }
        }
    }

    /**
     * Passed to setPlayPosition, which the Cast SDK reads as milliseconds.
     */
    protected abstract val initialPosition: Int

    /**
     * Returning null makes loadRemoteMedia do nothing.
     */
    protected abstract fun getMediaInfo(): MediaInfo?

    protected fun registerSessionListener() {
        if (sessionListener == null) {
            Logger.debug("initSessionManagerListener")

            createSessionListener()
            sessionListener?.let {
                (CastContext.getSharedInstance(requireContext())).sessionManager.addSessionManagerListener(
                    it, CastSession::class.java
                )
            }
        }
    }

    /**
     * True only when a current session exists and it has a remote media client; each read is
     * logged.
     */
    val isChromeCasting: Boolean
        get() {
            val bool = getCurrentCastSession(context)?.remoteMediaClient != null
            Logger.debug("isChromeCasting $bool")
            return bool
        }

    protected fun loadRemoteMedia(position: Int = 0, autoPlay: Boolean = true) {
        Logger.debug("loadRemoteMedia position $position, autoPlay $autoPlay")

        val mediaInfo = getMediaInfo()
        // getMediaInfo() runs even when there is no session; a missing session, missing media or
        // missing client ends the call quietly.
        val session = getCurrentCastSession(context) ?: return
        if (mediaInfo == null) return

        val remoteMediaClient = session.remoteMediaClient ?: return

        // Any media already in the session is stopped before the new load.
        if (remoteMediaClient.hasMediaSession()) remoteMediaClient.stop()

        remoteMediaClient.load(
            mediaInfo,
            MediaLoadOptions.Builder().setAutoplay(autoPlay).setPlayPosition(position.toLong())
                .build()
        )
    }

    protected abstract fun onCastConnectionChanged(connected: Boolean)

    // The cast controller's play button: the remote media is driven from the expanded controls.
    protected open fun onCastPlay() {
        openExpandedControls()
    }

    protected open fun openExpandedControls() {
        val intent = Intent(
            requireActivity(), ExpandedChromecastControlsActivity::class.java
        )
        // If the activity cannot be started, the error is logged and not thrown.
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    protected fun unregisterSessionListener() {
        Logger.debug("removeSessionManagerListener")

        sessionListener?.let {
            (CastContext.getSharedInstance(requireContext())).sessionManager.removeSessionManagerListener(
                it, CastSession::class.java
            )
            sessionListener = null
        }
    }

    /**
     * The listener is removed only here and not on pause, so session events keep updating the
     * fields while the fragment is in the background.
     */
    override fun onDestroy() {
        unregisterSessionListener()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        registerSessionListener()
    }

    /**
     * A null input gives null, and missing metadata is left out. The duration is set only for
     * streams that are not live, widened from the cast value to Long.
     */
    open fun buildMediaInfo(cast: MediaInfoCast?): MediaInfo? {
        cast ?: return null
        Logger.debug("build MediaInfo")
        val builder = MediaInfo.Builder(cast.videoUrl)
        builder.setStreamType(cast.streamType)
        builder.setContentType(cast.contentType)
        val metadata = buildMediaMetadata(cast.metadataCast)
        if (null != metadata) {
            builder.setMetadata(metadata)
        }
        if (cast.streamType != MediaInfo.STREAM_TYPE_LIVE) {
            builder.setStreamDuration(cast.streamDuration.toLong())
        }
        return builder.build()
    }

    /**
     * The type is always MEDIA_TYPE_MOVIE, whatever the content, and the fields come from
     * fillMediaMetadata.
     */
    open fun buildMediaMetadata(cast: MediaMetadataCast?): MediaMetadata? {
        cast ?: return null
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        metadata.fillMediaMetadata(cast)
        return metadata
    }

    /**
     * Passing true also stops casting on the receiver; a registered listener then gets
     * onSessionEnding and onSessionEnded. Any failure is logged and not thrown.
     */
    protected fun endCurrentSession() {
        try {
            (CastContext.getSharedInstance(requireContext())).sessionManager.endCurrentSession(true)
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }
}
