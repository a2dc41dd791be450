package com.galdenix.common.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.partnerlogo.cache.LogoCacheStore
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import coil.target.ImageViewTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoilImageLoader(
    context: Context,
    val bitmapFileCacheProvider: LogoCacheStore
) {
    /**
     * One builder is shared by every load call; each call sets its size, data and target again.
     */
    val requestBuilder = ImageRequest.Builder(context)
    private val dispatcher = CoroutineScope(Dispatchers.IO)
    // The display's larger side, the size Coil gives a request whose target is not a view.
    private val displaySize = context.resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels) }
    private var loadGeneration = 0

    fun load(url: String?, view: ImageView?): ImageRequest.Builder {
        val generation = synchronized(requestBuilder) { ++loadGeneration }
        view?.also {
            requestBuilder.apply {
                // With no view, the display size is set below in place of a resolver set by an
                // earlier call.
                size(ViewSizeResolver(view, false))
            }
        } ?: requestBuilder.size(displaySize)
        return requestBuilder.apply {
            data(url)
            target(object : coil.target.Target {
                override fun onStart(placeholder: Drawable?) = Unit

                override fun onError(error: Drawable?) = Unit

                override fun onSuccess(result: Drawable) {
                    view?.setImageDrawable(result)

                    // Throws if the result is not a BitmapDrawable. The copy keeps the bitmap
                    // immutable and separate from the drawable being shown.
                    val srcBitmap = (result as BitmapDrawable)
                        .bitmap.copy(Bitmap.Config.ARGB_8888, false)
                    // Save the loaded bitmap to a cache file and point the request at that file
                    dispatcher.launch {
                        with(bitmapFileCacheProvider) {
                            val cacheFileDestination = createCacheFile()
                            saveBitmap(srcBitmap, cacheFileDestination)
                            // Only a non-empty written file replaces the request data; an empty or
                            // missing file leaves the URL in place.
                            if (cacheFileDestination.exists() && cacheFileDestination.length() > 0) {
                                // This only changes the shared builder; nothing here builds or
                                // runs a new request.
                                synchronized(requestBuilder) {
                                    if (generation == loadGeneration) {
                                        with(requestBuilder) {
                                            data(cacheFileDestination)
                                            view?.also {
                                                target(ImageViewTarget(view))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
