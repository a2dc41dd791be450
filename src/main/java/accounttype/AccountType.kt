package accounttype

/** The person profile an account is made for: an adult at home or an employee. */
sealed class AccountType {
    object AdultType : AccountType()
    object EmployeeType : AccountType()
}
