/*
 * Carries one product as mostly string fields (identifiers, prices, text, status and date)
 * together with one Size and a list of ProductImg entries. Each field has a getter and setter with
 * no validation or conversion, so prices and dates stay text and callers must parse them. Because
 * the class is Serializable, Java serialization also writes the nested Size and image list, and it
 * fails with NotSerializableException if any referenced object isn't serializable.
 */
package om.digitalorbits.qeyafah.utils;

import java.io.Serializable;
import java.util.ArrayList;

public class Product implements Serializable {
    private String sid,name,category,code,price,description,status,showType,addedDate,newPrice;
    /**
     * Stored as a primitive, so it never holds null.
     */
    private boolean isNew;
    private Size size;
    private ArrayList<ProductImg> productImgs;

    /**
     * isNew is taken as a Boolean and unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public Product(String sid, String name, String category, String code, String price, String description, String status, String showType, String addedDate, String newPrice, Boolean isNew, Size size, ArrayList<ProductImg> productImgs) {
        this.sid = sid;
        this.name = name;
        this.category = category;
        this.code = code;
        this.price = price;
        this.description = description;
        this.status = status;
        this.showType = showType;
        this.addedDate = addedDate;
        this.newPrice = newPrice;
        this.isNew = isNew;
        this.size = size;
        this.productImgs = productImgs;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * getIsNew and isNew read the same field; getIsNew boxes the value into a Boolean.
     */
    public Boolean getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored list itself, so edits made through it change this product.
     */
    public ArrayList<ProductImg> getProductImgs() {
        return productImgs;
    }

    public String getShowType() {
        return showType;
    }

    public String getSid() {
        return sid;
    }

    public Size getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Unboxes just like the constructor, so a null argument throws NullPointerException; setNew
     * does the same job without boxing.
     */
    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductImgs(ArrayList<ProductImg> productImgs) {
        this.productImgs = productImgs;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
