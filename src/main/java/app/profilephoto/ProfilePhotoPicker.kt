/*
 * Runs the profile picture flow: it starts a camera capture or a gallery pick, sends the returned
 * image to a square oval cropper, and passes the cropped image's URI to a callback. The caller
 * must keep the URI that launchCamera returns and pass it back to onActivityResult, because this
 * class reads the camera image only from that URI. The host must also forward each activity result
 * here, together with the Fragment or Activity that should launch the cropper.
 */
package app.profilephoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.logging3.Logger2
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageResource
import com.plumewifi.plume.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfilePhotoPicker(private val context: Context) {
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        photoFileUri: Uri?,
        fragmentOrActivity: Any?,
        afterImageSelectedCallback: (ImageResource) -> Unit
    ) {
        when {
            // The camera result is checked by request code, result code and a non-null file URI,
            // so a cancelled capture does not open the cropper on the empty temp file.
            requestCode == REQUEST_CODE_LAUNCH_CAMERA_FOR_IMAGE && resultCode == Activity.RESULT_OK && photoFileUri != null -> {
                // The cropper starts from the host passed in, so its result returns to that host.
                // Any other object type skips cropping.
                when (fragmentOrActivity) {
                    is Fragment -> startCropFragment(photoFileUri, fragmentOrActivity)
                    is Activity -> startCropActivity(photoFileUri, fragmentOrActivity)
                }
            }
            // A gallery pick returns the chosen image's URI in the result intent, while the camera
            // writes to the file URI given to it beforehand.
            requestCode == REQUEST_CODE_LAUNCH_GALLERY_FOR_IMAGE && resultCode == Activity.RESULT_OK && data?.data != null -> {
                when (fragmentOrActivity) {
                    is Fragment -> startCropFragment(data.data!!, fragmentOrActivity)
                    is Activity -> startCropActivity(data.data!!, fragmentOrActivity)
                }
            }
            // This branch matches the library's crop request code whichever source started it.
            // Only a RESULT_OK result reaches the callback, wrapped as an external image resource.
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = data?.let { CropImage.getActivityResult(it) }
                if (resultCode == Activity.RESULT_OK) {
                    afterImageSelectedCallback.invoke(ImageResource.ExternalResource(result!!.uri))
                }
            }
        }
    }

    /**
     * Creates the temp file first, then exposes it through a FileProvider URI so that the camera
     * app can write to it. The authority packageName.fileprovider must match the provider the app
     * declares. The URI is returned even if the launch fails, and null is returned only when the
     * file cannot be created.
     */
    fun launchCamera(fragment: Fragment): Uri? {
        var photoUri: Uri? = null
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = createImageFile()
            photoUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", photoFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            val takePhotoIntent = Intent.createChooser(
                cameraIntent,
                context.getString(R.string.take_profile_picture_text)
            )
            try {
                fragment?.startActivityForResult(takePhotoIntent, REQUEST_CODE_LAUNCH_CAMERA_FOR_IMAGE)
            } catch (exception: Exception) {
                Logger2.error(exception, "Failed to launch camera.")
            }
        } catch (ex: IOException) {
            Logger2.error(ex)
            return null
        }
        return photoUri
    }

    /**
     * A null fragment launches nothing, and a failed launch is logged instead of thrown.
     */
    fun pickFromGallery(fragment: Fragment?) {
        val pickFromGalleryIntent = Intent.createChooser(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ),
            context.getString(R.string.select_profile_picture_text)
        )
        try {
            fragment?.startActivityForResult(pickFromGalleryIntent, REQUEST_CODE_LAUNCH_GALLERY_FOR_IMAGE)
        } catch (exception: Exception) {
            Logger2.error(exception, "Failed to launch gallery.")
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The timestamp orders file names by capture time. createTempFile also adds its own unique
        // part before .jpg, so two captures in the same second still get separate files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * The fragment starts the crop intent itself with the library's request code, so the result
     * returns to the fragment and matches the crop branch above.
     */
    fun startCropFragment(imageSourceUri: Uri, fragment: Fragment) {
        fragment.startActivityForResult(
            createCropBuilder(imageSourceUri).getIntent(context),
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
        )
    }

    fun startCropActivity(imageSourceUri: Uri, parentActivity: Activity) {
        createCropBuilder(imageSourceUri).start(parentActivity)
    }

    /**
     * Sets a fixed 1:1 oval crop with rotation and flipping turned off. RESIZE_INSIDE only scales
     * down, so a 2000 by 2000 crop comes out at 1024 by 1024, while a 600 by 600 crop keeps its
     * size.
     */
    fun createCropBuilder(imageSourceUri: Uri): CropImage.ActivityBuilder {
        return CropImage.activity(imageSourceUri)
            // drawable resource used for the crop button
            .setCropMenuCropButtonIcon(2131231283)
            .setGuidelines(CropImageView.Guidelines.OFF)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setAllowFlipping(false)
            .setAllowCounterRotation(false)
            .setAllowRotation(false)
            .setAspectRatio(1, 1)
            .setScaleType(CropImageView.ScaleType.CENTER)
            .setRequestedSize(1024, 1024, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
    }

    companion object {
        /**
         * These codes identify only the camera and gallery results. They must differ from any
         * other request code that the same host uses.
         */
        private const val REQUEST_CODE_LAUNCH_CAMERA_FOR_IMAGE = 10902
        private const val REQUEST_CODE_LAUNCH_GALLERY_FOR_IMAGE = 10903
    }
}
