package app.bundle

import android.os.Bundle

/** Checks the navigation *Args classes run on an argument bundle before reading it. */
object BundleArgumentChecks {

    /**
     * Sets [bundle]'s class loader to that of [argsClass], so parcelable arguments can be read, and
     * tells whether the bundle holds [key]. [bundleName] names the bundle in the caller's messages.
     */
    @JvmStatic
    fun containsArgument(bundle: Bundle, bundleName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
