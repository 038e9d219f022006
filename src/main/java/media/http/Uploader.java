/*
 * Declares a single upload operation whose argument is an UploadRequest. That request is a
 * Request2 with an added non-null key identifying the request's source.
 */
package media.http;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface Uploader {
    /**
     * Data request POJO.
     */
    final class UploadRequest extends Request2 {

        /** identifies the source of the request */
        @NonNull
        public final String key;

        public UploadRequest(
                @NonNull    String              key,
                @NonNull    Uri                 uri,
                @Nullable   Map<String,String>  requestHeaders,
                @NonNull    byte[]              payload) {

            // Uses the short Request2 constructor, so offset is 0, length is -1 and the three time
            // fields are -9223372036854775807. Headers are copied, or left empty when null.
            super(uri, requestHeaders, payload);
            this.key = key;
        }
    }

    void upload(final UploadRequest uploadRequest);
}
