/*
 * Holds one product image record (id, file name, full path, size and date), all as strings, with a
 * getter and setter for each and no checks or parsing. It implements Serializable and has only
 * String fields, so serializing a Product carries its images along.
 */
package om.digitalorbits.qeyafah.utils;

import java.io.Serializable;

public class ProductImg implements Serializable {
    /**
     * file_size stays text, so any arithmetic on it needs parsing by the caller.
     */
    private String sid,file_name,full_path,file_size,addedDate;

    public ProductImg(String sid, String file_name, String full_path, String file_size, String addedDate) {
        this.sid = sid;
        this.file_name = file_name;
        this.full_path = full_path;
        this.file_size = file_size;
        this.addedDate = addedDate;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getFull_path() {
        return full_path;
    }

    public String getSid() {
        return sid;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
