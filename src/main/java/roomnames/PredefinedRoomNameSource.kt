package roomnames

/**
 * The room names the app suggests before the user has named any room.
 */
interface PredefinedRoomNameSource {
    fun dorneLin(): List<String>
}
