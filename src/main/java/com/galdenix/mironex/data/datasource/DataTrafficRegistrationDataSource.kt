/*
 * Implements the traffic registration repository on top of a callback-based session controller and
 * the MiroNex service. register suspends until the session callback reports a result, and it
 * records the location identifier only on success. That stored identifier is the only shared
 * state, and registeredLocationIdentifier reads it back. getRegistrationDeeplink checks that a
 * local address exists, asks the service for a deeplink, and turns each kind of failure into a
 * DeeplinkResult rather than letting it throw.
 */
package com.galdenix.mironex.data.datasource

import app.session.SessionController
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.mironex.MiroNexService
import datatraffic.DataTrafficRegistrationSource as DataTrafficRegistrationRepository
import deeplink.DeeplinkError
import deeplink.RegistrationDeeplinkRequestApiModel as DeeplinkRequest
import deeplink.DeeplinkResult
import deeplink.GetRegistrationDeeplinkRequestDataModel as RegistrationDeeplinkInput
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.OperationResult
import result.ResultCallbackHolder

class DataTrafficRegistrationDataSource(
    private val dataTrafficClient: SessionController,
    private val miroNexService: MiroNexService,
) : DataTrafficRegistrationRepository {

    /**
     * Passes the call through to the session controller and always returns an empty string. It
     * does not clear the stored registered location identifier.
     */
    fun disconnect(): Any {
        dataTrafficClient.disconnect()
        return ""
    }

    /**
     * The coroutine stays suspended until the holder's onResult runs, and the result goes back to
     * the caller unchanged. suspendCoroutine cannot be cancelled, so the caller waits for the
     * callback. A failed result leaves the earlier stored identifier in place.
     */
    override suspend fun register(
        registrationDeepLink: String,
        locationIdentifier: String
    ): OperationResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.createSession(
                registrationDeepLink,
                locationIdentifier,
                ResultCallbackHolder(
                    onResult = {
                        if (it is OperationResult.Success) registeredLocationIdentifier = locationIdentifier
                        continuation.resume(it)
                    }
                )
            )
        }

    /** The location identifier of the last registration the client accepted (null before any). */
    private var registeredLocationIdentifier: String? = null

    /**
     * Returns the identifier from the most recent successful register call, or null if no call has
     * succeeded yet.
     */
    override fun registeredLocationIdentifier(): String? = registeredLocationIdentifier

    override suspend fun getRegistrationDeeplink(input: RegistrationDeeplinkInput): DeeplinkResult =
        try {
            // The request needs at least one address. An IPv4 value with a null IPv6 goes through,
            // but when both are null or empty the method fails at once and makes no service call.
            if (input.lanIpV4.isNullOrEmpty() && input.lanIpV6.isNullOrEmpty()) {
                DeeplinkResult.Failure(
                    DeeplinkError.GetDeeplinkUnknownError(Throwable("No local address"))
                )
            } else {
                val response = miroNexService.fetchRegistrationDeeplink(
                    DeeplinkRequest(
                        lanIpv4 = input.lanIpV4,
                        lanIpv6 = input.lanIpV6,
                    )
                )
                DeeplinkResult.Success(response.deeplink)
            }
        } catch (e: UnprocessedDomainException) {
            // Failures at the domain or network level keep their underlying throwable inside the
            // MiroNexNetwork error.
            DeeplinkResult.Failure(
                cause = DeeplinkError.MiroNexNetwork(e.throwable)
            )
        } catch (e: ErrorResponseApiException) {
            // A 404 becomes NoPersonAssigned and keeps the whole exception. Every other code keeps
            // only the exception's message.
            when (e.code) {
                404 -> DeeplinkResult.Failure(
                    DeeplinkError.NoPersonAssigned(e)
                )

                else -> DeeplinkResult.Failure(
                    DeeplinkError.GetDeeplinkUnknownError(Throwable(e.message))
                )
            }
        } catch (e: CancellationException) {
            // This rethrow must stay above the Exception catch. CancellationException is an
            // Exception, so without it cancellation would be turned into a failure result.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an unknown error that carries only the message, so the
            // original exception type and stack trace are lost.
            DeeplinkResult.Failure(
                cause = DeeplinkError.GetDeeplinkUnknownError(Throwable(e.message))
            )
        }
}
