// Stand-in for the missing adaptive-streaming engine: the OkHttp based HTTP data source.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource extends HttpDataSource {
    public static class Factory implements HttpDataSource.Factory {
        private final OkHttpClient client;
        @Nullable private TransferListener transferListener;
        @Nullable private String userAgent;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        public Factory setTransferListener(@Nullable TransferListener transferListener) {
            this.transferListener = transferListener;
            return this;
        }

        public Factory setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public HttpDataSource createDataSource() {
            return new OkHttpDataSource(client, userAgent, transferListener);
        }
    }

    private final OkHttpClient client;
    @Nullable private final String userAgent;
    @Nullable private final TransferListener transferListener;
    @Nullable private Response response;
    @Nullable private InputStream input;
    @Nullable private Uri uri;
    private long bytesRead;
    private long openedAtMs;

    OkHttpDataSource(OkHttpClient client, @Nullable String userAgent, @Nullable TransferListener transferListener) {
        this.client = client;
        this.userAgent = userAgent;
        this.transferListener = transferListener;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        openedAtMs = SystemClock.elapsedRealtime();
        bytesRead = 0;
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        for (Map.Entry<String, String> h : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
            byte[] body = dataSpec.httpBody != null ? dataSpec.httpBody : Util.EMPTY_BYTE_ARRAY;
            request.post(RequestBody.create(body, null));
        }
        response = client.newCall(request.build()).execute();
        ResponseBody body = response.body();
        input = body != null ? body.byteStream() : null;
        return body != null ? body.contentLength() : -1;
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
        return response != null ? response.headers().toMultimap() : Collections.emptyMap();
    }

    @Override
    public int getResponseCode() {
        return response != null ? response.code() : -1;
    }

    @Override
    public void close() {
        Util.closeQuietly(input);
        input = null;
        if (response != null) {
            response.close();
            response = null;
            if (transferListener != null) {
                transferListener.onTransferred(bytesRead, SystemClock.elapsedRealtime() - openedAtMs);
            }
        }
    }
}
