package app.auth5

/**
 * Authentication methods used during sign in flow.
 */
sealed class AuthMethod {

    /**
     * User will sign in using password.
     */
    object PasswordLogin : AuthMethod()

    /**
     * User will sign in using a passwordless method delivered through OTP verification.
     */
    object OtpLogin : AuthMethod()

    /**
     * User will sign in using a passwordless method using biometric verification.
     */
    object BiometricLogin : AuthMethod()

    /**
     * User will sign in using passkey authentication.
     */
    object PasskeyLogin : AuthMethod()

    /**
     * User will sign in using SSO method.
     * @property partnerId SSO partner identifier.
     * @property isSessionShareEnabled Whether the partner app session sharing is enabled.
     */
    data class Sso(
        val partnerId: String,
        val isSessionShareEnabled: Boolean
    ) : AuthMethod() {

        /**
         * With only a partner ID, partner app session sharing stays off.
         */
        constructor(partnerId: String) : this(
            partnerId = partnerId,
            isSessionShareEnabled = false,
        )

        /**
         * With no arguments, partnerId is empty and session sharing is on, the reverse of the
         * one-argument form.
         */
        constructor() : this(
            partnerId = "",
            isSessionShareEnabled = true,
        )
    }

}
