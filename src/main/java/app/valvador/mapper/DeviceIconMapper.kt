/*
 * Keeps an icon resource id provider and an Android Context as private properties; the class
 * declares no methods.
 */
package app.valvador.mapper

import android.content.Context
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider

class DeviceIconMapper(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context
) {

}
