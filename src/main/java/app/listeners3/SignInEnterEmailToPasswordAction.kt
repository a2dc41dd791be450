/*
 * Describes the navigation from the email-entry sign-in screen to the password screen, carrying
 * the entered email as a navigation argument. Equality, hashing and the string form all depend
 * only on the email, so two actions with the same email are interchangeable.
 */
package app.listeners3

import android.os.Bundle
import com.plumewifi.plume.R.id as ResourceIds
import androidx.navigation.NavDirections

class SignInEnterEmailToPasswordAction(val email: String) : NavDirections {
    public override val actionId: Int get() {
        return ResourceIds.signInEnterEmailFragment_to_signInEnterPasswordFragment
    }

    public override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, holding the email under the key
            // "email".
            val arguments: Bundle = Bundle()
            arguments.putString("email", this.email)
            return arguments
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SignInEnterEmailToPasswordAction) {
            return false
        }
        return this.email == other.email
    }

    public override fun hashCode(): Int {
        return this.email.hashCode()
    }

    public override fun toString(): String {
        return "SignInEnterEmailFragmentToSignInEnterPasswordFragment(email=" + this.email + ')'
    }
}
