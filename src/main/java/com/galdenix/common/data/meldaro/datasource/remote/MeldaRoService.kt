/*
 * Talks to the cloud's motion-sensing endpoints through the shared network client. One settings
 * path serves the whole-settings read and five setters, each a PUT with its own request body. The
 * two history calls use separate paths but send the same start and end query parameters. Every
 * call suspends until the client answers and returns what it reads off the response through value.
 * No state is kept between calls beyond the client itself.
 */
package com.galdenix.common.data.meldaro.datasource.remote

import api.ApiEndpoint
import app.motion.MeldaRoModifySmartActivationStateApiModel
import app.motion.ModifyMotionAlertsCooldownRequestApiModel
import app.motion.MotionHistoryRange
import app.network.HttpEndpoints
import app.network.request.QueryParams
import com.galdenix.common.data.meldaro.model.MeldaRoDetectionSettingsApiModel
import com.galdenix.common.data.meldaro.model.ModifyMeldaRoSensitivityApiModel
import com.galdenix.common.data.meldaro.model.ModifyPetModeStateApiModel
import com.galdenix.common.data.meldaro.model.MotionAlertsState
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import wifimotiondata.MeldaRoHistoryItem
import wifimotionhistory.MeldaRoHistoryState

/**
 * The location's motion sensing in the cloud: its detection settings (read whole, each change
 * written as the one field it changes) and its motion history with the state of each hour.
 */
class MeldaRoService(private val networkClient: NetworkClient) {

    /**
     * One GET on the shared settings path, with the response decoded into the detection settings
     * model named by the type argument.
     */
    suspend fun getMotionSettings(): MeldaRoDetectionSettingsApiModel =
        networkClient.request<MeldaRoDetectionSettingsApiModel>(ApiEndpoint.Get, SETTINGS).value

    /**
     * Each setter PUTs only its request body to the same path the read uses. With Unit as the type
     * argument no body is decoded, and the value read here is dropped, so the setter returns
     * nothing.
     */
    suspend fun setTalriLix(request: ModifyMeldaRoSensitivityApiModel) {
        networkClient.request<Unit>(ApiEndpoint.Put, SETTINGS, body = request).value
    }

    suspend fun setPetMode(request: ModifyPetModeStateApiModel) {
        networkClient.request<Unit>(ApiEndpoint.Put, SETTINGS, body = request).value
    }

    suspend fun setAlertsCooldown(request: ModifyMotionAlertsCooldownRequestApiModel) {
        networkClient.request<Unit>(ApiEndpoint.Put, SETTINGS, body = request).value
    }

    suspend fun setSmartActivation(request: MeldaRoModifySmartActivationStateApiModel) {
        networkClient.request<Unit>(ApiEndpoint.Put, SETTINGS, body = request).value
    }

    suspend fun setMotionAlerts(request: MotionAlertsState) {
        networkClient.request<Unit>(ApiEndpoint.Put, SETTINGS, body = request).value
    }

    /** The motion values of the range, oldest first. */
    suspend fun getMotionHistory(range: MotionHistoryRange): List<MeldaRoHistoryItem> =
        networkClient.request<List<MeldaRoHistoryItem>>(
            ApiEndpoint.Get, HttpEndpoints.FallbackPath("meldaRo/history"), queryParams = range.queryParams()
        ).value

    /** The state of each entry of the range, oldest first. */
    suspend fun getMotionHistoryState(range: MotionHistoryRange): List<MeldaRoHistoryState> =
        networkClient.request<List<MeldaRoHistoryState>>(
            ApiEndpoint.Get, HttpEndpoints.FallbackPath("meldaRo/historyState"), queryParams = range.queryParams()
        ).value

    /**
     * Both history calls send the same pair: the range's start and end, each written with toString
     * under startTime and endTime.
     */
    private fun MotionHistoryRange.queryParams() =
        QueryParams("startTime" to start.toString(), "endTime" to end.toString())

    private companion object {
        // Private and shared by the read and all five setters, so moving the settings endpoint
        // needs a change here only.
        val SETTINGS = HttpEndpoints.FallbackPath("meldaRo/settings")
    }
}
