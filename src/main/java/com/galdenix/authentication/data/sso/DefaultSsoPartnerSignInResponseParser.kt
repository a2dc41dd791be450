/*
 * Turns a raw partner sign-in response string into the domain sign-in response in three steps:
 * JSON decoding into the API model, then API-to-data mapping, then data-to-domain mapping.
 */
package com.galdenix.authentication.data.sso

import json.JsonCoder
import partnersignin.PartnerSignInResponseParser
import app.data.api.SsoSignInResponseApiModel as SsoSignInResponseApi
import auth.domain2.SsoSignInResponse
import app.data.mapper.SsoSignInApiToDataMapper
import app.data.mapper.SsoSignInDataToDomainMapper

class DefaultSsoPartnerSignInResponseParser(
    private val jsonCoder: JsonCoder,
    private val ssoSignInResponseApiToDataMapper: SsoSignInApiToDataMapper,
    private val ssoSignInResponseDataToDomainMapper: SsoSignInDataToDomainMapper,
) : PartnerSignInResponseParser {
    /**
     * Decoding and mapping errors are not caught here, so they reach the caller of parse.
     */
    override fun parse(signInResponse: String): SsoSignInResponse {
        val dataModel = jsonCoder.decode<SsoSignInResponseApi>(signInResponse)
        return ssoSignInResponseDataToDomainMapper.toDomain(ssoSignInResponseApiToDataMapper.map(dataModel))
    }
}
