package mapper

import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel
import auth.domain2.Credentials2

/** The sign-up request's e-mail and password as sign-in credentials. */
class SignUpRequestToSignInWithUsernameAndPasswordMapper {
    operator fun invoke(request: SignUpWithUsernameAndPasswordRequestDomainModel): Credentials2 =
        Credentials2.EmailPassword(email = request.email, password = request.password)
}
