package ble

/** A GATT characteristic's UUID as text, the key of the GATT callback's characteristic listeners. */
data class CharacteristicUuid(val value: String)
