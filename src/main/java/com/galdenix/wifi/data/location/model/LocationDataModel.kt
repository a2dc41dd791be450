/*
 * Holds one location's identity, status, profile, type, feature flags and onboarding time as an
 * immutable serializable record.
 */
package com.galdenix.wifi.data.location.model

import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import kotlinx.serialization.Serializable

/**
 * Only partnerId has a default, so decoding data without it gives null, while every other property
 * must be present.
 */
@Serializable
data class LocationDataModel(
    val id: String,
    val name: String,
    val serviceLevelStatusDataModel: ServiceLevelStatusDataModel,
    val isConnected: Boolean,
    val onBoardingStatus: OnboardingStatusDataModel,
    val profileType: ProfileTypeDataModel,
    val type: LocationTypeDataModel,
    val partnerId: String? = null,
    val isUpriseLocation: Boolean,
    val isFlexLocation: Boolean,
    val isIspAutoRunSpeedTestEnabled: Boolean,
    val onboardedAt: Long,
    val wifiNetworkProvisioned: Boolean
)
