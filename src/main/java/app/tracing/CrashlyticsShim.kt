package app.tracing

/** The crash reporter as the loggers use it. */
interface CrashlyticsShim {
    fun log(message: String)

    fun recordException(throwable: Throwable)

    fun setCustomKey(key: String, value: String)
}
