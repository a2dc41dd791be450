/*
 * Describes one navigation action whose only argument is the url string, stored under the key
 * "url" exactly as given, including an empty string.
 */
package app.torrenix.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class GuardEventUrlBottomSheetDirections(val url: String) : NavDirections {

    override val actionId: Int = R.id.guardEventListFragment_to_guardEventUrlBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
        }

    override fun toString(): String =
        "GuardEventListFragmentToGuardEventUrlBottomSheet(url=$url)"
}
