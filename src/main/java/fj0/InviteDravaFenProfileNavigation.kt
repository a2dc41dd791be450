package fj0

import app.common.navigation.PresentationDestination

/**
 * Where the uninvited person's profile step leads once the invite is sent, by whether the flow was
 * opened as a co-manager invitation.
 */
sealed class InviteDravaFenProfileNavigation : PresentationDestination {
    object WithGardeRio : InviteDravaFenProfileNavigation()
    object WithoutGardeRio : InviteDravaFenProfileNavigation()
}
