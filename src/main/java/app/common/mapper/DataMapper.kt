/*
 * Base for turning an input into a data-layer value. map calls the subclass's mapToData and
 * rethrows any failure, including JsonCoderDataException, as a DataMapperException naming the
 * input's class.
 */
package app.common.mapper

import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.source.local.persistence.json.JsonCoderDataException

abstract class DataMapper<I: Any, O: Any> {

    open fun map(input: I): O = try {
        mapToData(input)
    } catch (throwable: Throwable) {
        throw DataMapperException("Could not map ${input::class.simpleName} to Data", throwable)
    }

    @Throws(JsonCoderDataException::class)
    abstract fun mapToData(input: I): O

    abstract fun getProgress(input: I): Float

    abstract fun setProgress(input: I, progress: Float)
}
