/*
 * Converts an ErrorResponseApiException with code 404 or 429 into
 * MeldaRoInitializationDataException with that code; any other throwable passes through unchanged.
 */
package tordania

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.meldaro.exception.MeldaRoInitializationDataException
import mapper.DomainMapper
class MeldaRoInitializationErrorMapper : DomainMapper<Throwable, Throwable>() {

    override fun map(input: Throwable): Throwable = when {
        input is ErrorResponseApiException && (input.code == 404 || input.code == 429) -> {
            MeldaRoInitializationDataException(code = input.code)
        }
        else -> input
    }
}
