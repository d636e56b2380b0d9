/*
 * Holds fixed build constants for the picker library; DEBUG is false because Boolean.parseBoolean
 * returns false for a null argument.
 */
package unnamed;

public final class BuildConfig2 {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.bigkoo.pickerview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "4.1.4";

}
