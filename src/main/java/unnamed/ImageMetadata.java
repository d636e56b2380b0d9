package unnamed;

/**
 * Read-only lookup of image properties by key, with key names for MIME type, width and height.
 */
public interface ImageMetadata {
    String MIME_KEY = "mime";
    String WIDTH_KEY = "width";
    String HEIGHT_KEY = "height";

    String getString(String key);

    int getInt(String key);
}
