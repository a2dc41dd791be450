/*
 * Defines a kotlinx-serializable stored record of one location, pairing nested status, onboarding,
 * profile and type models with flags and an onboarding timestamp.
 */
package com.galdenix.wifi.data.location.model.persistence

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be absent when decoding and then take their defaults, so a missing
 * onboardedAt reads as 0.
 */
@Serializable
data class LocationPersistenceModel(
    val id: String,
    val name: String,
    val serviceLevelStatus: ServiceLevelStatusPersistenceModel,
    val isConnected: Boolean,
    val onBoardingStatus: OnboardingStatusPersistenceModel,
    val profileType: ProfileTypePersistenceModel,
    val type: LocationTypePersistenceModel,
    val partnerId: String? = null,
    val isUpriseLocation: Boolean = false,
    val isFlexLocation: Boolean = false,
    val isIspAutoRunSpeedTestEnabled: Boolean = true,
    val onboardedAt: Long = 0L,
    val wifiNetworkProvisioned: Boolean = false
)
