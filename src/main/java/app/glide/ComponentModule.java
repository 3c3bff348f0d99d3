/*
 * Base implementation of the component hook with an empty body, so subclasses override it only
 * when they register Glide components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ComponentModule implements ComponentRegistrar {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
