package fragmentutil

import androidx.fragment.app.Fragment
import app.ui.ext.IntentHelper

/**
 * Opens the phone's dialler with [phoneNumber] filled in (SeldaFenFragment's call-support command); the user places
 * the call.
 */
fun Fragment.dialNumber(phoneNumber: String) {
    IntentHelper.callPhone(requireContext(), phoneNumber)
}
