package util.reflect

import com.fasterxml.jackson.databind.introspect.AnnotatedConstructor
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.fasterxml.jackson.databind.util.LRUMap
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.kotlinFunction

/**
 * Every map is created with size as both initial and maximum capacity, so each cache holds at most
 * size entries.
 */
public class ReflectionCache(size: Int) {
    val kotlinClassCache: LRUMap<Class<Any>, KClass<Any>> = LRUMap(size, size)
    val constructorFunctionCache: LRUMap<Constructor<Any>, KFunction<Any>> = LRUMap(size, size)
    val methodFunctionCache: LRUMap<Method, KFunction<*>> = LRUMap(size, size)
    val constructorCallableCache: LRUMap<Constructor<Any>, ConstructorCallable<*>> = LRUMap(size, size)
    val methodCallableCache: LRUMap<Method, MethodCallable<*>> = LRUMap(size, size)
    val constructorFlagCache: LRUMap<AnnotatedConstructor, Boolean> = LRUMap(size, size)
    val memberStateCache: LRUMap<AnnotatedMember, CacheState> = LRUMap(size, size)

    init {
        // One more map is created but not kept.
        LRUMap<Any, Any>(size, size)
    }

    /**
     * Constructors with no Kotlin function give null and are not cached, so they are looked up
     * again on every call.
     */
    fun kotlinFunctionFor(key: Constructor<Any>): KFunction<Any>? =
        constructorFunctionCache.get(key) ?: key.kotlinFunction?.let { function ->
            constructorFunctionCache.putIfAbsent(key, function) ?: function
        }

    // Three-valued state backed by a nullable Boolean.
    sealed class CacheState(val value: Boolean?) {
        class NullState : ReflectionCache.CacheState(null)

        class FalseState : ReflectionCache.CacheState(false)

        class TrueState : ReflectionCache.CacheState(true)

        /**
         * Shared instances, so states can be compared by identity.
         */
        companion object {
            val TRUE_STATE: TrueState = TrueState()
            val FALSE_STATE: FalseState = FalseState()
            val NULL_STATE: NullState = NullState()
        }
    }
}
