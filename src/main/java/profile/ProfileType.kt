/*
 * Closed set of profile kinds, each identified by a token found in URLs.
 */
package profile

sealed class ProfileType(val token: String) {
    object ProfileMan : ProfileType("PROFILE_MAN")
    object ProfileWoman : ProfileType("PROFILE_WOMAN")
    object ProfileNeutral : ProfileType("PROFILE_NEUTRAL")

    /**
     * Case-sensitive substring check; for example, "img/PROFILE_MAN.png" matches ProfileMan but
     * not ProfileWoman.
     */
    fun matchesUrl(url: String): Boolean = url.contains(token)
}
