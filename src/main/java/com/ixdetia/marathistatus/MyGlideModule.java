/*
 * Declares the app's Glide module so Glide's annotation processor generates its API, with default
 * options.
 */
package com.ixdetia.marathistatus;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    
}
