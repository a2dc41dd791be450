/*
 * Parses the uninvited profile screen's arguments from a Bundle. It reads the same two keys that
 * InvitePersonConfirmEmailToUninvitedDravaFenProfileAction writes.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class UninvitedDravaFenProfileFragmentArgs(
    val personId: String,
    val isMiroNexInvitationFlow: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UninvitedDravaFenProfileFragmentArgs {
            // The class loader is set before reading, so any unparcelling goes through this app's
            // class loader.
            bundle.classLoader = UninvitedDravaFenProfileFragmentArgs::class.java.classLoader
            val personId: String?
            if (bundle.containsKey("personId")) {
                personId = bundle.getString("personId")
                if (personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val isMiroNexInvitationFlow: Boolean
            // A missing flag defaults to false, e.g. a bundle holding only personId = "p1" yields
            // (p1, false).
            isMiroNexInvitationFlow = if (bundle.containsKey("isMiroNexInvitationFlow")) {
                bundle.getBoolean("isMiroNexInvitationFlow")
            } else {
                false
            }
            return UninvitedDravaFenProfileFragmentArgs(
                personId,
                isMiroNexInvitationFlow
            )
        }
    }
}
