/*
 * Builds the ordered list of placement tips from three inputs: the node type saved under the
 * preferences key that NodeTypeSelectionDataRepository also uses, a remote feature flag and the
 * state of the location profile. When the flag is on, the profile-based tips come first, followed
 * by the common tips for the node type.
 */
package com.galdenix.onboarding.data.repository

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import featureflags.BleFeatures
import locationprofile.LocationProfileProvider
import app.event.Status
import onboardingkeys.RemoteAccessProtection
import onboarding.claim.OnboardingPlacementTip
import app.data.repository.PrimitivePreferences
import placementtips.OnboardingPlacementTipsRepository

class OnboardingPlacementTipsDataRepository(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val profile: LocationProfileProvider,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : OnboardingPlacementTipsRepository {

    override fun getOnboardingPlacementTips(): Collection<OnboardingPlacementTip> {
        // Reads the shared key directly rather than through the node-type repository. A missing
        // value is treated as None, which produces only the three common tips.
        val type = primitivePersistenceDataAccessor.getComplexObject(
            RemoteAccessProtection.selectedNodeTypeKey
        ) ?: SelectedNodeTypeDomainModel.None

        val isFeatureEnabled = cloudConfigurationAccessor.getBoolean(BleFeatures.PLACEMENT_TIPS)
        // When the flag is off, the profile is never queried and no profile-based tips are added.
        val useIfEnabledTips = if (isFeatureEnabled) {
            // Example: an active profile gives ActiveProfileTip and then AllProfilesTip, an
            // inactive profile gives only AllProfilesTip, and any other Status gives none.
            when (profile.get()) {
                is Status.Active -> listOf(OnboardingPlacementTip.ActiveProfileTip, OnboardingPlacementTip.AllProfilesTip)
                is Status.Inactive -> listOf(OnboardingPlacementTip.AllProfilesTip)
                // Status is a Java class, not sealed: Kotlin needs a fallback.
                else -> emptyList()
            }
        } else {
            emptyList()
        }

        // This when has no else branch, so it must cover every SelectedNodeTypeDomainModel case;
        // adding a new case will stop compilation here until it is handled.
        val parentPlacementTips = when (type) {
            SelectedNodeTypeDomainModel.NodeWithPowerCable -> listOf(
                OnboardingPlacementTip.FirstCommonTip,
                OnboardingPlacementTip.SecondCommonTip,
                OnboardingPlacementTip.ThirdCommonTip,
                OnboardingPlacementTip.PowerCableTip
            )

            SelectedNodeTypeDomainModel.NodeWithoutPowerCable,
            SelectedNodeTypeDomainModel.None,
                -> listOf(
                OnboardingPlacementTip.FirstCommonTip,
                OnboardingPlacementTip.SecondCommonTip,
                OnboardingPlacementTip.ThirdCommonTip,
            )
        }
        // Example: with the flag on, an active profile and NodeWithPowerCable, this returns six
        // tips in this order: ActiveProfileTip, AllProfilesTip, the three common tips, then
        // PowerCableTip.
        return useIfEnabledTips + parentPlacementTips
    }
}
