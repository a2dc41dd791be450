/*
 * Wraps Handler.createAsync, whose messages are not held back by synchronization barriers on the
 * given Looper.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
