package app.valvador.mapper

/** PodAssociationMediumPresentationToUiMapper names the Wi-Fi link's status mapper so. */
typealias ConnectionStrengthPresentationToUiMapper = BandPresentationToUiMapper
