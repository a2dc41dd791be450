/*
 * Describes the navigation from person details to the update screen of this action, passing only
 * the person id under the person_id key.
 */
package people.navigation2

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class PersonDetailsFragmentToUpdateTorriFenFragment(
    val personId: String,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.personDetailsFragment_to_updateTorriFenFragment
    override fun getArguments(): Bundle {
            return Bundle().also { bundle ->
                bundle.putString("person_id", personId)
            }
        }
}
