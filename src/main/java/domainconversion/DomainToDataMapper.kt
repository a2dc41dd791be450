package domainconversion

import com.galdenix.common.data.contract.mapper.DataMapperException

/**
 * Base mapper from domain models to data models: [toData] runs [mapToData] and rethrows any
 * failure as DataMapperException naming the input class.
 */
abstract class DomainToDataMapper<in INPUT : Any, OUTPUT> {

    fun toData(input: INPUT): OUTPUT =
        try {
            mapToData(input)
        } catch (throwable: Throwable) {
            throw DataMapperException("Could not map ${input::class.simpleName} to Data", throwable)
        }

    abstract fun mapToData(input: INPUT): OUTPUT
}
