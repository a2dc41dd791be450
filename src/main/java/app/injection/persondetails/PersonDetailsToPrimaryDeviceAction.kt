/*
 * Describes navigation from person details to the primary device screen. The person id is stored
 * under personId, so the destination must read that camelCase key, not person_id.
 */
package app.injection.persondetails

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

data class PersonDetailsToPrimaryDeviceAction(
    private val personId: String
) : NavDirections {

    private val id: Int = R.id.person_details_fragment_to_primary_device_fragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() = Bundle().apply {

        putString("personId", personId)
    }

    override fun toString(): String =
        "PersonDetailsFragmentToPrimaryDeviceFragment(personId=$personId)"
}
