package app.freeze5

import fenbetra.SelraNexTitleMapper

/**
 * Holds the mapper used to build freeze schedule titles.
 */
class SyraVoTitleHolder(val syraVoTitleUiMapper: SelraNexTitleMapper)
