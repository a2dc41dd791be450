package app.toggle;

import app.flow.Flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * @noinspection ALL
 */
public interface BluetoothRepository {

    Flow2<Boolean> enabledFlow();

    boolean isEnabled();

    /**
     * Kotlin suspend signature: it returns Unit or the coroutine-suspended marker, and it takes no
     * target value.
     */
    Object setEnabled(Continuation<? super Unit> continuation);
}
