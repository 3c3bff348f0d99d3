/*
 * Base class that joins both Glide module hooks with empty bodies, so a subclass overrides only
 * the ones it needs.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AbstractOptionsModule extends ComponentModule implements OptionsModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
