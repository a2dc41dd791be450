/*
 * Walks a ViewGroup's children by index, reading childCount on each check, and can remove the
 * child most recently returned.
 */
package app.view.sequences

import android.view.View
import android.view.ViewGroup

class ChipGroupChildIterator(val group: ViewGroup) : MutableIterator<View> {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Stepping the index back first targets the view next() just returned, so the following
        // child is not skipped after the shift.
        group.removeViewAt(--index)
    }
}
