/*
 * A claimed node's id, its nickname, and whether it is nearby.
 */
package onboarding.claim

data class ClaimedNodeDomainModel(
    val nodeId: String,
    val nodeNickname: String,
    val isNearby: Boolean
)
