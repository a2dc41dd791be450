package provider

import app.network.request.CallHeader

/** Gives the headers every call carries by default. */
interface DefaultNetworkCallHeaderProvider {
    fun headers(): List<CallHeader>
}
