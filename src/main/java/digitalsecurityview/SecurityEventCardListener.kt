package digitalsecurityview

import torrenix.ui2.SecurityEventCardCommand

/**
 * Receives the commands of a security event card in the fragment that hosts it.
 */
fun interface SecurityEventCardListener {
    fun onCardCommand(command: SecurityEventCardCommand)
}
