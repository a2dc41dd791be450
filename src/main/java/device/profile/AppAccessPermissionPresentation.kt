package device.profile

/** What a new person may do in the app, as picked on screen. */
sealed class AppAccessPermissionPresentation {
    /** The app access a new person gets when none is picked. */
    object Default : AppAccessPermissionPresentation()
    object FullAccess : AppAccessPermissionPresentation()
    object ReadOnly : AppAccessPermissionPresentation()
    object NoAccess : AppAccessPermissionPresentation()
}
