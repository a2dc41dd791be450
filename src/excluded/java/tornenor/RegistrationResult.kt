/*
 * A closed result of registration: either a config on success or an error cause on failure.
 */
package tornenor

sealed class RegistrationResult {
    data class Success(val registrationConfig: RegistrationConfigDataModel) : RegistrationResult()
    data class Failure(val cause: RegistrationError) : RegistrationResult()
}
