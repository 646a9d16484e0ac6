package com.syritra.jgdc.util.glide;

import a.b.a.F;

import android.content.Context;

import e.e.a.b.P;
import e.f.a.a.c_2;
import e.f.a.e.b.a.k_2;
import e.f.a.e.b.b.f_2;
import e.f.a.e.b.b.q_2;
import e.f.a.g.a_2;
import e.f.a.g_2;

/**
 * Glide cache setting
 */
@c_2
public class JiguangGlideModule extends a_2 {

    @Override
    public void a(@F Context context, @F g_2 builder) {

        // The limit is 250 * 1024 * 1024L = 262,144,000 bytes, named "glideCache".
        builder.a(new f_2(
                P.li(), "glideCache", 250 * 1024 * 1024L
        ));

        builder.a(new k_2(new q_2.a_2(context).xa(3f).build().ez()));
    }

    @Override
    public boolean xz() {
        return false;
    }
}
