/*
 * Holds a country's id and name with a visa flag; the accessors read and write the public fields
 * directly, and the flag stays false until setVisa is called with true.
 */
package com.fenlazo.dralevio.Bean;

public class CountryBean {
    public String id;
    public String name;
    public boolean visa;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isVisa() {
        return this.visa;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisa(boolean visa) {
        this.visa = visa;
    }
}
