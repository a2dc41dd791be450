/*
 * Carries the email address for which a resend is requested.
 */
package email.validation

data class ResendEmailRequestDomainModel(val email: String)
