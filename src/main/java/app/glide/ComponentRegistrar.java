/*
 * Callback that lets a module add its own components to a Glide Registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface ComponentRegistrar {

    void registerComponents(Context context, Glide glide, Registry registry);
}
