package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位搜索历史，最近的在前，最多 10 条
 */
public class SearchHistoryUtils {

    private static final String KEY_HISTORY = "searchHistory";
    private static final int MAX_SIZE = 10;

    public static List<String> getHistory(Context context) {
        List<String> history = new ArrayList<>();
        String saved = PrefsUtil.getString(context, KEY_HISTORY);
        if (StringUtils.isEmpty(saved)) {
            return history;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * 空白关键字不保存，重复的移到最前
     */
    public static void save(Context context, String keyword) {
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        List<String> history = getHistory(context);
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_SIZE) {
            history.remove(history.size() - 1);
        }
        PrefsUtil.putString(context, KEY_HISTORY, new JSONArray(history).toString());
    }

    public static void clear(Context context) {
        PrefsUtil.putString(context, KEY_HISTORY, null);
    }
}
