/*
 * Decodes input into an AppComponent of the given width and height; handles reports whether input
 * and options suit it.
 */
package app.cache.options;

import java.io.IOException;

import resource.AppComponent;

public interface ResourceDecoder<T, Z> {
    AppComponent<Z> decode(T data, int width, int height, Options options) throws IOException;

    boolean handles(T t, Options options) throws IOException;
}
