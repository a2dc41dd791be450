/*
 * Declares a data source class built from an Android Context, with no members.
 */
package app.ctx

import android.content.Context

class HomeAssistantLocalDataSource(
    context: Context
)
