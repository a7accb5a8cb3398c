/* Stands in for the maker's native libraries msaoaidsec and cpuinfo-libs: an empty library, so that
 * System.loadLibrary finds one. The build compiles it under both names. */
int stub_native_library_loaded = 1;
