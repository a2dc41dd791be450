package app.integration2

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import app.dispatch2.c_2
import app.dispatch2.f_2
import kotlin.jvm.internal.Intrinsics

/**
 * Factory that creates the Firebase Messaging component from a component container.
 */
object MessagingComponentRegistrar : f_2 {
    /**
     * Checks [bundle] against null under the name [parameterName], sets the class loader of [type]
     * on it and tells whether it holds [key].
     */
    @JvmStatic
    fun containsKeyWithClassLoader(bundle: Bundle?, parameterName: String, type: Class<*>, key: String): Boolean {
        // Throws when the bundle is null, so the later non-null assertion never fails.
        Intrinsics.checkNotNullParameter(bundle, parameterName)
        // The class loader is set before the key lookup so parcelable values of that type can be
        // unparcelled.
        bundle!!.setClassLoader(type.classLoader)
        return bundle.containsKey(key)
    }

    override fun b(container: c_2): Any? {
        return FirebaseMessagingRegistrar.a(container)
    }
}
