// Stand-in for the short name of android-priority-jobqueue's Params (com.birbit 2.0.1) as the jobs
// fill it, field by field where the library keeps its fields to itself: a is the network need
// (1 any network, 2 unmetered), b is persistence; what the jobs set is handed on to the real Params.
package d.c.a.a

import com.birbit.android.jobqueue.Params

class n_2(priority: Int) : Params(priority) {
    var a = 0
        set(value) {
            field = value
            if (value == 1) requireNetwork()
        }

    var b = false
        set(value) {
            field = value
            setPersistent(value)
        }
}
