/*
 * Repeats the shapes of Identity as separate legacy types: a person id or an unspecified person, a
 * device MAC address, or empty.
 */
package app.device.identity

/**
 * Supported legacy identities.
 */
sealed class LegacyIdentity {

    sealed class LegacyPersonIdentity: LegacyIdentity() {
        data class LegacyPerson(val personId: String): LegacyPersonIdentity()
        object LegacyUnspecified: LegacyPersonIdentity()
    }

    data class LegacyDevice(val macAddress: String): LegacyIdentity()
    object LegacyEmpty: LegacyIdentity()
}
