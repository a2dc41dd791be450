/*
 * Base for presentation mappers: subclasses supply the scale factor and the raw conversion, and
 * map wraps any failure of mapInternal in a PresentationMapperException that names the input's
 * class.
 */
package app.domain.base

import app.speedtest2.FeatureCapabilityState
import com.galdenix.common.presentation.contract.mapper.PresentationMapperException
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel

abstract class PresentationMapper {

    abstract fun getScaleFactor(): Double

    // The scale factor is applied twice.
    open fun computeScaledValue(value: Double): Long {
        // For example, a scale factor of 1.5 and a value of 2.0 give 1.5 × 3.0 = 4.5, which toLong
        // truncates toward zero to 4.
        return (getScaleFactor() * (getScaleFactor() * value)).toLong()
    }

    open fun map(data: Any): Any {
        return try {
            mapInternal(data)
        } catch (e: Throwable) {
            throw PresentationMapperException(
                "Could not map ${data::class.simpleName}",
                e
            )
        }
    }

    abstract fun mapAll(data: FeatureCapabilityState): Collection<Any>

    abstract suspend fun mapFeatureConfigurationAsync(data: FeatureConfigurationDataModel<*>): Any?

    @Throws(PresentationMapperException::class, IllegalAccessException::class)
    abstract fun mapInternal(data: Any): Any
}
