// Stand-in for the short name of kotlinx.coroutines' completion handler base.
package l.a

interface v0
