/*
 * Reads this app's version name from the package manager, returning an empty string when none is
 * set.
 */
package appversion

import android.content.Context

/** The installed package's version name. */
class PackageVersionAccessor(private val context: Context) : ApplicationVersionAccessor {
    override fun getVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
