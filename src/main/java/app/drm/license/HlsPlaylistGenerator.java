/*
 * Produces HLS playlist text from one PlaylistConfig. getPlaylist serves the master URI with
 * buildMasterPlaylist, and matches any other URI against the icm-scheme playlist URI of each
 * rendition and variant, answering with buildMediaPlaylist. The constructor derives one AES key
 * and IV from config.keyString, and buildSegmentName uses them to turn sequence numbers into
 * segment names. For type 1, the segment list is a window computed from the current clock, so the
 * same URI gives different text over time.
 */
package app.drm.license;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class HlsPlaylistGenerator {

    public static final class PlaylistResult {
        public final String content;

        public PlaylistResult(String content, Uri uri, String name) {
            this.content = content;
        }
    }

    private final Uri masterUri;
    private final PlaylistConfig config;
    private final PlaylistConfig.MediaPlaylistConfig[] segments;
    private final SecretKeySpec keySpec;
    private final IvParameterSpec ivSpec;
    /**
     * Four-byte scratch buffer, big-endian by ByteBuffer default, that holds the sequence number
     * buildSegmentName encrypts.
     */
    private final ByteBuffer intBuffer = ByteBuffer.allocate(4);
    private final SimpleDateFormat dateFormat;

    public HlsPlaylistGenerator(PlaylistConfig config) throws PlaylistException {
        this.config = config;
        this.masterUri = config.uri;


        // Renditions come before variants, and findSegment returns the first URI match, so a
        // rendition and a variant that share an id resolve to the rendition.
        this.segments = new ArrayList<PlaylistConfig.MediaPlaylistConfig>() {{
            addAll(Arrays.asList(config.mediaRenditions));
            addAll(Arrays.asList(config.variants));
        }}.toArray(new PlaylistConfig.MediaPlaylistConfig[0]);

        Pair<byte[], byte[]> derived = deriveKeyPair(config.keyString);
        this.keySpec = new SecretKeySpec(derived.first, "AES");
        this.ivSpec = new IvParameterSpec(derived.second);
        // UTC is set so the literal 'Z' in the pattern is accurate for the printed time.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US) {{
            setTimeZone(TimeZone.getTimeZone("UTC"));
        }};
    }


    private Uri getSegmentUri(PlaylistConfig.MediaPlaylistConfig config) {
        return toIcmUri(Uri.parse(joinPath(getBaseUrl(), config.id, "playlist.m3u8")));
    }

    /**
     * Pads the key with spaces and keeps 16 chars, so "AbC" becomes "abc" plus 13 spaces and
     * longer keys are cut; a null key becomes the text "null" padded. The SHA-256 of that string
     * gives a first AES key (bytes 0-15) and IV (bytes 16-31), which encrypt the same string; 16
     * input bytes yield 32 bytes of padded ciphertext, split into the returned key and IV.
     */
    private static Pair<byte[], byte[]> deriveKeyPair(String rawKey) throws PlaylistException {
        try {
            String key = (rawKey + "                ").substring(0, 16).toLowerCase(Locale.US);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(key.getBytes(Constants.UTF8));
            byte[] keyIv = sha.digest();

            SecretKeySpec keySpec = new SecretKeySpec(copyBytes(keyIv, 0, 16), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(copyBytes(keyIv, 16, 16));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] keyIvInfo = cipher.doFinal(key.getBytes(Constants.UTF8));

            return new Pair<>(copyBytes(keyIvInfo, 0, 16), copyBytes(keyIvInfo, 16, 16));
        } catch (GeneralSecurityException e) {
            throw new PlaylistException(10, "Failed to build obfuscation-key: " + e, e);
        }
    }

    @Nullable
    private PlaylistResult findSegment(Uri uri) throws PlaylistException {
        for (PlaylistConfig.MediaPlaylistConfig config : segments) {
            if (uri.equals(getSegmentUri(config))) {
                String playlist = buildMediaPlaylist(config);
                return new PlaylistResult(playlist, getSegmentUri(config), config.getName());
            }
        }
        return null;
    }

    /**
     * Only the first base URL is used; an empty array throws ArrayIndexOutOfBoundsException, which
     * getPlaylist rewraps.
     */
    private String getBaseUrl() {
        return config.baseUrls[0];
    }

    /**
     * Example: sn 26 gives "0000001a" followed by Util.toHexString of the AES-CBC encryption of
     * bytes 00 00 00 1a; a fixed key and IV make each name repeatable for the same sn.
     */
    private String buildSegmentName(int sn) throws PlaylistException {
        try {
            String name = String.format(Locale.US, "%08x", sn);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ((Buffer) intBuffer).clear();
            byte[] sni = intBuffer.putInt(sn).array();
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] enc = cipher.doFinal(sni);
            return name + Util.toHexString(enc);
        } catch (GeneralSecurityException e) {
            throw new PlaylistException(10, "obfuscator initialization error: " + e, e);
        }
    }

    /**
     * Concatenates items, dropping one slash where a trailing '/' meets a leading '/', and never
     * inserts a separator; ("x/", "/y", "z") gives "x/yz".
     */
    private static String joinPath(String... items) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (builder.length() > 0 && item.startsWith("/") && builder.charAt(builder.length() - 1) == '/') {
                builder.setLength(builder.length() - 1);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Only type 1 emits segments; type 2 throws, and any other type leaves no segment entries.
     * Here config is the rendition or variant, while this.config holds the timing. Example with
     * segmentDurationMs 10000, windowSize 5 and mediaSequence -1: at 25 s after ndvrStartMs the
     * list holds sequences 1 and 2; at 125 s it holds 8 through 12, dated 70 s after ndvrStartMs.
     */
    private void appendMediaSegments(StringBuilder builder, PlaylistConfig.MediaPlaylistConfig config) throws PlaylistException {
        final long nowMillis = System.currentTimeMillis();
        final String baseUrl = getBaseUrl();

        if (this.config.type == 1) { // NDVR
            // Before the start time there is nothing to list, so only the header tags already
            // written remain.
            if (nowMillis <= this.config.ndvrStartMs) {
                Logger.warn("IcmHlsGenerator", "Playlist is not ready: now=" + TimeUtil.formatTime(nowMillis) + " vs ndvrStart=" + TimeUtil.formatTime(this.config.ndvrStartMs));
                return;
            }

            long diff = nowMillis - this.config.ndvrStartMs;
            int firstSequence = this.config.mediaSequence == -1 ? 1 : this.config.mediaSequence;
            // Sequence of the segment still in progress, which is left out: 3 at 25 s with 10 s
            // segments starting at 1. A zero segmentDurationMs throws ArithmeticException here.
            int sn0 = (int) (diff / this.config.segmentDurationMs + firstSequence);
            int snm = sn0 - this.config.windowSize;
            int sn1 = snm < firstSequence ? firstSequence : snm;
            int count = sn0 - sn1;
            long startMillis = this.config.ndvrStartMs + (long) (sn1 - firstSequence) * this.config.segmentDurationMs;

            // While less than a full window has elapsed, count is the number of whole segments
            // since the start, e.g. 25 s at 10 s segments gives 2.
            if (diff < this.config.windowSize * this.config.segmentDurationMs) {
                count = (int) Math.floorDiv(diff, this.config.segmentDurationMs);
            }
            // Zero when less than one segment duration has passed, so no sequence tag is written.
            if (count == 0) {
                Logger.warn("IcmHlsGenerator", "Playlist is not ready: now=" + TimeUtil.formatTime(nowMillis) + " vs ndvrStart=" + TimeUtil.formatTime(this.config.ndvrStartMs));
                return;
            }

            builder.append("#EXT-X-MEDIA-SEQUENCE:").append(sn1).append("\n");
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    builder.append("#EXT-X-PROGRAM-DATE-TIME:").append(dateFormat.format(startMillis)).append("\n");
                }
                // Duration in seconds as a double, e.g. 10000 ms prints 10.0.
                builder.append("#EXTINF:").append(this.config.segmentDurationMs / 1000.0).append(",\n");
                String name = buildSegmentName(i + sn1);
                builder.append(joinPath(baseUrl, config.id, name, config.segmentSuffix)).append("\n");
            }
        } else if (this.config.type == 2) { // restream
            throw new PlaylistException(4, "restream is not supported yet");
        }
    }

    /**
     * Throws if source has fewer than offset + length bytes; the callers pass 32-byte digests and
     * ciphertexts of at least 32 bytes.
     */
    private static byte[] copyBytes(byte[] source, int offset, int length) {
        byte[] target = new byte[length];
        System.arraycopy(source, offset, target, 0, target.length);
        return target;
    }

    private String buildMasterPlaylist() {
        StringBuilder builder = new StringBuilder();
        builder.append("#EXTM3U\n");
        builder.append("#EXT-X-VERSION:").append(7).append("\n");
        for (PlaylistConfig.MediaRendition mediaRendition : config.mediaRenditions) { // EXT-X-MEDIA
            builder.append("#EXT-X-MEDIA:");
            if (mediaRendition.type == 0) {
                builder.append("TYPE=VIDEO");
            } else if (mediaRendition.type == 1) {
                builder.append("TYPE=AUDIO");
            } else if (mediaRendition.type == 2) {
                builder.append("TYPE=SUBTITLES");
            }
            builder.append(",GROUP-ID=\"").append(mediaRendition.groupId).append("\"");
            builder.append(",NAME=\"").append(mediaRendition.name).append("\"");
            builder.append(",DEFAULT=").append(mediaRendition.isDefault ? "YES" : "NO");
            builder.append(",AUTOSELECT=").append(mediaRendition.autoSelect ? "YES" : "NO");
            if (mediaRendition.language != null) {
                builder.append(",LANGUAGE=\"").append(mediaRendition.language).append("\"");
            }
            builder.append(",URI=\"").append(getSegmentUri(mediaRendition)).append("\"");
            builder.append("\n");
        }

        builder.append("\n");

        for (PlaylistConfig.Variant variant : config.variants) { // EXT-X-STREAM-INF
            builder.append("#EXT-X-STREAM-INF:");
            builder.append("BANDWIDTH=").append(variant.bandwidth).append(",CODECS=\"").append(variant.codecs).append("\"");
            builder.append(",RESOLUTION=").append(variant.resolution);
            if (variant.videoGroup != null) {
                builder.append(",VIDEO=\"").append(variant.videoGroup).append("\"");
            }
            if (variant.audioGroup != null) {
                builder.append(",AUDIO=\"").append(variant.audioGroup).append("\"");
            }
            if (variant.subtitleGroup != null) {
                builder.append(",SUBTITLES=\"").append(variant.subtitleGroup).append("\"");
            }
            builder.append("\n");
            builder.append(getSegmentUri(variant)).append("\n");
        }
        return builder.toString();
    }

    /**
     * TARGETDURATION rounds the segment duration up to whole seconds (6500 ms gives 7). It is
     * followed by one EXT-X-KEY per key, an optional EXT-X-MAP, and then the segment entries.
     */
    private String buildMediaPlaylist(PlaylistConfig.MediaPlaylistConfig config) throws PlaylistException {
        StringBuilder builder = new StringBuilder();
        builder.append("#EXTM3U\n");
        int targetDuration = (int) Math.ceil(this.config.segmentDurationMs / 1_000f);

        builder.append("#EXT-X-VERSION:").append(7).append("\n");
        builder.append("#EXT-X-TARGETDURATION:").append(targetDuration).append("\n");

        for (PlaylistConfig.KeyInfo keyInfo : config.keys) {
            String m = "NONE";
            if (keyInfo.method == 2) {
                m =  "AES-128";
            } else if (keyInfo.method == 3) {
                m =  "SAMPLE-AES-CTR";
            } else if (keyInfo.method == 4) {
                m =  "SAMPLE-AES";
            }

            builder.append("#EXT-X-KEY:");
            builder.append("METHOD=").append(m);
            if (m.equals("NONE")) {
                builder.append("\n");
                continue;
            }
            builder.append(",URI=\"").append(keyInfo.uri).append("\"");
            if (keyInfo.method == 4 || keyInfo.method == 3) {
                // Methods 3 and 4 need both key format fields, checked through Assertions before
                // they are written.
                Assertions.checkNotNull(keyInfo.keyFormat, "keyformat is null");
                Assertions.checkNotNull(keyInfo.keyFormatVersion, "keyformatversion is null");
                builder.append(",KEYFORMAT=\"").append(keyInfo.keyFormat).append("\"");
                builder.append(",KEYFORMATVERSION=\"").append(keyInfo.keyFormatVersion).append("\"");
            }
            builder.append("\n");

        }

        if (config.initName != null) {
            String uri = joinPath(getBaseUrl(), config.id, config.initName);
            builder.append("#EXT-X-MAP:");
            builder.append("URI=\"").append(uri).append("\"").append("\n");
        }

        // Segments go last so that the key and map tags above apply to them.
        appendMediaSegments(builder, config);

        builder.append("\n");
        return builder.toString();
    }

    public static Uri toIcmUri(Uri uri) {
        return uri.buildUpon().scheme("icm").build();
    }

    /**
     * The master URI is compared as configured, without the icm rewrite applied to media
     * playlists. Runtime exceptions raised while building, such as one from an empty baseUrls
     * array, surface as PlaylistException code 1.
     */
    public PlaylistResult getPlaylist(Uri uri) throws PlaylistException {
        try {
            if (uri.equals(masterUri)) {
                return new PlaylistResult(buildMasterPlaylist(), masterUri, "master");
            } else {
                PlaylistResult result = findSegment(uri);
                if (result != null) {
                    return result;
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(masterUri.toString());
                    for (PlaylistConfig.MediaPlaylistConfig playlist : segments) {
                        list.add(joinPath(getBaseUrl(), playlist.id, "playlist.m3u8"));
                    }
                    throw new PlaylistException(11, "playlist not match " + uri + " vs " + Arrays.toString(list.toArray(new String[0])));
                }
            }
        } catch (RuntimeException e) {
            throw new PlaylistException(1, e);
        }
    }
}
