/*
 * Holds one static coroutine Mutex, created unlocked, for callers to share.
 */
package app.network.tokenrefresh;

import kotlinx.coroutines.sync.Mutex;


public final class SharedMutexHolder {

    public static final Mutex mutex;

    static {
        mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }
}
