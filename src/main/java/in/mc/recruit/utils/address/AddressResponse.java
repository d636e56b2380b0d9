/*
 * Holds one address record as mutable fields, each read and written through its own accessor with
 * no checks, so any value, including null strings and zero or negative numbers, is stored exactly
 * as given. It extends BaseModel and adds no logic beyond these accessors.
 */
package in.mc.recruit.utils.address;

import com.dj.basemodule.base.BaseModel;

public class AddressResponse extends BaseModel {

    /**
     * Until a setter runs, ints read as 0, booleans as false and strings as null, so an unset
     * record looks the same as one set to those values.
     */
    private int id;
    private String initchar;
    private String name;
    /**
     * A plain int; nothing here checks that it matches another record's id.
     */
    private int parent;
    private boolean iscity;
    private int level;
    private int opstatus;
    private String letter;
    private boolean isfarzone;
    private String pinyin;
    private boolean isprovince;
    private boolean isleaf;

    public int getId() {
        return id;
    }

    public String getInitchar() {
        return initchar;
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

    public int getOpstatus() {
        return opstatus;
    }

    public int getParent() {
        return parent;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * The boolean getters reuse the field names as they stand, with no get prefix, while their
     * setters add a set prefix, as in setIscity.
     */
    public boolean iscity() {
        return iscity;
    }

    public boolean isfarzone() {
        return isfarzone;
    }

    public boolean isleaf() {
        return isleaf;
    }

    public boolean isprovince() {
        return isprovince;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitchar(String initchar) {
        this.initchar = initchar;
    }

    public void setIscity(boolean iscity) {
        this.iscity = iscity;
    }

    public void setIsfarzone(boolean isfarzone) {
        this.isfarzone = isfarzone;
    }

    public void setIsleaf(boolean isleaf) {
        this.isleaf = isleaf;
    }

    public void setIsprovince(boolean isprovince) {
        this.isprovince = isprovince;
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

    public void setOpstatus(int opstatus) {
        this.opstatus = opstatus;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
