// Stand-in for the missing adaptive-streaming engine: performs the licence and provisioning requests of a DRM session.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface LicenseCallback {
    Map<String, Object> getRequestProperties(UUID uuid);

    byte[] executeLicenseRequest(UUID uuid, Requests.LicenseRequest request) throws HttpDataSourceException;

    byte[] executeProvisionRequest(UUID uuid, Requests.ProvisionData request) throws HttpDataSourceException;

    void provisionFailed(UUID uuid, @Nullable Throwable error) throws Exception;

    Response sendLicenseRequest(UUID uuid, Requests.LicenseRequest request) throws HttpDataSourceException;

    @Nullable
    UUID selectProtectionSystem(UUID[] schemes, ContentProtection.Entry[] entries) throws Exception;

    HashMap<String, String> getOptionalParameters(UUID uuid);
}
