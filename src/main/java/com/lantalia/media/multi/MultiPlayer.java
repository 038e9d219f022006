/*
 * Drives a group of video views through a small state machine and hands the actual playback to a
 * MultiPlayerManager. The caller calls setContents with a playlist URI, then prepareAsync, which
 * downloads the playlist on an AsyncTask, parses it and then builds the manager. Manager events
 * return through subPlayerListener and are forwarded to the registered PlayerEventListener. Most
 * public playback calls throw IllegalStateException outside PREPARED. Errors carrying certain
 * extra codes get a chance to retry or re-prepare before the listener hears of them. Release
 * cancels the download, stops the manager, drops pending handler work and moves to RELEASE.
 */
package com.lantalia.media.multi;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.lantalia.media.Logger2;
import com.lantalia.media.PlayerParams;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public class MultiPlayer {
    /**
     * The normal path is IDLE, then SET_DATA_SOURCE, then PREPARING, then PREPARED. The labels
     * appear in checkState's exception messages through toString.
     */
    private enum PlayerState {
        IDLE("idle"),
        SET_DATA_SOURCE("setDataSource"),
        PREPARING("preparing"),
        PREPARED("prepared"),
        RELEASE("release"),
        ERROR("error");

    	private final String label;

    	private PlayerState(String label) {
    		this.label = label;
		}

		@Override
		public String toString() {
			return label;
		}
    }

    /**
     * Reads the playlist bytes in doInBackground. It parses them in onPostExecute and reports the
     * outcome to the listener, which never hears from a cancelled task.
     */
    private static final class PlaylistDownloadTask extends AsyncTask<Void, Void, ByteBuffer> {
        interface PlaylistLoadListener {
            void onLoaded(ContentHolder contentHolder);
            void onLoadFailed(int reason);
        }

        private final PlaylistLoadListener listener;
        private final Uri uri;
        private final int requestId;
        private final PlayerParams options;

        public PlaylistDownloadTask(PlaylistLoadListener listener, Uri uri, int requestId, PlayerParams options) {
            this.listener = listener;
            this.uri = uri;
            this.requestId = requestId;
            this.options = options;
        }

        @Override
        protected ByteBuffer doInBackground(Void... voids) {
            ByteBuffer outputBuffer = null;
            BufferedInputStream is = null;
            try {
                byte[] buffer = new byte[4096];
                String uriString = uri.toString();
                // Any URI string starting with "http" (which includes "https") is opened as a URL
                // stream. Every other string is used directly as a file path.
                if (uriString.startsWith("http")) {
                    is = new BufferedInputStream(new URL(uriString).openStream());
                } else {
                    is = new BufferedInputStream(new FileInputStream(uriString));
                }
                // The buffer has a fixed capacity of 40 * 1024 = 40,960 bytes. A 50,000-byte
                // playlist overflows on put, and the task returns null.
                outputBuffer = ByteBuffer.allocate(40 * 1024);
                int size;
                while ((size = is.read(buffer, 0, buffer.length)) != -1) {
                	outputBuffer.put(buffer, 0, size);
                }
            } catch (IOException | BufferOverflowException e) {
                // Any I/O error or an oversized playlist gives null, which onPostExecute reports as -1004.
                return null;
            } finally {
            	// Runs on every exit, including the early return of null, so the stream is always
            	// closed.
            	UrlUtils.closeQuietly(is);
            }
            // The buffer's position sits just past the last byte written, and it is not flipped
            // before being handed to PlaylistParser.
            return outputBuffer;
        }
        void cancelDownload() {
            // cancel(false) does not interrupt a read already in progress. AsyncTask then calls
            // onCancelled instead of onPostExecute, so the listener is never called.
            cancel(false);
        }

        @Override
        protected void onCancelled(ByteBuffer byteBuffer) {
            Logger2.logVerbose("INIMVPlayer", "Playlist downloading has been canceled");
        }

        @Override
        protected void onPostExecute(ByteBuffer byteBuffer) {
            // A parse exception is only printed and leaves rawContents null, which is reported as
            // -1007. A failed download is reported as -1004.
            if (byteBuffer != null) {
                List<INIMVContent> rawContents = null;
                Map<String, String> attributes = null;
                try {
                    PlaylistParser parser = new PlaylistParser();
                    parser.parse(uri, byteBuffer);
                    rawContents = parser.getContents();
                    attributes = parser.getAttributes();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (rawContents == null) {
                    listener.onLoadFailed(-1007);
                } else {
                    // requestId carries the index given to prepareAsync, and preparePlayer later
                    // uses it as content.index, the starting item.
                    listener.onLoaded(new ContentHolder(attributes, rawContents, requestId, options));
                }
            } else {
                listener.onLoadFailed(-1004);
            }
        }
    }

	/**
	 * Bound to the constructing thread's looper. Deferred preparation, posted errors and the
	 * manager's own work run on it.
	 */
	private final Handler handler;

	private PlayerState state;
	private Map<String, String> metadata;
	private Uri contentUri;
	private List<INIMVContent> contents;
	private PlaylistDownloadTask playlistTask;
	private MultiPlayerManager player;
	private PlayerEventListener listener;
    private Context context;
    /**
     * Stays true while handleError's prepareAll recovery is running, so the next notifyPrepared
     * does not report to the listener.
     */
    private boolean recovering;
    /**
     * Nothing in this class changes volume after the constructor, so every manager is created with
     * 1.
     */
    private float volume;

	// Forwards events from the sub-player manager
	private final MultiPlayerManager.PlayerManagerListener subPlayerListener = new MultiPlayerManager.PlayerManagerListener() {
        @Override
        public void onCompletion() {
        	notifyContentCompleted();
        }

        @Override
        public void onSeekComplete() {
        	notifyContentStarted();
        }

        @Override
        public void onPrepared() {
        	notifyPrepared();
        }

        @Override
        public void onInfo(int what, int extra, String message) {
            notifyInfo(what, extra, message);
        }

        // Asks the manager to switch to the content named by message. Any exception from the
        // switch becomes an error with extra -1004 through notifyError.
        @Override
        public void onRetry(int what, int extra, String message) {
            try {
                player.switchContent(message);
            } catch (Exception e) {
                Logger2.logFatal("INIMVPlayer", "Sub player start error: " + e);
                notifyError(what, -1004, message);
            }
        }

        @Override
        public void onSubError(int what, int extra, String message) {
        	// Sub-errors go through handleError, which sets ERROR and may recover. Plain errors
        	// below go to notifyError, which leaves the state unchanged.
        	handleError(what, extra, message);
        }

        @Override
        public void onError(int what, int extra, String message) {
        	notifyError(what, extra, message);
        }
    };

    public MultiPlayer() {
    	this.logCall("new");
    	this.state = PlayerState.IDLE;
    	handler = new Handler(getCurrentLooper());
    	this.contentUri = null;
    	this.contents = null;
    	this.playlistTask = null;
    	this.player = null;
        this.recovering = false;
        this.volume = 1;
    }

	private void notifyContentStarted() {
		PlayerEventListener localListener = this.listener;
		if (localListener != null) {
			localListener.onContentStarted(this);
		}
	}

	/**
	 * For extra -100702 the manager's retryOnError runs first. If it returns true, the error
	 * counts as handled and the listener is not called. The listener's boolean result is ignored.
	 */
	private void notifyError(int what, int extra, String desc) {
		// Give the player manager a chance to retry first
		if (extra == -100702) {
			if (player != null) {
				if (player.retryOnError(what, extra, desc)) {
					return;
				}
			}
		}
		PlayerEventListener localListener = this.listener;
		if (localListener != null) {
			localListener.onError(this, what, extra, desc);
		}
	}

	private void notifyPrepared() {
		// Stops onPrepared from reaching the listener twice if the manager reports prepared more
		// than once.
		if (state == PlayerState.PREPARED) {
			return;
		}
		state = PlayerState.PREPARED;
		// After a recovery through prepareAll, the state returns to PREPARED, but the listener is
		// not told again.
		if (recovering) {
            recovering = false;
            return;
        }
		PlayerEventListener localListener = this.listener;
		if (localListener != null) {
			localListener.onPrepared(this);
		}
	}

	private void notifyContentCompleted() {
		PlayerEventListener localListener = this.listener;
		if (localListener != null) {
			localListener.onContentCompleted(this);
		}
	}

    /**
     * Falls back to the main looper when the player is built on a thread that has no looper, such
     * as a plain worker thread.
     */
    private static Looper getCurrentLooper() {
        Looper looper = Looper.myLooper();
        return looper == null ? Looper.getMainLooper() : looper;
    }

    private static String describeUri(Uri uri) {
    	if (uri == null) {
    		return "null";
    	}

    	String scheme = uri.getScheme();
    	return (scheme != null ? scheme + "://" : "") + "<suppressed>";
    }

    private static String describeOptions(PlayerParams options) {
    	if (options == null) {
    		return "null";
    	}
    	return formatList(options.keys());
    }

    /**
     * Joins the items with commas inside brackets. The keys "a" and "b" give "[a, b]", and no keys
     * give "[]".
     */
    private static String formatList(Iterable<String> items) {
    	Iterator<String> it = items.iterator();
    	StringBuilder builder = new StringBuilder("[");
    	boolean first = true;
    	while (it.hasNext()) {
    		String item = it.next();
    		if (first) {
    			first = false;
    		} else {
    			builder.append(", ");
    		}
    		builder.append(item);
    	}
    	return builder.append("]").toString();
    }

    private void forwardError(int what, int extra, String desc) {
        handleError(what, extra, desc);
    }

    private void prepareWithContents(int index, PlayerParams options) {
        // The attribute map is empty here, since this path parses no playlist.
        prepareSafely(new ContentHolder(new HashMap<String, String>(), contents, index, options));
	}

    private void preparePlayer(ContentHolder content) throws IOException {
        // Anything other than PREPARING throws IllegalStateException, and prepareSafely does not
        // catch that exception.
        checkState("prepare", PlayerState.PREPARING);
        metadata = content.attributes;
        contents = content.contents;
        // Checks contains first, so a missing USE_SECURE_SCREEN key means false.
        boolean useSecureScreen = content.view.contains("USE_SECURE_SCREEN") &&
        		content.view.getBoolean("USE_SECURE_SCREEN");
        player = new MultiPlayerManager(context, contents, handler, subPlayerListener, volume, useSecureScreen);
        player.prepare(content.index, content.view);
    }

    private static void logException(Exception e) {
    	e.printStackTrace();
    }

    /**
     * Returns on the first allowed state. For example, seekTo while preparing throws "seekTo is
     * called in the invalid preparing state".
     */
    private void checkState(String method, PlayerState... expected) {
    	for (PlayerState state: expected) {
    		if (this.state == state) {
    			return;
    		}
		}
    	throw new IllegalStateException(method + " is called in the invalid " + this.state + " state");
    }

    /**
     * Formats args as "mmp@<hex hash>.method(a, b)". A single argument goes through
     * String.valueOf, so a null argument prints as "null".
     */
    private void logCall(String method, Object... args) {
        String description;
    	if (args.length == 0) {
    		description = "";
    	} else if (args.length == 1) {
    		description = String.valueOf(args[0]);
    	} else {
    		boolean first = true;
    		StringBuilder builder = new StringBuilder();
    		for (Object arg: args) {
    			if (first) {
    				first = false;
    			} else {
    				builder.append(", ");
    			}
    			builder.append(arg);
    		}
    		description = builder.toString();
    	}
    	Logger2.logVerbose("INIMVPlayer", "mmp@" + Integer.toHexString(hashCode()) + "."
    			+ method + "(" + description + ")");
    }

    private void handleSecurityError() {
    	handleError(1, -1, null);
    }

    /**
     * When extra is -100553 and a manager exists, the state moves back to PREPARING, recovering is
     * set, and prepareAll runs. On success the method returns without notifying the listener. An
     * IOException restores ERROR and falls through to the listener, and so does the case with no
     * manager.
     */
    private void handleError(int what, int extra, String desc) {
        this.state = PlayerState.ERROR;
        // Try to recover by preparing all contents again
        if (extra == -100553) {
            try {
                if (player != null) {
                    this.state = PlayerState.PREPARING;
                    recovering = true;
                    player.prepareAll();
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                this.state = PlayerState.ERROR;
                recovering = false;
            }
        }
    	PlayerEventListener localListener = this.listener;
    	if (localListener != null) {
    		localListener.onError(this, what, extra, desc);
    	}
    }

    /**
     * Failures are posted to the handler, so the listener gets the error after the current call
     * returns. A SecurityException becomes what 1, extra -1, and an IOException becomes what 1,
     * extra Integer.MIN_VALUE.
     */
    private void prepareSafely(ContentHolder content) {
        try {
            preparePlayer(content);
        } catch (SecurityException e) {
            handler.post(this::handleSecurityError);
        } catch (IOException e) {
            handler.post(this::handleIoError);
        }
    }

    private void handleIoError() {
        handleError(1, Integer.MIN_VALUE, null);
    }

    private void notifyInfo(int what, int extra, String desc) {
        PlayerEventListener localListener = this.listener;
        if (localListener != null) {
            localListener.onInfo(this, what, extra, desc);
        }
    }

    /**
     * Returns whatever the manager's getVideoSize gives for view. Any exception, including a null
     * manager, is logged and turned into null.
     */
    public int[] getBandwidths(String view) {
        logCall("getBandwidths", view);
        checkState("getBandwidths",	PlayerState.PREPARED);
        try {
            return Objects.requireNonNull(player).getVideoSize(view);
        } catch (Exception e) {
        	logException(e);
        	return null;
        }
    }

    /*
     * 準備中に呼ばれた場合は0を返す。
     */
    public long getCurrentPosition() throws IllegalStateException {
        if (this.state == PlayerState.PREPARING) {
            return 0;
        }
        // Outside PREPARING and PREPARED this throws IllegalStateException.
        checkState("getCurrentPosition", PlayerState.PREPARED);
        return Objects.requireNonNull(player).getPosition();
    }

    /*
     * 準備中に呼ばれた場合は0を返す。
     */
    public long getDuration() throws IllegalStateException {
    	if (this.state == PlayerState.PREPARING) {
    		return 0;
    	}
    	checkState("getDuration", PlayerState.PREPARED);
        return Objects.requireNonNull(player).getDuration();
    }

    public List<MultiVideoView> getViews() throws IllegalStateException {
    	this.logCall("getViews");
    	checkState("getViews", PlayerState.PREPARED);
        return Objects.requireNonNull(player).getViews();
    }

    /**
     * Reports whether the manager's main view is ready. Any exception gives false.
     */
    public boolean isPlaying() throws IllegalStateException {
    	checkState("isPlaying", PlayerState.PREPARED);
        try {
            return Objects.requireNonNull(player).isMainReady();
        } catch (Exception e) {
        	logException(e);
        	return false;
        }
    }

    public boolean isPlayingFor(String view) throws IllegalStateException {
    	// Uses the label "isPlaying" in its error message even though the method is isPlayingFor.
    	checkState("isPlaying", PlayerState.PREPARED);
        try {
            return Objects.requireNonNull(player).isReady(view);
        } catch (Exception e) {
        	logException(e);
        	return false;
        }
    }

	/**
	 * Defers the error to the handler and sends it through handleError. The state therefore
	 * becomes ERROR, and extra -100553 still triggers recovery.
	 */
	public void postError(final int what, final int extra, final String desc) {
        handler.post(() -> forwardError(what, extra, desc));
	}

    public void pause() throws IllegalStateException {
        this.logCall("pause");
        checkState("pause",	PlayerState.PREPARED);
        try {
            Objects.requireNonNull(player).pauseAll();
        } catch (Exception e) {
        	logException(e);
        }
    }

	/**
	 * Allowed only after setContents. A second call while preparing is logged and ignored. A null
	 * options becomes an empty PlayerParams, and context is kept for building the manager.
	 */
	public void prepareAsync(Context context, final int index, PlayerParams options) throws IllegalStateException, IOException {
    	this.logCall("prepareAsync", index, describeOptions(options));
		checkState("prepareAsync", PlayerState.SET_DATA_SOURCE, PlayerState.PREPARING);
		if (this.state == PlayerState.PREPARING) {
			Logger2.logVerbose("INIMVPlayer", "already preparing");
			return;
		}
		// The state is set before any work starts, so a repeat call made before preparation
		// finishes hits the early return above.
		state = PlayerState.PREPARING;

		final PlayerParams params = (options != null)? options : new PlayerParams();

        this.context = context;
		if (this.contents != null) {
			handler.post(() -> prepareWithContents(index, params));
		} else {
			// A setContents(null) passes the IDLE check but is rejected here.
			if (this.contentUri == null) {
				throw new IllegalStateException("setContents not called");
			}
			PlaylistDownloadTask.PlaylistLoadListener listener = new PlaylistDownloadTask.PlaylistLoadListener() {
				@Override
				public void onLoadFailed(int reason) {
					playlistTask = null;
					handleError(1, reason, null);
				}

				@Override
				public void onLoaded(ContentHolder contentHolder) {
					playlistTask = null;
                    prepareSafely(contentHolder);
				}
			};
			// Kept so release can cancel the task. Both listener callbacks clear it once the task
			// reports.
			playlistTask = new PlaylistDownloadTask(listener, contentUri, index, params);
			playlistTask.execute();
		}
	}

    /**
     * Can be called in any state. Nothing in this class leaves RELEASE, so every later
     * state-checked call throws.
     */
    public void release() {
        this.logCall("release");

        if (playlistTask != null) {
            playlistTask.cancelDownload();
        	playlistTask = null;
        }
        if (player != null) {
            player.stopAll();
        	player = null;
        }

        // Drops queued prepareWithContents calls, posted errors and anything else pending on this
        // handler, so none of it runs after release.
        handler.removeCallbacksAndMessages(null);

        this.state = PlayerState.RELEASE;
        this.recovering = false;
        this.contentUri = null;
        this.contents = null;
    }

    public void seekTo(long timestamp) throws IllegalStateException {
        logCall("seekTo", timestamp);
        checkState("seekTo",	PlayerState.PREPARED);
        try {
            // The cast to int wraps any value above 2,147,483,647 to a negative number.
            Objects.requireNonNull(player).setSecondaryParam((int)timestamp);
        } catch (Exception e) {
        	logException(e);
        }
    }

    public void setBandwidth(String view, int bitrate) {
    	this.logCall("setBandwidth", view, bitrate);
    	checkState("setBandwidth", PlayerState.PREPARED);
        try {
            Objects.requireNonNull(player).seekItem(view, bitrate);
        } catch (Exception e) {
        	logException(e);
        }
    }

	public void setContents(Uri uri) {
		logCall("setContents", describeUri(uri));
		// Only IDLE is accepted, and nothing returns the player to IDLE, so this works once per
		// instance.
		checkState("setContents", PlayerState.IDLE);
		contentUri = uri;
		this.state = PlayerState.SET_DATA_SOURCE;
	}

    /**
     * The listener can be set or replaced at any time. The notify methods copy it into a local
     * variable, so each notification uses a single reference throughout.
     */
    public void setEventListener(PlayerEventListener listener) {
    	this.logCall("setEventListener", listener);
    	this.listener = listener;
    }

    public void start() throws IllegalStateException {
        this.logCall("start");
        checkState("start",	PlayerState.PREPARED);
        try {
            Objects.requireNonNull(player).startAll();
        } catch (Exception e) {
        	Logger2.logVerbose("INIMVPlayer", "error in start() " + e);
        	e.printStackTrace();
        	// A failed start is reported later through postError as what 1, extra -38, which puts
        	// the player in ERROR.
        	postError(1, -38, null);
        }
    }
}
