/*
 * Wraps one NetworkClient in suspend calls, one HTTP request each. A GET reads the details, and
 * the PUTs each send their body to a sub-path under ENDPOINT_NETWORK_TRAFFIC_PRIORITY. Every reply
 * is decoded as MidaNoDetailsApiModel, and its value is returned. No state is kept between calls.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.remote

import api.ApiEndpoint as Method
import app.motion.streaming.AcknowledgePriorityRequestApiModel
import app.motion.streaming.UpdateValneTorRequestApiModel
import app.network.HttpEndpoints
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryRequestApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoDetailsApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateCurrentPriorityRequestApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import network.priority.enablement.MidaNoEnablementStateApiModel

/** The location's traffic-priority details resource; each sub-path answers the whole details. */
internal const val ENDPOINT_NETWORK_TRAFFIC_PRIORITY = "appQoe/priority"

/**
 * API for the location's traffic-priority details: read them, and change the enablement, the
 * automatic boost, the selected template, the current priorities and the first-use acknowledgement.
 * Every call answers the details as they stand after it.
 */
internal class NetworkTrafficPriorityDetailsService(private val networkClient: NetworkClient) {

    /**
     * A GET on the base path with no body.
     */
    suspend fun getPriorityStatus(): MidaNoDetailsApiModel =
        networkClient.request<MidaNoDetailsApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath(ENDPOINT_NETWORK_TRAFFIC_PRIORITY)
        ).value

    /**
     * Sends the enablement state as a PUT to the enable sub-path.
     */
    suspend fun updateMidaNoState(body: MidaNoEnablementStateApiModel): MidaNoDetailsApiModel =
        networkClient.request<MidaNoDetailsApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("$ENDPOINT_NETWORK_TRAFFIC_PRIORITY/enable"),
            body = body
        ).value

    /**
     * Sends the request as a PUT to the valneTor sub-path.
     */
    suspend fun updateAutoValneTor(body: UpdateValneTorRequestApiModel): MidaNoDetailsApiModel =
        networkClient.request<MidaNoDetailsApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("$ENDPOINT_NETWORK_TRAFFIC_PRIORITY/valneTor"),
            body = body
        ).value

    /**
     * Sends the chosen template category as a PUT to the template sub-path.
     */
    suspend fun updateTemplate(body: MidaNoCategoryRequestApiModel): MidaNoDetailsApiModel =
        networkClient.request<MidaNoDetailsApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("$ENDPOINT_NETWORK_TRAFFIC_PRIORITY/template"),
            body = body
        ).value

    /**
     * Makes the same PUT to the same path as updateCurrentPriority. Whether it cancels or changes
     * the priority depends only on the body the caller builds.
     */
    suspend fun cancelCurrentPriority(body: UpdateCurrentPriorityRequestApiModel): MidaNoDetailsApiModel =
        updateCurrentPriority(body)

    /**
     * Sends the priority request as a PUT to the current sub-path.
     */
    suspend fun updateCurrentPriority(body: UpdateCurrentPriorityRequestApiModel): MidaNoDetailsApiModel =
        networkClient.request<MidaNoDetailsApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("$ENDPOINT_NETWORK_TRAFFIC_PRIORITY/current"),
            body = body
        ).value

    /**
     * Sends the acknowledgement as a PUT to the ftux sub-path.
     */
    suspend fun acknowledgePriority(body: AcknowledgePriorityRequestApiModel): MidaNoDetailsApiModel =
        networkClient.request<MidaNoDetailsApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("$ENDPOINT_NETWORK_TRAFFIC_PRIORITY/ftux"),
            body = body
        ).value
}
