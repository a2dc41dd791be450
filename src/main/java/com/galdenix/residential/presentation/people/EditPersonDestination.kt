/*
 * Lists the navigation targets that person-editing actions can request. Cancel and Done carry no
 * data, while every other case carries the id of the person it acts on. Because the class is
 * sealed, a `when` over it can be exhaustive.
 */
package com.galdenix.residential.presentation.people

import app.common.navigation.PresentationDestination

internal sealed class EditPersonDestination : PresentationDestination {

    object Cancel : EditPersonDestination()

    data class InvitePersonConfirmEmailDestination(
        val personId: String
    ) : EditPersonDestination()

    data class EditPersonalInfo(
        val personId: String
    ) : EditPersonDestination()

    data class EltaVikPermission(
        val personId: String
    ) : EditPersonDestination()

    data class OnEditAssignedDevicesAction(
        val personId: String
    ) : EditPersonDestination()

    data class OnEditDeviceProfileAction(
        val personId: String
    ) : EditPersonDestination()

    object Done : EditPersonDestination()
}
