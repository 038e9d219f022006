// Stand-in for the missing adaptive-streaming engine: request parameters taken from a resolved manifest source.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class ManifestParams {
    private ManifestParams() {
    }

    /** Adds the source id of the resolved manifest to every request as a query parameter "sid". */
    public static final class Factory implements FilteringDataSourceFactory.Filter {
        @Nullable private String sourceId;

        public Factory setSource(String url, @Nullable String id) {
            this.sourceId = id;
            return this;
        }

        @Override
        public DataSpec apply(DataSpec spec) {
            if (sourceId == null) {
                return spec;
            }
            return spec.toBuilder().setUri(spec.uri.buildUpon().appendQueryParameter("sid", sourceId).build()).build();
        }
    }

    /** The segment number at the end of the last path segment ("seg_123.ts" gives 123), or -1. */
    public static long sequenceOf(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null) {
            return -1;
        }
        int dot = name.lastIndexOf('.');
        String base = dot >= 0 ? name.substring(0, dot) : name;
        int i = base.length();
        while (i > 0 && Character.isDigit(base.charAt(i - 1))) {
            i--;
        }
        if (i == base.length() || base.length() - i > 18) {
            return -1;
        }
        return Long.parseLong(base.substring(i));
    }
}
