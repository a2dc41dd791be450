/*
 * Lists the error cases as a sealed hierarchy: two singleton states, two that wrap a
 * DomainException and two that carry an integer code.
 */
package app.jalrolio.domain

import com.galdenix.common.domain.base.model.exception.DomainException

sealed class JalroLioError {
    object UnknownState : JalroLioError()
    object EmptyState : JalroLioError()
    data class NoPersonAssigned(
        val exception: DomainException
    ) : JalroLioError()
    /**
     * The code defaults to 0 when none is given.
     */
    data class RegistrationError(
        val errorCode: Int = 0
    ) : JalroLioError()
    data class EnablementError(
        val errorCode: Int = 0
    ) : JalroLioError()
    data class GetDeeplinkUnknownError(
        val exception: DomainException
    ) : JalroLioError()
}
