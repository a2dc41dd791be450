package app.result

/**
 * Holds a single value: a non-null reference, a set, or a result callback.
 */
public class ResultHolder {
    public val value: Any

    public constructor(value: Any?) {
        // Rejects null so that value can be non-null in every constructor.
        this.value = value ?: throw NullPointerException("null reference")
    }

    public constructor() {
        // With no arguments the holder starts as an empty mutable set.
        this.value = HashSet<Any>()
    }

    public constructor(onResult: Function1<*, *>) {
        this.value = onResult
    }

    public companion object {
        @Volatile
        @JvmField
        public var instance: ResultHolder? = null
    }
}
