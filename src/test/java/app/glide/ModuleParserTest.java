/*
 * Checks ModuleParser.parseModule, which builds a module from a class name. A nested class that
 * extends AbstractOptionsModule and implements GlideModule is created. An unknown name, a class
 * that is not a module, and AbstractOptionsModule itself each end in an exception.
 */
package app.glide;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ModuleParserTest {

    /**
     * Public and static with the default constructor, so it can be created from its name alone.
     */
    public static class Module extends AbstractOptionsModule implements GlideModule {
    }

    @Test
    public void makesAModuleFromItsClassName() {
        assertTrue(ModuleParser.parseModule(Module.class.getName()) instanceof Module);
    }

    @Test
    public void refusesAnUnknownNameAndAClassThatIsNoModule() {
        try {
            ModuleParser.parseModule("app.glide.Missing");
            fail();
        } catch (IllegalArgumentException e) {
            // An unknown name gives an IllegalArgumentException whose cause is
            // ClassNotFoundException.
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
        try {
            ModuleParser.parseModule(Object.class.getName());
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Expected instanceof GlideModule"));
        }
        try {
            ModuleParser.parseModule(AbstractOptionsModule.class.getName());
            fail();
        } catch (RuntimeException e) {
            // Creating AbstractOptionsModule itself fails, with InstantiationException as the
            // cause.
            assertTrue(e.getCause() instanceof InstantiationException);
        }
    }
}
