// Stand-in for the short name of Gson's JsonObject.
package d.f.d

typealias q_2 = com.google.gson.JsonObject
