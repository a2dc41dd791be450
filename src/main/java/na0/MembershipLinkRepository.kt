package na0

/**
 * The web store's link for buying a membership for the signed-in customer's location.
 */
interface MembershipLinkRepository {
    suspend fun membershipLink(): String
}
