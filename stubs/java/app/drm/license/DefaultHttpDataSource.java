// Stand-in for the missing adaptive-streaming engine: the HttpURLConnection based HTTP data source.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class DefaultHttpDataSource extends HttpDataSource {
    public static class Factory implements HttpDataSource.Factory {
        @Nullable private TransferListener transferListener;
        private boolean skipHostnameVerification;
        @Nullable private String userAgent;
        private RequestInfo.RequestType requestType = RequestInfo.RequestType.PLAYBACK;

        public Factory setTransferListener(@Nullable TransferListener transferListener) {
            this.transferListener = transferListener;
            return this;
        }

        public Factory setSkipHostnameVerification(boolean skip) {
            this.skipHostnameVerification = skip;
            return this;
        }

        public Factory setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setRequestType(RequestInfo.RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        @Override
        public HttpDataSource createDataSource() {
            return new DefaultHttpDataSource(userAgent, transferListener, skipHostnameVerification);
        }
    }

    @Nullable private final String userAgent;
    @Nullable private final TransferListener transferListener;
    private final boolean skipHostnameVerification;
    @Nullable private HttpURLConnection connection;
    @Nullable private InputStream input;
    @Nullable private Uri uri;
    private int responseCode = -1;
    private long bytesRead;
    private long openedAtMs;

    DefaultHttpDataSource(@Nullable String userAgent, @Nullable TransferListener transferListener,
                          boolean skipHostnameVerification) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.skipHostnameVerification = skipHostnameVerification;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        openedAtMs = SystemClock.elapsedRealtime();
        bytesRead = 0;
        HttpURLConnection c = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        if (skipHostnameVerification && c instanceof HttpsURLConnection) {
            ((HttpsURLConnection) c).setHostnameVerifier((host, session) -> true);
        }
        if (userAgent != null) {
            c.setRequestProperty("User-Agent", userAgent);
        }
        for (Map.Entry<String, String> h : dataSpec.httpRequestHeaders.entrySet()) {
            c.setRequestProperty(h.getKey(), h.getValue());
        }
        if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            byte[] body = dataSpec.httpBody != null ? dataSpec.httpBody : Util.EMPTY_BYTE_ARRAY;
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        connection = c;
        responseCode = c.getResponseCode();
        input = responseCode >= 400 ? c.getErrorStream() : c.getInputStream();
        return c.getContentLengthLong();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (input == null) {
            return -1;
        }
        int n = input.read(buffer, offset, length);
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection != null ? connection.getHeaderFields() : Collections.emptyMap();
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public void close() {
        Util.closeQuietly(input);
        input = null;
        if (connection != null) {
            connection.disconnect();
            connection = null;
            if (transferListener != null) {
                transferListener.onTransferred(bytesRead, SystemClock.elapsedRealtime() - openedAtMs);
            }
        }
    }
}
