package userflow.flows

/** A screen a user flow can land on, reported under its name. */
interface NamedScreen {
    val name: String
}
