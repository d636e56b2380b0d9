package unnamed;

/**
 * A functional interface (callback) that computes a boolean value.
 */
public interface ThrowingBooleanSupplier {

  /**
   * Gets a result.
   *
   * @return the result
   * @throws Exception on error
   */
  boolean getAsBoolean() throws Exception;
}
