// Stand-in for the missing adaptive-streaming engine: the kind of request a data source makes.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class RequestInfo {
    private RequestInfo() {
    }

    /** Request kinds. SourceEventListener.Dispatcher and SessionMode.Factory are request kinds too. */
    public static class RequestType {
        public static final RequestType PLAYBACK = new RequestType("playback");

        public final String name;

        protected RequestType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
