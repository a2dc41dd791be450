package app.analytics.events

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/** A web page of the in-app web view started loading. */
data class LoadingState(val url: String) : AnalyticsEvent {
    override val name: String = "WebView - Loading"

    override fun properties() = EventProperties("url" to url)
}

/** A web page of the in-app web view failed to load, with the web view's error text. */
data class FailureState(val url: String, val error: String) : AnalyticsEvent {
    override val name: String = "WebView - Failure"

    override fun properties() = EventProperties("url" to url, "error" to error)
}

/** A web page of the in-app web view finished loading. */
data class SuccessState(val url: String) : AnalyticsEvent {
    override val name: String = "WebView - Success"

    override fun properties() = EventProperties("url" to url)
}
