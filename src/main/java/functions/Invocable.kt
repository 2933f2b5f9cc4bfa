package functions

// An action run for its effect, such as the step after an interstitial.
interface Invocable : () -> Any?
