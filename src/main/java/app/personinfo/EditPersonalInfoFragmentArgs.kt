/*
 * Holds the single required personId navigation argument and rebuilds it from a Bundle; equality
 * and hashing use personId alone, so two instances with the same id are equal.
 */
package app.personinfo

import android.os.Bundle
import androidx.navigation.NavArgs

class EditPersonalInfoFragmentArgs(
    val personId: String
) : NavArgs {

    override fun toString() = "EditPersonalInfoFragmentArgs(personId=$personId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditPersonalInfoFragmentArgs) return false
        return personId == other.personId
    }

    override fun hashCode() = personId.hashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPersonalInfoFragmentArgs {
            // The class loader is set first so the Bundle can unparcel its contents with this
            // app's classes.
            bundle.classLoader = EditPersonalInfoFragmentArgs::class.java.classLoader
            // A missing key and a null value are rejected separately, each with
            // IllegalArgumentException, because personId has no default.
            if (!bundle.containsKey("person_id")) {
                throw IllegalArgumentException("Required argument \"person_id\" is missing and does not have an android:defaultValue")
            }
            return EditPersonalInfoFragmentArgs(
                bundle.getString("person_id")
                    ?: throw IllegalArgumentException("Argument \"person_id\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
