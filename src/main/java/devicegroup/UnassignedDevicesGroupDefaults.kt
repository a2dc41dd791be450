package devicegroup

import app.data.repository.KeyedValue
import model.UnassignedDevicesGroup

/** Where the unassigned devices group is kept between runs. */
object UnassignedDevicesGroupDefaults {
    val persistence = object : KeyedValue<UnassignedDevicesGroup>("unassignedDevicesGroup", null) {}
}
