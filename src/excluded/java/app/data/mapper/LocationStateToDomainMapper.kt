/*
 * Reduces a data-layer email login result to the domain result, Success to Success and Failure to
 * Failure, dropping any data either case carries.
 */
package app.data.mapper

import auth.domain2.LoginWithEmailAndPasswordResult
import mapper.DomainMapper
import login.LoginWithEmailAndPasswordResultData

class LocationStateToDomainMapper : DomainMapper<LoginWithEmailAndPasswordResultData, LoginWithEmailAndPasswordResult>() {

    override fun map(input: LoginWithEmailAndPasswordResultData) = when (input) {
        is LoginWithEmailAndPasswordResultData.Success -> LoginWithEmailAndPasswordResult.Success
        is LoginWithEmailAndPasswordResultData.Failure -> LoginWithEmailAndPasswordResult.Failure
    }
}
