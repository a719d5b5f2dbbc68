// Stand-in for the short name of retrofit2.http.Url (Retrofit 2.9).
package s.h0

typealias y = retrofit2.http.Url
