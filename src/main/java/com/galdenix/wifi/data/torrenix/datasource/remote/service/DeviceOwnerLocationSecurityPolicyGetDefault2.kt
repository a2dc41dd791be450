/*
 * Acts as a predicate over call headers that answers false for every header given.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.service

import app.network.request.CallHeader as ApiHeader

class DeviceOwnerLocationSecurityPolicyGetDefault2(
    cancelOnConnectionLost: Boolean,
) : Function1<ApiHeader, Boolean> {
    override fun invoke(header: ApiHeader): Boolean = false
}
