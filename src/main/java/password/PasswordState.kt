/*
 * Models a password in one of two forms: newly made with an edit-visibility flag, or existing with
 * an online-device count and usage text.
 */
package password

sealed class PasswordState {

    abstract val password: String

    data class NewPassword(
        override val password: String,
        val isEditVisible: Boolean
    ) : PasswordState()

    data class ExistingPassword(
        override val password: String,
        val devicesOnline: Int,
        val passwordUsage: String
    ) : PasswordState()
}
