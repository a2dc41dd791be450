package app.ui.actions2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments for [ResetPasswordFragment].
 * @property email the email address passed to the screen.
 */
data class ResetPasswordFragmentArgs(
    val email: String?
) : NavArgs {

    companion object {
        /**
         * @return a new [ResetPasswordFragmentArgs] instance read from [bundle].
         * @throws IllegalArgumentException if the email argument is missing.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // The email must be present as a key even though its value may be null; only an absent
            // key is rejected.
            bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException(
                    "Required argument \"email\" is missing and does not have an android:defaultValue"
                )
            }
            // getString gives null for a key stored with a null value, which the nullable field
            // accepts.
            val __email : String?
            __email = bundle.getString("email")
            return ResetPasswordFragmentArgs(__email)
        }
    }
}
