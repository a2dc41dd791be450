/*
 * Models an input field as four states (Empty, Selected, Finished and Error), each carrying the
 * current text. Callers ask a state whether it is actionable, pass a flag through it, and call
 * clear to get the state to move to when the text is wiped.
 */
package com.galdenix.common.ui.core.widgets.input

sealed class TextInputState(open val text: String) {
    /**
     * Every state returns isPropertyEnabled unchanged, so the result depends only on the argument.
     */
    abstract fun resolveFlag(isPropertyEnabled: Boolean): Boolean
    abstract val isActionable: Boolean
    abstract fun clear(): TextInputState

    object Empty : TextInputState("") {

        override fun resolveFlag(isPropertyEnabled: Boolean) = isPropertyEnabled
        override val isActionable: Boolean
            get() = false

        override fun clear(): TextInputState = Empty
    }

    data class Selected(override val text: String) : TextInputState(text) {

        override fun resolveFlag(isPropertyEnabled: Boolean) = isPropertyEnabled

        override val isActionable: Boolean
            get() = false

        /**
         * Unlike the other states, clearing a selection stays Selected with empty text instead of
         * dropping to Empty.
         */
        override fun clear(): TextInputState = Selected(text = "")
    }

    data class Finished(override val text: String) : TextInputState(text) {

        override fun resolveFlag(isPropertyEnabled: Boolean) = isPropertyEnabled

        override val isActionable: Boolean
            get() = false

        override fun clear(): TextInputState = Empty
    }

    data class Error(
        val errorMessage: String,
        override val text: String
    ) : TextInputState(text) {

        override fun resolveFlag(isPropertyEnabled: Boolean) = isPropertyEnabled

        /**
         * Only Error reports true.
         */
        override val isActionable: Boolean = true

        override fun clear(): TextInputState = Empty
    }
}
