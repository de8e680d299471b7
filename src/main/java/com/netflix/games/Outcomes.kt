/*
 * Unwraps an Outcome or throws, and merges a list of outcomes into one.
 */
package com.netflix.games

/**
 * Returns the value of a successful [Outcome], or throws an [IllegalStateException] carrying the
 * failure's reason.
 */
inline fun <A, X : Any> Outcome<A, X>.getOrThrow(): A {
    // The X : Any bound lets error be referenced here; it throws IllegalStateException with the
    // reason as its message.
    val onFailure: (X) -> Nothing = ::error
    return when (this) {
        is Outcome.Success -> value
        is Outcome.Failure -> onFailure(reason)
    }
}

/**
 * Collects the values of all outcomes into a single successful outcome, or returns the first
 * failure in the list.
 */
inline fun <A, X> sequence(outcomes: List<Outcome<A, X>>): Outcome<List<A>, X> {
    // Folding from the right keeps list order while prepending; a failure overrides later results,
    // so [S1, F2, F3] gives F2, and an empty list succeeds with an empty list.
    return outcomes.foldRight(
        Outcome.Success(emptyList<A>()) as Outcome<List<A>, X>
    ) { outcome, accumulated ->
        when (outcome) {
            is Outcome.Success -> when (accumulated) {
                is Outcome.Success -> Outcome.Success(listOf(outcome.value) + accumulated.value)
                is Outcome.Failure -> Outcome.Failure(accumulated.reason)
            }
            is Outcome.Failure -> Outcome.Failure(outcome.reason)
        }
    }
}
