// Stand-in for the Android Image Cropper library (no registry here serves it): only the members the app calls.
package com.theartofdev.edmodo.cropper

/**
 * The crop options a [CropImage.ActivityBuilder] takes: guidelines, crop shape, scale type and how the
 * requested output size is applied.
 */
class CropImageView {

    /** Whether crop guidelines are drawn. */
    enum class Guidelines { OFF }

    /** The shape of the cropped image; an oval crop leaves the corners transparent. */
    enum class CropShape { OVAL }

    /** How the source image is placed in the crop window. */
    enum class ScaleType { CENTER }

    /** How the requested output size is applied; RESIZE_INSIDE only shrinks an image larger than it. */
    enum class RequestSizeOptions { RESIZE_INSIDE }
}
