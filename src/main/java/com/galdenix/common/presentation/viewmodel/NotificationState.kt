package com.galdenix.common.presentation.viewmodel

/**
 * A banner a view model asks its screen to show. The message is the text to show, or a key the
 * screen's observer swaps for a localized text.
 */
abstract class NotificationState(val message: String) {

    val key: String
        get() = message

    fun messageKey(): String = message

    /** An informational banner. */
    class Neutral(message: String) : NotificationState(message)

    /** A banner for an operation that is still running. */
    class Progress(message: String) : NotificationState(message)

    class Success(message: String) : NotificationState(message)

    /** Shown as an error banner. */
    open class NotificationMessage(message: String) : NotificationState(message)

    class Error(message: String) : NotificationMessage(message)
}
