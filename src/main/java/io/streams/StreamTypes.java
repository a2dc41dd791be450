/*
 * Keeps a mutable set of Kotlin class references, initially holding only InputStream's KClass,
 * shared through a static field.
 */
package io.streams;

import java.io.InputStream;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class StreamTypes {

    public static final Set<KClass<?>> streamTypes = SetsKt.mutableSetOf(new KClass[]{Reflection.getOrCreateKotlinClass(InputStream.class)});
}
