package app.persistence2

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import configuration.ConfigurationState

/**
 * Reads the stored debug configuration values: the overridable ones with their override state,
 * and the plain feature switches.
 */
interface ConfigurationDataSource {

    fun getLocationControlMode(): ConfigurationState<LocationControlModeDataModel>

    fun getStringSetting(): ConfigurationState<String>

    fun getStringPreference(): ConfigurationState<String>

    val isFeatureOneEnabled: Boolean

    val isFeatureTwoEnabled: Boolean

    val isFeatureThreeEnabled: Boolean
}
