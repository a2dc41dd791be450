/*
 * Groups extension helpers in a singleton that also acts as a SpeedUnitConverter: finding a
 * NavController for a fragment, reading a Bluetooth device's address, and formatting a count of
 * seconds as colon-separated time text. The time formatter builds its text in one StringBuilder
 * and passes that builder to takeLastIfNotEmpty, so the first segment appended is handled
 * differently from the ones after it.
 */
package app.util9

import android.bluetooth.BluetoothDevice
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.navigation.signin.NavigationHelper
import app.network4.MeasurementConfig
import app.network4.SpeedUnitConverter
import com.google.android.gms.internal.measurement.l_2
import java.util.concurrent.TimeUnit

object BluetoothDeviceUtils : SpeedUnitConverter {
    var worker: Thread? = null

    /**
     * Climbs the parent chain, checking at each level whether the fragment itself is a
     * NavHostFragment or whether its manager's primary navigation fragment is one. Only when the
     * chain runs out does it try the fragment's view, then a dialog's decor view, and otherwise it
     * throws IllegalStateException.
     */
    fun Fragment.findNavController(): NavController {
        var parentFragment: Fragment? = this
        while (parentFragment != null) {
            if (parentFragment is NavHostFragment) {
                val navController = parentFragment.navController
                return navController
            }
            val fragment = parentFragment.parentFragmentManager.primaryNavigationFragment
            if (fragment is NavHostFragment) {
                val navController = fragment.navController
                return navController
            }
            parentFragment = parentFragment.parentFragment
        }
        val view = view
        if (view != null) {
            val findNavController = Navigation.findNavController(view)
            return findNavController
        }
        val dialogFragment = this as? DialogFragment
        val window = dialogFragment?.dialog?.window
        val findViewById = if (window != null) {
            window.getDecorView()
        } else {
            null
        }
        if (findViewById != null) {
            val findNavController2 = Navigation.findNavController(findViewById)
            return findNavController2
        }
        throw IllegalStateException(NavigationHelper.concatenate("Fragment ", this, " does not have a NavController set"))
    }

    override fun getMeasurementId(): Any {
        val measurementConfig = MeasurementConfig.INSTANCE;
        return l_2.c.x().a()
    }

    fun BluetoothDevice.isCar(): String {
        return address
    }

    /**
     * Returns the receiver whole while the builder is still empty and only its last n characters
     * afterwards, so the leading segment is never cut: 100 hours stays "100:".
     */
    fun String.takeLastIfNotEmpty(stringBuilder: java.lang.StringBuilder, n: Int): String {
        return if (stringBuilder.length != 0) takeLast(n) else this
    }

    /**
     * Minutes are counted in total, so the hours are subtracted back out when minutes are
     * appended: 3725 gives hours 1, minutes 62 and seconds 5, and the result is "1:2:5". Below one
     * hour the minutes segment leads, so 5 gives "0:5".
     */
    fun Long.formatSecondsAsTime(): String {
        // Initialize a StringBuilder
        val sb = StringBuilder()
        // Calculate hours
        val hours = TimeUnit.SECONDS.toHours(this)
        // Calculate minutes
        val minutes = TimeUnit.SECONDS.toMinutes(this)
        // Calculate seconds
        val seconds = this - (60 * minutes)
        // Append hours if they exist
        if (hours > 0) {
            sb.append("$hours:".takeLastIfNotEmpty(sb, 3))
        }
        // Append minutes
        sb.append("${minutes - (60 * hours)}:".takeLastIfNotEmpty(sb, 3))
        // Append seconds
        sb.append("$seconds".takeLastIfNotEmpty(sb, 2))
        return sb.toString()
    }
}
