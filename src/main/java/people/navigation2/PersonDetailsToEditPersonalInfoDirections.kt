/*
 * Describes the navigation action from the person details fragment to the edit personal info
 * screen; PersonDestinationMapper.EditPersonalInfo builds it. It carries only a person id, and
 * that id alone decides equals and hashCode.
 */
package people.navigation2

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

class PersonDetailsToEditPersonalInfoDirections(
    private val personId: String
) : NavDirections {
    private val id: Int =
        R.id.personDetailsFragment_to_editPersonalInfoFragment

    // Navigation action id
    override val actionId: Int get() = id

    override fun toString(): String =
        "PersonDetailsFragmentToEditPersonalInfoFragment(personId=${personId})"

    override fun hashCode(): Int = personId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PersonDetailsToEditPersonalInfoDirections) return false
        if (personId != other.personId) return false
        return true
    }

    /**
     * The id is stored under "person_id", the key PersonDetailsActionSheetArgs.fromBundle reads,
     * whereas the invite action stores its id under "personId".
     */
    override val arguments: Bundle get() = Bundle().also { result ->
        result.putString("person_id", this.personId)
    }

}
