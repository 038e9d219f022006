/*
 * Declares a single send operation. Its argument is a SendResponse, which carries a source key,
 * the target uri, the headers and an optional byte payload.
 */
package media.http;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface Sender {

    /**
     * Data to be sent.
     */
    final class SendResponse extends Response2 {

        @NonNull
        public final String key;

        @Nullable
        public byte[] payload;

        public SendResponse(@NonNull String key, @NonNull Uri uri,
                     @NonNull Map<String, String> headers, @Nullable byte[] payload) {

            // bytesLoaded is -1, and bytesTotal is the payload length, or 0 when payload is null;
            // for example, a 10-byte payload gives 10. Both load times are -9223372036854775807.
            // bytesTotal is fixed here and does not follow later assignments to payload.
            super(uri, headers, -1L, payload != null ? payload.length : 0L,
                    -9223372036854775807L, -9223372036854775807L);
            this.key = key;
            this.payload = payload;
        }
    }

    /**
     * Sends the given data.
     *
     * @param sendResponse the data to send
     */
    void send(final SendResponse sendResponse);
}
