/*
 * Writes an object's fields through a JsonWriter shared by thread-locals. serialize stores the
 * writer and the opening separator, then the subclass's serializeValue calls writeField once per
 * field. The first field uses the given separator and later fields use a comma; for example, '{'
 * with two fields returns ','.
 */
package unnamed;

public abstract class AbstractSerializer implements Writable {

    private static final ThreadLocal<JsonWriter> WRITER = new ThreadLocal<JsonWriter>();
    private static final ThreadLocal<Character> SEPARATOR = new ThreadLocal<Character>();

    private static final Character COMMA = ',';

    public final char serialize(JsonWriter jsonWriter, Object object, char separator) {
        WRITER.set(jsonWriter);
        SEPARATOR.set(separator);
        serializeValue(object);
        // Only the writer is cleared; the separator is still needed for the return value, which
        // stays '{' when no field was written.
        WRITER.set(null);
        return SEPARATOR.get();
    }

    public abstract void serializeValue(Object value);

    public final void writeField(String name, Object value) {
        JsonWriter jsonWriter = WRITER.get();
        char separator = SEPARATOR.get();
        jsonWriter.writeField(separator, name, value);
        if (separator != COMMA) {
            SEPARATOR.set(COMMA);
        }
    }
}
