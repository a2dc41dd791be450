package accessor

import accounttype.AccountType

/** The person profile new accounts of this app are made with. */
fun interface PersonProfileAccessorInterface {
    fun personProfile(): AccountType
}
