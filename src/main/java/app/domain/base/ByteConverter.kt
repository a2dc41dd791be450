package app.domain.base

import app.speedtest2.FeatureCapabilityState
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel

/**
 * The byte converter that data-amount axes are scaled by (AxisScaleMapper(ByteConverter()) in the
 * usage and speed graphs), 1000 a unit step. It maps nothing else: its other members return their
 * input or nothing.
 */
class ByteConverter : PresentationMapper() {

    override fun getScaleFactor(): Double = 1000.0

    override fun mapAll(data: FeatureCapabilityState): Collection<Any> = emptyList()

    override suspend fun mapFeatureConfigurationAsync(data: FeatureConfigurationDataModel<*>): Any? = null

    override fun mapInternal(data: Any): Any = data
}
