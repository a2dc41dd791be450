package util.reflect

import com.galdenix.common.data.contract.mapper.DataMapperException

/**
 * Base mapper to data models: [map] runs [mapToData] and rethrows any failure as
 * DataMapperException naming the input class.
 */
abstract class DataMapper<in INPUT : Any, OUTPUT> {

    open fun map(input: INPUT): OUTPUT =
        try {
            mapToData(input)
        } catch (throwable: Throwable) {
            throw DataMapperException("Could not map ${input::class.simpleName} to Data", throwable)
        }

    abstract fun mapToData(input: INPUT): OUTPUT
}
