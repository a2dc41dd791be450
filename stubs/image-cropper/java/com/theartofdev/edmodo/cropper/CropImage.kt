// Stand-in for the Android Image Cropper library (no registry here serves it): only the members the app calls.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Entry point of the image crop step: builds the intent that opens [CropImageActivity] for a source
 * image and reads the cropped image's uri back from its result.
 */
object CropImage {

    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    internal const val EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    internal const val EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
    internal const val EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X"
    internal const val EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y"
    internal const val EXTRA_OVAL = "CROP_IMAGE_EXTRA_OVAL"
    internal const val EXTRA_REQUESTED_WIDTH = "CROP_IMAGE_EXTRA_REQUESTED_WIDTH"
    internal const val EXTRA_REQUESTED_HEIGHT = "CROP_IMAGE_EXTRA_REQUESTED_HEIGHT"
    internal const val EXTRA_CROP_BUTTON_ICON = "CROP_IMAGE_EXTRA_CROP_BUTTON_ICON"
    internal const val EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES"
    internal const val EXTRA_SCALE_TYPE = "CROP_IMAGE_EXTRA_SCALE_TYPE"
    internal const val EXTRA_ALLOW_FLIPPING = "CROP_IMAGE_EXTRA_ALLOW_FLIPPING"
    internal const val EXTRA_ALLOW_ROTATION = "CROP_IMAGE_EXTRA_ALLOW_ROTATION"
    internal const val EXTRA_ALLOW_COUNTER_ROTATION = "CROP_IMAGE_EXTRA_ALLOW_COUNTER_ROTATION"

    @JvmStatic
    fun activity(uri: Uri): ActivityBuilder = ActivityBuilder(uri)

    /** The crop result carried by [data], or null when the crop step returned none. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? =
        data?.getParcelableExtra<Uri>(EXTRA_RESULT)?.let { ActivityResult(it) }

    /** The cropped image, written to a file in the app's cache. */
    class ActivityResult(val uri: Uri)

    /** Collects the crop options for one source image. */
    class ActivityBuilder(private val source: Uri) {
        private val options = Intent()

        fun setCropMenuCropButtonIcon(iconRes: Int) = apply { options.putExtra(EXTRA_CROP_BUTTON_ICON, iconRes) }

        fun setGuidelines(guidelines: CropImageView.Guidelines) = apply { options.putExtra(EXTRA_GUIDELINES, guidelines.name) }

        fun setCropShape(cropShape: CropImageView.CropShape) =
            apply { options.putExtra(EXTRA_OVAL, cropShape == CropImageView.CropShape.OVAL) }

        fun setAllowFlipping(allow: Boolean) = apply { options.putExtra(EXTRA_ALLOW_FLIPPING, allow) }

        fun setAllowCounterRotation(allow: Boolean) = apply { options.putExtra(EXTRA_ALLOW_COUNTER_ROTATION, allow) }

        fun setAllowRotation(allow: Boolean) = apply { options.putExtra(EXTRA_ALLOW_ROTATION, allow) }

        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
            options.putExtra(EXTRA_ASPECT_X, aspectRatioX)
            options.putExtra(EXTRA_ASPECT_Y, aspectRatioY)
        }

        fun setScaleType(scaleType: CropImageView.ScaleType) = apply { options.putExtra(EXTRA_SCALE_TYPE, scaleType.name) }

        fun setRequestedSize(width: Int, height: Int, options: CropImageView.RequestSizeOptions) = apply {
            this.options.putExtra(EXTRA_REQUESTED_WIDTH, width)
            this.options.putExtra(EXTRA_REQUESTED_HEIGHT, height)
        }

        fun getIntent(context: Context): Intent =
            Intent(options).setClass(context, CropImageActivity::class.java).putExtra(EXTRA_SOURCE, source)

        fun start(activity: Activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }
}
