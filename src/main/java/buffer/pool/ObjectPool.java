/*
 * Generic pool contract: borrow an instance, recycle it back, and close the pool.
 */
package buffer.pool;

import java.io.Closeable;

public interface ObjectPool<T> extends Closeable {

    T borrow();

    void recycle(T instance);

}
