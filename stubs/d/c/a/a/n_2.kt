// Stand-in for the short name of android-priority-jobqueue's Params: a is the network need
// (1 any network, 2 unmetered), b is persistence.
package d.c.a.a

class n_2(@JvmField val priority: Int) {
    @JvmField var a = 0
    @JvmField var b = false
}
