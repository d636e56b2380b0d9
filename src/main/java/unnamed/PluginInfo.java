/*
 * Marks types with extension and module name arrays, both empty by default; they are kept in class
 * files but are not readable at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface PluginInfo {
    String[] extensions() default {};
    String[] modules() default {};
}
