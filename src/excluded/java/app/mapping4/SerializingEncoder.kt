package app.mapping4

import com.galdenix.common.presentation.contract.mapper.DomainMapperException
import app.serialization2.h_2
import serialization.descriptor.e_2
import codec.b_2
import codec.d_2
import yk1.y0_2

abstract class SerializingEncoder :
    d_2,
    b_2 {

    override fun A(descriptor: e_2, index: Int, value: String) {
        encodeElementIndex(descriptor, index)
        F(value)
    }

    override fun B(descriptor: e_2, index: Int, value: Int) {
        encodeElementIndex(descriptor, index)
        C(value)
    }

    override fun E(descriptor: e_2, index: Int, value: Double) {
        encodeElementIndex(descriptor, index)
        j(value)
    }

    override fun g(descriptor: e_2, index: Int, value: Char) {
        encodeElementIndex(descriptor, index)
        t(value)
    }

    override fun i(
        descriptor: e_2,
        index: Int
    ): d_2 {
        // The descriptor must be a y0_2 or this cast throws ClassCastException; h(index) on it
        // gives the descriptor handed to u, and u's result is returned.
        encodeElementIndex(descriptor = descriptor, index = index)
        return u(
            (descriptor as y0_2)
                .h(index)
        )
    }

    override fun s(descriptor: e_2, index: Int, value: Float) {
        encodeElementIndex(descriptor, index)
        r(value)
    }

    override fun e(descriptor: e_2, index: Int, value: Byte) {
        encodeElementIndex(descriptor, index)
        l(value)
    }

    override fun x(descriptor: e_2, index: Int, value: Long) {
        encodeElementIndex(descriptor, index)
        D(value)
    }

    // Wraps any mapping failure in a DomainMapperException naming the input's class.
    open fun toDomain(input: Any): Any =
        try {
            encodeSerializableImpl(input)
        } catch (e: Throwable) {
            // Catching Throwable means Errors as well as exceptions from encodeSerializableImpl
            // come out as DomainMapperException, with the original kept as the cause; simpleName
            // is null for anonymous classes, so the message then reads "Could not map null".
            throw DomainMapperException("Could not map ${input::class.simpleName}", e)
        }

    override fun n(descriptor: e_2, index: Int, value: Short) {
        encodeElementIndex(descriptor, index)
        k(value)
    }


    override fun p(descriptor: e_2, index: Int, value: Boolean) {
        encodeElementIndex(descriptor, index)
        m(value)
    }

    override fun h(descriptor: e_2): b_2 = b(descriptor)

    override fun o(
        descriptor: e_2,
        index: Int,
        serializer: h_2<Any?>,
        value: Any?
    ) {
        encodeElementIndex(descriptor, index)
        // Unlike q, a null value here may go to f() instead of z, depending on the serializer's
        // descriptor.
        encodeTaggedNullableValue(serializer, value)
    }

    override fun q(
        descriptor: e_2,
        index: Int,
        serializer: h_2<Any?>,
        value: Any?
    ) {
        encodeElementIndex(descriptor, index)
        // The value goes to z as it is, null included.
        z(serializer, value)
    }

    // Writes a null marker only when the serializer cannot handle null itself.
    private fun encodeTaggedNullableValue(serializer: h_2<Any?>, value: Any?) {
        // A non-null value always goes to z; a null goes to z only when c() on the serializer's
        // descriptor returns true, and to f() otherwise.
        if (serializer.descriptor.c() || value != null) {
            z(serializer, value)
        } else {
            f()
        }
    }

    abstract fun encodeSerializableImpl(value: Any): Any
    abstract override fun k(value: Short)
    abstract override fun C(value: Int)
    abstract override fun t(value: Char)
    abstract override fun D(value: Long)
    abstract override fun u(
        descriptor: e_2
    ): d_2
    abstract override fun r(value: Float)
    abstract override fun F(value: String)
    abstract override fun l(value: Byte)
    abstract override fun m(value: Boolean)
    abstract override fun j(value: Double)
    abstract override fun z(serializer: h_2<Any?>, value: Any?)

    /**
     * v does nothing here, and as an override it stays open for subclasses to replace.
     */
    override fun v() = Unit
    abstract fun encodeElementIndex(descriptor: e_2, index: Int)
}
