/*
 * Static logging entry points that do nothing: each one checks the false ENABLED constant and
 * returns, and no method body writes any output.
 */
package unnamed;

public final class Logger2 {
  /**
   * Because this is a compile-time false, the guard at the top of every method returns before
   * anything else runs.
   */
  private static final boolean ENABLED = false;

  /**
   * Maximum text length before truncation.
   */
  private static final int MAX_TAG_LENGTH = 127;

  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private Logger2() {

  }

  private static String truncate(String message) {
    return message.length() > MAX_TAG_LENGTH ? message.substring(0, MAX_TAG_LENGTH - 1) : message;
  }

  public static void logMessage(String message) {
    if (!ENABLED) {
      return;
    }
  }

  public static void logWithArg(String message, Object arg) {
    if (!ENABLED) {
      return;
    }
  }

  public static void logWithTwoArgs(String message, Object firstArg, Object secondArg) {
    if (!ENABLED) {
      return;
    }
  }

  public static void logWithThreeArgs(String message, Object firstArg, Object secondArg, Object thirdArg) {
    if (!ENABLED) {
      return;
    }
  }

  public static void logEmpty() {
    if (!ENABLED) {
      return;
    }
  }
}
