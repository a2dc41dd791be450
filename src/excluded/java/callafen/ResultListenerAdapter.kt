/*
 * Adapts one target object to both activity-result and fragment-result callbacks, casting it to
 * the type each callback needs. Activity results send the enablement fragment back on any non-OK
 * code, and fragment results go unchanged to the target, which is then treated as a function.
 */
package callafen

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.galdenix.node.onboarding.ui.systemfeatures.BluetoothAndLocationServicesEnablementFragment
import com.galdenix.residential.ui.home.HomeFragment

class ResultListenerAdapter(val target: Any) : ActivityResultCallback<Any?>, FragmentResultListener {
    override fun onActivityResult(result: Any?) {
        val fragment = target as BluetoothAndLocationServicesEnablementFragment
        val activityResult = result as ActivityResult
        val defaultValue = BluetoothAndLocationServicesEnablementFragment.defaultValue
        // -1 is Activity.RESULT_OK; any other result leaves the screen
        if (activityResult.resultCode != -1) {
            fragment.viewModel2.navigateBack()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A target that is not a two-argument function throws ClassCastException here.
        val function = target as (String, Bundle) -> Unit
        val initialSectionIndex = HomeFragment.initialSectionIndex
        function.invoke(requestKey, result)
    }
}
