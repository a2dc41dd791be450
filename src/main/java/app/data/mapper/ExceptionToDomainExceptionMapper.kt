/*
 * Translates data-layer exceptions into domain exceptions. No-internet and invalid-credential
 * failures each get their own domain type, and any other exception becomes an unknown domain
 * exception.
 */
package app.data.mapper

import mapper.DomainMapper
import com.galdenix.authentication.data.model.exception.InvalidCredentialsDataException
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.common.data.exception.model.NoInternetDataException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException

class ExceptionToDomainExceptionMapper :
    DomainMapper<Exception, Exception>() {

    /**
     * Branches are checked from top to bottom. The no-internet case and the fallback keep the
     * original exception as throwable, but the invalid-credentials case does not.
     */
    override fun map(input: Exception): Exception =
        when (input) {
            is NoInternetDataException ->
                NoInternetConnectionDomainException(throwable = input)
            is InvalidCredentialsDataException ->
                AuthenticationDomainException.InvalidCredentialsDomainException()
            else ->
                UnknownDomainException(
                    throwable = input
                )
        }
}
