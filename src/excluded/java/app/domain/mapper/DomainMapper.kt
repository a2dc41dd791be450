package app.domain.mapper

import layout.Layout
import android.graphics.Path
import com.galdenix.common.domain.mapper.DomainMapperException
import rpc.CallHandle
import rpc.CallOptions
import io.grpc.MethodDescriptor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import listener.Listener

abstract class DomainMapper<I: Any, O: Any> {

    companion object {

        /**
         * Throws for interfaces and abstract classes. Any other class passes, whether or not it
         * has a usable constructor.
         */
        @JvmStatic
        fun ensureInstantiable(c: Class<*>) {
            val modifiers: Int = c.modifiers
            // The interface check runs first, because interfaces also carry the abstract modifier
            // and would otherwise get the abstract-class message.
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.name)
            }
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.name)
            }
        }

    }

    /**
     * Any Throwable from mapToDomain is rethrown as DomainMapperException, with the cause kept and
     * the input's simple class name in the message.
     */
    open fun map(input: I): O = try {
        mapToDomain(input)
    } catch (throwable: Throwable) {
        throw DomainMapperException("Could not map ${input::class.simpleName} to Domain", throwable)
    }

    abstract fun mapToDomain(input: I): O

    abstract fun reset()
    abstract fun createRect(left: Float, top: Float, right: Float, bottom: Float): Path
    abstract fun setListener(listener: Listener<*>)
    abstract fun getLayout(): Layout
    abstract fun getLabel(): String
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun newInstance(c: Class<*>?): Any
    abstract fun startCall(methodDescriptor: MethodDescriptor<*, *>, callOptions: CallOptions): CallHandle
}
