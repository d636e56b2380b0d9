package unnamed;

/**
 * 按首字母分组的城市列表中的一项：城市名与分组字母（A-Z 或 "#"）。
 */
public class CityIndexItem {
    private String name;
    private String sortLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
