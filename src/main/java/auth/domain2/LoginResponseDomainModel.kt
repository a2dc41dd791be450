/*
 * Login response carrying an auth token, user, customer and account ids, and customer email.
 */
package auth.domain2

data class LoginResponseDomainModel(
    val authToken: String,
    val userId: String,
    val customerId: String,
    val customerEmail: String,
    val accountId: String
)
