/*
 * Holds one string given at construction; no method changes it.
 */
package unnamed;

public class TextHolder {
    private String text;

    public TextHolder(String val) {
        this.text = val;
    }

    public String getText() {
        return this.text;
    }

}
