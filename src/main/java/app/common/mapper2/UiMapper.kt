package app.common.mapper2

import com.galdenix.common.presentation.contract.mapper.UiMapperException
import com.galdenix.residential.presentation.devicelist.model.exception.InvalidTimeoutTemplateException

/**
 * Base [UiMapper] of the app, it receives as [INPUT] and returns [OUTPUT].
 * If [Throwable] is thrown, [UiMapperException] is thrown
 */
abstract class UiMapper<in INPUT : Any, out OUTPUT> {

    /**
     * # UiMapper
     * Maps [INPUT] to an [OUTPUT] in a try-catch, if [Throwable] is thrown, [UiMapperException] is thrown
     *
     * @throws UiMapperException
     */
    fun map(input: INPUT): OUTPUT {
        // Any failure inside mapInput, including runtime errors, reaches callers only as
        // UiMapperException, with the cause kept and the input class named in the message.
        return try {
            mapInput(input)
        } catch (error: Throwable) {
            throw UiMapperException("Could not map ${input::class.simpleName}", error)
        }
    }

    @Throws(UiMapperException::class, InvalidTimeoutTemplateException::class)
    protected abstract fun mapInput(input: INPUT): OUTPUT
}
