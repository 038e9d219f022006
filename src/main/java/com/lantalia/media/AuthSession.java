/*
 * Runs one asynchronous authentication for a content id and reports the outcome to an
 * AuthCallback, with a timeout posted on a Handler. authenticate stores the uri, id and callback,
 * sets authInProgress, schedules timeoutTask and then calls startAuth. The TaskLoader callbacks in
 * requestCallback store the token and clear pendingRequest. authInProgress picks the notification:
 * a result of the first attempt gives onAuthSucceeded or onAuthFailed and cancels the timeout, and
 * any later result gives onAuthResponse or onAuthRetryFailed. release cancels the pending request
 * and the timeout.
 */
package com.lantalia.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.drm.license.HttpSource;
import app.drm.license.LoadTask;
import app.drm.license.PlayerLog;
import app.drm.license.StandardHttpSource;
import app.drm.license.TaskLoader;

import java.io.IOException;

public class AuthSession {

    private final Context context;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the session, and timeoutTask runs on that thread.
     */
    private final Handler handler;
    @Nullable
    private Uri authUri;
    @Nullable
    private String contentId;
    @Nullable
    private AuthCallback callback;
    /**
     * True from authenticate until the first completed, failed or canceled load, which tells the
     * callbacks whether to use the first-attempt or the later-attempt notification.
     */
    private boolean authInProgress;
    @Nullable
    private TaskLoader pendingRequest;
    @Nullable
    private AuthToken token;

    /**
     * Whole seconds as a decimal string, truncated by integer division, so 1234567 ms gives
     * "1234".
     */
    private static String currentTimeSeconds() {
        return Integer.toString((int) (System.currentTimeMillis() / 1000));
    }

    private String computeAuthResponse(String tick) throws Exception {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and an empty string keeps the joined text from containing
        // "null".
        if (deviceId == null) {
            deviceId = "";
        }

        // The base encrypt always throws UnsupportedOperationException, so unless a subclass
        // overrides it this throws and startAuth returns false.
        encrypt(contentId + ":" + deviceId + ":YOUR_AUTH_SECRET", tick);
        throw null;
    }

    private boolean startAuth() {
        try {
            final String tick = currentTimeSeconds();
            new StandardHttpSource.Factory().setUserAgent("MediaPlayer").createDataSource();
            computeAuthResponse(tick);
        } catch (Exception e) {
            // Any failure while building the data source or the response gives false, and the
            // timeout posted by authenticate stays scheduled.
            return false;
        }
        throw null;
    }

    private void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // release runs first so the pending request and the timeout are gone before the caller
            // hears of the failure.
            release();
            if (callback != null) {
                callback.onAuthFailed(new IOException("authentication timed out"));
            }
        }
    };

    /**
     * Starts asynchronous authentication.
     *
     * @param uri the authentication uri
     * @param id the content id
     * @param cb the callback receiving the result
     * @param timeoutMillis time after which the authentication fails
     * @return {@code true} authentication started successfully. and it is still in progress.
     * {@code false} The error that occurred when trying to authenticate.
     */
    public boolean authenticate(Uri uri, String id, AuthCallback cb, long timeoutMillis) {
        authUri = uri;
        contentId = id;
        callback = cb;
        authInProgress = true;
        // The timeout is posted before startAuth runs, so a caller that gets false should call
        // release, or onAuthFailed still fires after timeoutMillis.
        handler.postDelayed(timeoutTask, timeoutMillis);
        return startAuth();
    }

    byte[] encrypt(String content, String currentTick) throws Exception {
        throw new UnsupportedOperationException("encrypt is not supported.");
    }

    @Nullable
    public String getToken() {
        // Null until a load has completed.
        return token != null ? token.token : null;
    }

    public void release() {
        if (pendingRequest != null) {
            pendingRequest.release();
            pendingRequest = null;
        }
        cancelTimeout();
    }

    public TaskLoader.Callback<LoadTask<AuthToken>> requestCallback = new TaskLoader.Callback<LoadTask<AuthToken>>() {
        @Override
        public TaskLoader.RetryAction onLoadError(LoadTask<AuthToken> loadable, long elapsedRealtimeMs, long loadDurationMs,
                                    IOException error, int errorCount) {
            PlayerLog.info("AuthSession", "auth failure " + error);
            boolean retriable = false;
            // Retry only while fewer than three errors have occurred and the error is not an HTTP
            // status or content-type rejection: errorCount 2 with a plain IOException retries, and
            // errorCount 3 gives up.
            if (errorCount >= 3
                    || error instanceof HttpSource.ResponseCodeException
                    || error instanceof HttpSource.ContentTypeException) {
            } else {
                retriable = true;
            }
            if (retriable) {
                return TaskLoader.RETRY;
            } else {
                pendingRequest = null;
                if (callback != null) {
                    // A failure of the first attempt also cancels the timeout, so onAuthFailed is
                    // not sent twice.
                    if (authInProgress) {
                        callback.onAuthFailed(error);
                        cancelTimeout();
                    } else {
                        callback.onAuthRetryFailed(error);
                    }
                }
                authInProgress = false;
                return TaskLoader.DONT_RETRY;
            }
        }

        @Override
        public void onLoadCompleted(LoadTask<AuthToken> loadable, long elapsedRealtimeMs, long loadDurationMs) {
            // The token is stored before the callback, so getToken already returns it inside
            // onAuthSucceeded or onAuthResponse.
            token = loadable.getResult();
            PlayerLog.info("AuthSession", "auth response received");
            pendingRequest = null;
            if (callback != null) {
                if (authInProgress) {
                    callback.onAuthSucceeded();
                    cancelTimeout();
                } else {
                    callback.onAuthResponse();
                }
            }
            authInProgress = false;
        }

        @Override
        public void onLoadCanceled(LoadTask<AuthToken> loadable, long elapsedRealtimeMs, long loadDurationMs,
                                    boolean released) {
            // A canceled load sends no callback and only clears the request state.
            pendingRequest = null;
            authInProgress = false;
        }
    };

    private static class AuthToken {
        @NonNull
        String token;
    }

    public AuthSession(Context context) {
        this.context = context;
        handler = new Handler();
        pendingRequest = null;
    }

    public interface AuthCallback {

        /**
         * New authentication was received successfully.
         */
        void onAuthSucceeded();

        /**
         * Authentication token was updated successfully for a subsequent authentication attempt.
         */
        void onAuthResponse();

        void onAuthFailed(IOException error);

        void onAuthRetryFailed(IOException error);
    }
}
