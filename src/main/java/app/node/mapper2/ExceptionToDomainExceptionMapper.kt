/*
 * Turns any Throwable into a DomainException by checking its runtime type in one when expression,
 * with no shared state. Network failures become a no-internet exception, and missing-node errors
 * become a node-not-found exception, whether they come from the data layer or from an HTTP 404 or
 * 425 response. Other HTTP error responses keep their status code, a forbidden-access exception
 * passes through unchanged, and everything else is wrapped as unknown.
 */
package app.node.mapper2

import mapper.DomainMapper
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.node.NodeNotFoundDataException
import com.galdenix.wifi.domain.node.exception.NodeNotFoundDomainException
import java.io.IOException

class ExceptionToDomainExceptionMapper : DomainMapper<Throwable, DomainException>() {
    override fun map(input: Throwable): DomainException = when (input) {
        is IOException,
        is NoInternetConnectionDomainException -> {
            // An incoming NoInternetConnectionDomainException is passed into a new instance rather
            // than returned as is, unlike the forbidden-access branch below.
            NoInternetConnectionDomainException(input)
        }
        is NodeNotFoundDataException -> {
            NodeNotFoundDomainException(input)
        }
        is ErrorResponseApiException -> {
            when (input.code) {
                // Both codes are reported as a missing node
                404,
                425 -> {
                    // The API exception is first wrapped in a NodeNotFoundDataException, so this
                    // result has the same shape as the data-layer branch above.
                    NodeNotFoundDomainException(NodeNotFoundDataException(input))
                }

                else -> {
                    ErrorResponseDomainException(input, input.code)
                }
            }
        }
        is ForbiddenAccessDomainException -> {
            input
        }
        else -> UnknownDomainException(input)
    }
}
