package app.auth.model

/**
 * The region picked for a partner account; together with the account type it gives the domain
 * account type.
 */
sealed class LoginRegionType {
    object Default : LoginRegionType()
    object Residential : LoginRegionType()
    object Fibe : LoginRegionType()
}
