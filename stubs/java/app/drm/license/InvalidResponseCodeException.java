// Stand-in for the missing adaptive-streaming engine: an HTTP response whose status the request cannot use.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class InvalidResponseCodeException extends IOException {
    public final int responseCode;
    public final Map<String, List<String>> headerFields;
    public final DataSpec dataSpec;
    public final byte[] responseBody;

    public InvalidResponseCodeException(int responseCode, @Nullable String message,
                                        Map<String, List<String>> headerFields, DataSpec dataSpec,
                                        byte[] responseBody) {
        super(message != null ? message : "Response code: " + responseCode);
        this.responseCode = responseCode;
        this.headerFields = headerFields;
        this.dataSpec = dataSpec;
        this.responseBody = responseBody;
    }
}
