/*
 * Wraps only MeldaRoInitializationDataException with code 404 or 429 into the domain exception,
 * keeping the code; every other throwable returns unchanged.
 */
package tordania

import com.galdenix.wifi.data.meldaro.exception.MeldaRoInitializationDataException
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import mapper.DomainMapper
class MeldaRoDomainErrorMapper : DomainMapper<Throwable, Throwable>() {

    override fun map(input: Throwable): Throwable = when {
        input is MeldaRoInitializationDataException && (input.code == 404 || input.code == 429) ->
            MeldaRoInitializationDomainException(code = input.code)
        else -> input
    }
}
