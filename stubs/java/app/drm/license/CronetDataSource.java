// Stand-in for the missing adaptive-streaming engine: the Cronet HTTP data source. Cronet is not in this build (CronetProvider gives no engine), so a factory is never made.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class CronetDataSource {
    private CronetDataSource() {
    }

    public static final class Factory implements HttpDataSource.Factory {
        public Factory(CronetEngineWrapper engine, Executor executor) {
            throw new UnsupportedOperationException("Cronet is not part of this build");
        }

        public Factory setUserAgent(@Nullable String userAgent) {
            return this;
        }

        public Factory setRequestType(RequestInfo.RequestType requestType) {
            return this;
        }

        public Factory setTransferListener(@Nullable TransferListener transferListener) {
            return this;
        }

        @Override
        public HttpDataSource createDataSource() {
            throw new UnsupportedOperationException("Cronet is not part of this build");
        }
    }
}
