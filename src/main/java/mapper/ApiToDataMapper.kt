package mapper

import com.galdenix.common.data.contract.mapper.DataMapperException

/**
 * Base mapper from API models to data models: [map] (also [toData]) runs [convert] and rethrows any
 * failure as DataMapperException naming the input class.
 */
abstract class ApiToDataMapper<in INPUT : Any, OUTPUT> {

    fun map(input: INPUT): OUTPUT =
        try {
            convert(input)
        } catch (throwable: Throwable) {
            throw DataMapperException("Could not map ${input::class.simpleName} to Data", throwable)
        }

    fun toData(input: INPUT): OUTPUT = map(input)

    abstract fun convert(input: INPUT): OUTPUT
}
