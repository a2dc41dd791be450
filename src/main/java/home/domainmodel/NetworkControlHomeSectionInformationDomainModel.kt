/*
 * Immutable pair of a basic-mode flag and the sub-features for the network control home section.
 */
package home.domainmodel

import devicefeatures.SubFeature

data class NetworkControlHomeSectionInformationDomainModel(
    val isBasicMode: Boolean,
    val subFeatures: Collection<SubFeature>
)
