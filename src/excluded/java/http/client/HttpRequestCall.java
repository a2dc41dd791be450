/*
 * Request-scope view built from an HttpRequestBuilder. The constructor copies the builder's
 * protocol value, built URL, attribute map and execution context into final fields, and the
 * getters hand them back unchanged.
 */
package http.client;

import app.context2.AttributeMap;
import app.context2.AttributeStore;
import app.http.pipeline.HttpRequestScope;

import http.core.ExecutionContext;
import http.core.HttpProtocolVersion;
import http.core.RequestTime;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

public final class HttpRequestCall implements HttpRequestScope {
    public final HttpProtocolVersion config;
    public final Url url;
    public final AttributeMap attributes;
    public final ExecutionContext executionContext;

    public HttpRequestCall(HttpRequestBuilder request) {
        this.config = request.b;
        this.url = request.a.b();
        this.attributes = request.f;
        // The cast throws ClassCastException if the builder's c.l() value is not an
        // ExecutionContext.
        this.executionContext = (ExecutionContext) request.c.l();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Delegates to requireCall(), and any IllegalStateException it raises propagates to the
        // caller.
        return requireCall().getCoroutineContext();
    }

    @Override
    public AttributeStore getAttributes() {
        return this.attributes;
    }

    @Override
    public HttpProtocolVersion getHeaders() {
        // Returns the protocol value taken from the builder's b field, not a header collection.
        return this.config;
    }

    @Override
    public RequestTime getJob() {
        return this.executionContext;
    }

    @Override
    public Url getUrl() {
        return this.url;
    }

    public final HttpClientCall requireCall() {
        throw new IllegalStateException("Call is not initialized".toString());
    }
}
