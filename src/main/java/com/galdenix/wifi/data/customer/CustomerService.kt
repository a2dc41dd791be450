/*
 * Wraps customer HTTP calls around one shared NetworkClient, and each method issues a single
 * request and returns the `value` of its result. The methods are suspend functions with no state
 * besides the client, so they can be called in any order.
 */
package com.galdenix.wifi.data.customer

import com.galdenix.source.network.NetworkClient
import app.data.api.CreateCustomerRequestApiModel as CreateCustomerRequest
import api.ApiEndpoint
import com.galdenix.source.network.request
import customer.model.CustomerApiModel
import customer.model.ResendEmailRequestApiModel
import app.network.HttpEndpoints.RequestPartNamed
import io.ktor.client.statement.HttpResponse
import app.network.request.QueryParams

public class CustomerService(
    private val networkClient: NetworkClient,
) {

    public suspend fun createCustomer(request: CreateCustomerRequest): CustomerApiModel =
        networkClient.request<CustomerApiModel>(
            ApiEndpoint.Post,
            path = RequestPartNamed(""),
            body = request,
        ).value

    /**
     * Returns the raw HttpResponse rather than a model, so the caller must read its status or body
     * to learn the outcome; the email goes out as the query parameter "email".
     */
    public suspend fun exists(email: String): HttpResponse = networkClient.request<HttpResponse>(
        ApiEndpoint.Get,
        path = RequestPartNamed("exists"),
        queryParams = QueryParams("email" to email),
    ).value

    /**
     * Uses the builder-lambda overload so the path template and the value filling it are set
     * together.
     */
    public suspend fun getCustomer(userId: String): CustomerApiModel =
        networkClient.request<CustomerApiModel>(ApiEndpoint.Get) {
            // "{userId}" in the path is filled from the path params
            path(RequestPartNamed("{userId}"))
            pathParams("userId" to userId)
        }.value

    /**
     * Typed as Unit, so this method uses no response content and callers only see whether the call
     * completed.
     */
    public suspend fun resendEmailVerification(request: ResendEmailRequestApiModel): Unit =
        networkClient.request<Unit>(
            ApiEndpoint.Post,
            path = RequestPartNamed("resendEmailVerification"),
            body = request,
        ).value
}
