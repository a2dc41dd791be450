/*
 * Legacy login state: initial, a list of login types, or empty.
 */
package auth.domain2

sealed class LegacyAuthState {
    object Initial : LegacyAuthState()
    data class Legacy(val loginTypes: List<LoginType>) : LegacyAuthState()
    object Empty : LegacyAuthState()
}
