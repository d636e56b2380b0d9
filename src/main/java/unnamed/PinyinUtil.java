package unnamed;

/**
 * 城市名的拼音首字母串，如 "杭州市" -> "hzs"，用于按拼音首字母筛选城市。
 */
public class PinyinUtil {
    private static final PinyinUtil instance = new PinyinUtil();
    private final InitialLetterHelper letterHelper = new InitialLetterHelper();

    public static PinyinUtil getInstance() {
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(letterHelper.getInitial(text.substring(i, i + 1)));
        }
        return sb.toString();
    }
}
