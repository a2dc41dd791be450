/*
 * Handles a permission result for the support questions screen: on grant it launches the camera
 * and keeps the returned uri in the fragment, and a denial does nothing.
 */
package app.settings.navigation

import androidx.activity.result.ActivityResultCallback
import com.galdenix.residential.ui.settings.view.SupportQuestionsFragment

class SupportQuestionsPermissionCallback(
    private val fragment: SupportQuestionsFragment
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        with(fragment) {
            if (isGranted) cameraImageUri = userImageProcessor.launchCamera(fragment)
        }
    }
}
