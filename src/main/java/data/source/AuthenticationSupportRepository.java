package data.source;

import kotlin.coroutines.Continuation;

public interface AuthenticationSupportRepository {
    /**
     * Kotlin suspend-style call: the result comes through the Continuation, and the return value
     * may be a suspension marker.
     */
    Object fetch(String value, Continuation continuation);
}
