// Stand-in for the missing adaptive-streaming engine: the error table of the engine's track selection module. That module is not present, so its table is empty.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class TrackExtension implements ErrorMapper.Handler {
    private static final TrackExtension INSTANCE = new TrackExtension();

    public static TrackExtension getInstance() {
        return INSTANCE;
    }

    @Override
    public ErrorMapper.Entry<? extends Throwable>[] getEntries() {
        return new ErrorMapper.Entry[0];
    }
}
