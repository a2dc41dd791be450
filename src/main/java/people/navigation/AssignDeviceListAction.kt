/*
 * Navigation directions from the people screen to the assign-device list, carrying personId under
 * the "person_id" argument key.
 */
package people.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class AssignDeviceListAction(val personId: String) : NavDirections {

    override val actionId: Int = R.id.peopleFragment_to_assignDeviceListFragment

    /**
     * The Bundle is rebuilt on each read, so every access returns a new instance.
     */
    override val arguments: Bundle
        get() {
            return bundleOf (
                "person_id" to personId
            )
        }

    override fun toString(): String = "PeopleFragmentToAssignDeviceListFragment(personId=$personId)"

}
