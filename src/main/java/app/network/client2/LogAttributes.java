/*
 * Holds two shared attribute keys, named CallLogger and DisableLogging, typed to store an
 * HttpClientCallLogger and a Unit marker in attributes.
 */
package app.network.client2;

import app.context2.AttributeKey;

import io.ktor.client.plugins.logging.HttpClientCallLogger;

import kotlin.Unit;

public final class LogAttributes {
    public static final AttributeKey<HttpClientCallLogger> callLoggerKey = new AttributeKey<>("CallLogger");
    public static final AttributeKey<Unit> disableLoggingKey = new AttributeKey<>("DisableLogging");
}
