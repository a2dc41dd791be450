/*
 * Lists the possible registration methods. Only the web method carries data, its registration URL.
 */
package app.registration2

sealed class RegistrationMethod {
    object Manual : RegistrationMethod()
    object Automatic : RegistrationMethod()
    data class Web(val registrationUrl: String) : RegistrationMethod()
    object Skipped : RegistrationMethod()
}
