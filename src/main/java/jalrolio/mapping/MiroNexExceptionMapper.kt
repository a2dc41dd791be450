/*
 * Turns domain exceptions into presentation exceptions, handling the no-person-assigned case
 * itself and passing every other exception to the general mapper it is given.
 */
package jalrolio.mapping

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapping4.PresentationMapper
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.mironex.domain.NoPersonAssignedDomainException
import com.galdenix.mironex.presentation.statecard.NoPersonAssignedPresentationException

class MiroNexExceptionMapper(
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : PresentationMapper<DomainException, PresentationException>() {

    /**
     * The wrapped throwable is carried into the presentation exception; because of the else
     * branch, a new domain exception type reaches the general mapper unless a branch is added
     * above it.
     */
    override fun map(data: DomainException) = when (data) {
        is NoPersonAssignedDomainException -> NoPersonAssignedPresentationException(data.throwable)
        else -> generalDomainToPresentationExceptionMapper.toPresentation(data)
    }
}
