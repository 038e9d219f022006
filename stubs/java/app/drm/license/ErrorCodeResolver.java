// Stand-in for the missing adaptive-streaming engine: error code of a playback error, through ErrorMapper.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class ErrorCodeResolver {
    private ErrorCodeResolver() {
    }

    public static ErrorMapper.ErrorInfo resolve(Throwable error) {
        return ErrorMapper.map(error);
    }
}
