/*
 * Serializable closed set of node-type choices; each case is a singleton object, so they compare
 * by identity.
 */
package com.galdenix.onboarding.domain.nodetypeselection.model

import kotlinx.serialization.Serializable

@Serializable
sealed class SelectedNodeTypeDomainModel {
    @Serializable
    object NodeWithPowerCable : SelectedNodeTypeDomainModel()

    @Serializable
    object NodeWithoutPowerCable : SelectedNodeTypeDomainModel()

    @Serializable
    object None : SelectedNodeTypeDomainModel()
}
