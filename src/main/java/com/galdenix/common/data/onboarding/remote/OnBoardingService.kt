/*
 * Sends an onboarding checkpoint update as a POST through the injected NetworkClient, with Unit as
 * the expected result type.
 */
package com.galdenix.common.data.onboarding.remote

import com.galdenix.source.network.NetworkClient

import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.request

import com.galdenix.common.data.onboarding.model.UpdateOnboardingCheckpointRequestApiModel as UpdateCheckpointRequest

class OnBoardingService(
    private val networkClient: NetworkClient
) {
    suspend fun updateCheckpoint(
        requestBody: UpdateCheckpointRequest
    ) {
        // run puts networkClient in receiver scope so the imported request extension can be called
        // on it.
        networkClient.run {
            request<Unit>(
                ApiEndpoint.Post,
                path = HttpEndpoints.FallbackPath("onboardingCheckpoint"),
                body = requestBody
            )
        }
    }
}
