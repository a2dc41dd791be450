package mapper

/** The deep-link mapper that CustomerDataRepository is given; it maps no deep links itself. */
class DeepLinkDataToDomainModelMapper
