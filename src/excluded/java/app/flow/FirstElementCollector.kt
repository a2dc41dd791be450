/*
 * Stores the first emitted value in the shared reference, then throws AbortFlowException so
 * collection stops after one element.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class FirstElementCollector(val result: Ref.ObjectRef<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        throw AbortFlowException(this) // Stop
    }
}
