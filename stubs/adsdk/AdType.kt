// Stand-in for the maker's ad SDK ad kinds (adsdk.AdType).
package adsdk

enum class AdType {
    NATIVE
}
