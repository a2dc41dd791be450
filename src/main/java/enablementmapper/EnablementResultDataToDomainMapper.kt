package enablementmapper

import app.jalrolio.domain.JalroLioError
import app.jalrolio.domain.JalroLioResult
import result.EnablementResult

/** Maps the client's enablement outcome to the result the protection card acts on. */
class EnablementResultDataToDomainMapper {

    /** Enabled: the card reloads the protection state (Empty); permission denied: Idle, as after registration; failure: EnablementError. */
    fun map(dataModel: EnablementResult): JalroLioResult = when (dataModel) {
        is EnablementResult.Success -> JalroLioResult.Empty
        is EnablementResult.PermissionDenied -> JalroLioResult.Idle
        is EnablementResult.Failure -> JalroLioResult.Failure(JalroLioError.EnablementError())
    }
}
