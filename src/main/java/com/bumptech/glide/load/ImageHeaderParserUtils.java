package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclingBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Utility methods for parsing stream/bytebuffer content for header information. */
public final class ImageHeaderParserUtils {

  /**
   * One parsing attempt by a single parser against the source, so the three source kinds can share
   * one loop that tries parsers in order.
   */
  private interface OrientationOperation {
    int parse(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the orientation for the given {@link InputStream} by reading the orientation tag from
   * the header.
   *
   * @param list An ordered list of {@link ImageHeaderParser}s.
   * @param is An {@link InputStream} to parse the orientation from. If it does not support
   *     mark/reset it is wrapped in a stream that does. The stream is marked and reset after each
   *     parser.
   * @param byteArrayPool An {@link ArrayPool}.
   * @return The exif orientation if one is found or -1.
   */
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> list,
      @Nullable InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives -1, the same result as "no orientation found", and no parser is called.
    if (is == null) {
      return -1;
    }
    // Every parser reads from the same stream, so it must return to the mark between parsers.
    // Wrapping is only done when needed, and the wrapper takes its buffer from byteArrayPool.
    if (!is.markSupported()) {
      is = new RecyclingBufferedInputStream(is, byteArrayPool);
    }
    // Mark limit of 5 MB.
    is.mark(5242880);
    // The anonymous class needs an effectively final reference. This is the wrapper when one was
    // made, so marks and resets go to the stream that supports them.
    final InputStream finalIs = is;
    // By the InputStream contract, if a parser reads more than 5242880 bytes (5 * 1024 * 1024)
    // past the mark, reset may throw IOException instead of rewinding.
    return applyOrientationParsers(
        list,
        new OrientationOperation() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            // The reset runs even when the parser throws. The exception still propagates, though,
            // so the remaining parsers are not tried.
            try {
              return parser.getOrientation(finalIs, byteArrayPool);
            } finally {
              // Reset so the next parser starts from the marked position.
              finalIs.reset();
            }
          }
        });
  }

  /**
   * Returns the orientation for the given {@link ByteBuffer} by reading the orientation tag from
   * the header.
   *
   * @param list An ordered list of {@link ImageHeaderParser}s.
   * @param buffer A {@link ByteBuffer} to parse the orientation from
   * @param byteArrayPool An {@link ArrayPool}.
   * @return The exif orientation if one is found or -1 if no orientation value is present in the
   *     header or no supported header type is present.
   */
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> list,
      @Nullable final ByteBuffer buffer,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null buffer gives -1 and no parser is called.
    if (buffer == null) {
      return -1;
    }
    return applyOrientationParsers(
        list,
        new OrientationOperation() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            // The finally step runs after every parser, whether it returns or throws, before the
            // next parser sees the buffer.
            try {
              return parser.getOrientation(buffer, byteArrayPool);
            } finally {
              ByteBufferUtil.d(buffer);
            }
          }
        });
  }

  /**
   * Returns the orientation for the file descriptor of the given {@link
   * ParcelFileDescriptorRewinder} by reading the orientation tag from the header.
   *
   * @param list An ordered list of {@link ImageHeaderParser}s.
   * @param imageOperations A {@link ParcelFileDescriptorRewinder} to read the orientation from.
   * @param byteArrayPool An {@link ArrayPool}.
   * @return The exif orientation if one is found or -1 if no orientation value is present in the
   *     header or no supported header type is present.
   */
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> list,
      @NonNull final ParcelFileDescriptorRewinder imageOperations,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // Each parser gets a new stream over the rewound descriptor, so no parser depends on where the
    // previous one stopped reading.
    return applyOrientationParsers(
        list,
        new OrientationOperation() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            // Starting at null lets the finally block skip release when opening the
            // FileInputStream or building the wrapper throws.
            RecyclingBufferedInputStream bufferedInputStream = null;
            try {
              RecyclingBufferedInputStream raw =
                  new RecyclingBufferedInputStream(
                      new FileInputStream(imageOperations.rewindAndGet().getFileDescriptor()),
                      byteArrayPool);
              // FileInputStream does not support mark/reset, so we need to wrap it in a stream that
              // does.
              bufferedInputStream = raw;
              return parser.getOrientation(raw, byteArrayPool);
            } finally {
              if (bufferedInputStream != null) {
                // The stream is released on every path, including when the parser throws.
                bufferedInputStream.release();
              }
              // The descriptor is rewound again after each attempt, even a failed one, so the next
              // parser or the caller starts from the beginning.
              imageOperations.rewindAndGet();
            }
          }
        });
  }

  /**
   * The first result other than -1 wins, so list order is priority order. An empty list gives -1.
   * An exception from any parser ends the search.
   */
  private static int applyOrientationParsers(
      @NonNull List<ImageHeaderParser> parsers, OrientationOperation operation)
      throws IOException {
    // The size is read once, so the list must not change while parsers run.
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final int result = operation.parse(parser);
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * Counterpart of OrientationOperation for image type detection.
   */
  private interface TypeOperation {
    @NonNull
    ImageType parse(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the {@link ImageHeaderParser.ImageType} for the given {@link ByteBuffer}.
   *
   * @param list An ordered list of {@link ImageHeaderParser}s.
   * @param buffer A {@link ByteBuffer} to read the type from.
   * @return The type of the image header if one of the parsers can determine it, or {@link
   *     com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN}.
   */
  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer buffer)
      throws IOException {
    // A null buffer gives UNKNOWN and no parser is called.
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    return applyTypeParsers(
        list,
        new TypeOperation() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(buffer);
            } finally {
              ByteBufferUtil.d(buffer);
            }
          }
        });
  }

  /**
   * Returns the {@link ImageHeaderParser.ImageType} for the given {@link InputStream}.
   *
   * @param list An ordered list of {@link ImageHeaderParser}s.
   * @param is An {@link InputStream} to read the type from. If it does not support mark/reset it
   *     is wrapped in a stream that does. The stream is marked and reset after each parser.
   * @param byteArrayPool An {@link ArrayPool}.
   * @return The type of the image header if one of the parsers can determine it, or {@link
   *     com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN}.
   */
  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> list,
      @Nullable InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives UNKNOWN and no parser is called.
    if (is == null) {
      return ImageType.UNKNOWN;
    }
    // Wrapping and the 5242880-byte mark limit follow the same rules as the InputStream
    // orientation overload.
    if (!is.markSupported()) {
      is = new RecyclingBufferedInputStream(is, byteArrayPool);
    }
    // Mark limit of 5 MB.
    is.mark(5242880);
    final InputStream finalIs = is;
    return applyTypeParsers(
        list,
        new TypeOperation() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(finalIs);
            } finally {
              // Resetting in finally puts the stream back at the mark for the next parser, even
              // when this one throws.
              finalIs.reset();
            }
          }
        });
  }

  /**
   * Returns the {@link ImageHeaderParser.ImageType} for the file descriptor of the given {@link
   * ParcelFileDescriptorRewinder}.
   *
   * @param list An ordered list of {@link ImageHeaderParser}s.
   * @param imageOperations An {@link ParcelFileDescriptorRewinder} to read the type from.
   * @param byteArrayPool An {@link ArrayPool}.
   * @return The type of the image header if one of the parsers can determine it, or {@link
   *     com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN}.
   */
  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> list,
      @NonNull final ParcelFileDescriptorRewinder imageOperations,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // Like the descriptor orientation overload: a new wrapped stream for each parser, released and
    // rewound on every path.
    return applyTypeParsers(
        list,
        new TypeOperation() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            RecyclingBufferedInputStream bufferedInputStream = null;
            try {
              RecyclingBufferedInputStream rawStream =
                  new RecyclingBufferedInputStream(
                      new FileInputStream(imageOperations.rewindAndGet().getFileDescriptor()),
                      byteArrayPool);
              // FileInputStream does not support mark/reset, so we need to wrap it in a stream that
              // does.
              bufferedInputStream = rawStream;
              return parser.getType(rawStream);
            } finally {
              if (bufferedInputStream != null) {
                bufferedInputStream.release();
              }
              imageOperations.rewindAndGet();
            }
          }
        });
  }

  /**
   * The first type other than UNKNOWN wins, in list order. An empty list gives UNKNOWN. An
   * exception from a parser stops the search.
   */
  @NonNull
  private static ImageType applyTypeParsers(
      @NonNull List<ImageHeaderParser> list, TypeOperation operation) throws IOException {
    for (int i = 0, size = list.size(); i < size; i++) {
      ImageHeaderParser parser = list.get(i);
      final ImageType result = operation.parse(parser);
      if (result != ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageType.UNKNOWN;
  }

  /**
   * Only static helpers; not instantiable.
   */
  private ImageHeaderParserUtils() {}
}
