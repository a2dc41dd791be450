/*
 * Carries a single url for the navigation action belleTra_to_guardEventUrlBottomSheet. It is
 * stored with putString under the key "url" in a Bundle built anew on each read of arguments.
 */
package app.torrenix.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class GuardEventUrlAction(
    val url: String
) : NavDirections {
    override val actionId: Int = R.id.belleTra_to_guardEventUrlBottomSheet
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
        }

    override fun toString(): String =
        "BelleTraToGuardEventUrlBottomSheet(url=$url)"
}
