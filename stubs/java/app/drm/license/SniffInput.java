// Stand-in for the missing adaptive-streaming engine: the first bytes of a stream, for format detection.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SniffInput {
    public static final class Builder {
        private byte[] data = new byte[0];

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public SniffInput build() {
            return new SniffInput(data);
        }
    }

    private final byte[] data;

    private SniffInput(byte[] data) {
        this.data = data;
    }

    /** True when the bytes at offset are the given values. */
    public boolean matches(int offset, int... bytes) {
        if (offset + bytes.length > data.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if ((data[offset + i] & 0xff) != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    public boolean matches(int offset, String ascii) {
        int[] bytes = new int[ascii.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ascii.charAt(i);
        }
        return matches(offset, bytes);
    }

    public int byteAt(int offset) {
        return offset < data.length ? data[offset] & 0xff : -1;
    }
}
