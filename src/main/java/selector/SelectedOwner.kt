package selector

/** Whose events the Guard home shows: everyone's or the devices at home (None), a person's, or one device's. */
sealed class SelectedOwner {
    object None : SelectedOwner()
    object Person : SelectedOwner()
    data class Device(val name: String) : SelectedOwner()
}
