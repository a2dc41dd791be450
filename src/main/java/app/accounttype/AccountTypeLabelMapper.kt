/*
 * Maps each AccountType to a fixed lowercase label; the when has no else branch, so any new type
 * must get a case here.
 */
package app.accounttype

import accounttype.AccountType

class AccountTypeLabelMapper {
    fun toLabel(input: AccountType): String {
        return when (input) {
            AccountType.AdultType -> "adult"
            AccountType.EmployeeType -> "employee"
        }
    }
}
