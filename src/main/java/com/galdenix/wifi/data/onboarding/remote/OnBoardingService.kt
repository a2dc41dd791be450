/*
 * Sends three requests through the network client: a PUT or DELETE on one device's forcedSteer
 * path, keyed by MAC address, and a POST of an onboarding checkpoint, each expecting no response
 * body.
 */
package com.galdenix.wifi.data.onboarding.remote

import com.galdenix.common.data.onboarding.model.UpdateOnboardingCheckpointRequestApiModel as OnboardingCheckpoint
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.request
import com.galdenix.source.network.NetworkClient
import steering.SteerRequestBody

class OnBoardingService(private val networkClient: NetworkClient) {
    /**
     * The path's MAC address comes from the body itself, so path and body name the same device.
     */
    suspend fun enableIxtaTra(steerRequestBody: SteerRequestBody) {
        networkClient.request<Unit>(ApiEndpoint.Put) {
            setPath(HttpEndpoints.FallbackPath("devices/{macAddress}/forcedSteer"))
            pathParams("macAddress" to steerRequestBody.macAddress)
            requestBody(steerRequestBody)
        }
    }

    /**
     * Uses DELETE on the same path as enableIxtaTra, with no body.
     */
    suspend fun disableIxtaTra(macAddress: String) {
        networkClient.request<Unit>(ApiEndpoint.Delete) {
            setPath(HttpEndpoints.FallbackPath("devices/{macAddress}/forcedSteer"))
            pathParams("macAddress" to macAddress)
        }
    }

    /**
     * This path has no placeholder, so no path parameters are set.
     */
    suspend fun updateCheckpoint(onboardingCheckpointRequestBody: OnboardingCheckpoint) {
        networkClient.request<Unit>(ApiEndpoint.Post) {
            setPath(HttpEndpoints.FallbackPath("onboardingCheckpoint"))
            requestBody(onboardingCheckpointRequestBody)
        }
    }
}
