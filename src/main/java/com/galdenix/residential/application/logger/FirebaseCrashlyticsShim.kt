package com.galdenix.residential.application.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import app.tracing.CrashlyticsShim

class FirebaseCrashlyticsShim(
    val lazyFirebaseCrashlytics: Lazy<FirebaseCrashlytics>
) : CrashlyticsShim {
    /**
     * Resolved on first use so the crash reporter is not created while the global logger is being
     * built.
     */
    val crashlytics: FirebaseCrashlytics by lazy { lazyFirebaseCrashlytics.get() }

    override fun log(message: String) {
        // Crashlytics timestamps the entry and queues the write on its own executor, so this
        // call returns before the entry is stored.
        crashlytics.log(message)
    }

    override fun recordException(throwable: Throwable) {
        // Crashlytics captures the time and the calling thread before it queues the report.
        crashlytics.recordException(throwable)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

}
