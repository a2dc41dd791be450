/*
 * Holds the person details sheet's single person id and rebuilds it from a navigation Bundle.
 * fromBundle reads the "person_id" key and throws IllegalArgumentException when the key is absent
 * or maps to null. A built instance therefore always carries a non-null id, although an empty
 * string is still accepted. equals and hashCode use only that id.
 */
package people.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

class PersonDetailsActionSheetArgs(
    public val personId: String
) : NavArgs {
    override fun toString(): String = "PersonDetailsActionSheetArgs(personId=${personId})"

    override fun hashCode(): Int = personId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PersonDetailsActionSheetArgs) return false
        if (personId != other.personId) return false
        return true
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PersonDetailsActionSheetArgs {
            // Setting the class loader first lets the bundle unpack any parcelled values it holds
            // before any key is read.
            bundle.setClassLoader(PersonDetailsActionSheetArgs::class.java.classLoader)
            val __tempPersonId : String?
            if (bundle.containsKey("person_id")) {
                __tempPersonId = bundle.getString("person_id")
                if (__tempPersonId == null) {
                    throw IllegalArgumentException("Argument \"person_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"person_id\" is missing and does not have an android:defaultValue")
            }

            return PersonDetailsActionSheetArgs(
                personId = __tempPersonId
            )
        }
    }
}
