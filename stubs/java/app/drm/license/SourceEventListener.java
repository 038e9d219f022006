// Stand-in for the missing adaptive-streaming engine: the request kind handed to the subtitle source's data source factory.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class SourceEventListener {
    private SourceEventListener() {
    }

    public static class Dispatcher extends RequestInfo.RequestType {
        protected Dispatcher(String name) {
            super(name);
        }
    }
}
