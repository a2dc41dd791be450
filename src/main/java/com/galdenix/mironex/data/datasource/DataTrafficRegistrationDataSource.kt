package com.galdenix.mironex.data.datasource

import app.session.SessionController
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.mironex.MiroNexService
import repository.DataTrafficRegistrationRepository
import deeplink.DeeplinkError
import deeplink.DeeplinkRequest
import deeplink.DeeplinkResult
import deeplink.RegistrationDeeplinkInput
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.OperationResult
import result.ResultCallbackHolder

class DataTrafficRegistrationDataSource(
    private val dataTrafficClient: SessionController,
    private val miroNexService: MiroNexService,
) : DataTrafficRegistrationRepository {

    override fun disconnect(): Any {
        dataTrafficClient.disconnect()
        // The returned value carries no meaning; it is always an empty string.
        return ""
    }

    override suspend fun registerDataTrafficController(
        userId: String,
        accessToken: String
    ): OperationResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.createSession(
                userId = userId,
                accessToken = accessToken,
                resultCallbackHolder = ResultCallbackHolder(
                    onResult = { continuation.resume(it) }
                )
            )
        }

    override suspend fun getRegistrationDeeplink(input: RegistrationDeeplinkInput): DeeplinkResult =
        try {
            // Checked locally, with no network call, only when both values are null or empty. One
            // non-empty value is enough to send the request.
            if (input.firstValue.isNullOrEmpty() && input.secondValue.isNullOrEmpty()) {
                DeeplinkResult.Error(
                    DeeplinkError.InvalidRequest()
                )
            } else {
                val response = miroNexService.fetchRegistrationDeeplink(
                    DeeplinkRequest(
                        firstValue = input.firstValue,
                        secondValue = input.secondValue,
                    )
                )
                DeeplinkResult.Success(response.deeplink)
            }
        } catch (e: UnprocessedDomainException) {
            DeeplinkResult.Error(
                error = DeeplinkError.Unprocessed(e.throwable)
            )
        } catch (e: ErrorResponseApiException) {
            // A 404 is reported as an invalid request, the same as the empty-input case. Other
            // codes keep only the error message, not the status code.
            when (e.code) {
                404 -> DeeplinkResult.Error(
                    DeeplinkError.InvalidRequest(e)
                )

                else -> DeeplinkResult.Error(
                    DeeplinkError.Unknown(Throwable(e.errorMessage))
                )
            }
        } catch (e: Exception) {
            DeeplinkResult.Error(
                error = DeeplinkError.Unknown(Throwable(e.message))
            )
        }
}
