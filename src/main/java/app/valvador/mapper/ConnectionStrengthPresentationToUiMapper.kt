package app.valvador.mapper

/** The first commit's PodAssociationMediumPresentationToUiMapper names the Wi-Fi link's status mapper so. */
typealias ConnectionStrengthPresentationToUiMapper = BandPresentationToUiMapper
