package app.partnerlogo.cache

import android.widget.ImageView

/**
 * Loads the partner logo from its url into an image view, from the cached file unless clearCache.
 */
interface LogoImageLoader {
    fun loadLogo(url: String, clearCache: Boolean, imageView: ImageView)
}
