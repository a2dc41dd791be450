/*
 * Guards serializers that only work with Json by checking that the writer or reader an extension
 * is called on is the Json variant; otherwise it throws IllegalStateException naming the actual
 * class. The object is also a ValueSupplier.
 */
package app.network4

import codec.NestedReader
import codec.NestedWriter
import json.JsonDecoder
import json.JsonEncoder

object JsonFormatChecks : ValueSupplier {

    /**
     * Only checks the type: the cast result is thrown away, so this returns Unit and is called
     * just for its possible throw.
     */
    @JvmStatic
    fun NestedWriter.requireJsonEncoder() {
        this as? JsonEncoder
            ?: throw IllegalStateException("This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${this::class}"
            )
    }

    /**
     * Returns the same reader typed as JsonDecoder, so the caller gets Json-specific access
     * without casting again.
     */
    @JvmStatic
    fun NestedReader.requireJsonDecoder(): JsonDecoder =
        this as? JsonDecoder
            ?: throw IllegalStateException("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${this::class}"
            )

    // Delegates to the measurement supplier.
    override fun get(): Any? = com.google.android.gms.internal.measurement.x_2.c.x().a()

}
