// Stand-in for the maker's ad SDK per-slot ad configuration (adconfig.AdConfig). No ad server
// answers here, so none is ever built.
package adconfig

class AdConfig
