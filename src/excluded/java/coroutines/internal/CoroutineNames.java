package coroutines.internal;

import kotlin.Result;
import kotlin.ResultKt;

public final class CoroutineNames {

    public static final String baseContinuationName;

    static {
        Object obj = null;
        String qualifiedName = null;
        Object result = null;

        try {
            Result.Companion c0 = Result.Companion;

            // Class.forName can throw when the class is absent from the classpath; the catch block
            // turns that into a failed Result.
            Class<?> javaClass = Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl");
            qualifiedName = javaClass.getCanonicalName();
            result = Result.constructor_impl(qualifiedName);
        } catch (Throwable th) {
            Result.Companion c1 = Result.Companion;

            Throwable t = th;
            result = Result.constructor_impl(ResultKt.createFailure(t));
        }

        Throwable th1 = Result.exceptionOrNull_impl(result);
        // When the Result holds a failure, the literal name replaces it, so the cast below always
        // receives a String.
        if (th1 != null) {
            result = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }

        baseContinuationName = (String) result;

        // The same try-wrap-fallback pattern is applied to this class's own canonical name.
        try {
            Result.Companion c2 = Result.Companion;
            Class<?> javaClass1 = CoroutineNames.class;
            obj = Result.constructor_impl(javaClass1.getCanonicalName());
        } catch (Throwable th2) {
            Result.Companion c3 = Result.Companion;
            Throwable t1 = th2;
            obj = Result.constructor_impl(ResultKt.createFailure(t1));
        }

        boolean isSuccess = Result.exceptionOrNull_impl(obj) == null;
        String canonicalName = isSuccess ? (String) obj : "kotlinx.coroutines.internal.StackTraceRecoveryKt";
    }
}
