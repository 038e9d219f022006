// Stand-in for the missing adaptive-streaming engine: registers the error tables of the engine modules with ErrorMapper.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.io.IOException;

public final class ExtensionRegistry {
    private ExtensionRegistry() {
    }

    public static void register(ErrorMapper.Handler handler) {
        ErrorMapper.addHandler(handler);
    }

    /** Last table: any other I/O failure is a platform I/O error (1, -1004). */
    public static final class DefaultExtension implements ErrorMapper.Handler {
        private static final DefaultExtension INSTANCE = new DefaultExtension();

        @SuppressWarnings("unchecked")
        private final ErrorMapper.Entry<? extends Throwable>[] entries = new ErrorMapper.Entry[]{
                new ErrorMapper.Entry<>(IOException.class, 1, -1004, "DefaultExtension")
        };

        public static DefaultExtension getInstance() {
            return INSTANCE;
        }

        @Override
        public ErrorMapper.Entry<? extends Throwable>[] getEntries() {
            return entries;
        }
    }
}
