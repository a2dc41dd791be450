package app.network.tokenrefresh;

import kotlinx.coroutines.sync.Mutex;


/**
 * One mutex shared by every user of this class in the process.
 */
public final class SharedMutexHolder {

    public static final Mutex mutex;

    static {
        Object createMutex;
        createMutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        // Cast to Mutex; this fails at class load if the factory returns any other type.
        mutex = (Mutex) createMutex;
    }
}
