package unnamed;

import android.support.annotation.NonNull;

/**
 * A base class for options that hold the transition applied to loaded resources.
 *
 * @param <CHILD> The concrete sub class that extends this class and which is returned
 *                from the setter methods.
 * @param <TranscodeType> The resource type the transition applies to.
 */
public abstract class TransitionBuilder<CHILD extends TransitionBuilder<CHILD, TranscodeType>,
    TranscodeType> implements Cloneable {

  /**
   * The starting value matches what dontTransition sets, so a reset restores the initial state.
   */
  private ri<? super TranscodeType> transition = pi.c();

  /**
   * The cast holds only when each subclass passes itself as CHILD.
   */
  @SuppressWarnings("unchecked")
  private CHILD self() {
    return (CHILD) this;
  }

  /**
   * Sets a transition built from the given animator.
   */
  @NonNull
  public final CHILD transitionWith(@NonNull ui.a factory) {
    return setTransition(new ti<>(factory));
  }

  /**
   * Sets the transition to use; it must not be null.
   */
  @NonNull
  public final CHILD setTransition(@NonNull ri<? super TranscodeType> resourceTranscoder) {
    // Every setter goes through here, so they all pass through kj.d before storing.
    this.transition = kj.d(resourceTranscoder);
    return self();
  }

  /**
   * Resets the transition to the default one.
   */
  @NonNull
  public final CHILD dontTransition() {
    return setTransition(pi.<TranscodeType>c());
  }

  /**
   * Sets a transition built from the given animation resource id.
   */
  @NonNull
  public final CHILD crossFade(int animationId) {
    return setTransition(new si<>(animationId));
  }

  public final ri<? super TranscodeType> getTransition() {
    return transition;
  }

  @Override
  public final CHILD clone() {
    // The copy is shallow and shares the transition reference. Setters replace the field, so
    // clones do not affect each other.
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      // Not reachable in practice, because the class implements Cloneable.
      throw new RuntimeException(e);
    }
  }
}
