// Stand-in for the missing adaptive-streaming engine: sends one request through a data source and reads the whole response.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HttpExecutor {
    public static final class Response extends app.drm.license.Response {
        Response(String url, int statusCode, Map<String, List<String>> headers, byte[] body) {
            super(url, statusCode, headers, body);
        }
    }

    /** POSTs data (an empty body when null) with the headers; an I/O failure comes as HttpDataSourceException. */
    public Response execute(DataSources.DataSourceFactory factory, String url, @Nullable byte[] data,
                            Map<String, String> headers) throws HttpDataSourceException {
        DataSpec spec = new DataSpec.Builder()
                .uri(url)
                .httpMethod(DataSpec.HTTP_METHOD_POST)
                .httpBody(data)
                .httpRequestHeaders(headers)
                .build();
        HttpDataSource source = factory.createDataSource();
        try {
            source.open(spec);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
            return new Response(url, source.getResponseCode(), source.getResponseHeaders(), out.toByteArray());
        } catch (IOException e) {
            throw new HttpDataSourceException(spec, spec.uri, Collections.emptyMap(), 0, e);
        } finally {
            source.close();
        }
    }
}
