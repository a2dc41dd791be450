package app.security.eligibility

import app.speedtest2.Marker

interface SubscriptionEligibilityChecker {
    /**
     * Whether the location's hardware and subscription make the marked feature eligible.
     */
    suspend fun checkEligibility(marker: Marker): Boolean
}
