/*
 * Builds a GlideModule from a fully qualified class name by loading the class reflectively and
 * calling its no-argument constructor. Every failure becomes an unchecked exception: a missing
 * class gives an IllegalArgumentException, while a constructor problem or a wrong type gives a
 * RuntimeException.
 */
package app.glide;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleParser {

    public static GlideModule parseModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        // Stays null only if a catch ran, but each catch throws before reaching the type check.
        Object module = null;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }
        // Rejects a class that can be built but does not implement GlideModule.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }

    // Always throws.
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz,
                e);
    }
}
