package ca.cyrovio.phas.map.utilities;

/**
 * A list or combo box item whose shown text can be changed in place, so that a new locale keeps
 * the item's identity.
 */
public class I18nStringObject {
    private String text = "";

    public void set(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
