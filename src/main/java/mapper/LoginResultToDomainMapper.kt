package mapper

import auth.domain2.LoginWithEmailAndPasswordResult
import authmodel.LoginResult

/** A data source login result as the domain sees it: the credentials were taken or not. */
class LoginResultToDomainMapper : DomainMapper<LoginResult, LoginWithEmailAndPasswordResult>() {
    override fun map(input: LoginResult): LoginWithEmailAndPasswordResult = when (input) {
        is LoginResult.Success -> LoginWithEmailAndPasswordResult.Success
        is LoginResult.Failure -> LoginWithEmailAndPasswordResult.Failure
    }
}
