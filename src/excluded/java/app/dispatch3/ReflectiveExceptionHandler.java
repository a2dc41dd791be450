/*
 * On API levels 26 and 27 only, passes each exception to the UncaughtExceptionHandler returned by
 * Thread's static method getUncaughtExceptionPreHandler, which is reached by reflection; on other
 * levels it does nothing. The method is looked up on the first in-range call, and the outcome, a
 * Method or null, is kept in _preHandler for later calls. The call is a no-op if the method is
 * missing, is not public static, or returns something that is not a handler.
 */
package app.dispatch3;

import android.os.Build;

import ik1.a0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements a0_2 {
    // Holds "this" until the pre-handler lookup has run, then the found method or null.
    private volatile Object _preHandler;

    @Override // ik1.a0_2
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        boolean apiSupported = false;
        // SDK_INT 26 or 27 passes this check; 25 and 28 both fail it.
        if (Build.VERSION.SDK_INT >= 26 && 28 > Build.VERSION.SDK_INT) {
            apiSupported = true;
        }
        if (apiSupported) {
            Object object = this._preHandler;
            Method methodGetPreHandler;
            if (object != this) {
                methodGetPreHandler = (Method) object;
            } else {
                methodGetPreHandler = null;
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    boolean isPublic = Modifier.isPublic(declaredMethod.getModifiers());
                    if (isPublic && Modifier.isStatic(declaredMethod.getModifiers()) && isPublic) {
                        methodGetPreHandler = declaredMethod;
                    }
                } catch (Throwable unused) {
                    methodGetPreHandler = null;
                }
                // Null is cached too, so a failed lookup is never retried.
                this._preHandler = methodGetPreHandler;
            }
            // Errors thrown by invoke itself propagate out of handleException.
            Object result = methodGetPreHandler == null ? null : methodGetPreHandler.invoke(null, new Object[0]);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (uncaughtExceptionHandler == null) {
                return;
            }
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
        }
    }

    public ReflectiveExceptionHandler() {
        super(a0_2.a_2.b);
        this._preHandler = this;
    }
}
