/*
 * Exposes a ViewGroup's children as a Sequence; each iterator() call starts a fresh index walk
 * from the first child.
 */
package app.view.sequences

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children(): Sequence<View> {
    val viewGroup = this
    return object : Sequence<View> {

        override fun iterator(): Iterator<View> {
            return ChipGroupChildIterator(viewGroup)
        }
    }
}
