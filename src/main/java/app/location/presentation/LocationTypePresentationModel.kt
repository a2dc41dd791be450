package app.location.presentation

/** Whether a listed location can be switched to (Success) or only recorded (Failure). */
sealed class LocationTypePresentationModel {
    object Success : LocationTypePresentationModel()
    object Failure : LocationTypePresentationModel()
}
