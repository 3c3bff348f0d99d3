package app.glide;

/**
 * A module that both adjusts the builder's options and registers components; what
 * {@link ModuleParser} creates from a class name.
 */
@Deprecated
public interface GlideModule extends ComponentRegistrar, OptionsModule {
}
