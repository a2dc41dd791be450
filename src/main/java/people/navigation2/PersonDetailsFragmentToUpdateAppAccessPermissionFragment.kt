/*
 * Describes the navigation to the app access permission screen. It packs the person id and the
 * navigate-away flag into a new Bundle under the snake_case keys person_id and navigate_away.
 */
package people.navigation2

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class PersonDetailsFragmentToUpdateAppAccessPermissionFragment(
    val personId: String,
    val navigateAway: Boolean,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.personDetailsFragment_to_updateAppAccessPermissionFragment
    override fun getArguments(): Bundle {
            return Bundle().also { bundle ->
                bundle.putString("person_id", personId)
                bundle.putBoolean("navigate_away", navigateAway)
            }
        }
}
