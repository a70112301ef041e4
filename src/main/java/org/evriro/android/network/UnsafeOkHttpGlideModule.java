package org.evriro.android.network;

import android.content.Context;

import java.io.InputStream;

import unnamed.UnsafeOkHttpFactory;
import unnamed.cxh;
import unnamed.ow;
import unnamed.ox;
import unnamed.pl_2;
import unnamed.rn;
import unnamed.uz;

public class UnsafeOkHttpGlideModule implements uz {
    @Override
    public void a(Context context, ox builder) {
        // Do nothing.
    }

    @Override
    public void a(Context context, ow glide) {
        cxh client = UnsafeOkHttpFactory.create();
        glide.a(rn.class, InputStream.class, new pl_2.a(client));
    }
}
