/*
 * Turns an API error response into the Throwable a caller raises, and logs every error first.
 * Claims are "key:value" strings. A read-only manager claim or an ipAuto claim turns some 401s
 * into ForbiddenAccessDomainException rather than UnauthorizedAccessDomainException, and
 * errorChannelService gets an event in some of those cases. A 422 becomes
 * UnprocessedDomainException, and any other code becomes an ErrorResponseApiException carrying the
 * URL.
 */
package com.galdenix.source.network.mapper

import api.ApiErrorResponse
import network.model.ErrorLogEvent
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import errorchannel.ErrorChannelService
import base.ForbiddenAccessChannelEvent
import io.ktor.http.Url
import app.membership.facade.MembershipStatusDefaults
import app.tracing.Logger2 as Logger

class ErrorApiResponseToExceptionMapper(
    private val logger: Logger,
    private val errorChannelService: ErrorChannelService,
) {
    /**
     * Epoch milliseconds, so sessionExpirationTime is compared in the same unit.
     */
    private val now: () -> Long = SystemNow

    suspend fun toException(
        apiErrorResponse: ApiErrorResponse,
        claims: List<String>,
        isAutoSignOut: Boolean,
        sessionExpirationTime: Long,
        url: Url,
        cause: Throwable,
    ): Throwable {
        val errorCode = apiErrorResponse.meta.code
        val message = apiErrorResponse.meta.message

        // Lazy so the claim list is scanned only when a 401 branch reads it. Example:
        // ["manager:read"] counts as read access, but adding "manager:createUpdateDelete" makes it
        // false.
        val isReadAccess = lazy {
            claims.hasClaim("manager", "read") && !claims.hasClaim("manager", "createUpdateDelete")
        }
        val isIpAuto = lazy { claims.hasClaim("ipAuto", "true") }
        // Strictly greater, so a session that ends exactly now still counts as live.
        val isSessionExpired = now() > sessionExpirationTime

        logger.e(
            ErrorLogEvent.ClientRequestError(
                statusCode = errorCode,
                errorMessage = message,
                isTokenExpired = isSessionExpired,
                scopesAndAccessRights = claims.toString(),
                url = url
            )
        )

        val errorType = if (isIpAuto.isEnabled()) {
            ForbiddenAccessDomainException.ErrorType.DeniedErrorType
        } else {
            ForbiddenAccessDomainException.ErrorType.RestrictedErrorType
        }
        val restrictedReadOnlyMessage = "Forbidden access: Read only user:$message"
        val restrictedAutoSignInMessage = "Forbidden access: Auto Sign In:$message"

        // Traced for 401: ipAuto always yields a forbidden exception, even when the session has
        // expired. Read-only yields one only while the session is live, and otherwise falls to
        // unauthorized with a sign-out report. Other codes skip the claim checks.
        return when {
            errorCode == 401 && (isReadAccess.isEnabled() || isIpAuto.isEnabled()) -> {
                when {
                    !isSessionExpired || isIpAuto.isEnabled() -> {
                        if (isIpAuto.isEnabled()) {
                            errorChannelService.trySend(ForbiddenAccessChannelEvent())
                            ForbiddenAccessDomainException(restrictedAutoSignInMessage, errorType)
                        } else {
                            ForbiddenAccessDomainException(restrictedReadOnlyMessage, errorType)
                        }
                    }

                    else -> {
                        reportAutoSignOut(isAutoSignOut)
                        UnauthorizedAccessDomainException(cause)
                    }
                }
            }

            errorCode == 401 -> {
                reportAutoSignOut(isAutoSignOut)
                UnauthorizedAccessDomainException(cause)
            }

            errorCode == 422 -> UnprocessedDomainException(message)
            else -> ErrorResponseApiException(message, errorCode, url.toString())
        }
    }

    /**
     * Reading value runs the lazy block once and caches the result for later branches.
     */
    private fun Lazy<Boolean>.isEnabled() = value

    /**
     * Splits each claim on ':' and compares the trimmed first two parts, ignoring any parts after
     * them. " ipAuto : true " matches, "ipAuto" with no colon never does, and an empty list gives
     * false.
     */
    private fun List<String>.hasClaim(key: String, value: String): Boolean {
        return any{
            val parts = it.split(":")
            parts.size > 1 && parts[0].trim() == key &&
                    parts[1].trim() == value
        }
    }

    private suspend fun reportAutoSignOut(isAutoSignOut: Boolean) {
        if (isAutoSignOut) {
            errorChannelService.trySend(MembershipStatusDefaults())
        }
    }
}
