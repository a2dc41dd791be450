/*
 * Typed holder for the two string arguments of the email/password sign-up screen. It is read back
 * from a Bundle such as the one SignUpUserInfoToEmailPasswordAction builds.
 */
package app.ui.navigation3

import android.os.Bundle

data class SignupWithEmailPasswordArgs(
    val userName: String,
    val profileAvatarId: String
) : androidx.navigation.NavArgs {
    override fun toString(): String {
        return StringBuilder()
            .append("SignupWithEmailPasswordFragmentArgs(")
            .append("userName=").append(userName)
            .append(", ")
            .append("profileAvatarId=").append(profileAvatarId)
            .append(")")
            .toString()
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): SignupWithEmailPasswordArgs {
            // The Bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = SignupWithEmailPasswordArgs::class.java.classLoader
            // Each key is checked in two steps: a missing key throws a missing-argument error, and
            // a key present with a null value throws a non-null error. For example, a bundle with
            // userName but no profileAvatarId reads userName and then fails at the second
            // containsKey check.
            if (!bundle.containsKey("userName")) {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val userName = bundle.getString("userName")
                ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("profileAvatarId")) {
                throw IllegalArgumentException("Required argument \"profileAvatarId\" is missing and does not have an android:defaultValue")
            }
            val profileAvatarId = bundle.getString("profileAvatarId")
                ?: throw IllegalArgumentException("Argument \"profileAvatarId\" is marked as non-null but was passed a null value.")
            return SignupWithEmailPasswordArgs(userName, profileAvatarId)
        }
    }
}
