/*
 * Describes one node of a category tree: level gives its depth and parent refers to another node's
 * id. It also holds the parent's name in parentname, and nothing here keeps the two in step. The
 * constructor sets id, code, level, parent, name, version and parentname. iconurl stays null and
 * weight and isleaf stay 0 until their setters are called.
 */
package in.mc.recruit.splash;

import com.dj.basemodule.base.BaseModel;

public class FunsData extends BaseModel {

  private int id;
  private String code;
  private int level;
  private int parent;
  private String name;
  /**
   * iconurl is never filled by the constructor, so a freshly built node has no icon until
   * setIconurl runs.
   */
  private String iconurl;
  private int weight;
  /**
   * isleaf is an int flag, and after construction it reads 0 even for a node with no children.
   */
  private int isleaf;
  private String version;
  private String parentname;

  /**
   * The parameter order differs from the field order: version comes before parentname, so mixing
   * up these two String arguments compiles without error.
   */
  public FunsData(int id, String code, int level, int parent, String name, String version, String parentname) {
    this.id = id;
    this.code = code;
    this.level = level;
    this.parent = parent;
    this.name = name;
    this.version = version;
    this.parentname = parentname;
  }

  public String getCode() {
    return code;
  }

  public String getIconurl() {
    return iconurl;
  }

  public int getId() {
    return id;
  }

  public int getIsleaf() {
    return isleaf;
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

  public String getParentname() {
    return parentname;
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

  public void setIconurl(String iconurl) {
    this.iconurl = iconurl;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIsleaf(int isleaf) {
    this.isleaf = isleaf;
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

  public void setParentname(String parentname) {
    this.parentname = parentname;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }
}
