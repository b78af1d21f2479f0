/*
 * Holds one category record as plain strings plus its list of Size entries, with a getter and
 * setter for each field and no checks on any value.
 */
package om.digitalorbits.qeyafah.utils;

import java.util.ArrayList;

public class Category {
    private String sid,name,active,isLock;
    /**
     * The list passed in is stored as given, and getSizes hands back that same list, so changes
     * made through either side show up in both.
     */
    private ArrayList<Size> sizes;

    public Category(String sid, String name, String active, String isLock, ArrayList<Size> sizes) {
        this.sid = sid;
        this.name = name;
        this.active = active;
        this.isLock = isLock;
        this.sizes = sizes;
    }

    public String getActive() {
        return active;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public ArrayList<Size> getSizes() {
        return sizes;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSizes(ArrayList<Size> sizes) {
        this.sizes = sizes;
    }
}
