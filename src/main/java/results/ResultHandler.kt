package results

/** Handles the result of a selected clause when it is cancelled. */
interface ResultHandler
