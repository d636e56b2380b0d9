/*
 * Declares three boolean checks on a Disposable, each defined by implementations.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableFilter {
    boolean matches(Disposable disposable);

    boolean accepts(Disposable disposable);

    boolean rejects(Disposable disposable);
}
