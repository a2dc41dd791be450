package com.galdenix.wifi.data.customer

import com.galdenix.source.network.NetworkClient
import customer.model.CreateCustomerRequest
import customer.model.CustomerApiModel
import customer.model.ResendEmailRequestApiModel
import app.network.HttpEndpoints.RequestPartNamed
import app.network.response.HttpResponse
import app.network.request.QueryParams

public class CustomerService(
    private val networkClient: NetworkClient,
) {

    public suspend fun createCustomer(request: CreateCustomerRequest): CustomerApiModel =
        networkClient.POST<CustomerApiModel>(
            path = RequestPartNamed(""),
            requestBody = request,
        )

    /**
     * Returns the raw HttpResponse instead of a model, so the caller reads the answer from it; the
     * email goes in the query string.
     */
    public suspend fun exists(email: String): HttpResponse = networkClient.GET<HttpResponse>(
        path = RequestPartNamed("exists"),
        queryParams = QueryParams("email" to email),
    )

    public suspend fun getCustomer(userId: String): CustomerApiModel =
        networkClient.get<CustomerApiModel> {
            // "{userId}" in the path is filled from the path params
            path(RequestPartNamed("{userId}"))
            // This key must match the placeholder name in the path.
            pathParams("userId" to userId)
        }

    /**
     * Typed as Unit, so no response body is used.
     */
    public suspend fun resendEmailVerification(request: ResendEmailRequestApiModel): Unit =
        networkClient.POST<Unit>(
            path = RequestPartNamed("resendEmailVerification"),
            requestBody = request,
        )
}
