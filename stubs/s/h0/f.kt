// Stand-in for the short name of retrofit2.http.GET (Retrofit 2.9).
package s.h0

typealias f = retrofit2.http.GET
