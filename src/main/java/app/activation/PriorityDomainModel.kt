/*
 * Priority defaults to enabled with no expiry; expiresAt stays null unless set.
 */
package app.activation

data class PriorityDomainModel(
    val isEnabled: Boolean = true,
    val expiresAt: Long? = null,
)
