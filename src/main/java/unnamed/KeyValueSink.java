/*
 * Single-method callback that receives a string key and an untyped value.
 */
package unnamed;

public interface KeyValueSink {
	void accept(String key, Object value);
}
