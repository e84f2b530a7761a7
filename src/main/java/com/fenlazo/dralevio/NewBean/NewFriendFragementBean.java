/*
 * A mutable holder that groups trip, memory, souvenir, visa and hangout models and beans into one
 * object so they can be passed together. Every field is public and also has a plain getter and
 * setter, so callers may read or write it either way with the same effect. The accessors do not
 * validate or copy anything, and every field is null until it is set.
 */
package com.fenlazo.dralevio.NewBean;

import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Bean.SouvenirBean;
import com.fenlazo.dralevio.Bean.VisaBean;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Model.HangoutModel;
import com.fenlazo.dralevio.Model.TripsDataModel;

public class NewFriendFragementBean {
    public TripsDataModel tripsDataModel;
    public MemoryDataModel memoryDataModel;
    public SouvenirBean souvenirBean;
    public VisaBean visaBean;
    /**
     * HangoutModel and HangoutBean are separate types held side by side, so a holder may carry
     * either, both or neither.
     */
    public HangoutModel hangoutModel;
    public HangoutBean hangoutBean;

    public HangoutMemory getHangoutMemory() {
        return hangoutMemory;
    }

    public void setHangoutMemory(HangoutMemory hangoutMemory) {
        this.hangoutMemory = hangoutMemory;
    }

    /**
     * Declared after its accessors; where a field is declared in the class does not change how it
     * behaves.
     */
    public HangoutMemory hangoutMemory;

    public HangoutBean getHangoutBean() {
        return hangoutBean;
    }

    public void setHangoutBean(HangoutBean hangoutBean) {
        this.hangoutBean = hangoutBean;
    }

    public VisaBean getVisaBean() {
        return visaBean;
    }

    public void setVisaBean(VisaBean visaBean) {
        this.visaBean = visaBean;
    }

    public SouvenirBean getSouvenirBean() {
        return souvenirBean;
    }

    public void setSouvenirBean(SouvenirBean souvenirBean) {
        this.souvenirBean = souvenirBean;
    }

    public MemoryDataModel getMemoryDataModel() {
        return memoryDataModel;
    }

    public void setMemoryDataModel(MemoryDataModel memoryDataModel) {
        this.memoryDataModel = memoryDataModel;
    }

    public TripsDataModel getTripsDataModel() {
        return tripsDataModel;
    }

    public void setTripsDataModel(TripsDataModel tripsDataModel) {
        this.tripsDataModel = tripsDataModel;
    }

    public HangoutModel getHangoutModel() {
        return hangoutModel;
    }

    public void setHangoutModel(HangoutModel hangoutModel) {
        this.hangoutModel = hangoutModel;
    }

    /**
     * Returns hangoutDataBean, a second HangoutBean slot that is independent of hangoutBean.
     * Setting one leaves the other unchanged, so callers must use the matching getter and setter
     * pair.
     */
    public HangoutBean getHangoutDataBean() {
        return hangoutDataBean;
    }

    public void setHangoutDataBean(HangoutBean hangoutDataBean) {
        this.hangoutDataBean = hangoutDataBean;
    }

    public HangoutBean hangoutDataBean;
}
