/*
 * Describes an HTTP request as a message that is also a coroutine scope, exposing its target URL,
 * its method and an attribute store.
 */
package app.http.pipeline;

import http.HttpMessage;
import http.HttpMethod;

import kotlinx.coroutines.CoroutineScope;

import app.context2.AttributeStore;

import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

public interface HttpRequestScope extends HttpMessage, CoroutineScope {
    @Override
    CoroutineContext getCoroutineContext();

    Url getUrl();

    HttpMethod getMethod();

    AttributeStore getAttributes();
}
