package app.mapper5

import app.state3.ZalnoRenRequestPresentationModel

/**
 * Input type for [HomeBrabeTecMapper] mapper
 *
 * @param brabeTecId identifier of access zone to which the password belongs
 * @param password     password model which is subjired to change in domain model
 */
data class MapperInput (
    val brabeTecId: Int
        , val password: ZalnoRenRequestPresentationModel
)
