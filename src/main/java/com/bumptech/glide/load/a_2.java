/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first known answer. a and c prepare one rewindable stream and wrap the per-parser call in a
 * c_2 or d_2 callback. b and d then loop over the parsers with such a callback. Other classes
 * implement these callbacks for file descriptors or byte buffers.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a_2 {

  public static int a(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
    // A null stream yields UNKNOWN_ORIENTATION without consulting any parser.
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Streams without mark support are wrapped in a pooled RecyclableBufferedInputStream, because
    // every parser must be able to rewind with reset.
    final InputStream bufferedStream = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
    // Read limit that lets every parser rewind to the start of the stream.
    bufferedStream.mark(5242880);

    return b(parsers, new c_2() {
      @Override
      public final int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(bufferedStream, byteArrayPool);
        } finally {
          // Because reset runs in finally, the stream returns to the mark after each parser, so
          // the next parser starts again at the header.
          bufferedStream.reset();
        }
      }
    });
  }

  public static int b(final List<ImageHeaderParser> parsers,
      final c_2 orientationParser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final int orientation = orientationParser.a(parser);
      // For example, if the parsers return UNKNOWN_ORIENTATION and then 3, the loop returns 3 and
      // never calls any later parser. An empty list returns UNKNOWN_ORIENTATION.
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /** Parses the image type without actually decoding the image bytes into a {@link android.graphics.Bitmap}. */
  public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers,
      InputStream is, ArrayPool byteArrayPool) throws IOException {
    // A null stream yields ImageType.UNKNOWN without consulting any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream bufferedStream = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
    // Read limit that lets every parser rewind to the start of the stream.
    bufferedStream.mark(5242880);

    return d(parsers, new d_2() {
      @Override
      public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(bufferedStream);
        } finally {
          // Rewinds to the mark so the next parser reads from the start.
          bufferedStream.reset();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType d(final List<ImageHeaderParser> parsers,
      final d_2 typeParser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType type = typeParser.a(parser);
      // The first parser that reports a type other than UNKNOWN decides the result. An empty list,
      // or one where no parser recognises the image, gives UNKNOWN.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public interface c_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  public interface d_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
