/*
 * Holds one offer: its id, the vendor and place ids, promo and coupon names, image, discount type,
 * start and end dates and value, all as strings, plus the linked Vendor object. The class only
 * stores what callers assign and does no date, discount or value handling.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

public class OfferList {


    public String id;
    public String vendor_id;
    public String place_id;
    public String promocode_name;
    public String coupon_code_name;
    public String image;
    /**
     * discount_type and value are stored separately and never combined here, so whatever applies
     * the discount must read both.
     */
    public String discount_type;
    /**
     * Dates stay raw strings with no parsing or range check, so an end_date earlier than
     * start_date is kept as given.
     */
    public String start_date;
    public String end_date;
    public String value;


    /**
     * vendor and vendor_id are assigned independently, so nothing here guarantees that they match.
     */
    public Vendor vendor;

    public String getCoupon_code_name() {
        return coupon_code_name;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPromocode_name() {
        return promocode_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getValue() {
        return value;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setCoupon_code_name(String coupon_code_name) {
        this.coupon_code_name = coupon_code_name;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setPromocode_name(String promocode_name) {
        this.promocode_name = promocode_name;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }
}
