/*
 * A no-op ObjectPool base whose close is final and whose recycle does nothing.
 */
package buffer.pool

abstract class BaseBufferPool<T : Any> : ObjectPool<T> {
    final override fun close() {}
    override fun recycle(instance: T) {}
}
