/*
 * Plain holder that pairs a String object_type with three payload references (a trending memory, a
 * famous blogger and a famous traveller), each with a public field, getter and setter. Nothing
 * here links object_type to which payload is filled, enforces that only one payload is set, or
 * validates any value.
 */
package com.fenlazo.dralevio.Adapter;

import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Fragment.bloggerFragments.FamousBloggerModel;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;

public class TopBlogerTravelr {

    /**
     * Stored and returned exactly as given, with no checking against the payload fields.
     */
    public String object_type;


    /**
     * Public fields and setters both write the same state, so either can be used to change a
     * payload.
     */
    public TrendingMemoryPojo trendingMemoryPojo;
    public FamousBloggerModel famousBloggerModel;
    public FamousTravellerBean famousTravellerBean;


    public FamousBloggerModel getFamousBloggerModel() {
        return famousBloggerModel;
    }

    public void setFamousBloggerModel(FamousBloggerModel famousBloggerModel) {
        this.famousBloggerModel = famousBloggerModel;
    }

    public FamousTravellerBean getFamousTravellerBean() {
        return famousTravellerBean;
    }

    public void setFamousTravellerBean(FamousTravellerBean famousTravellerBean) {
        this.famousTravellerBean = famousTravellerBean;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public TrendingMemoryPojo getTrendingMemoryPojo() {
        return trendingMemoryPojo;
    }

    public void setTrendingMemoryPojo(TrendingMemoryPojo trendingMemoryPojo) {
        this.trendingMemoryPojo = trendingMemoryPojo;
    }
}
