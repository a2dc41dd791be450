/*
 * Internal pairing of an Android context with a logger, both exposed as read-only properties.
 */
package urls

import android.content.Context
import app.tracing.Logger2

internal class AppEnvironment(
    val context: Context,
    val logger: Logger2
)
