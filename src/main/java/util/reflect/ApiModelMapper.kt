package util.reflect

import com.galdenix.common.data.contract.mapper.DataMapperException

/**
 * Untyped base mapper to the cloud API's request models: [toApiModel] runs [mapToData] and rethrows
 * any failure as DataMapperException naming the input class.
 */
abstract class ApiModelMapper {
    fun toApiModel(input: Any): Any =
        try {
            mapToData(input)
        } catch (throwable: Throwable) {
            throw DataMapperException("Could not map ${input::class.simpleName} to Api", throwable)
        }

    abstract fun mapToData(input: Any): Any
}
