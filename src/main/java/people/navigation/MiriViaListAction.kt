/*
 * Navigation directions from the people screen to the MiriVia list. It passes personId under the
 * camelCase key "personId", not the "person_id" key used by the other person actions, so the
 * receiving screen must read that spelling.
 */
package people.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class MiriViaListAction(val personId: String) : NavDirections {

    override val actionId: Int = R.id.peopleFragment_to_miriViaListFragment

    override val arguments: Bundle
        get() {
            return bundleOf (
                "personId" to personId
            )
        }

    override fun toString(): String = "PeopleFragmentToMiriViaListFragment(personId=$personId)"

}
