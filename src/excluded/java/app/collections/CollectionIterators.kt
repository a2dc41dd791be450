/*
 * Lets a for loop walk g, passing l each index from zero while below j().
 */
package app.collections

import app.collections.g

operator fun <T> g<T>.iterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < this@iterator.j()
    }

    override fun next(): T {
        return this@iterator.l(index++)
    }
}
