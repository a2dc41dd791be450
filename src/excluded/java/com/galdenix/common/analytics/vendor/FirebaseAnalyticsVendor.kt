/*
 * Forwards analytics calls to Firebase Analytics and mirrors the user id and user properties into
 * a crash reporter that is created only on first need. Events become a Bundle in which every
 * parameter is stored as a string. trackEvent and logEvent take the same path. Session properties
 * reach Firebase only.
 */
package com.galdenix.common.analytics.vendor

import android.os.Bundle

import reporting.AnalyticsEvent
import reporting.AnalyticsVendor

import com.google.firebase.analytics.FirebaseAnalytics

import crashlytics.CrashlyticsReporter

import inject.LazyProvider

import analyticsdata.SessionProperties
import analyticsdata.UserProperties

class FirebaseAnalyticsVendor(
    val firebaseAnalytics: FirebaseAnalytics,
    private val lazyFirebaseCrashlytics: LazyProvider<CrashlyticsReporter>,
) : AnalyticsVendor {

    /**
     * Defers the provider's get until setUserId or setUserProperties first runs, then reuses that
     * one reporter.
     */
    private val firebaseCrashlytics: Lazy<CrashlyticsReporter> = lazy {
        lazyFirebaseCrashlytics.get()
    }

    override fun logEvent(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(
            event.name,
            // Only string values are cut to 100 characters; other values are passed through
            event.parameters().mapValues {
                (it.value as? String)?.take(100) ?: it.value
            }.entries.fold(Bundle()) { bundle, entry ->
                bundle.apply {
                    // Every value is stored as a string via toString, so a number 5 arrives as "5"
                    // and a 150-character string arrives cut to 100.
                    putString(entry.key, entry.value.toString())
                }
            },
        )
    }

    override fun reset() {
        firebaseAnalytics.resetAnalyticsData()
    }

    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
        // Keeps crash reports tied to the same user id as the analytics data.
        firebaseCrashlytics.value.setUserId(userId)
    }

    override fun setUserProperties(properties: UserProperties) {
        properties.map.entries.forEach {
            firebaseAnalytics.setUserProperty(
                it.key,
                it.value.toString(),
            )
            // Each user property is also attached to crash reports as a custom key with the same
            // string value.
            firebaseCrashlytics.value.setCustomKey(
                key = it.key,
                value = it.value.toString(),
            )
        }
    }

    override fun setSessionProperties(properties: SessionProperties) {
        properties.map.entries.forEach {
            // Session properties are sent as Firebase user properties but are not copied to the
            // crash reporter.
            firebaseAnalytics.setUserProperty(
                it.key,
                it.value.toString(),
            )
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        logEvent(event)
    }
}
