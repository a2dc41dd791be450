package app.security.eligibility;

import app.speedtest2.Marker;

import kotlin.coroutines.Continuation;

public interface SubscriptionEligibilityChecker {
    /**
     * Suspending call via continuation; the result resolves to whether the marker is eligible.
     */
    Object checkEligibility(Marker marker, Continuation<? super Boolean> continuation);
}
