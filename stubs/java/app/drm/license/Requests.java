// Stand-in for the missing adaptive-streaming engine: licence and provisioning requests.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class Requests {
    private Requests() {
    }

    public static final class LicenseRequest {
        private final String url;
        private final byte[] data;

        public LicenseRequest(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }

        public String getUrl() {
            return url;
        }

        public byte[] getData() {
            return data;
        }
    }

    public static final class ProvisionData {
        private final String url;
        private final byte[] data;

        public ProvisionData(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }

        public String getUrl() {
            return url;
        }

        public byte[] getData() {
            return data;
        }
    }
}
