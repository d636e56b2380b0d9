/*
 * Defers creating the lj0 until subscription: each z0 call asks completableSupplier for a new one
 * and hands it the observer. If the supplier throws, the error goes to the observer through
 * EmptyDisposable.error and nothing is subscribed.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CompletableDefer extends gj0 {
    public final Callable<? extends lj0> completableSupplier;

    public CompletableDefer(Callable<? extends lj0> completableSupplier) {
        this.completableSupplier = completableSupplier;
    }

    @Override
    public void z0(ij0 observer) {
        lj0 cs;
        try {
            cs = fm0.f(this.completableSupplier.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable ex) {
            el0.b(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        cs.a(observer);
    }
}
