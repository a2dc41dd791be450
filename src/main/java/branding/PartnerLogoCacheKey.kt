package branding

import app.data.repository.LongKey

/** Update time (epoch millis) of the partner logo last seen in cloud storage; 0 when none was seen. */
object PartnerLogoCacheKey : LongKey("partner_logo_updated_at", 0)
