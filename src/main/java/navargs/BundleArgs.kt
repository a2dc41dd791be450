package navargs

import android.os.Bundle

/**
 * Helpers shared by the generated navigation argument classes.
 */
object BundleArgs {
    /**
     * Tells whether [bundle] holds [key]; first sets the class loader of [argsClass] on the bundle,
     * so parcelable values can be unmarshalled when read. [parameterName] names the bundle in the
     * error thrown for a null bundle.
     */
    @JvmStatic
    fun hasExtra(bundle: Bundle?, parameterName: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $parameterName" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
