/*
 * Works out the container or manifest format of a media URI by downloading its first bytes on a
 * Loader and scoring them. SniffLoadable.load reads up to SNIFF_SIZE bytes and runs the four text
 * sniffers in SNIFFERS, keeping the match with the highest confidence. A conclusive manifest match
 * also buffers the whole body into cachedManifest; when nothing matches, each default Extractor's
 * sniff is tried instead. prepare must come first: it creates the Loader and posts startLoad plus
 * a failure check that repeats every 100 ms. SniffLoadCallback then passes the chosen mime type,
 * extractors factory and any cached manifest to the SniffListener, and cancel stops the load and
 * both posted tasks.
 */
package app.drm.license;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Used to figure out the mime type and extractor factory reading a manifest file (dash/hls/ism).
 */
public class FormatSniffer {

  /**
   * Recognizes an HLS playlist by its text tags and reports a conclusive result with confidence
   * 0.5 on any match.
   */
  private static class HlsSniffer implements Sniffer {

    @Override
    public @Nullable SniffResult sniff(byte[] bytes, int size) {
      float score = scoreHls(bytes, size);
      return score > 0 ?
          new SniffResult(null, "application/x-mpegURL", score, true) : null;
    }

    /**
     * At least 7 bytes are required, the length of "#EXTM3U". Either tag anywhere in the decoded
     * text gives 0.5, so text containing "#EXTINF" but no header still counts.
     */
    public float scoreHls(byte[] bytes, int size) {
      if (size < 7) {
        return 0;
      }
      String content = new String(bytes).trim();
      if (content.contains("#EXTM3U")) {
        return 0.5f;
      }
      if (content.contains("#EXTINF")) {
        return 0.5f;
      }
      return 0;
    }
  }

  private static class DashSniffer implements Sniffer {

    /**
     * "<MPD" matches an unprefixed root element. Otherwise a prefixed root such as "<dash:MPD" is
     * accepted when both "<" and ":MPD" occur, though they need not be adjacent.
     */
    private float scoreDash(byte[] bytes, int size) {
      if (size < 4) {
        return 0.0f;
      }
      String content = new String(bytes);
      if (content.contains("<MPD")) {
        return 0.5f;
      }
      if (!content.contains("<")) {
        return 0.0f;
      }
      if (!content.contains(":MPD")) {
        return 0.0f;
      }
      return 0.5f;
    }

    @Override
    public @Nullable SniffResult sniff(byte[] bytes, int size) {
      float score = scoreDash(bytes, size);
      return score > 0 ?
          new SniffResult(null, "application/dash+xml", score, true) : null;
    }
  }

  private static class EventManifestSniffer implements Sniffer {

    /**
     * Unlike the other sniffers, it decodes only the first size bytes and has no minimum length.
     * Both keys must be present for 0.8, which outranks the 0.5 of every other text sniffer when
     * several match.
     */
    private float scoreManifest(byte[] bytes, int size) {
      float result = 0;
      String content = new String(bytes, 0, size).trim();
      if (content.contains("event_id") && content.contains("event_type")) {
        result = 0.8f;
      }
      return result;
    }

    @Override
    public @Nullable SniffResult sniff(byte[] bytes, int size) {
      float score = scoreManifest(bytes, size);
      return score > 0 ?
          new SniffResult(null, "application/vnd.ini.manifest", score, true) : null;
    }
  }

  private static class SmoothStreamingSniffer implements Sniffer {

    /**
     * Decodes the buffer once as UTF-16 little-endian and once as big-endian and looks for the
     * root element name in either. Any decoding exception is swallowed, so it just scores 0.
     */
    private float scoreSmoothStreaming(byte[] bytes, int size) {
      //search for the SmoothStreamingMedia element in data
      if (size < 0) {
        return 0.0f;
      }
      if (size < 22) {
        return 0.0f;
      }
      try {
        String content = new String(bytes, Charsets.UTF_16LE);
        if (content.contains("SmoothStreamingMedia")) {
          return 0.5f;
        }
        content = new String(bytes, Charsets.UTF_16BE);
        if (content.contains("SmoothStreamingMedia")) {
          return 0.5f;
        }
      } catch (Exception e) {
        //ignore
      }
      return 0f;
    }

    @Override
    public @Nullable
    SniffResult sniff(byte[] bytes, int size) {
      float score = scoreSmoothStreaming(bytes, size);
      return score > 0 ?
          new SniffResult(null, "application/vnd.ms-sstr+xml", score, true) : null;
    }
  }

  /**
   * Shared by the text sniffers: return null when the bytes do not match, otherwise a SniffResult
   * whose confidence load compares against the other results.
   */
  public interface Sniffer {

    @Nullable
    SniffResult sniff(byte[] bytes, int size) throws IOException;
  }

  /**
   * Order matters only for ties, because load replaces the best result only on strictly greater
   * confidence. A buffer matching both DASH and HLS at 0.5 is therefore reported as DASH, which
   * comes earlier here.
   */
  private static final List<Sniffer> SNIFFERS = Arrays.asList(new SmoothStreamingSniffer(),
      new DashSniffer(), new HlsSniffer(), new EventManifestSniffer());

  /**
   * onLoadCompleted receives the DataSpec pointed at the URI recorded after open. Its mimeType and
   * extractorsFactory are null when nothing matched and EMPTY_RESULT was kept.
   */
  public interface SniffListener {

    void onLoadCompleted(DataSpec dataSpec, @Nullable String mimeType,
        @Nullable ExtractorsFactory extractorsFactory, @Nullable ManifestResult manifest);

    void onLoadError(DataSpec dataSpec, Exception e);
  }

  public static final class DownloadTimeoutException extends IOException {

    public DownloadTimeoutException(long spentTimeInMs, long maxTimeInMs) {
      super("Download time exceeds. The maximum timeout duration is "
          + maxTimeInMs + ", but we have spent " + spentTimeInMs + " milliseconds.");
    }
  }

  /**
   * Bytes handed to the sniffers; the buffer in load is two bytes larger, but the first read loop
   * never fills past this limit.
   */
  private static final int SNIFF_SIZE = 10 * 1024;

  private class SniffLoadable implements Loader.Loadable {

    /**
     * Cap on a cached manifest: readCacheBytes throws once the collected body exceeds 10 MiB, and
     * load swallows that, so the sniff result stands without a cache.
     */
    private static final int MAX_SNIFF_SIZE = 10 * 1024 * 1024;
    /**
     * Kept so each call to load, including retries, restarts from the unmodified spec before the
     * plugin rewrites it.
     */
    private final DataSpec dataSpecOriginal;
    private DataSpec dataSpec;
    /**
     * volatile so that values set by one thread, such as the flag from cancelLoad, are seen by
     * another.
     */
    private volatile long contentLength;
    private long bytesRead;
    private volatile boolean cancelled;
    @Nullable
    private String cacheKey;
    /**
     * Replaced after open by the URI the data source factory reports; the callbacks use it for the
     * result DataSpec and event info.
     */
    private Uri uri;
    private Map<String, List<String>> responseHeaders;

    SniffLoadable(DataSpec dataSpec) {
      this.dataSpec = this.dataSpecOriginal = dataSpec;
      contentLength = -1;
      bytesRead = 0;
      cancelled = false;
      cacheKey = null;
      uri = dataSpec.uri;
      responseHeaders = Collections.emptyMap();
    }

    /**
     * Maps the extractor whose sniff matched to a mime type and a factory for new extractors of
     * that kind. MP4 and ADTS use local factories that pass constructor arguments instead of the
     * stock FACTORY. An unknown type logs a warning and yields two nulls, so the result carries
     * neither mime nor factory.
     */
    private Pair<String, ExtractorsFactory> mimeAndExtractorFor(Extractor extractor) {
      if (extractor instanceof MatroskaExtractor) {
        return new Pair<>("video/x-matroska", MatroskaExtractor.FACTORY);
      }
      if (extractor instanceof Mp4Extractor) {
        return new Pair<>("application/mp4", SniffLoadable::createMp4Extractors);
      }
      if (extractor instanceof FragmentedMp4Extractor) {
        return new Pair<>("application/mp4", FragmentedMp4Extractor.FACTORY);
      }
      if (extractor instanceof Mp3Extractor) {
        return new Pair<>("audio/mpeg", Mp3Extractor.FACTORY);
      }
      if (extractor instanceof AdtsExtractor) {
        return new Pair<>("audio/aac-adts", SniffLoadable::createAacExtractors);
      }
      if (extractor instanceof Ac3Extractor) {
        return new Pair<>("audio/ac3", Ac3Extractor.FACTORY);
      }
      if (extractor instanceof TsExtractor) {
        return new Pair<>("video/MP2T", TsExtractor.FACTORY);
      }
      if (extractor instanceof FlvExtractor) {
        return new Pair<>("video/x-flv", FlvExtractor.FACTORY);
      }
      if (extractor instanceof OggExtractor) {
        return new Pair<>("application/ogg", OggExtractor.FACTORY);
      }
      if (extractor instanceof PsExtractor) {
        return new Pair<>("video/MP2P", PsExtractor.FACTORY);
      }
      if (extractor instanceof WavExtractor) {
        return new Pair<>("audio/raw", WavExtractor.FACTORY);
      }
      if (extractor instanceof AmrExtractor) {
        return new Pair<>("audio/3gpp", AmrExtractor.FACTORY);
      }
      Logger.w(TAG, "unknown extractor type");
      return new Pair<>(null, null);
    }

    /**
     * The already sniffed size bytes are written first, then the rest of the stream is appended
     * until end of input. bytesRead grows only by the bytes read here, on top of the count load
     * left.
     */
    private byte[] readCacheBytes(byte[] sniffData, int size,
        InputStream dataSource) throws IOException {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      try {
        baos.write(sniffData, 0, size);
        while (true) {
          // Reuses the sniff buffer as the chunk, so each read may fill its full SNIFF_SIZE + 2
          // length.
          int read = dataSource.read(sniffData);
          if (read == -1) {
            break;
          }
          baos.write(sniffData, 0, read);
          if (baos.size() > MAX_SNIFF_SIZE) {
            throw new IOException("max cache size");
          }
          bytesRead += read;
        }
      } finally {
        Util.closeQuietly(baos);
      }
      // Closing a ByteArrayOutputStream has no effect, so toByteArray after the finally block
      // still returns the collected bytes.
      return baos.toByteArray();
    }

    private static Extractor[] createMp4Extractors() {
      return new Extractor[]{ new Mp4Extractor(8192) };
    }

    private static Extractor[] createAacExtractors() {
      return new Extractor[]{ new AdtsExtractor(1) };
    }

    /**
     * Keeps the first key computed; a URI without a host leaves it null. load resets it
     * beforehand, so each attempt derives it from the URI seen after open.
     */
    private void updateCacheKey() {
      if (cacheKey == null) {
        String host = uri.getHost();
        if (host != null) {
          cacheKey = LoadHelper.normalizeHost(host);
        }
      }
    }

    @Override
    public void load() throws IOException {
      SniffResult bestResult = null;
      // Per-attempt state is reset because the Loader may call load again on retry. dataSpec
      // returns to the original so the plugin rewrite is not applied on top of an earlier one.
      cacheKey = null;
      contentLength = -1;
      dataSpec = dataSpecOriginal;

      if (analyticsListener != null) {
        dataSpec = LoadHelper.applyDrmToSpec(analyticsListener, dataSpec);
      }

      // try-with-resources closes the data source on every exit, including exceptions thrown by
      // open, read or the sniffers.
      try (SniffDataSource dataSource = new SniffDataSource(
          dataSourceFactory, dataSpec)) {
        long startTime = SystemClock.elapsedRealtime();
        dataSource.open();
        // Whatever the source reports as available after open; it is passed on only in the
        // plugin's ByteRange.
        contentLength = dataSource.available();
        uri = Assertions.checkNotNull(dataSourceFactory.getUri());
        responseHeaders = dataSourceFactory.getResponseHeaders();
        updateCacheKey();
        byte[] sniffData = new byte[SNIFF_SIZE + 2];
        int size = 0;
        bytesRead = 0;
        // Fills the buffer until SNIFF_SIZE bytes, end of input or cancellation. A 300-byte body
        // leaves size at 300, and the sniffers judge just that.
        while (size < SNIFF_SIZE && !cancelled) {
          int read = dataSource.read(sniffData, size, SNIFF_SIZE - size);
          if (read < 0) { //end of input
            break;
          }
          size += read;
          bytesRead = size;
        }
        // Every sniffer runs, and a later match wins only with strictly higher confidence. An
        // event manifest at 0.8 therefore beats a DASH match at 0.5.
        for (Sniffer sniffer : SNIFFERS) {
          SniffResult sniffResult = sniffer.sniff(sniffData, size);
          long currentTimeInMs = SystemClock.elapsedRealtime() - startTime;
          if (currentTimeInMs >= Long.MAX_VALUE) {
            throw new DownloadTimeoutException(currentTimeInMs, Long.MAX_VALUE);
          }
          if (sniffResult != null) {
            if (bestResult == null || sniffResult.confidence > bestResult.confidence) {
              bestResult = sniffResult;
            }
          }
        }
        // Only conclusive (manifest) results are read in full. cachedManifest changes only if the
        // whole body fits; a read failure or the size cap leaves it as it was.
        if (bestResult != null && bestResult.isConclusive) {
          if (!cancelled) {
            try {
              cachedManifest = readCacheBytes(sniffData, size, dataSource);
            } catch (IOException e) {
              // ignored caching manifest
              Logger.w(TAG, "failed to cache the manifest");
            }
          }
        }

        // Fallback for container formats, using the default extractor list. A matching TsExtractor
        // gets 1.0 when the factory is a DrmDataSourceFactory, outranking every other match; other
        // matches get 0.5, so ties keep the first in list order.
        if (bestResult == null) {
          DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
          for (Extractor extractor : extractorsFactory.createExtractors()) {
            SniffInput input = new SniffInput.Builder().setData(sniffData).build();
            try {
              if (extractor.sniff(input)) {
                SniffResult result;
                if (extractor instanceof TsExtractor &&
                    dataSourceFactory instanceof DrmDataSourceFactory) {
                  result = new SniffResult(TsExtractor.DRM_FACTORY, "application/vnd.oma.skb.drm.content",
                      1.0f, false);
                } else {
                  Pair<String, ExtractorsFactory> pair = mimeAndExtractorFor(extractor);
                  String mimeType = pair.first;
                  ExtractorsFactory ef = pair.second;
                  result = new SniffResult(ef, mimeType, 0.5f, false);
                }
                if (bestResult == null || result.confidence > bestResult.confidence) {
                  bestResult = result;
                }
              }
            } catch (IOException e) {
              Logger.e(TAG, "error while sniffing: " + e, e);
              // An error from one extractor's sniff is logged and skipped so the remaining
              // extractors still run.
              continue;
            }
            long currentTimeInMs = SystemClock.elapsedRealtime() - startTime;
            if (currentTimeInMs >= Long.MAX_VALUE) {
              throw new DownloadTimeoutException(currentTimeInMs, Long.MAX_VALUE);
            }
          }
        }
        // Without any match sniffResult keeps its earlier value, initially EMPTY_RESULT, so the
        // listener then receives a null mime type and factory.
        if (bestResult != null) {
          sniffResult = bestResult;
        }
      } finally {
        // Runs even when open or a read throws, so the error and cancel callbacks get a key
        // derived from whichever URI was last recorded.
        updateCacheKey();
      }
    }

    @Override
    public void cancelLoad() {
      cancelled = true;
    }

    public long getContentLength() {
      return contentLength;
    }

    public long getBytesRead() {
      return bytesRead;
    }
  }

  private static final String TAG = "Ibis.FormatSniffer";
  private final DataSourceFactory dataSourceFactory;
  public final DataSpec dataSpec;
  private final LoadErrorHandlingPolicy loadErrorPolicy;
  private final SniffLoadable sniffLoadable;
  private final SniffLoadCallback loadCallback;
  private final AnalyticsListener.EventDispatcher eventDispatcher;
  private final long startTimeMs;
  @Nullable
  private final DrmPlugin analyticsListener;
  /**
   * Written by load and read in onLoadCompleted to build the ManifestResult.
   */
  @Nullable
  private byte[] cachedManifest;
  private final PlayerOptions allocator;
  private Loader loader;
  @Nullable
  private Handler handler;
  private SniffListener listener;
  private SniffResult sniffResult;
  static final SniffResult EMPTY_RESULT = new SniffResult(null, null, 0f, false);
  /**
   * Held as a field so cancel can remove this same Runnable instance from the handler.
   */
  private final Runnable startLoadTask = this::startLoad;
  /**
   * Re-posts itself every 100 ms until checkLoadFailure reports a failure; onLoadCompleted,
   * onLoadCanceled and cancel remove it.
   */
  private final Runnable loadTimeoutCheck = new Runnable() {
    @Override
    public void run() {
      if (!checkLoadFailure()) {
        Assertions.checkNotNull(handler).postDelayed(this, 100);
      }
    }
  };

  /**
   * Builds the loadable and callback but starts nothing; loading begins only after prepare.
   * sniffResult starts as EMPTY_RESULT, so onLoadCompleted always has a result to read.
   */
  public FormatSniffer(DataSourceFactory dataSourceFactory,
      DataSpec dataSpec,
      LoadErrorHandlingPolicy loadErrorPolicy,
      PlayerOptions allocator,
      @Nullable DrmPlugin analyticsListener) {
    this.dataSourceFactory = dataSourceFactory;
    this.dataSpec = dataSpec;
    this.loadErrorPolicy = loadErrorPolicy;
    this.listener = null;
    sniffLoadable = new SniffLoadable(dataSpec);
    loadCallback = new SniffLoadCallback();
    eventDispatcher = new AnalyticsListener.EventDispatcher();
    this.allocator = allocator;
    this.analyticsListener = analyticsListener;
    this.sniffResult = EMPTY_RESULT;
    startTimeMs = LoadEventInfo.generateLoadId();
  }

  /**
   * Asks the loader to rethrow a fatal error; on one it notifies the listener and stops polling,
   * returning true so loadTimeoutCheck does not re-post. Uses listener, so it depends on prepare
   * having run.
   */
  private boolean checkLoadFailure() {
    if (loader != null) {
      try {
        loader.maybeThrowError();
      } catch (IOException e) {
        Logger.e(TAG, "onLoadError: " + e);
        listener.onLoadError(dataSpec, e);
        cancelTimeoutCheck();
        return true;
      }
    }
    return false;
  }

  private void cancelTimeoutCheck() {
    if (handler != null) {
      handler.removeCallbacks(loadTimeoutCheck);
    }
  }

  private class SniffLoadCallback implements Loader.Callback<SniffLoadable> {

    @Override
    public void onLoadCompleted(SniffLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
      ManifestResult manifestResult = null;
      if (cachedManifest != null) {
        manifestResult = new ManifestResult(cachedManifest, loadable.dataSpec.uri,
            loadable.uri, loadable.cacheKey, loadable.responseHeaders,
            elapsedRealtimeMs, loadDurationMs);
      }
      // Keeps the caller's spec but points it to the URI the data source reported after open.
      DataSpec resultDataSpec = dataSpec.toBuilder().setUri(loadable.uri).build();
      listener.onLoadCompleted(resultDataSpec, sniffResult.mimeType,
          sniffResult.extractors, manifestResult);
      LoadEventInfo loadEventInfo = new LoadEventInfo(startTimeMs,
          loadable.dataSpecOriginal, loadable.uri, loadable.responseHeaders,
          elapsedRealtimeMs, loadDurationMs, loadable.getBytesRead());
      eventDispatcher.loadCompleted(loadEventInfo, 4);
      cancelTimeoutCheck();
    }

    @Override
    public void onLoadCanceled(SniffLoadable loadable, long elapsedRealtimeMs, long loadDurationMs,
        boolean released) {
      if (analyticsListener != null) {
        DrmPlugin.ByteRange byteRange = new DrmPlugin.ByteRange(elapsedRealtimeMs,
            loadDurationMs, loadable.getContentLength(), loadable.getBytesRead());
        LoadHelper.notifyLoadCanceled(analyticsListener,
            LoadHelper.createRequest(loadable.dataSpec.uri, loadable.uri,
                loadable.responseHeaders, loadable.cacheKey),
            byteRange, null);
      }
      cancelTimeoutCheck();
    }

    @Override
    public Loader.LoadErrorAction onLoadError(SniffLoadable loadable, long elapsedRealtimeMs,
        long loadDurationMs, IOException error, int errorCount) {
      LoadEventInfo loadEventInfo = new LoadEventInfo(startTimeMs,
          loadable.dataSpecOriginal, loadable.uri, loadable.responseHeaders,
          elapsedRealtimeMs, loadDurationMs, loadable.getBytesRead());
      MediaLoadData mediaLoadData = new MediaLoadData(4);
      LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo =
          new LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, mediaLoadData,
              error, errorCount);
      long retryDelay = loadErrorPolicy.getRetryDelayMs(loadErrorInfo);
      // -9223372036854775807L marks an unset retry delay
      Loader.LoadErrorAction action = retryDelay == -9223372036854775807L
          ? Loader.DONT_RETRY : Loader.createRetryAction(false, retryDelay);
      boolean wasCanceled = !action.isRetry();
      eventDispatcher.loadError(loadEventInfo, 4,
          error, wasCanceled);
      if (action != Loader.DONT_RETRY) {
        if (NonRetriableStatusCodes.contains(HttpErrors.fromException(error).statusCode)) {
          action = Loader.DONT_RETRY;
        }
      }
      if (analyticsListener != null) {
        boolean isRetry = action.isRetry();
        // the plugin may veto a pending retry
        boolean retryAllowed = LoadHelper.shouldRetryLoad(analyticsListener,
            LoadHelper.createRequest(loadable.dataSpec.uri, loadable.uri,
                loadable.responseHeaders, loadable.cacheKey),
            new DrmPlugin.ByteRange(elapsedRealtimeMs,
                loadDurationMs, loadable.getContentLength(), loadable.getBytesRead()),
            null, error, isRetry);
        if (isRetry && !retryAllowed) {
          action = Loader.DONT_RETRY;
        }
      }
      checkLoadFailure();
      return action;
    }
  }

  /**
   * Returns this so calls can be chained before prepare.
   */
  public FormatSniffer addEventListener(Handler eventHandler,
      AnalyticsListener eventListener) {
    eventDispatcher.addEventListener(eventHandler, eventListener);
    return this;
  }

  /**
   * Runs on the handler posted by prepare. The value startLoading returns is recorded in the
   * load-started event, and the retry count comes from the error policy.
   */
  private void startLoad() {
    long sniffLoadTimeMs = loader.startLoading(sniffLoadable,
        loadCallback, loadErrorPolicy.getMinimumLoadableRetryCount(4));
    LoadEventInfo loadEventInfo = new LoadEventInfo(startTimeMs,
        sniffLoadable.dataSpecOriginal, sniffLoadTimeMs);
    eventDispatcher.loadStarted(loadEventInfo, 4);
  }

  /**
   * Must be called before loading can start. It creates a new Loader, posts startLoad at once and
   * schedules the first failure check 100 ms later.
   */
  public void prepare(SniffListener listener, Handler handler) {
    this.listener = listener;
    this.handler = handler;
    loader = new Loader("Loader:FormatSniff", allocator);
    this.handler.post(startLoadTask);
    this.handler.postDelayed(loadTimeoutCheck, 100);
  }

  /**
   * Each step checks for null, so it also works before prepare. Cancelling an active load also
   * leads to onLoadCanceled, which removes the failure check too.
   */
  public void cancel() {
    if (loader != null && loader.isLoading()) {
      loader.cancelLoading();
    }
    if (handler != null) {
      handler.removeCallbacks(startLoadTask);
    }
    cancelTimeoutCheck();
  }

  /**
   * isConclusive is true only for the text manifest sniffers and decides whether load caches the
   * full body; confidence ranks competing matches.
   */
  public static class SniffResult {

    @Nullable
    final ExtractorsFactory extractors;
    @Nullable
    final String mimeType;
    final float confidence;
    final boolean isConclusive;

    SniffResult(@Nullable ExtractorsFactory extractors, @Nullable String mimeType, float confidence,
        boolean isConclusive) {
      this.extractors = extractors;
      this.mimeType = mimeType;
      this.confidence = confidence;
      this.isConclusive = isConclusive;
    }
  }
}
