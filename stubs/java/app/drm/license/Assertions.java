// Stand-in for the missing adaptive-streaming engine: argument checks and the header-value encoding used by the licence callback.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(@Nullable T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Makes a configured string safe to send as a header value or URL: characters outside
     * printable ASCII are percent-encoded as UTF-8. Null stays null.
     */
    @Nullable
    public static String encode(@Nullable String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c >= 0x20 && c < 0x7f) {
                sb.append((char) c);
            } else {
                sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            }
        }
        return sb.toString();
    }
}
