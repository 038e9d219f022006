/*
 * Turns an XML playlist into INIMVContent items. Each content element supplies an id and a title
 * to the attributes map, and each view element inside it becomes one item whose media uri is
 * resolved against the playlist uri. parse must run before getContents or getAttributes return
 * anything, and each call starts a fresh sorted contents map. Items from all content elements
 * collect in that one map, while the attributes keep only the last content element's values.
 */
package com.lantalia.media.multi;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PlaylistParser {

    /**
     * Keyed by view id, or by the map size when a view has no id. TreeMap orders these keys as
     * strings, so "10" sorts before "2".
     */
    private Map<String, INIMVContent> contents;
    /**
     * Replaced for each content element, and null before the first one is parsed.
     */
    private Map<String, String> attributes;
    private String id;
    private String title;

    XmlPullParserFactory parserFactory;

    public PlaylistParser() throws XmlPullParserException, IOException {
        parserFactory = XmlPullParserFactory.newInstance();
    }

    /**
     * A missing attribute gives defaultValue; a non-numeric value throws NumberFormatException.
     */
    private int getIntAttribute(XmlPullParser parser, String key, int defaultValue) {
        String value = parser.getAttributeValue(null, key);
        int retval = defaultValue;
        if (value != null) {
            retval = Integer.parseInt(value);
        }

        return retval;
    }

    private String getStringAttribute(XmlPullParser parser, String key, String defaultValue) {
        String value = parser.getAttributeValue(null, key);
        if (value == null) {
            value = defaultValue;
        }

        return value;
    }

    /**
     * Boolean.parseBoolean treats only "true", in any letter case, as true. Any other value that
     * is present gives false, not the default.
     */
    private boolean getBooleanAttribute(XmlPullParser parser, String key, boolean defaultValue) {
        String value = parser.getAttributeValue(null, key);
        boolean retval = defaultValue;
        if (value != null) {
            retval = Boolean.parseBoolean(value);
        }

        return retval;
    }

    /**
     * Starts on the content start tag and reads events until the first content end tag, so the
     * loop in parse resumes after that element. The content tag's attributes are read before any
     * call to next().
     */
    private void parseContent(Uri uri, XmlPullParser parser) throws XmlPullParserException, IOException {
        id = getStringAttribute(parser, "id", null);
        title = getStringAttribute(parser,"title", null);
        String display = getStringAttribute(parser, "ui", null);
        String vast = getStringAttribute(parser, "url", null);

        attributes = new HashMap<>();

        if (id != null) {
            attributes.put("id", id);
        } else {
            // A missing id is stored as an empty string, so the key is always present; title is
            // left out when absent.
            attributes.put("id", "");
        }
        if (title != null) {
            attributes.put("title", title);
        }

        int evt = parser.getEventType();
        while (evt != XmlPullParser.END_DOCUMENT) {
            switch (evt) {
                case XmlPullParser.START_TAG:

                    // View elements are taken at any depth inside content.
                    if (parser.getName().equals("view")) {

                        String mediaId = getStringAttribute(parser, "id", null);
                        String mediaUrl = getStringAttribute(parser, "uri", null);

                        boolean mainView = getBooleanAttribute(parser, "main", false);
                        boolean autoStart = getBooleanAttribute(parser, "autoStart", true);

                        int width = getIntAttribute(parser, "width", -1);
                        int height = getIntAttribute(parser, "height", -1);
                        int band = getIntAttribute(parser, "bandwidth", -1);

                        Uri mUri = UrlUtils.resolveUri(uri.toString(), mediaUrl);

                        INIMVContent.Builder builder = new INIMVContent.Builder(mediaId, mUri, mainView);
                        builder.setPrefetch(autoStart);

                        // Only positive values are applied, so the -1 default leaves the builder
                        // untouched; the size is applied only when both dimensions are positive.
                        if (band > 0) {

                            builder.setIndex(band);
                        }

                        if (width > 0 && height > 0) {
                            builder.setSize(width, height);
                        }

                        // Without an id, the entry count before insertion becomes the key, so a
                        // third stored item gets "2".
                        if (mediaId == null) {
                            mediaId = Integer.toString(contents.size());

                        }

                        contents.put(mediaId, builder.build());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("content")) {
                        return;
                    }
                    break;
            }

            evt = parser.next();
        }
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * Reads the whole backing array of data, ignoring its position and limit, so the buffer must
     * be array-backed; the bytes are decoded as UTF-8.
     */
    protected void parse(Uri uri, ByteBuffer data) throws XmlPullParserException, IOException {
        contents = Collections.synchronizedSortedMap(new TreeMap<String, INIMVContent>());

        XmlPullParser parser = parserFactory.newPullParser();

        parser.setInput(new ByteArrayInputStream(data.array()), "utf-8");
        int evtType = parser.getEventType();

        while (evtType != XmlPullParser.END_DOCUMENT) {
            switch (evtType) {
                case XmlPullParser.START_TAG: {
                    if (parser.getName().equals("content")) {
                        parseContent(uri, parser);
                    }
                }
                break;
            }

            evtType = parser.next();
        }
    }

    /**
     * Returns a new list in key order; call it only after parse.
     */
    public List<INIMVContent> getContents() {

        return new ArrayList<>(contents.values());
    }
}
