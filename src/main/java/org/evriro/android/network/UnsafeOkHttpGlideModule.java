/*
 * Glide module that makes Glide fetch GlideUrl models over OkHttp. registerComponents builds an
 * OkHttpClient with default settings and registers an OkHttpUrlLoader factory for it. applyOptions
 * leaves Glide's builder unchanged.
 */
package org.evriro.android.network;

import android.content.Context;

import java.io.InputStream;

import unnamed.UnsafeOkHttpFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import okhttp3.OkHttpClient;

public class UnsafeOkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Do nothing.
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // The factory hands this one client to every loader it creates.
        OkHttpClient client = new OkHttpClient();
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
