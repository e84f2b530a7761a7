/*
 * Holds one vendor's name, contact person, two address lines, city id and banner image as public
 * strings. The accessors use underscore spellings, such as getVendor_name for vendorName. Getters
 * return fields as stored, null included, and setters assign without checks.
 */
package com.fenlazo.dralevio.Model.ExploreFiveTypes;

public class Vendor {

    public String address2;
    public String contactPerson;
    public String address1;
    public String vendorName;
    public String cityId;
    public String id;
    public String bannerImage;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * Both getBanner_image and setBanner_image work on bannerImage; through accessors, the field
     * is reached only by this snake_case name.
     */
    public String getBanner_image() {
        return bannerImage;
    }

    public void setBanner_image(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getCity_id() {
        return cityId;
    }

    public void setCity_id(String cityId) {
        this.cityId = cityId;
    }

    public String getContact_person() {
        return contactPerson;
    }

    public void setContact_person(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVendor_name() {
        return vendorName;
    }

    public void setVendor_name(String vendorName) {
        this.vendorName = vendorName;
    }

}
