/*
 * Makes the activity's layout draw behind a transparent status bar.
 */
package valnorix

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.setFullScreen(fullScreen: Boolean) {
    // Only the light-status-bar flag depends on fullScreen. The layout flags are always set.
    var flags = if (fullScreen) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0x00000000
    activity?.window?.decorView?.systemUiVisibility =
        flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
}
