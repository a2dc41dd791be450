package summarysource

import app.data.repository.KeyedValue
import app.security.model2.TorreNixSummaryDataModel

/** Where the security summary is kept between runs. */
object TorreNixSummaryKeys {
    val summary: KeyedValue<TorreNixSummaryDataModel?> = object : KeyedValue<TorreNixSummaryDataModel?>("torrenix_summary", null) {}
}
