package app.network.tokenrefresh;

import kotlinx.coroutines.sync.MutexImpl;

import app.modules.LockComponent;

/**
 * One mutex shared by every user of this class in the process.
 */
public final class SharedMutexHolder {

    public static final MutexImpl mutex;

    static {
        Object createMutex;
        createMutex = LockComponent.createMutex();
        // Cast to MutexImpl; this fails at class load if the factory returns any other type.
        mutex = (MutexImpl) createMutex;
    }
}
