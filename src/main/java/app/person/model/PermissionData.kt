package app.person.model

/**
 * What an invited person may do in the app, as the data layer carries it: everything, only look,
 * or nothing.
 */
sealed class PermissionData {
    object FullAccess : PermissionData()
    object ReadOnly : PermissionData()
    object None : PermissionData()
}
