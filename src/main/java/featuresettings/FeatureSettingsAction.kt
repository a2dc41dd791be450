package featuresettings

import com.galdenix.common.model.DataContextPresentationModel

/** What a row of the settings' feature card asks for; the settings screen maps it to a destination. */
sealed class FeatureSettingsAction {
    object Allow : FeatureSettingsAction()
    object Block : FeatureSettingsAction()
    object Pause : FeatureSettingsAction()
    object Resume : FeatureSettingsAction()
    object Retry : FeatureSettingsAction()
    data class DataContext(val dataContext: DataContextPresentationModel) : FeatureSettingsAction()
    object Confirm : FeatureSettingsAction()
    object Cancel : FeatureSettingsAction()
}
