package selector

/** An owner of security events in the Guard home's owner selector: the devices at home, or a person. */
sealed class SelectorItem {

    data class Location(val selected: Boolean = false) : SelectorItem()

    data class Person(
        val personId: String,
        val name: String,
        val imageUrl: String,
        val selected: Boolean = false
    ) : SelectorItem()
}
