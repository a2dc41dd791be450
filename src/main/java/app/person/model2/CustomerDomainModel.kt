/*
 * Customer identity and account data with email verification and account-link flags.
 */
package app.person.model2

data class CustomerDomainModel(
  val id: String,
  val name: String,
  val email: String,
  val accountId: String,
  val partnerId: String,
  val emailVerified: Boolean,
  val samsungAccountLinked: Boolean
)
