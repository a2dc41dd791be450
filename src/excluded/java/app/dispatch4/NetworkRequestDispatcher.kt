/*
 * Wraps the path, fallback path and priority in a FallbackPath and adds it to the given
 * NetworkRequest builder, passing the marker to the FallbackPath constructor as it came in.
 */
package app.dispatch4

import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import kotlin.jvm.internal.DefaultConstructorMarker
import requestpaths.RequestPath.FallbackPath

object NetworkRequestDispatcher {

    @JvmStatic
    fun dispatch(
        path: String,
        fallbackPath: String,
        priority: Int,
        marker: DefaultConstructorMarker?,
        builder: NetworkRequest2.Builder
    ) {
        builder.addFallbackPath(
            FallbackPath(path, fallbackPath, priority, marker)
        )
    }
}
