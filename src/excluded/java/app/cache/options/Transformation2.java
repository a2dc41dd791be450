/*
 * Transforms an AppComponent to a target size; as a CacheKey it also contributes to cache keys.
 */
package app.cache.options;

import android.content.Context;

import resource.AppComponent;

public interface Transformation2<T> extends CacheKey {
    AppComponent<T> transform(Context context, AppComponent<T> resource, int outWidth, int outHeight);
}
