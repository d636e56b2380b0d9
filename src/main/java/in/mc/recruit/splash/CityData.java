/*
 * Describes one region entry in a tree: level gives its depth and parent refers to another entry's
 * id. Alongside these it stores the region code, name, pinyin spelling, initials and weight.
 * iscity and isleaf are int flags, not booleans. The constructor fills every field except letter
 * and isCheck, which stay null and 0 until their setters run. No method walks the tree; it is only
 * a data holder.
 */
package in.mc.recruit.splash;

import com.dj.basemodule.base.BaseModel;

public class CityData extends BaseModel {

  private int id;
  private String code;    //行政代码
  private int level;      //层级
  private int parent;      //父级ID
  private String name;     //名称
  private String initials;  //首字母
  private String pinyin;     //拼音
  private int weight;      //权重
  private int iscity;      //是否城市
  private int isleaf;      //是否末端
  private String version;  //版本标识
  /**
   * The constructor does not set letter, so it is null for any entry built here until setLetter is
   * called.
   */
  private String letter;  //首字
  /**
   * isCheck starts at 0 and is changed only through setIsCheck, so it holds selection state set
   * after loading, not region data.
   */
  private int isCheck; //是否选择

  /**
   * Takes eleven values in field order, from id to version, and leaves letter and isCheck at their
   * defaults.
   */
  public CityData(int id, String code, int level, int parent, String name, String initials, String pinyin, int weight, int iscity, int isleaf, String version) {
    this.id = id;
    this.code = code;
    this.level = level;
    this.parent = parent;
    this.name = name;
    this.initials = initials;
    this.pinyin = pinyin;
    this.weight = weight;
    this.iscity = iscity;
    this.isleaf = isleaf;
    this.version = version;
  }

  public String getCode() {
    return code;
  }

  public int getId() {
    return id;
  }

  public String getInitials() {
    return initials;
  }

  public int getIsCheck() {
    return isCheck;
  }

  public int getIscity() {
    return iscity;
  }

  public int getIsleaf() {
    return isleaf;
  }

  public String getLetter() {
    return letter;
  }

  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public int getParent() {
    return parent;
  }

  public String getPinyin() {
    return pinyin;
  }

  public String getVersion() {
    return version;
  }

  public int getWeight() {
    return weight;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setInitials(String initials) {
    this.initials = initials;
  }

  public void setIsCheck(int isCheck) {
    this.isCheck = isCheck;
  }

  public void setIscity(int iscity) {
    this.iscity = iscity;
  }

  public void setIsleaf(int isleaf) {
    this.isleaf = isleaf;
  }

  public void setLetter(String letter) {
    this.letter = letter;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setParent(int parent) {
    this.parent = parent;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }
}
