package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MyExploreBean {
    public ExploreMemoryBean exploreMemoryBean;
    public ExploreTripBean exploreTripBean;

    public ExploreMemoryBean getExploreMemoryBean() {
        return exploreMemoryBean;
    }

    public ExploreTripBean getExploreTripBean() {
        return exploreTripBean;
    }

    public void setExploreMemoryBean(ExploreMemoryBean exploreMemoryBean) {
        this.exploreMemoryBean = exploreMemoryBean;
    }

    public void setExploreTripBean(ExploreTripBean exploreTripBean) {
        this.exploreTripBean = exploreTripBean;
    }
}
