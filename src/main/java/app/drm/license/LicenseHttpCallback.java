/*
 * License requests go through the DrmPlugin instead of a direct HTTP call. sendLicenseRequest
 * picks a URL and headers from PlayerOptions by scheme UUID, installs a response listener, calls
 * restoreKeys, then blocks on this object's monitor until onRequestSuccess or onRequestError
 * records a result. selectProtectionSystem keeps the schemes MediaDrm supports, sorts them by the
 * plugin's preference, lets the plugin choose, and stores the choice for later restoreKeys calls.
 * Provisioning is instead sent with HttpExecutor.
 */
package app.drm.license;

import android.annotation.TargetApi;
import android.media.MediaDrm;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A {@link LicenseCallback} that invokes an application-provided instance of {@link DrmPlugin}
 * to obtain a response to a key license request.
 */
@TargetApi(value = 18)
public class LicenseHttpCallback implements LicenseCallback {

    private static int instanceCounter = 0;
    private final DrmPlugin drmApi;
    private final DataSources.DataSourceFactory dataSourceFactory;
    private final PlayerOptions drmConfig;
    private final int sessionId;

    public LicenseHttpCallback(DrmPlugin drmApi, DataSources.DataSourceFactory dataSourceFactory, PlayerOptions drmConfig) {
        this.drmApi = drmApi;
        this.dataSourceFactory = dataSourceFactory;
        this.drmConfig = drmConfig;
        sessionId = ++instanceCounter;
    }

    /**
     * Set by onRequestSuccess under the monitor; while it is non-null, sendLicenseRequest skips
     * waiting.
     */
    @Nullable
    private byte[] responseBody = null;
    @Nullable
    private Map<String, List<String>> responseHeaders = null;
    private int statusCode = 0; // 0 not set, >0 completed with this status, <0 failed

    @Nullable
    private String errorMessage = null;

    @Nullable
    private byte[] completedBody = null;
    @Nullable
    private Map<String, List<String>> completedHeaders = null;

    /**
     * Called with zeros and nulls to clear the error slots before each request, and from
     * onRequestError to record the outcome.
     */
    private void storeResponse(int statusCode, String errorMessage, @Nullable byte[] body, @Nullable Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
        this.completedBody = body;
        this.completedHeaders = headers;
    }

    /**
     * Null until selectProtectionSystem picks a scheme; passed as-is to every restoreKeys call.
     */
    @Nullable
    private DrmPlugin.SchemeData selectedProtection;

    @Override
    public Map<String, Object> getRequestProperties(UUID uuid) {
        return new HashMap<>();
    }

    /**
     * Any status outside 200-299 becomes an HttpDataSourceException that wraps
     * InvalidResponseCodeException with the response body: 403 gives 403 / 100 = 4 and throws,
     * while 204 returns the body.
     */
    @Override
    public byte[] executeLicenseRequest(UUID uuid, Requests.LicenseRequest licenseRequest)
            throws HttpDataSourceException {
        Response response = sendLicenseRequest(uuid, licenseRequest);
        if (response.statusCode / 100 != 2) {
            DataSpec dataSpec = new DataSpec.Builder()
                    .uri(licenseRequest.getUrl())
                    .httpBody(licenseRequest.getData())
                    .httpMethod(DataSpec.HTTP_METHOD_POST)
                    .build();
            throw new HttpDataSourceException(dataSpec, Uri.parse(response.url), response.headers,
                    response.body.length,
                    new InvalidResponseCodeException(response.statusCode, null, response.headers, dataSpec, response.body));
        }
        return response.body;
    }

    /**
     * For WIDEVINE, the request bytes move into the URL as a signedRequest parameter appended with
     * '&', so the URL must already hold a query, and the body is emptied; other schemes pass the
     * bytes unchanged to HttpExecutor.
     */
    @Override
    public byte[] executeProvisionRequest(
            UUID uuid, Requests.ProvisionData provisionData) throws HttpDataSourceException {
        String url = provisionData.getUrl();
        byte[] data = provisionData.getData();
        if (uuid.equals(DrmUuids.WIDEVINE)) {
            url += "&signedRequest=" + new String(data);
            data = new byte[0];
        } else if (uuid.equals(DrmUuids.PLAYREADY)) {
        }
        HttpExecutor executor = new HttpExecutor();
        return executor.execute(dataSourceFactory, url, data, Collections.emptyMap()).body;
    }

    /**
     * Reports the failure to the plugin as a KeyStatus for this session: an ErrorCodes
     * classification and the error text when an error is given, otherwise the default KeyStatus.
     */
    @Override
    public void provisionFailed(UUID uuid, @Nullable Throwable e) throws Exception {
        if (e != null) {
            drmApi.setKeyStatus(sessionId, new DrmPlugin.KeyStatus(ErrorCodes.classify(e).code, e.toString()));
        } else {
            drmApi.setKeyStatus(sessionId, new DrmPlugin.KeyStatus());
        }
    }

    @Override
    public Response sendLicenseRequest(UUID uuid, Requests.LicenseRequest licenseRequest)
            throws HttpDataSourceException {
        // Installed before restoreKeys so that a reply delivered during that call still reaches
        // this instance.
        drmApi.setEventListener(new DrmPlugin.ResponseCallback() {
            @Override
            public void onSuccess(int sessionId, byte[] body, Map<String, List<String>> headers) {
                LicenseHttpCallback.this.onRequestSuccess(body, headers);
            }

            @Override
            public void onFailure(int sessionId, int code, String message, byte[] body, Map<String, List<String>> headers) {
                LicenseHttpCallback.this.onRequestError(code, message, body, headers);
            }
        });

        HashMap<String, String> requestProperties = new HashMap<>();

        // Stays null for schemes other than PLAYREADY and WIDEVINE, or when the configured URL is
        // null; the request's own URL is then used.
        String url = null;
        if (uuid.equals(DrmUuids.PLAYREADY)) {
            url = drmConfig.playReadyLicenseUrl;
            if (!TextUtils.isEmpty(drmConfig.playReadyHeaders)) {
                RequestHeaders.putEncodedHeaders(requestProperties, Assertions.encode(drmConfig.playReadyHeaders));
            }
            if (!TextUtils.isEmpty(drmConfig.playReadyCustomData)) {
                RequestHeaders.putHeader(requestProperties, "AcquireLicenseAssertion", Assertions.encode(drmConfig.playReadyCustomData));
            }
            // Defaults are added with putHeaderIfAbsent after the configured headers, so a
            // User-Agent or Content-Type supplied in drmConfig is kept, and the generic defaults
            // below fill only what is still missing.
            RequestHeaders.putHeaderIfAbsent(requestProperties, "User-Agent", "INIMediaPlayer (default; playready)");
        } else if (uuid.equals(DrmUuids.WIDEVINE)) {
            url = drmConfig.widevineLicenseUrl;
            if (!TextUtils.isEmpty(drmConfig.widevineHeaders)) {
                RequestHeaders.putEncodedHeaders(requestProperties, Assertions.encode(drmConfig.widevineHeaders));
            }
            if (!TextUtils.isEmpty(drmConfig.widevineCustomData)) {
                RequestHeaders.putHeader(requestProperties, "AcquireLicenseAssertion", Assertions.encode(drmConfig.widevineCustomData));
            }
            RequestHeaders.putHeaderIfAbsent(requestProperties, "User-Agent", "INIMediaPlayer (default; widevine)");
            RequestHeaders.putHeaderIfAbsent(requestProperties, "Content-Type", "application/octet-stream");
        }

        // For this vendor, Content-Type follows the scheme (PLAYREADY text/xml, CLEARKEY JSON,
        // otherwise octet-stream) unless already set, as it is for WIDEVINE; PLAYREADY also gets a
        // SOAPAction.
        if (Vendor.OKSUSU == AppConfig.vendor) {
            RequestHeaders.putHeaderIfAbsent(requestProperties, "Content-Type",
                    DrmUuids.PLAYREADY.equals(uuid) ? "text/xml" : DrmUuids.CLEARKEY.equals(uuid) ? "application/json" : "application/octet-stream");
            if (DrmUuids.PLAYREADY.equals(uuid)) {
                RequestHeaders.putHeaderIfAbsent(requestProperties, "SOAPAction",
                        "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }
        }
        RequestHeaders.putHeaderIfAbsent(requestProperties, "User-Agent", "INIMediaPlayer (default)");
        RequestHeaders.putHeaderIfAbsent(requestProperties, "Content-Type", "application/octet-stream");

        if (url == null) {
            url = licenseRequest.getUrl();
        }

        DataSpec dataSpec =
                new DataSpec.Builder()
                        .uri(url)
                        .httpRequestHeaders(requestProperties)
                        .httpBody(licenseRequest.getData())
                        .httpMethod(DataSpec.HTTP_METHOD_POST)
                        .build();

        DrmPlugin.ProvisionRequest request = new DrmPlugin.ProvisionRequest(uuid,
                Uri.parse(url), requestProperties, licenseRequest.getData());

        storeResponse(0, null, null, null);

        try {
            // A plugin exception becomes an HttpDataSourceException with empty headers and zero
            // length.
            drmApi.restoreKeys(sessionId, uuid, request, selectedProtection);
        } catch (Exception e) {
            throw new HttpDataSourceException(dataSpec, dataSpec.uri, Maps.emptyMap(), 0, e);
        }

        // Waits at most once, and only if no result has arrived yet. The check runs under the same
        // lock as onRequestSuccess, so a success posted during restoreKeys is not missed. An
        // interrupt restores the flag and moves on.
        synchronized (this) {
            if (responseBody == null && statusCode == 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        // Positive codes return a Response even when not 2xx, leaving executeLicenseRequest to
        // reject it; negative codes throw, and an empty message becomes e.g. "network error -5".
        if (statusCode != 0) {
            if (statusCode > 0) {
                return new Response(Assertions.encode(url), statusCode,
                        completedHeaders != null ? completedHeaders : Maps.emptyMap(),
                        completedBody != null ? completedBody : Response.EMPTY_BODY);
            }
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "network error " + statusCode;
            }
            throw new HttpDataSourceException(dataSpec, dataSpec.uri,
                    completedHeaders != null ? completedHeaders : Maps.emptyMap(), 0,
                    new HttpStatusException(statusCode, errorMessage));
        }

        return new Response(url, 200, responseHeaders, responseBody);
    }

    public static class LicenseException extends Exception {
        private LicenseException(String msg) {
            super(msg);
        }
    }

    /**
     * schemes[i] pairs with entries[i], so entries must be at least as long as schemes. Null is
     * returned when no supported scheme remains or the plugin picks none. The pick is stored in
     * selectedProtection before its mimeType is checked, so a LicenseException still leaves it
     * stored.
     */
    @Nullable
    @Override
    public UUID selectProtectionSystem(UUID[] schemes, ContentProtection.Entry[] entries)
            throws UnsupportedOperationException, Exception {
        List<DrmPlugin.SchemeData> schemeDataList = new ArrayList<>();
        for (int i = 0; i < schemes.length; i++) {
            UUID scheme = schemes[i];
            ContentProtection.Entry entry = entries[i];
            if (MediaDrm.isCryptoSchemeSupported(scheme)) {
                DrmPlugin.SchemeData schemeData =
                        new DrmPlugin.SchemeData(scheme.toString(), entry.data, null);
                schemeDataList.add(schemeData);
            } else {
                Logger.error("Ibis.Callback", "found unsupported scheme: " + scheme.toString());
            }
        }

        if (schemeDataList.isEmpty()) {
            Logger.warn("Ibis.Callback", "no supported uuid");
            return null;
        }

        // Orders the list by the plugin's own getSupportedSchemes ranking before the plugin
        // chooses.
        Collections.sort(schemeDataList, new SystemComparator(drmApi));

        // Call drm plugin interface with a list of schemedata to select the preferred protection
        DrmPlugin.SchemeData schemeData = drmApi
                .selectSchemeData(schemeDataList.toArray(new DrmPlugin.SchemeData[0]));

        if (schemeData == null) {
            Logger.warn("Ibis.Callback", "plugin didn't choose a protection system");
            return null;
        }

        selectedProtection = schemeData;

        String protectionSystem = schemeData.mimeType;
        if (protectionSystem == null) {
            throw new LicenseException("UUID in the selected ContentProtection is null");
        }

        try {
            return UUID.fromString(protectionSystem);
        } catch (IllegalArgumentException e) {
            throw new LicenseException("invalid UUID " + schemeData.mimeType);
        }
    }

    /**
     * Ranks by position in the plugin's supported list. A UUID missing from that list gets index
     * -1 and sorts ahead of listed ones, so with [A, B] the order is C, A, B. A mimeType that is
     * not a UUID throws IllegalArgumentException during sorting.
     */
    private static class SystemComparator implements Comparator<DrmPlugin.SchemeData> {
        private final List<UUID> preferredOrder;

        SystemComparator(DrmPlugin drmApi) {
            preferredOrder = Arrays.asList(drmApi.getSupportedSchemes());
        }

        @Override
        public int compare(DrmPlugin.SchemeData lhs, DrmPlugin.SchemeData rhs) {
            UUID lhsKs = UUID.fromString(lhs.mimeType);
            UUID rhsKs = UUID.fromString(rhs.mimeType);

            return preferredOrder.indexOf(lhsKs) - preferredOrder.indexOf(rhsKs);
        }
    }

    /**
     * Records the code, message, body and headers, then wakes the thread waiting in
     * sendLicenseRequest, where positive codes end as a response and negative ones as a failure.
     */
    public void onRequestError(int serverResponseCode, String serverResponseMessage,
                               @Nullable byte[] body, @Nullable Map<String, List<String>> headers) {
        storeResponse(serverResponseCode, serverResponseMessage, body, headers);
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Stores the result and notifies inside one synchronized block, so the waiting thread sees the
     * body once it wakes.
     */
    public void onRequestSuccess(@Nullable byte[] body, @Nullable Map<String, List<String>> headers) {
        synchronized (this) {
            this.responseBody = body;
            this.responseHeaders = headers;
            notifyAll();
        }
    }

    /**
     * Only PLAYREADY with non-empty custom data yields a parameter; every other case returns an
     * empty map.
     */
    @Override
    public HashMap<String, String> getOptionalParameters(UUID uuid) {
        HashMap<String, String> params = new HashMap<>();
        if (uuid.equals(DrmUuids.PLAYREADY) && !TextUtils.isEmpty(drmConfig.playReadyCustomData)) {
            params.put("PRCustomData", drmConfig.playReadyCustomData);
        }
        return params;
    }

}
