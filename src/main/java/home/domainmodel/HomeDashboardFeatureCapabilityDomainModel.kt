/*
 * Immutable bundle of what the home dashboard may show: visible device features, feedback mode,
 * support methods, recommendation flags and whether basic mode applies.
 */
package home.domainmodel

import devicefeatures.DeviceFeature
import userfeedback.UserFeedbackMode

data class HomeDashboardFeatureCapabilityDomainModel(
    val visibleFeatures: Collection<DeviceFeature>,
    val userFeedbackMode: UserFeedbackMode,
    val isHomeFloatingSupportButtonEnabled: Boolean,
    val supportMethods: SupportMethodsDomainModel,
    val showAutoSignInRecommendation: Boolean,
    val showRetailToBusinessMigrationRecommendation: Boolean,
    val isBasicMode: Boolean
)
