/*
 * Detects a hub by querying a content provider URI through the given ContentResolver, logging the
 * outcome and returning whether a cursor came back.
 */
package app.storage2

import android.content.ContentResolver
import android.net.Uri
import com.galdenix.common.logger.getGlobalLogger

class BrateLorHubDetector(
    private val contentResolver: ContentResolver
) : HubDetector {

    override fun isHubDetected(): Boolean {
        return try {
            // apply yields the cursor itself, so the trailing != null check decides the result.
            contentResolver.query(
                Uri.parse("content://com.samsung.android.pluginplatform.PluginInfoProvider/plugin/com.samsung.android.plugin.wirelessrouter.plume"),
                null,
                null,
                null,
                null
            ).apply {
                if (this == null) getGlobalLogger().d("No Hub was detected on this device via Smart Things App")
                else {
                    close()
                    getGlobalLogger().d("A Hub was detected on this device via Smart Things App")
                }
            } != null
        } catch (ex: Exception) {
            // Any exception from the query is treated the same as a missing hub.
            getGlobalLogger().d("No Hub was detected on this device via Smart Things App", ex)
            false
        }
    }
}
