package permission

/** Where the app's location permission stands. */
enum class LocationPermissionState {
    Granted,
    Denied,
    PermanentlyDenied
}
