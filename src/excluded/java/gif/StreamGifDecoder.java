/*
 * Decodes a GIF from an input stream by reading the whole stream into memory and passing it,
 * wrapped as a byte buffer, to a second decoder. handles accepts a stream only when animation is
 * not disabled in the options and the header parsers report the GIF type.
 */
package gif;

import android.util.Log;

import app.cache.options.Options;
import app.cache.options.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import engine.LoadedResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ByteArrayPool;

public final class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final ByteArrayPool arrayPool;
    public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
    public final List<ImageHeaderParser> parsers;

    public StreamGifDecoder(List<ImageHeaderParser> list,
                            ResourceDecoder<ByteBuffer, GifDrawable> resourceDecoder, ByteArrayPool arrayPool) {
        this.parsers = list;
        this.decoder = resourceDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(InputStream inputStream, Options options) throws IOException {
        // The option is checked first, so when animation is disabled the stream header is never
        // read.
        return !options.get(GifOptions.disableAnimationOption).booleanValue()
                && com.bumptech.glide.load.a_2.c(parsers, inputStream, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final LoadedResource<GifDrawable> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
        // Reads in 16 KB chunks into a growing buffer. For example, a 40 KB stream might take
        // reads of 16, 16 and 8 KB before read returns -1.
        ByteArrayOutputStream os = new ByteArrayOutputStream(16384);
        byte[] bytes;
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                os.write(buffer, 0, read);
            }
            os.flush();
            bytes = os.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }
        // A read failure yields null rather than an exception, and any bytes already read are
        // discarded.
        if (bytes == null) {
            return null;
        }
        return decoder.decode(ByteBuffer.wrap(bytes), width, height, options);
    }
}
