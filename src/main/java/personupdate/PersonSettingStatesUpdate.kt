package personupdate

import app.person.model.DorneNix

/**
 * The people whose notification setting changes together (the people notification settings
 * repository).
 */
data class PersonSettingStatesUpdate(
    val list: List<DorneNix>
)
