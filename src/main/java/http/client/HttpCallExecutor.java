/*
 * Suspending step that turns a built request into an HttpClientCall, delivered through the
 * continuation.
 */
package http.client;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.coroutines.Continuation;

public interface HttpCallExecutor {
    Object execute(HttpRequestBuilder httpRequestBuilder, Continuation<? super HttpClientCall> continuation);
}
