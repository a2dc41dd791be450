/*
 * Describes the navigation action from person details to LanmeRix. It packs the timeout flag and
 * the source screen name into the argument Bundle, and the destination must read them under the
 * same keys.
 */
package app.injection.persondetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class ActionPersonDetailsFragmentToLanmeRix(
    val isTimeoutSet: Boolean,
    val sourceScreen: String? = "PersonDetails"
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionPersonDetailsFragment_to_lanmeRix

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isTimeoutSet", isTimeoutSet)
            // sourceScreen defaults to "PersonDetails" but may be null, in which case a null
            // string is stored under this key.
            putString("sourceScreen", sourceScreen)
        }
}
