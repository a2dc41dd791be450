/*
 * Turns an API error response into a domain or API exception, logging the error event first. The
 * result depends on the error code, on whether any scope grants manager read access, and on how
 * the current UTC time compares with expiresAt.
 */
package com.galdenix.common.data.network.mapper

import api.ApiErrorResponse
import api.ApiEvent
import clock.ClockHelper
import com.galdenix.common.data.network.exception.ErrorResponseApiException
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import datetime.Timestamp
import io.ktor.http.HttpStatusCode
import app.tracing.Logger2 as Logger

class ErrorApiResponseToExceptionMapper(
    private val logger: Logger
) {

    fun toException(
        input: ApiErrorResponse,
        scopesAndAccessRights: List<String>,
        expiresAt: Long,
        throwable: Throwable
    ): Throwable {
        val errorCode = input.error.errorCode
        val errorMessage = input.error.errorMessage
        // Lazy, so the scopes are scanned only when the code is 401, because the && on the first
        // branch skips it otherwise.
        val isAccessReadOnly by lazy {
            scopesAndAccessRights.any {
                // For example, " manager : read" splits into two parts that match after trimming,
                // while "manager" has one part and fails. Any parts after the second are ignored.
                val scopeAndAccessRight = it.split(":")
                scopeAndAccessRight.size > 1 &&
                        scopeAndAccessRight[0].trim() == "manager" &&
                        scopeAndAccessRight[1].trim() == "read"
            }
        }
        // True when the current epoch millisecond is still below expiresAt.
        val isAccessTokenExpired =
            Timestamp(ClockHelper.systemInstant("systemUTC().instant()")).toEpochMillis() < expiresAt
        logger.e(
            ApiEvent.ErrorResponse(
                errorCode = input.error.errorCode,
                errorMessage = input.error.errorMessage,
                isAccessTokenExpired = isAccessTokenExpired,
                scopesAndAccessRights = scopesAndAccessRights.toString()
            )
        )
        // A 401 with read-only scope gives a forbidden exception carrying the message and code
        // when isAccessTokenExpired holds, and otherwise an unauthorized exception wrapping the
        // original throwable. Other 401s are unauthorized, and any other code becomes
        // ErrorResponseApiException.
        return if (errorCode == HttpStatusCode.Unauthorized.value && isAccessReadOnly) {
            if (isAccessTokenExpired) {
                ForbiddenAccessDomainException(
                    message = "Forbidden access: Read only user:$errorMessage",
                    errorCode
                )
            } else {
                UnauthorizedAccessDomainException(
                    throwable
                )
            }
        } else if (errorCode == HttpStatusCode.Unauthorized.value) {
            UnauthorizedAccessDomainException(
                throwable
            )
        } else {
            ErrorResponseApiException(
                errorMessage,
                errorCode
            )
        }
    }
}
