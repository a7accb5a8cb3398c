// Stand-in for the maker's system SDK class over libcpuinfo-libs.so: the library loaded here is an
// empty one, so there is nothing to set up.
package com.welveno.android.sysinfo;

public final class CpuDataNativeProvider {
    private static boolean initialized;

    private CpuDataNativeProvider() {
    }

    public static void initLibrary() {
        initialized = true;
    }
}
