/*
 * Holds a visited country's name and year as two strings with plain accessors.
 */
package com.fenlazo.dralevio.Model;

public class VisitedCountryModel {

    /**
     * Both fields start null and change only through their setters or direct field writes.
     */
    public String countryYear;

    public String countryName;

    public VisitedCountryModel(int size) {
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryYear() {
        return countryYear;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryYear(String countryYear) {
        this.countryYear = countryYear;
    }
}
