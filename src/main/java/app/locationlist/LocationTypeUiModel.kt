package app.locationlist

/** UI side of a listed location's type, one case per presentation case. */
sealed class LocationTypeUiModel {
    object First : LocationTypeUiModel()
    object Second : LocationTypeUiModel()
}
