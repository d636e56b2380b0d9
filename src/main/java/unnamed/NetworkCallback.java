/*
 * Callbacks for a network response: a result code with a multi-valued header map, indexed data
 * chunks, and a finish event.
 */
package unnamed;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

public interface NetworkCallback {
    void onResponseCode(int resultCode, Map<String, List<String>> map);

    void onData(int index, int length, ByteArray ba);

    void onFinish(DefaultFinishEvent event);
}
