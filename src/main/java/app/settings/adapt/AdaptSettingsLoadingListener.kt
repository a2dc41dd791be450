/*
 * Toggles the fragment's loading layout from a boolean in each fragment result bundle, ignoring
 * the request key.
 */
package app.settings.adapt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.galdenix.residential.ui.settings.adapt.AdaptSettingsFragment
import com.plumewifi.plume.R

class AdaptSettingsLoadingListener(private val fragment: AdaptSettingsFragment) :
    FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A missing flag reads as false and hides the layout, and requireView throws if the
        // fragment has no view at that moment.
        fragment.requireView()
            .findViewById<View>(R.id.adapt_setting_loading_layout)
            .setVisibility(
                if (bundle.getBoolean("ADAPT_CABLE_NETWORK_LOADING_REQUEST_CODE"))
                    View.VISIBLE
                else
                    View.GONE
            )
    }
}
