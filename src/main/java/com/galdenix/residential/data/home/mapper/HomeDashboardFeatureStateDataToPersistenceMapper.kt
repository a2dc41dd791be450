/*
 * Turns a feature-state item into the SecurityCategory for its model type, with every category
 * built with false. Items of any unrecognised type map to null.
 */
package com.galdenix.residential.data.home.mapper

import feature.state.model.AdaptFeatureStateDataModel
import app.data.repository.FeatureCapabilityOutput
import app.settings.category.SecurityCategory
import app.analytics2.TorreNixFeatureStateDataModel as TorreNixFeatureStateModel
import app.token2.FeatureCapabilityEvaluator
import app.speedtest2.StatefulItem
import galvetix.GalveTixStateDataModel
import wifi.motion.MeldaRoFeatureStateDataModel as MotionFeatureStateDataModel
import timeout.model.TimeoutFeatureStateDataModel as NetworkControlFeatureStateDataModel
import network.priority.MidaNoFeatureStateDataModel

/**
 * The resolveOutput calls in map are inherited from FeatureCapabilityEvaluator; map hands it the
 * input plus a lambda that builds the category and returns whatever it yields.
 */
class HomeDashboardFeatureStateDataToPersistenceMapper : FeatureCapabilityEvaluator<SecurityCategory>() {
    /**
     * TorreNix is returned directly without resolveOutput. Every other known type goes
     * through resolveOutput with a category built with false.
     */
    fun map(input: StatefulItem): SecurityCategory? = when (input) {
        is TorreNixFeatureStateModel -> SecurityCategory.TorreNix(false)
        is NetworkControlFeatureStateDataModel -> resolveOutput(input) { SecurityCategory.NetworkControl(false) }
        is MotionFeatureStateDataModel -> resolveOutput(input) { SecurityCategory.Motion(false) }
        is AdaptFeatureStateDataModel -> resolveOutput(input) { SecurityCategory.Adapt(false) }
        is GalveTixStateDataModel -> resolveOutput(input) { SecurityCategory.Flex(false) }
        is MidaNoFeatureStateDataModel -> resolveOutput(input) { SecurityCategory.MidaNo(false) }
        else -> null
    }
}
