package category

/**
 * Traffic category a priority can be given to, in the domain: A conferencing, B default
 * (automatic), C gaming, D streaming.
 */
enum class Category {
    CategoryPresentationA,
    CategoryPresentationB,
    CategoryPresentationC,
    CategoryPresentationD
}
