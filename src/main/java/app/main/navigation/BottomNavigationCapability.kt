package app.main.navigation

/** Which bottom-navigation menu the main screen shows. */
sealed class BottomNavigationCapability {
    object Default : BottomNavigationCapability()

    object PeopleOnly : BottomNavigationCapability()

    object DevicesOnly : BottomNavigationCapability()

    object None : BottomNavigationCapability()
}
