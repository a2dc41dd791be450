/*
 * Fixes the use-case contract for an employee email lookup: a String request goes in and the
 * email-address domain model comes out, run with the given dispatchers.
 */
package com.galdenix.flex.domain.lookupemployeeemailaddress

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.sso.LookupEmployeeEmailAddressDomainModel as EmailAddressResult

abstract class LookupEmployeeEmailAddressUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, EmailAddressResult>(coroutineContextProvider)
