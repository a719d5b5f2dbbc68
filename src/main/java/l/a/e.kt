package l.a

import kotlin.coroutines.Continuation

/**
 * Adds no members to Continuation.
 */
interface e<T> : Continuation<T>
