package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.StoryModel;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class StoryBean {
    public String id;
    public List<StoryModel> storyModel;

    public String getId() {
        return id;
    }

    public List<StoryModel> getStoryModel() {
        return storyModel;
    }

    public void setId(String id) {
        this.id = id;
    }
}
