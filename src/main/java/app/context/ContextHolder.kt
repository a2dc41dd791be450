/*
 * Wraps a single Android Context in a read-only property for passing around.
 */
package app.context

import android.content.Context

class ContextHolder(val context: Context)
