package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class GoogleReviewBean {
    public String author_name;
    public String author_url;
    public String language;
    public String profile_photo_url;
    public String rating;
    public String relative_time_description;
    public String text;
    public String time;

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setAuthor_url(String author_url) {
        this.author_url = author_url;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProfile_photo_url(String profile_photo_url) {
        this.profile_photo_url = profile_photo_url;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRelative_time_description(String relative_time_description) {
        this.relative_time_description = relative_time_description;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
