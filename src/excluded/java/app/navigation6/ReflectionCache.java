/*
 * Holds two shared static values: a one-element parameter-type array naming Bundle, and a map from
 * NavArgs Kotlin classes to Method objects.
 */
package app.navigation6;

import android.os.Bundle;

import java.lang.reflect.Method;

import app.collections.ClassMethodMap;
import kotlin.reflect.KClass;

public final class ReflectionCache {
    public static final Class<Bundle>[] bundleParamTypes = new Class[]{Bundle.class};
    public static final ClassMethodMap<KClass<? extends NavArgs>, Method> methodCache = new ClassMethodMap<>();
}
