/*
 * Base for a DRM plugin that picks scheme data by the preferred order in PlayerOptions and fetches
 * keys over HTTP with retries. It sends each result to the ResponseCallback given to
 * setEventListener. restoreKeys uses the hooks getProvisionRequest, getKeyRequest and
 * getLicenseInfo to build each request, wrap a success and judge an error, then calls
 * sendKeyResponse or sendKeyError. setEventListener must be called before restoreKeys or the send
 * methods, since they use eventListener without a null check. Open, close and the crypto config do
 * nothing here, and subclasses cannot override them.
 */
package com.lantalia.media;

import android.media.MediaDrm;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.drm.license.DrmPlugin;
import app.drm.license.DrmSchemes;
import app.drm.license.HttpExecutor;
import app.drm.license.PlayerLog;
import app.drm.license.PlayerOptions;
import app.drm.license.StandardHttpSource;
import app.drm.license.TextEncoding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @hide
 */
public abstract class DefaultDrmPluginAdapter extends NoOpCallbacks {

    /**
     * Properties backed by a HashMap: any key not stored gives null from getProperty and false
     * from hasProperty.
     */
    public static class DrmPropertyMap implements DrmPlugin.PropertyAccess {

        private final Map<String, String> entries = new HashMap<>();

        @Override
        public String getProperty(String property) {
            if (entries.containsKey(property)) {
                return entries.get(property);
            } else {
                return null;
            }
        }

        @Override
        public boolean hasProperty(String property) {
            return entries.containsKey(property);
        }
    }

    private final DrmPropertyMap properties;
    private DrmPlugin.ResponseCallback eventListener;
    /**
     * Stays at a default PlayerOptions until setConfig replaces it, and selectSchemeData reads
     * preferredDrms from it.
     */
    private PlayerOptions config = new PlayerOptions();

    DefaultDrmPluginAdapter() {
        properties = new DrmPropertyMap();
    }

    @Override
    public final UUID[] getSupportedSchemes() {
        return super.getSupportedSchemes();
    }

    @Override
    public final DrmPlugin.PropertyAccess getPropertyAccess() {
        return properties;
    }

    @Override
    public void setKeyStatus(int key, DrmPlugin.KeyStatus status) throws DrmPlugin.DrmException {
        // Only logs the status code and changes no state.
        PlayerLog.debug("DefaultPluginAdapter", "Key result (" + key + "): error=" + status.keyStatusCode);
    }

    @Override
    public final void open() throws DrmPlugin.DrmException {
        // no-op
    }

    @Override
    public final void close() throws DrmPlugin.DrmException {
        // no-op
    }

    @Override
    public final DrmPlugin.Marker getCryptoConfig() {
        return null;
    }


    @Override
    public void release() {
    }

    /**
     * Gives null instead of throwing when the body cannot be decoded, including a null body, so
     * error reports can carry an optional text form.
     */
    @Nullable
    protected static String decodeToString(byte[] body) {
        try {
            return new String(body, TextEncoding.DEFAULT_CHARSET);
        } catch (Exception e) {
            // not decodable
        }
        return null;
    }

    @Override
    @Nullable
    public DrmPlugin.SchemeData selectSchemeData(DrmPlugin.SchemeData[] schemes) {
        // Preferences are tried in list order, so ["playready", "widevine"] on a device without
        // PlayReady support falls through to Widevine and returns the first scheme whose mimeType
        // parses to the Widevine UUID, and null if none matches.
        for (String drm : config.preferredDrms) {
            UUID uuid;
            if (drm.equals("widevine")) {
                uuid = DrmSchemes.WIDEVINE_UUID;
            } else
            if (drm.equals("playready")) {
                uuid = DrmSchemes.PLAYREADY_UUID;
            } else {
                // Names other than "widevine" and "playready" are skipped.
                continue;
            }
            // Scheme data is examined only for a scheme that MediaDrm reports as supported.
            if (MediaDrm.isCryptoSchemeSupported(uuid)) {
                for (DrmPlugin.SchemeData data : schemes) {
                    try {
                        // mimeType is parsed as a UUID, and entries that do not parse are logged
                        // and skipped instead of ending the search.
                        UUID u = UUID.fromString(data.mimeType);
                        if (u.equals(uuid)) {
                            return data;
                        }
                    } catch (IllegalArgumentException e) {
                        PlayerLog.warn("DefaultPluginAdapter", "Invalid UUID " + data.mimeType);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void setEventListener(DrmPlugin.ResponseCallback callback) {
        eventListener = callback;
    }

    @Override
    public void restoreKeys(int session, UUID scheme, DrmPlugin.ProvisionRequest provisionRequest, DrmPlugin.SchemeData data) throws DrmPlugin.DrmException {
        final long since = SystemClock.elapsedRealtime();
        StandardHttpSource.Factory dataSourceFactory = new StandardHttpSource.Factory();
        DrmPlugin.ResponseInfo lastError = null;
        DrmPlugin.KeyRequest retry = null;
        // Each pass sends one request. It stops on success, or when getLicenseInfo marks the error
        // invalid, or after 60 s, or after count reaches 10, which is at most 11 attempts.
        for (int count = 0; ; count++) {
            // A fresh request is built from a copy of provisionRequest each pass, so
            // getProvisionRequest never sees the changes of an earlier attempt.
            DrmPlugin.ProvisionRequest request = getProvisionRequest(session, provisionRequest.copy());
            try {
                HttpExecutor.Response response = new HttpExecutor().execute(dataSourceFactory, request.uri.toString(), request.data, request.headers);
                if (response.isSuccessful()) {
                    // ACTUAL SUCCESS
                    retry = DrmPlugin.KeyRequest.create(scheme, request.uri,
                            response.headers, response.body);
                } else {
                    // HTTP ERROR (like 503 SERVICE UNAVAILABLE)
                    lastError = DrmPlugin.ResponseInfo.fromResponse(scheme, request.uri,
                            response.statusCode, response.headers, response.body,
                            decodeToString(response.body));
                }
            } catch (IOException e) {
                // I/O ERROR
                lastError = DrmPlugin.ResponseInfo.error(scheme, request.uri,
                        -1004, e.toString());
            }
            // retry is set only on an HTTP success, so lastError is always set when the else
            // branch runs.
            if (retry != null) {
                sendKeyResponse(session, getKeyRequest(session, retry));
                break;
            } else {
                DrmPlugin.LicenseState credoError = getLicenseInfo(session, lastError);
                if (!credoError.isValid || SystemClock.elapsedRealtime() - since >= 60000L || count >= 10) {
                    PlayerLog.debug("DefaultPluginAdapter", "no more retry on error: retry=" + credoError.isValid + " elapsed: " + (SystemClock.elapsedRealtime() - since) + " count:" + count);
                    sendKeyError(session, lastError);
                    break;
                }
                try {
                    long retryMillis = credoError.expiryMs;
                    // For this exact expiryMs value the wait comes from the attempt count: count 0
                    // gives 0 ms and no sleep, count 1 gives 1000, count 2 gives 2000, and count 3
                    // and later give 3000.
                    if (retryMillis == -9223372036854775807L) {
                        retryMillis = Math.min(count * 1000L, 3000L);
                    }
                    // Any wait is capped at 10 s, so an expiryMs of 25000 sleeps 10000 ms.
                    retryMillis = Math.min(retryMillis, 10000L);
                    if (retryMillis > 0) {
                        // Once the interrupt flag is set, each later sleep throws at once, so the
                        // remaining attempts run without waiting until a stop condition is
                        // reached.
                        Thread.sleep(retryMillis);
                    }
                } catch (InterruptedException e) {
                    // restore the interrupt flag
                    Thread.currentThread().interrupt();
                }
            }
        }

    }


    public final void setConfig(PlayerOptions playerOptions) {
        this.config = playerOptions;
    }

    /**
     * Passes the status code, message, body and headers of the error to the listener unchanged.
     */
    public final void sendKeyError(int session, DrmPlugin.ResponseInfo credoError) throws DrmPlugin.DrmException {
        this.eventListener.onFailure(session,
                credoError.statusCode,
                credoError.errorMessage,
                credoError.body,
                credoError.headers);
    }

    public final void sendKeyResponse(int session, DrmPlugin.KeyRequest request) throws DrmPlugin.DrmException {
        eventListener.onSuccess(session, request.data, request.headers);
    }
}
