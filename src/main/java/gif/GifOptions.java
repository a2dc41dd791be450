/*
 * Declares two load options keyed by fully qualified names: decode format, which defaults to
 * ARGB_8888, and animation disabling.
 */
package gif;

import app.cache.options.Option;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {
    public static final Option<DecodeFormat> decodeFormatOption = Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);
    /**
     * Defaults to FALSE; when it is set to true, StreamGifDecoder.handles rejects the stream.
     */
    public static final Option<Boolean> disableAnimationOption = Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
