/*
 * Holds one order as a serializable value so that the whole order, product list included, can
 * travel as an Intent extra; the constructor sets every field once.
 */
package app.orders;

import java.io.Serializable;
import java.util.ArrayList;

import om.digitalorbits.qeyafah.utils.Product;

/**
 * One order of getOrders, passed whole to MyOrderDetailsActivity as the "orderObj" extra.
 */
public class Order implements Serializable {
    /**
     * Every field is text, isGift included, so the gift flag is a string and not a boolean.
     */
    public String orderId, status, reserveDate, discount, isGift, giftName, giftMobile, addedDate;
    public ArrayList<Product> items;

    public Order(String orderId, String status, String reserveDate, String discount, String isGift,
                 String giftName, String giftMobile, String addedDate, ArrayList<Product> items) {
        this.orderId = orderId;
        this.status = status;
        this.reserveDate = reserveDate;
        this.discount = discount;
        this.isGift = isGift;
        this.giftName = giftName;
        this.giftMobile = giftMobile;
        this.addedDate = addedDate;
        this.items = items;
    }
}
