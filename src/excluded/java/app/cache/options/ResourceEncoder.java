/*
 * A FileEncoder for AppComponent resources that also reports its EncodeStrategy for given options.
 */
package app.cache.options;

import com.bumptech.glide.load.EncodeStrategy;

import resource.AppComponent;

public interface ResourceEncoder<T> extends FileEncoder<AppComponent<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
