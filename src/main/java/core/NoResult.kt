package core

// The result of an Invocable run only for its effect.
object NoResult
