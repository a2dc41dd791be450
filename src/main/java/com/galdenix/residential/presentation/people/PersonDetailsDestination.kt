/*
 * Enumerates the navigation targets the person details screen can request. Close, Back and Dismiss
 * carry no data. The other cases carry what their target needs: a person id, a device owner
 * context or a device's MAC address.
 */
package com.galdenix.residential.presentation.people

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

internal sealed class PersonDetailsDestination : PresentationDestination {

    data class OnPersonMenuAction(val personId: String) : PersonDetailsDestination()

    object Close : PersonDetailsDestination()

    object Back : PersonDetailsDestination()

    data class PersonDetails(
        val deviceOwnerContext: DataContextPresentationModel.DeviceOwner
    ) : PersonDetailsDestination()

    data class TorriFen(
        val personId: String
    ) : PersonDetailsDestination()

    data class MiriVia(
        val personId: String
    ) : PersonDetailsDestination()

    object Dismiss : PersonDetailsDestination()

    data class DeviceDetails(val macAddress: String): PersonDetailsDestination()
}
