/*
 * Sealed set of places the ring connection guide can lead to; each is a stateless singleton, so a
 * when over them can be exhaustive and matching is by identity.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.connectionguide

import app.common.navigation.PresentationDestination

/** Where the ring connection guide's steps and actions lead. */
sealed class RingConnectionGuideDestination : PresentationDestination {
    object EnableBluetooth : RingConnectionGuideDestination()
    object EnableLocation : RingConnectionGuideDestination()
    object PlaceRing : RingConnectionGuideDestination()
    object Next : RingConnectionGuideDestination()
    object NoRing : RingConnectionGuideDestination()
}
