/*
 * Talks to the cloud's controlMode endpoint through the shared network client. A GET reads the
 * location's control mode, and a PUT sets it to full. Each returns the model unwrapped from the
 * response's value.
 */
package controlmodeservice

import api.ApiEndpoint as Method
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import com.galdenix.wifi.data.location.LocationControlModeApiModel
import com.galdenix.wifi.data.location.LocationControlModeTypeApiModel

/** Reads and sets the control mode of the current location in the cloud. */
class LocationControlModeService(private val networkClient: NetworkClient) {

    /**
     * Both calls use the same fallback path; only the method and the body differ.
     */
    suspend fun getControlMode(): LocationControlModeApiModel =
        networkClient.request<LocationControlModeApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("controlMode")
        ).value

    /**
     * The body always asks for FULL, and the cloud's answer is returned as read.
     */
    suspend fun setFullControlMode(): LocationControlModeApiModel =
        networkClient.request<LocationControlModeApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("controlMode"),
            body = LocationControlModeApiModel(LocationControlModeTypeApiModel.FULL)
        ).value
}
