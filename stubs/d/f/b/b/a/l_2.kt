// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): a() dismissed,
// b(error) failed to show, c() showed.
package d.f.b.b.a

abstract class l_2 {
    abstract fun a()
    abstract fun b(adError: a)
    abstract fun c()
}
