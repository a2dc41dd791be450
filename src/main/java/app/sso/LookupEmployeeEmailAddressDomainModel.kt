/*
 * Pairs two email status flags with the sign-on response that accompanies them.
 */
package app.sso

data class LookupEmployeeEmailAddressDomainModel(
    val emailExists: Boolean,
    val emailVerified: Boolean,
    val flexSsoResponseDomainModel: FlexSsoResponseDomainModel,
)
