/*
 * Builds, once at class load, a fixed array of ErrorMapper entries and serves it through one
 * shared instance that acts as an ErrorMapper.Handler. Each entry pairs an exception class with a
 * small integer, an error code and the same tag string. The error code is either a constant or a
 * function that computes it from the exception. The array is filled by the instance initializer of
 * an anonymous ArrayList subclass and then copied out with toArray, so the order of the add calls
 * is the order of the array.
 */
package com.lantalia.media;

import app.drm.license.ErrorMapper;
import app.drm.license.FormatSniffer;
import app.drm.license.MediaErrors;
import app.drm.license.NetworkErrors;
import app.drm.license.ParserException;
import app.drm.license.Util;

import java.util.ArrayList;

public class ExceptionHandlerRegistry implements ErrorMapper.Handler {
    private static final ErrorMapper.Entry<? extends Throwable>[] handlers =
        new ArrayList<ErrorMapper.Entry<? extends Throwable>>() {
        {
            add(new ErrorMapper.Entry<>(
                NetworkErrors.LoadError.class,
                2,
                -1004,
                "MediaPlayerExceptionHandler"));
            // Five entries are added only when Util.SDK_INT is 18 or higher. Below that the array
            // holds just three entries: the load, download-timeout and parser entries.
            if (Util.SDK_INT >= 18) {
                add(new ErrorMapper.Entry<>(
                    MediaErrors.DecoderError.class,
                    1,
                    -2023,
                    "MediaPlayerExceptionHandler"));
                add(new ErrorMapper.Entry<>(
                        MediaErrors.CryptoError.class,
                        2,
                        -2024,
                        "MediaPlayerExceptionHandler"));
                // Unlike the constant entries, this code is computed per exception by a static
                // helper declared inside the anonymous class; the same pattern is used for the
                // status-code entry below.
                add(new ErrorMapper.Entry<MediaErrors.ResponseCodeError>(
                        MediaErrors.ResponseCodeError.class,
                        3,
                        t -> getHttpErrorCode(t),
                        "MediaPlayerExceptionHandler"));
                add(new ErrorMapper.Entry<>(
                        MediaErrors.ContentError.class,
                        2,
                        -100904,
                        "MediaPlayerExceptionHandler"));
                add(new ErrorMapper.Entry<MediaErrors.HttpStatusError>(
                        MediaErrors.HttpStatusError.class,
                        3,
                        t -> getStatusCode(t),
                        "MediaPlayerExceptionHandler"));
            }

            add(new ErrorMapper.Entry<>(
                    FormatSniffer.DownloadTimeoutException.class,
                    2,
                    -110,
                    "MediaPlayerExceptionHandler"));
            add(new ErrorMapper.Entry<>(
                    ParserException.class,
                    2,
                    -100804,
                    "MediaPlayerExceptionHandler"));
        }

        private static int getStatusCode(MediaErrors.HttpStatusError t) {
            return t.statusCode;
        }

        // HTTP status codes map to their own error range, anything else to a generic code
        private static int getHttpErrorCode(MediaErrors.ResponseCodeError error) {
            int statusCode = error.response.statusCode;
            // Example: a status of 404 gives -101000 - 404 = -101404. A status of 0 or 1000 falls
            // outside 100..999 and gives -2024.
            return statusCode >= 100 && statusCode <= 999 ?
                -101000 - statusCode :
                -2024;
        }
    }.toArray(new ErrorMapper.Entry[0]);

    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * this instance.
     */
    private static final ExceptionHandlerRegistry instance = new ExceptionHandlerRegistry();

    public static ExceptionHandlerRegistry getInstance() {
        return instance;
    }

    @Override
    public ErrorMapper.Entry<? extends Throwable>[] getEntries() {
        // Returns the static array itself rather than a copy, so every caller sees the same
        // entries.
        return handlers;
    }
}
