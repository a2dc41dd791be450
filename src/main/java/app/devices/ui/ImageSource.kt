package app.devices.ui

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ui.view2.loadUriImage

/**
 * This class represents the source of an image, which can be a local resource ID or a remote Uri.
 */
sealed class ImageSource {
    /**
     * Each subtype sets the image in its own way. Callers treat local and remote sources the same.
     */
    abstract fun applyTo(imageView: ImageView)

    /**
     * Represents an image from a local drawable resource.
     * @param imageResourceId The resource ID of the drawable.
     */
    data class Avatar(@DrawableRes val imageResourceId: Int) : ImageSource() {
        override fun applyTo(imageView: ImageView) {
            // The drawable is set right away from the resource.
            imageView.setImageResource(imageResourceId)
        }
    }

    /**
     * Represents an image from a remote URI.
     * @param imageUri The Uri of the image.
     */
    data class Remote(val imageUri: Uri) : ImageSource() {
        override fun applyTo(imageView: ImageView) {
            // Loading is handed to ImageViewGlideUtils with the view and the Uri.
            imageView.loadUriImage(imageUri)
        }
    }
}
