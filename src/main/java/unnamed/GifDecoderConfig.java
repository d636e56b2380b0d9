/*
 * Static constants: ENABLED parses "true" to true, UNSET is -1, BUILD_TYPE is debug, and
 * LOGGER_NAME names a logger.
 */
package unnamed;

public final class GifDecoderConfig {
    public static final boolean ENABLED = Boolean.parseBoolean("true");
    public static final int UNSET = -1;
    public static final String DEFAULT_TEXT = "";
    public static final String EMPTY_STRING = "";
    public static final String BUILD_TYPE = "debug";
    public static final String LOGGER_NAME = "com.bumptech.glide.gifdecoder";
}
