package om.digitalorbits.qeyafah.utils;

import java.io.Serializable;

/**
 * A product size. A product without one holds the text "null" in both fields.
 */
public class Size implements Serializable {
    private String sid, name;

    public Size(String sid, String name) {
        this.sid = sid;
        this.name = name;
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }
}
