// Stand-in for the missing adaptive-streaming engine: the plain HTTP source the licence retries and the auth request use.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class StandardHttpSource {
    private StandardHttpSource() {
    }

    public static final class Factory extends DefaultHttpDataSource.Factory {
    }
}
