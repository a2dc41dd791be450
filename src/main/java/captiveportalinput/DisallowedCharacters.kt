package captiveportalinput

/**
 * Characters the captive portal network name may not contain.
 */
object DisallowedCharacters {
    val characters: List<Char> = listOf('"', '\\', '$', '?', '[', ']', '+')
}
