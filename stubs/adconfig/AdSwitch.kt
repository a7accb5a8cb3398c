// Stand-in for the maker's ad SDK switch (adconfig.AdSwitch): this build has no ad network, so ads
// are off.
package adconfig

object AdSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
