package unnamed;

import java.util.Comparator;

/**
 * 按分组字母排序，"#" 排在最后。
 */
public class CityComparator implements Comparator<CityIndexItem> {

    @Override
    public int compare(CityIndexItem a, CityIndexItem b) {
        if ("#".equals(a.getSortLetter()) || "#".equals(b.getSortLetter())) {
            return "#".equals(a.getSortLetter()) == "#".equals(b.getSortLetter()) ? 0
                    : ("#".equals(a.getSortLetter()) ? 1 : -1);
        }
        return a.getSortLetter().compareTo(b.getSortLetter());
    }
}
