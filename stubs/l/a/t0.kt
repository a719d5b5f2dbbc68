// Stand-in for the short name of kotlinx.coroutines' NodeList.
package l.a

class t0
