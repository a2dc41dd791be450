/*
 * Value holder for a pool size, whose equality and hash depend only on poolSize; the executor
 * field is always null as constructed.
 */
package items;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class ThreadPoolSpec {
    public final Executor executor;
    public final int poolSize;

    public ThreadPoolSpec(int poolSize) {
        this.poolSize = poolSize;
        this.executor = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ThreadPoolSpec)) {
            return false;
        }
        return this.poolSize == ((ThreadPoolSpec) obj).poolSize;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + poolSize, e.g. 32 for a pool size of 1.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.poolSize)});
    }

    public static final class Counter {
        public int i = 0;
    }
}
