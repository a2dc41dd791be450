package apirequest

import com.galdenix.common.data.contract.mapper.DataMapperException

/**
 * Base mapper from data models to the cloud API's request models: [toApiModel] runs [mapToApi] and
 * rethrows any failure as DataMapperException naming the input class.
 */
abstract class ToApiMapper<in INPUT : Any, OUTPUT> {
    fun toApiModel(input: INPUT): OUTPUT =
        try {
            mapToApi(input)
        } catch (throwable: Throwable) {
            throw DataMapperException("Could not map ${input::class.simpleName} to Api", throwable)
        }

    abstract fun mapToApi(input: INPUT): OUTPUT
}
