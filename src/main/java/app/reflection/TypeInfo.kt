package app.reflection

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Keeps all required information about a type.
 */
data class TypeInfo(val type: KClass<*>, val reifiedType: Type, val kotlinType: KType?)
