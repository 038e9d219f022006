/*
 * Resolves a possibly relative URL against a base URL using plain string work. parseUriParts finds
 * four boundaries in each string, and resolve picks a case from which of newUrl's parts are
 * present. resolve then copies the matching prefix of originUrl and appends newUrl. normalizePath
 * removes "./" and "dir/../" segments, but only within the path range, so query strings and
 * fragments are copied unchanged. resolveUri wraps the result in an Android Uri, and closeQuietly
 * is a separate helper for closing streams.
 */
package com.lantalia.media.multi;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;

class UrlUtils {

    /**
     * resolve url address
     *
     * @param   originUrl   origin url address, null is treated as "".
     *
     * @param   newUrl      url address to resolve against originUrl, null is treated as "".
     *
     * @return      resolved url address.
     **/
    public static String resolve(String originUrl, String newUrl) {
        StringBuilder result = new StringBuilder();

        if (originUrl == null) originUrl = "";
        if (newUrl == null) newUrl = "";

        // For example, "../a.ts?x#y" gives [-1, 0, 7, 9].
        int newUrlSeparator[] = parseUriParts(newUrl);

        // newUrl has its own scheme.
        if (newUrlSeparator[0] != -1) {
            return normalizePath(result.append(newUrl), newUrlSeparator[1], newUrlSeparator[2]).toString();
        }

        int originSeparator[] = parseUriParts(originUrl);

        // uri from fragment only.
        if (newUrlSeparator[3] == 0) {
            return result.append(originUrl, 0, originSeparator[3])
                    .append(newUrl)
                    .toString();
        }

        // uri from querystring.
        if (newUrlSeparator[2] == 0) {
            return result.append(originUrl, 0, originSeparator[2])
                    .append(newUrl)
                    .toString();

        }

        // network path ("//host..."), keeps the scheme of originUrl.
        if (newUrlSeparator[1] != 0) {
            int rootPathIndex  = originSeparator[0] + 1;
            int newRootPathIndex = rootPathIndex + newUrlSeparator[1];
            return normalizePath(
                    result.append(originUrl, 0, rootPathIndex).append(newUrl),
                    newRootPathIndex,
                    rootPathIndex + newUrlSeparator[2]
            ).toString();
        }

        // absolute path from host name.
        if (newUrl.charAt(newUrlSeparator[1]) == '/') {
            return normalizePath(
                    result.append(originUrl, 0, originSeparator[1]).append(newUrl),
                    originSeparator[1],
                    originSeparator[1] + newUrlSeparator[2]
            ).toString();
        }

        // relative path from host name.
        if (originSeparator[0] + 2 < originSeparator[1] && originSeparator[1] == originSeparator[2]) {
            return normalizePath(
                    result.append(originUrl, 0, originSeparator[1]).append('/').append(newUrl),
                    originSeparator[1],
                    originSeparator[1] + newUrlSeparator[2] + 1
            ).toString();

        }

        // relative path from the last directory of originUrl.
        int lastSlashIndex = originUrl.lastIndexOf('/', originSeparator[2] - 1);
        int rootPathIndex = lastSlashIndex == -1 ? originSeparator[1] : lastSlashIndex + 1;

        return normalizePath(
                result.append(originUrl, 0, rootPathIndex).append(newUrl),
                originSeparator[1],
                rootPathIndex + newUrlSeparator[2]

        ).toString();
    }

    private static String normalizePath(StringBuilder result, int offset, int lastIndex) {
        if(offset >= lastIndex) {
            return result.toString();
        }

        // A leading '/' is skipped so that the first segment starts after it.
        if (result.charAt(offset) == '/') {
            offset = offset + 1;
        }

        int offsetLast = offset;
        int itemStartIndex = offsetLast;
        // Scans one character at a time; a segment ends just after a '/' or at lastIndex.
        while (offsetLast <= lastIndex) {
            // last index or last of '/'
            int itemEndIndex;
            if (offsetLast == lastIndex) {
                itemEndIndex = offsetLast;
            }
            else if (result.charAt(offsetLast) == '/') {
                itemEndIndex = offsetLast + 1;
            }
            else {
                // go next
                offsetLast = offsetLast + 1;
                continue;
            }

            // current item is ".".
            if (offsetLast == itemStartIndex + 1 && result.charAt(itemStartIndex) == '.') {
                // delete "./"
                result.delete(itemStartIndex, itemEndIndex);
                lastIndex = lastIndex - (itemEndIndex - itemStartIndex);

                // continue from the start of the deleted item.
                offsetLast = itemStartIndex;
            }
            // current item is "..".
            else if (offsetLast == itemStartIndex + 2 && result.charAt(itemStartIndex) == '.' && result.charAt(itemStartIndex + 1) == '.') {
                // The character two places before ".." is the last character of the previous
                // segment; the '/' before that marks where the previous segment starts.
                int beforeEndIndex = itemStartIndex - 2;
                int beforeStartIndex = result.lastIndexOf("/", beforeEndIndex) + 1;
                int deleteStartIndex = beforeStartIndex;
                if (deleteStartIndex <= offset) {
                    deleteStartIndex = offset;
                }

                // delete previous item and "../"
                result.delete(deleteStartIndex, itemEndIndex);
                lastIndex = lastIndex - (itemEndIndex - deleteStartIndex);

                // continue from the start of the previous item
                itemStartIndex = beforeStartIndex;
                offsetLast = beforeStartIndex;
            }
            // other case
            else {
                itemStartIndex = itemEndIndex;
                offsetLast = offsetLast + 1;
            }
        }

        return result.toString();
    }

    /**
     * Accepts null and discards an IOException from close; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * @return  [scheme separator index or -1, path start index, query index or path end, fragment index or length]
     */
    private static int[] parseUriParts(String url) {
        int result[] = new int[4];

        // A null or empty url gives [-1, 0, 0, 0], which resolve handles in its fragment-only
        // case.
        if (TextUtils.isEmpty(url)) {
            result[0] = -1;
            return result;
        }

        int urlLastIndex = url.length();
        int fragmentIndex = url.indexOf('#');
        if (fragmentIndex != -1) {
            urlLastIndex = fragmentIndex;
        }

        int querystringIndex = url.indexOf('?');
        // A '?' after the '#' belongs to the fragment, so the query boundary falls back to the
        // fragment start.
        if (querystringIndex == -1 || querystringIndex > urlLastIndex) {
            querystringIndex = urlLastIndex;
        }

        int slashIndex = url.indexOf('/');
        int schemeLimit = (slashIndex == -1 || slashIndex > querystringIndex) ? querystringIndex : slashIndex;

        // A ':' after the first '/' or '?' is not a scheme separator, as in "a/b:c".
        int protocolSperatorIndex = url.indexOf(':');
        if (protocolSperatorIndex > schemeLimit) {
            protocolSperatorIndex = -1;
        }

        int hostIndex;
        // Only a "//" right after the colon, or at the very start, introduces an authority, which
        // ends at the next '/' or at the query boundary. Otherwise the path starts right after the
        // colon, or at 0.
        if (protocolSperatorIndex + 2 < querystringIndex &&
                url.charAt(protocolSperatorIndex + 1) == '/' &&
                url.charAt(protocolSperatorIndex + 2) == '/'
        ) {
            hostIndex = url.indexOf('/', protocolSperatorIndex + 3);
            if (hostIndex == -1 || hostIndex > querystringIndex) {
                hostIndex = querystringIndex;
            }
        }
        else {
            hostIndex = protocolSperatorIndex + 1;
        }

        result[0] = protocolSperatorIndex;
        result[1] = hostIndex;
        result[2] = querystringIndex;
        result[3] = urlLastIndex;

        return result;
    }

    public static Uri resolveUri(String originUrl, String newUrl) {
        String uriStr = resolve(originUrl, newUrl);
        return Uri.parse(uriStr);
    }
}
