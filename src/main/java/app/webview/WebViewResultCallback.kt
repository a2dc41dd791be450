/*
 * Navigates up from the web view fragment whenever a launched activity returns, ignoring its
 * result code and data.
 */
package app.webview

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment
import com.galdenix.common.ui.webview.WebViewFragment

internal class WebViewResultCallback(private val fragment: WebViewFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
