/*
 * Models an email's validation outcome: empty, valid, pending, or invalid with the rejected
 * address.
 */
package email.validation

sealed class EmailValidationState {
    object EmptyState : EmailValidationState()
    object ValidState : EmailValidationState()
    object PendingState : EmailValidationState()
    data class NotValid(val email: String) : EmailValidationState()
}
