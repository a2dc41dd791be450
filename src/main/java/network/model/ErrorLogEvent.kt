/*
 * Defines the network client's log entries as ReportLogEntry subtypes. Each one builds its text
 * once, at construction, from its constructor fields. message only returns that stored
 * description, so the logged text never changes after the entry is created. All entries report
 * under one shared tag.
 */
package network.model

import app.logging2.ReportLogEntry
import io.ktor.http.Url

sealed class ErrorLogEvent : ReportLogEntry() {
    /**
     * final, so every entry in this hierarchy logs under the same label and no subtype can
     * override it.
     */
    final override val reportTag: String = "Network Client"

    data class ClientRequestError(
        private val statusCode: Int,
        private val errorMessage: String,
        private val isTokenExpired: Boolean,
        private val scopesAndAccessRights: String,
        private val url: Url,
    ) : ErrorLogEvent() {
        /**
         * Body properties are left out of the generated equals, hashCode and toString, which use
         * only the constructor fields. The url is inserted through its string form.
         */
        private val description =
            "Client Request Error:: Url: $url, StatusCode: $statusCode, message: $errorMessage, " +
                "isTokenExpired: $isTokenExpired, scopesAndAccessRights: $scopesAndAccessRights"

        override val message: String
            get() = description
    }

    data class NonClientRequestError(
        private val errorCause: String,
        private val errorMessage: String,
        private val url: Url,
        private val throwable: Throwable
    ) : ErrorLogEvent() {
        /**
         * The throwable is inserted through its toString, so the text shows its class name and
         * message but no stack trace.
         */
        private val description =
            "Client Request Error:: url: $url, errorCause: $errorCause, errorMessage: $errorMessage, " +
                "throwable: $throwable"

        override val message: String
            get() = description
    }

    /**
     * hasAuthToken records only whether a token was present, as true or false, next to the
     * caller-supplied request text.
     */
    data class Request(private val requestLoggerMessage: String, private val hasAuthToken: Boolean) :
        ErrorLogEvent() {
        private val description = "Request:: $requestLoggerMessage, hasAuthToken: $hasAuthToken"

        override val message: String
            get() = description
    }

    data class ResponseParsingError(private val errorMessage: String) : ErrorLogEvent() {
        private val description = "Response Parsing Error:: message: $errorMessage"

        override val message: String
            get() = description
    }

    /**
     * The request and response times arrive as already formatted strings and are inserted
     * unchanged.
     */
    data class SuccessfulResponse(
        private val url: String,
        private val statusCode: Int,
        private val requestTime: String,
        private val responseTime: String,
    ) : ErrorLogEvent() {
        private val description =
            "Response -> URL: $url, Status: $statusCode, Request time: $requestTime, Response time: $responseTime, "

        override val message: String
            get() = description
    }
}
