package devices

/** A loaded person as the person's action sheet shows it: name, e-mail, assigned device count, profile and app-access labels. */
data class RetrievedPersonSnapshot(
    val personId: String,
    val personName: String,
    val email: String,
    val assignedDevicesCount: Int,
    val profileType: String,
    val accessTypeLabel: String
) {
    val emailAvailable: Boolean get() = email.isNotBlank()
}
