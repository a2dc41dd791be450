package com.galdenix.common.ui.core.widgets.input

/**
 * What an input field shows: nothing typed yet, being edited, edited and accepted, or rejected with
 * a message. Only an error is actionable (the field and its message turn to the error colour).
 */
sealed class InputFieldState(private val text: String) {

    fun getText(): String = text

    open fun isActionable(): Boolean = false

    /** Whether the field's action icon shows, given whether the field holds text. */
    open fun resolveFlag(hasText: Boolean): Boolean = false

    fun clear(): InputFieldState = Empty.EMPTY

    class Empty(text: String = "") : InputFieldState(text) {
        companion object {
            val EMPTY = Empty()
        }
    }

    class Selected(text: String) : InputFieldState(text) {
        override fun resolveFlag(hasText: Boolean): Boolean = hasText
    }

    class Finished(text: String) : InputFieldState(text)

    class Error(val errorMessage: String, text: String) : InputFieldState(text) {
        override fun isActionable(): Boolean = true
        override fun resolveFlag(hasText: Boolean): Boolean = hasText
    }
}
