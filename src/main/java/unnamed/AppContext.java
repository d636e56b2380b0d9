package unnamed;

import android.content.Context;

import com.dj.basemodule.app.ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用级配置，键为 ConfigType 的名字，由 McApplication 在启动时填写
 */
public class AppContext {

    private static final Map<String, Object> CONFIGS = new HashMap<>();

    public static Map<String, Object> getConfigurations() {
        return CONFIGS;
    }

    public static void setConfiguration(ConfigType key, Object value) {
        CONFIGS.put(key.name(), value);
    }

    public static Context getContext() {
        return (Context) CONFIGS.get(ConfigType.APPLICATION_CONTEXT.name());
    }
}
