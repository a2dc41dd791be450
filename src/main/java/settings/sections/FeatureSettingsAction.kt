/*
 * Sealed set of feature settings actions, so a when over them can be exhaustive.
 */
package settings.sections

import com.galdenix.common.model.DataContextPresentationModel

/**
 * Every variant except GuardAction is a singleton object with no data.
 */
sealed class FeatureSettingsAction {
    object ConfirmAction : FeatureSettingsAction()
    object DismissAction : FeatureSettingsAction()
    object RetryAction : FeatureSettingsAction()
    object OpenSettingsAction : FeatureSettingsAction()
    object CloseAction : FeatureSettingsAction()
    object BackAction : FeatureSettingsAction()
    /**
     * The only variant with a payload; as a data class, instances with equal dataContext compare
     * equal.
     */
    data class GuardAction(val dataContext: DataContextPresentationModel) : FeatureSettingsAction()
    object ContinueAction : FeatureSettingsAction()
    object SkipAction : FeatureSettingsAction()
}
