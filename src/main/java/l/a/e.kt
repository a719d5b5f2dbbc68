package l.a

/**
 * Adds no members to p.l.d_2.
 */
interface e<T> : p.l.d_2<T>
