/*
 * Base for subjects that act as both an Observable and a Processor; toSerialized wraps the subject
 * in a SerializedSubject unless it already is one, so repeated calls never double-wrap.
 */
package unnamed;

public abstract class BaseSubject<T> extends Observable<T> implements Processor<T, T> {

  public final BaseSubject<T> toSerialized() {
    if (this instanceof SerializedSubject) {
      return this;
    }
    return new SerializedSubject<T>(this);
  }

  public abstract Throwable getThrowable();

  public abstract boolean hasObservers();

  public abstract boolean hasThrowable();

  public abstract boolean hasComplete();
}
