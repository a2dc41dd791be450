package apimapping

import com.galdenix.common.data.contract.mapper.ApiMapperException

/** Maps a cloud API model into the data layer; a failure is rethrown as ApiMapperException. */
abstract class FromApiMapper<in INPUT : Any, OUTPUT> {

    fun map(input: INPUT): OUTPUT =
        try {
            mapFromApi(input)
        } catch (throwable: Throwable) {
            throw ApiMapperException("Could not map ${input::class.simpleName} from Api", throwable)
        }

    abstract fun mapFromApi(input: INPUT): OUTPUT
}
