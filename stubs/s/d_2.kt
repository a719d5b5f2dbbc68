// Stand-in for the short name of retrofit2.Call (Retrofit 2.9).
package s

typealias d_2<T> = retrofit2.Call<T>
