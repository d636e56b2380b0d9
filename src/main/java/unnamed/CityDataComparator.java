package unnamed;

import in.mc.recruit.splash.CityData;

import java.util.Comparator;

/**
 * 城市按首字母（letter）排序，"其他"（或没有字母）排在最后。
 */
public class CityDataComparator implements Comparator<CityData> {

    @Override
    public int compare(CityData a, CityData b) {
        boolean aOther = a.getLetter() == null || "其他".equals(a.getLetter());
        boolean bOther = b.getLetter() == null || "其他".equals(b.getLetter());
        if (aOther || bOther) {
            return aOther == bOther ? 0 : (aOther ? 1 : -1);
        }
        return a.getLetter().compareTo(b.getLetter());
    }
}
