package provider

import app.network.request.PathParams

/** Gives the path parameters every call can fill in ({customerId}, {locationId}). */
interface DefaultPathParametersProvider {
    fun pathParameters(): PathParams
}
