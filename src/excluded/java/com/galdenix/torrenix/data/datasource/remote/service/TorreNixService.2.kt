package com.galdenix.torrenix.data.datasource.remote.service

import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import javax.inject.Inject
import app.protection.ProtectionCategory

/**
 * Remote calls that fetch a device owner's location security policy
 * and device security events, following redirects.
 */
class TorreNixService @Inject constructor(
    private val networkClient: NetworkClient
) {
    /**
     * Neither path nor query parameters are used, so both maps are empty. Only the response body
     * is returned.
     */
    suspend fun getDeviceOwnerLocationSecurityPolicy(): SecurityPolicy {
        return networkClient.get<SecurityPolicy>(
            path = "groupOfUnassignedDevices/securityPolicy",
            pathParams = mapOf(),
            queryParams = mapOf()
        ).body
    }

    suspend fun getDeviceSecurityEvents(
        macAddress: String,
        limit: String,
        includes: ProtectionCategory,
        startTime: String,
        isAscending: Boolean,
    ): List<SecurityEventApiModel> {
        // The "macAddress" key must match the {macAddress} placeholder in the path. The limit and
        // startTime values are sent exactly as given, with no parsing or range check here. The
        // sort direction comes from timingLabel(isAscending).
        return networkClient.get<List<SecurityEventApiModel>>(
            path = "devices/{macAddress}/securityPolicy/events",
            pathParams = mapOf("macAddress" to macAddress),
            queryParams = mapOf(
                "limit" to limit,
                "direction" to timingLabel(isAscending),
                "includes" to includes.value,
                "startTime" to startTime,
            )
        ).body
    }

}
