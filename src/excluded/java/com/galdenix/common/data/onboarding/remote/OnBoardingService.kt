package com.galdenix.common.data.onboarding.remote

import com.galdenix.source.network.NetworkClient

import endpoints.RequestOptions

import onboarding.UpdateCheckpointRequest

/**
 * Remote calls for onboarding, posted to the onboardingCheckpoint API path.
 */
class OnBoardingService(
    private val networkClient: NetworkClient
) {
    suspend fun updateCheckpoint(
        requestBody: UpdateCheckpointRequest
    ) {
        networkClient.run {
            // Sends the checkpoint and expects no response body; network failures propagate to the
            // caller.
            POST<Unit>(
                basePath = RequestOptions.ApiPath("onboardingCheckpoint"),
                requestBody = requestBody
            )
        }
    }
}
