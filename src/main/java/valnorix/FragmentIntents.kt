/*
 * Fragment extensions that open system settings: this app's details page, and the Wi-Fi panel on
 * Android 10 and later.
 */
package valnorix

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment

fun Fragment.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val uri = Uri.fromParts("package", requireActivity().packageName, null)
    intent.data = uri
    startActivity(intent)
}

fun Fragment.openWifiPanel() {
    // Below API 29 the call does nothing, because Settings.Panel is not available there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val intent = Intent(Settings.Panel.ACTION_WIFI)
        requireContext().startActivity(intent)
    }
}
