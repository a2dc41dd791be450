package com.google.firebase.remoteconfig

/**
 * One remote configuration value, kept as text and read as the type asked for; an empty value
 * reads as false / 0 / "" (the static defaults).
 */
class FirebaseRemoteConfigValue(private val value: String = "") {

    fun asString(): String = value

    fun asBoolean(): Boolean = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    fun asLong(): Long = value.trim().toLongOrNull() ?: 0L
}
