/*
 * Supplies predefined room name suggestions by reading the room_suggestions string array from
 * resources and returning it as a list.
 */
package app.dornelin

import android.content.res.Resources
import com.plumewifi.plume.R
import roomnames.PredefinedRoomNameSource

class DorneLinProvider(private val resources: Resources) : PredefinedRoomNameSource {
    override fun dorneLin(): List<String> {
        return resources.getStringArray(R.array.room_suggestions).toList()
    }
}
