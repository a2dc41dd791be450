/*
 * A suspending action that takes one BrabeTecTypeData value before its explicit Continuation and
 * returns an Object.
 */
package app.coroutines.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.domain.security.BrabeTecTypeData;

public interface SuspendActionWithParam {
    Object run(BrabeTecTypeData brabeTecType, Continuation<? super Unit> continuation);
}
