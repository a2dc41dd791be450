package signup

import app.valranor.contract.ErrorState

/** What the sign-up e-mail step tells its screen about the address entered. */
sealed class SignupErrorState : ErrorState()

/** The address is already taken (an account exists or waits for its e-mail check). */
object EmailError : SignupErrorState()

/** The address cannot be used to create an account. */
object AccountError : SignupErrorState()
