// Stand-in for Google Mobile Ads' AdError (not served).
package d.f.b.b.a

class a
