/*
 * One SSO sign-in location, given by id, name and ssid.
 */
package auth.domain2

data class SsoSignInLocationDomainModel(
    val id: String,
    val name: String,
    val ssid: String,
)
