/*
 * Picks where a partner logo comes from and enqueues the resulting request on the injected Coil
 * ImageLoader. A forced refresh deletes the cached logo and loads the URL. A non-empty cached file
 * is shown directly. In every other case the URL is loaded.
 */
package app.partnerlogo.cache

import android.widget.ImageView
import coil.ImageLoader
import com.galdenix.common.imageloader.CoilImageLoader

class ImageViewLogoLoader(
    private val svgImageLoader: ImageLoader,
    private val coilRequestBuilder: CoilImageLoader
) : LogoImageLoader {

    override fun loadLogo(
        url: String,
        clearCache: Boolean,
        imageView: ImageView
    ) {
        val file = coilRequestBuilder.bitmapFileCacheProvider.getCachedLogoFile()
        svgImageLoader.enqueue(
            when {
                clearCache -> {
                    coilRequestBuilder.bitmapFileCacheProvider.deleteCachedLogo()
                    coilRequestBuilder.load(url, imageView)
                }

                // A zero-length file counts as no cache, so an empty file, such as one only just
                // created, falls back to loading the URL.
                file.exists() && file.length() > 0 -> {
                    coilRequestBuilder.requestBuilder.data(file).target(imageView)
                }

                else -> {
                    coilRequestBuilder.load(url, imageView)
                }
            }
                .build()
        )
    }
}
