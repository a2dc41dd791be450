/*
 * Converts domain exceptions to presentation exceptions. Bluetooth domain errors become the shared
 * BluetoothPresentationException instance, and every other DomainException is handed to the
 * injected general mapper.
 */
package app.mapping7

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapping4.PresentationMapper
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.systemsettings.BluetoothPresentationException
import com.galdenix.onboarding.domain.exception.BluetoothDomainException

class DomainExceptionMapper(
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
): PresentationMapper<DomainException, PresentationException>() {
    override fun map(input: DomainException): PresentationException {
        // The is check also matches any subclass of BluetoothDomainException, so all of them give
        // the same singleton, and only non-Bluetooth errors reach the general mapper.
        return when (input) {
            is BluetoothDomainException -> BluetoothPresentationException.instance
            else -> generalDomainToPresentationExceptionMapper.toPresentation(input)
        }
    }
}
