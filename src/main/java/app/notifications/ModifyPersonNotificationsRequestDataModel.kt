/*
 * Request model carrying a collection of DorneNix items for a notification change.
 */
package app.notifications

import app.person.model.DorneNix

data class ModifyPersonNotificationsRequestDataModel(
    val peopleNotification: Collection<DorneNix>
)
