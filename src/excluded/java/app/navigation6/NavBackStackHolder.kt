/*
 * Keeps a navigation back stack and a set of in-transition entries as state flows, each exposed
 * read-only. Every back stack change runs under one fair lock and assigns a whole new list.
 * Subclasses supply createEntry.
 */
package app.navigation6

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.a_2
import app.flow.MutableStateFlow
import app.flow.ReadonlyStateFlow
import io.reactivex.internal.functions.b_2
import java.util.concurrent.locks.ReentrantLock
import kotlin.collections.plus
import kotlin.collections.minus
import kotlin.concurrent.withLock

abstract class NavBackStackHolder {
    val lock = ReentrantLock(true)
    val backStack: MutableStateFlow<List<NavBackStackEntry>> = b_2.b(emptyList())
    val transitionsInProgress: MutableStateFlow<Set<NavBackStackEntry>> = b_2.b(emptySet())
    var isPopping = false

    val backStackFlow: ReadonlyStateFlow<List<NavBackStackEntry>> = ReadonlyStateFlow(backStack)
    val transitionsInProgressFlow: ReadonlyStateFlow<Set<NavBackStackEntry>> = ReadonlyStateFlow(transitionsInProgress)

    abstract fun createEntry(navigator: a_2, args: Bundle?): NavBackStackEntry

    fun push(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            // Replaces rather than grows: [A, B] with C pushed becomes [A, C]. minus drops the
            // first entry equal to the last one, and an empty stack makes last() throw
            // NoSuchElementException.
            backStack.value = backStack.value
                .minus(backStack.value.last())
                .plus(backStackEntry)
        }
    }

    open fun popUpTo(popUpTo: NavBackStackEntry, inclusive: Boolean) {
        lock.withLock {
            val iterator = backStack.value.iterator()
            val newList = mutableListOf<NavBackStackEntry>()

            // Iterate through the list until we find the item to pop to
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Only the entries before the first match are kept, so [A, B, C] popped to B
                // becomes [A]. If nothing matches, the whole list is kept.
                if (item == popUpTo) {
                    break
                }
                newList.add(item)
            }

            backStack.value = newList
        }
    }


    open fun addEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            // Appends to the end as a new list under the lock.
            backStack.value = backStack.value + backStackEntry
        }
    }
}
