package beaconformat

import node.mapping.ByteArrayChunkParameters

/**
 * Where a pod's beacon (its advertisement's manufacturer data, 20 or 23 bytes) keeps its parts, as
 * NodeBeaconDataParser reads them: a 4-byte configuration section (its last byte's low three bits the beacon
 * type, the rest the pairing token), then the node's address as text, 12 characters in the 20-byte (short)
 * beacon and 17 (with separators) in the 23-byte (long) one.
 */
internal object NodeBeaconFormat {
    val supportedLengths = setOf(20, 23)
    val configurationSection = ByteArrayChunkParameters(start = 0, size = 4)
    val macAddressInShortFormat = ByteArrayChunkParameters(start = 4, size = 12)
    val macAddressInLongFormat = ByteArrayChunkParameters(start = 6, size = 17)
}
