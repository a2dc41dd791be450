package com.google.firebase.remoteconfig

/**
 * Stand-in for the remote config settings: the minimum interval between fetches and the fetch
 * timeout, with the library's defaults (12 hours, 60 seconds).
 */
class FirebaseRemoteConfigSettings(builder: Builder) {

    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds

    /** Builds the settings; unset values keep the library's defaults. */
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
        var fetchTimeoutInSeconds: Long = 60L
    }
}
