package unnamed;

public final class OperatorWrapper<R, T> extends mo0<T, R> {

    public final FlowableOperator<? extends R, ? super T> operator;

    public OperatorWrapper(Publisher<T> source, FlowableOperator<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        try {
            // The operator wraps the downstream into a subscriber for the upstream; a null result
            // is rejected.
            Subscriber<? super T> st = operator.apply(s);

            if (st == null) {
                throw new NullPointerException("Operator " + operator + " returned a null Subscriber");
            }

            b.subscribe(st);
        } catch (NullPointerException ex) { // NOPMD
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // can't call onError because no way to know if a Subscription has been set or not
            // can't call onSubscribe because the call might have set a Subscription already
            RxJavaPlugins.onError(ex);

            // Reactive Streams lets subscribe throw only NullPointerException, so other failures
            // are wrapped with the cause attached.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }
    }
}
