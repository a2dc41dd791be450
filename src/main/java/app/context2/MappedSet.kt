/*
 * Shows a mutable set of one element type as a set of another, converting on each call. convert
 * turns outer elements into delegate elements for add, remove and lookups; convertTo turns
 * delegate elements back for iteration, equality and toString. Writes go straight to the delegate,
 * and nothing is cached. The two functions must undo each other, or contains and remove miss
 * elements that iteration shows.
 */
package app.context2

internal class MappedSet<From, To> constructor(
    private val delegate: MutableSet<From>,
    private val convertTo: (From) -> To,
    private val convert: (To) -> From,
) : MutableSet<To> {
    override val size: Int get() = delegate.size

    private fun Collection<To>.toDelegateTypes(): Collection<From> = map(convert)
    private fun Collection<From>.toOuterTypes(): Collection<To> = map(convertTo)
    override fun add(element: To): Boolean = delegate.add(convert(element))
    override fun addAll(elements: Collection<To>): Boolean =
        delegate.addAll(elements.toDelegateTypes())

    override fun clear() = delegate.clear()
    override fun contains(element: To): Boolean = delegate.contains(convert(element))
    override fun containsAll(elements: Collection<To>): Boolean =
        delegate.containsAll(elements.toDelegateTypes())

    override fun equals(other: Any?): Boolean {
        if (other !is Set<*>) {
            return false
        }
        val outerTypes = delegate.toOuterTypes()
        // Containment is checked both ways: if the delegate holds 1 and 2 and convertTo doubles,
        // the other set must hold exactly 2 and 4.
        return other.containsAll(outerTypes) && outerTypes.containsAll(other as Collection<To>)
    }

    /**
     * The hash comes from the delegate's elements, not from the converted ones.
     */
    override fun hashCode(): Int = delegate.hashCode()
    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun iterator(): MutableIterator<To> {
        class MappedIterator : MutableIterator<To> {
            private val delegateIterator = delegate.iterator()
            override fun next(): To = convertTo(delegateIterator.next())
            override fun hasNext(): Boolean = delegateIterator.hasNext()
            /**
             * Removing through this iterator deletes the element from the delegate.
             */
            override fun remove() = delegateIterator.remove()
        }
        return MappedIterator()
    }

    override fun remove(element: To): Boolean = delegate.remove(convert(element))
    override fun removeAll(elements: Collection<To>): Boolean =
        delegate.removeAll(elements.toDelegateTypes())

    override fun retainAll(elements: Collection<To>): Boolean =
        delegate.retainAll(elements.toDelegateTypes())

    override fun toString(): String = delegate.toOuterTypes().toString()
}
