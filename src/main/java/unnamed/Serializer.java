/*
 * Contract for writing one field value, with its context and a type, to a v6.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface Serializer {

	void serialize(v6 out, Object field, Object context, Type typeOverride) throws IOException;

}
