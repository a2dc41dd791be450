package app.mapper5

import mapper.DomainMapper
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

/**
 * Mapper implementation to transform an input of
 * Password into BrabeTec. It takes a password presentation model as input and
 * transforms it to a password request domain model.
 */
class PasswordToBrabeTecMapper : DomainMapper<Any, WifiPasswordRequestDomainModel>() {
    /**
     * Input must be PasswordMapperInput. The enabled flag comes from the wrapper, not from the
     * password, so a toggle can be requested without changing the model.
     */
    override fun map(input: Any): WifiPasswordRequestDomainModel {
        input as PasswordMapperInput
        val password = input.password
        return WifiPasswordRequestDomainModel(
            password.id
        , password.brabeTec
        , password.brabeTecId
        , password.encryptionKey
        , input.isEnabled
        , expiresAtMilliseconds = ""
        )
    }
}
