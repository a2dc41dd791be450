package ia0

import ha0.PostMembershipStartState

/**
 * Decides which onboarding step follows the membership start screen.
 */
interface DeterminePostMembershipStartsStateRepository {
    suspend fun determineState(): PostMembershipStartState
}
