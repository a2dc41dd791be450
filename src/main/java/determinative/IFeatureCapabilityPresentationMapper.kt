package determinative

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StatefulItem
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel

/**
 * Decides a feature configuration's capability state and the capabilities that state leaves.
 */
interface IFeatureCapabilityPresentationMapper {
    fun mapAll(userType: FeatureCapabilityState): Collection<FeatureCapability>

    suspend fun <FeatureState : StatefulItem> mapFeatureConfigurationAsync(
        model: FeatureConfigurationDataModel<out FeatureState>,
    ): FeatureCapabilityState
}
