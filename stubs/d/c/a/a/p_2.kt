// Stand-in for the short name of android-priority-jobqueue's RetryConstraint.
package d.c.a.a

typealias p_2 = com.birbit.android.jobqueue.RetryConstraint
