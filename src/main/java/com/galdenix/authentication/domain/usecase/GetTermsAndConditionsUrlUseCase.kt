/*
 * Contract for a use case that takes no input and yields a URL string.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetTermsAndConditionsUrlUseCase : UseCase<Unit, String>
