package com.welveno.android.extrainfo;

import e1.d;

import o7.j_2;

/**
 * The layout passed in is kept as given, and one scope delegate is built per controller.
 */
public final class ExtraInfoController {

    public final j_2 scope$delegate;

    public final ExtraInfoLayout extraInfoLayout;

    public ExtraInfoController(ExtraInfoLayout extraInfoLayout) {
        this.extraInfoLayout = extraInfoLayout;
        // Built once here; being final, it is never replaced for this controller's life.
        this.scope$delegate = d.B(z3.a_2.a);
    }
}
