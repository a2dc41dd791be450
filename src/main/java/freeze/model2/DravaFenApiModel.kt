package freeze.model2

/** The person's freeze settings payload under its other name. */
typealias DravaFenApiModel = FreezeTimeTemplateApiModel
