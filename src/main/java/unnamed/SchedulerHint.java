/*
 * Runtime-retained annotation for methods and types that names a scheduler as a string, so it can
 * be read by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
@Documented
public @interface SchedulerHint {
    // The prefixed ids cover built-in RxJava schedulers and none and custom cover the rest, though
    // value accepts any string.
    String SCHEDULER_IO = "io.reactivex:io";
    String SCHEDULER_NEW_THREAD = "io.reactivex:new-thread";
    String SCHEDULER_TRAMPOLINE = "io.reactivex:trampoline";
    String SCHEDULER_COMPUTATION = "io.reactivex:computation";
    String SCHEDULER_NONE = "none";
    String SCHEDULER_CUSTOM = "custom";

    String value();
}
