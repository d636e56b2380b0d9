/*
 * Maps one EventReceiver to another, and apply may throw any checked Exception.
 */
package unnamed;

public interface ThrowingTransform {
    EventReceiver apply(EventReceiver receiver) throws Exception;
}
