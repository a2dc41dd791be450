/*
 * Fetches a string resource and checks for null at each step, passing caller-supplied names and
 * messages into the Kotlin null-check intrinsics.
 */
package app.resources

import android.content.res.Resources
import kotlin.jvm.internal.Intrinsics

internal fun getString(
    resources: Resources?,
    resourcesName: String,
    resourceId: Int,
    errorMessage: String
): String {
    // Throws NullPointerException naming resourcesName as the parameter when resources is null.
    Intrinsics.checkNotNullParameter(resources, resourcesName)
    val string: String? = resources!!.getString(resourceId)
    // Fails with errorMessage if the lookup yields null, which makes the following non-null
    // assertion always succeed.
    Intrinsics.checkNotNullExpressionValue(string, errorMessage)
    return string!!
}
