package graphfilter

/**
 * The Guard events graph card's mapper from the picked filter to its analytics filter; the card
 * picks the analytics filter itself, within this mapper's scope.
 */
class ClassificationNavigationArgumentToPresentationMapper
