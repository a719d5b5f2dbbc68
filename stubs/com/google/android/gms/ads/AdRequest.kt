// Stand-in for Google Mobile Ads' AdRequest (not served).
package com.google.android.gms.ads

class AdRequest private constructor() {
    /**
     * Takes no settings, unlike Google's builder.
     */
    class Builder {
        fun build() = AdRequest()
    }
}
