package state

/** Jobs of the people screen's load trace; each is removed when its part has loaded. */
object PeopleScreenTags {
    val HIERARCHY_TAGS = listOf("LocationDeviceOwners", "PersonAtLocation")
}
