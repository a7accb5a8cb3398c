/*
 * Holds an ExtraInfoLayout and a lazily created coroutine scope; MainScope is only called the
 * first time the scope Lazy is read.
 */
package com.welveno.android.extrainfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ExtraInfoController {

    public final Lazy scope;

    public final ExtraInfoLayout extraInfoLayout;

    public ExtraInfoController(ExtraInfoLayout extraInfoLayout) {
        this.extraInfoLayout = extraInfoLayout;
        this.scope = LazyKt.lazy(CoroutineScopeKt::MainScope);
    }
}
