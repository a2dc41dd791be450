/*
 * Lifecycle holder for one view model. It keeps a set of OnClearedListener objects and notifies
 * each of them when cleared.
 */
package app.viewmodel.hilt;

import android.os.Looper;

import app.util9.BluetoothDeviceUtils;

import java.util.HashSet;

import listeners.OnClearedListener;
import retainedlifecycle.RetainedLifecycle;
import retainedlifecycle.ViewModelLifecycle;

public final class MainThreadCloseables
    implements RetainedLifecycle, ViewModelLifecycle
{

    public MainThreadCloseables()
    {
        closeables = new HashSet();
    }

    public final void clearOnMainThread()
    {
        // The main thread is looked up once and cached
        if(BluetoothDeviceUtils.worker == null)
        {
            BluetoothDeviceUtils.worker = Looper.getMainLooper().getThread();
        }
        // A call from any thread other than the main thread throws before any listener runs. An
        // empty set makes the call a no-op.
        if(!(Thread.currentThread() == BluetoothDeviceUtils.worker))
            throw new IllegalStateException("Must be called on the Main thread.");
        for(OnClearedListener listener : (HashSet<OnClearedListener>) closeables)
            listener.onCleared();

    }


    /**
     * Because this is a HashSet, a listener added twice is notified only once, and the
     * notification order is unspecified.
     */
    public final HashSet closeables;
}
