/*
 * Models address ranges as a sealed hierarchy in which each member tests an address string. The
 * three private-class objects check a leading text prefix, null never matches, and NoSubnet and
 * Custom always return false. The catalog lists only the three private-class objects.
 */
package app.subnet

sealed class Subnet {

    abstract fun matches(address: String?): Boolean

    companion object SubnetCatalog {
        fun getAllSubnets(): List<Subnet> {
            return listOf(
                PrivateClassA,
                PrivateClassB,
                PrivateClassC
            )
        }
    }

    object NoSubnet : Subnet() {
        override fun matches(address: String?): Boolean {
            return false
        }
    }

    object PrivateClassA : Subnet() {
        override fun matches(address: String?): Boolean {
            return address?.startsWith("10.") == true
        }
    }

    object PrivateClassB : Subnet() {
        override fun matches(address: String?): Boolean {
            return address?.startsWith("172.") == true
        }
    }

    object PrivateClassC : Subnet() {
        override fun matches(address: String?): Boolean {
            return address?.startsWith("192.") == true
        }
    }

    /**
     * The subnet string is only carried here and is never used in matching.
     */
    data class Custom(val subnet: String) : Subnet() {
        override fun matches(address: String?): Boolean {
            return false
        }
    }
}
