// Stand-in for the missing adaptive-streaming engine: the licence callback used without a DRM plugin: plain HTTP POSTs to the configured licence URL.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.media.MediaDrm;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class IbisMediaDrmCallback implements LicenseCallback {
    private final HttpDataSource.Factory dataSourceFactory;
    private final PlayerOptions options;

    public IbisMediaDrmCallback(HttpDataSource.Factory dataSourceFactory, PlayerOptions options) {
        this.dataSourceFactory = dataSourceFactory;
        this.options = options;
    }

    @Override
    public Map<String, Object> getRequestProperties(UUID uuid) {
        return new HashMap<>();
    }

    @Override
    public byte[] executeLicenseRequest(UUID uuid, Requests.LicenseRequest request) throws HttpDataSourceException {
        Response response = sendLicenseRequest(uuid, request);
        if (!response.isSuccessful()) {
            DataSpec spec = new DataSpec.Builder().uri(response.url).httpMethod(DataSpec.HTTP_METHOD_POST).build();
            throw new HttpDataSourceException(spec, spec.uri, response.headers, response.body.length,
                    new InvalidResponseCodeException(response.statusCode, null, response.headers, spec, response.body));
        }
        return response.body;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, Requests.ProvisionData request) throws HttpDataSourceException {
        return new HttpExecutor().execute(dataSourceFactory, request.getUrl(), request.getData(),
                Collections.emptyMap()).body;
    }

    @Override
    public void provisionFailed(UUID uuid, @Nullable Throwable error) {
    }

    /** POSTs to the configured licence URL, or to the request's own URL when none is configured. */
    @Override
    public Response sendLicenseRequest(UUID uuid, Requests.LicenseRequest request) throws HttpDataSourceException {
        String url = options.drmLicenseUrl != null ? options.drmLicenseUrl : request.getUrl();
        Map<String, String> headers = new HashMap<>();
        if (options.drmHeaders != null) {
            HeaderParser.parseInto(headers, options.drmHeaders);
        }
        return new HttpExecutor().execute(dataSourceFactory, url, request.getData(), headers);
    }

    /** The first offered scheme this device supports, or null. */
    @Nullable
    @Override
    public UUID selectProtectionSystem(UUID[] schemes, ContentProtection.Entry[] entries) {
        for (UUID scheme : schemes) {
            if (MediaDrm.isCryptoSchemeSupported(scheme)) {
                return scheme;
            }
        }
        return null;
    }

    @Override
    public HashMap<String, String> getOptionalParameters(UUID uuid) {
        HashMap<String, String> params = new HashMap<>();
        if (options.drmCustomData != null) {
            params.put("PRCustomData", options.drmCustomData);
        }
        return params;
    }
}
