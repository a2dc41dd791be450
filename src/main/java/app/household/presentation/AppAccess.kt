package app.household.presentation

/** A person's access to the app, as the person's action sheet chooses its rows by it. */
sealed class AppAccess {
    object Admin : AppAccess()
    object ReadOnly : AppAccess()
    object Owner : AppAccess()
    object DataUsageUnknown : AppAccess()
}
