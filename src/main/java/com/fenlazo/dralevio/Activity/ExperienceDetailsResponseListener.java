/*
 * Fills the ViewExpreince screen from an experience-details JSON response. It loads the cover and
 * host images with Glide, sets the text fields, and stores the host's phone number on the
 * activity. It appends gallery images and event dates to the static lists on ViewExpreince and
 * then refreshes their adapters.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExperienceDetailsResponseListener implements Response.Listener {
    public final ViewExpreince experience;

    public ExperienceDetailsResponseListener(ViewExpreince viewExpreince) {
        experience = viewExpreince;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so this listener relies on its request delivering the
        // raw body as text.
        String response1 = (String) response;
        // The dialog is closed before parsing, so it goes away even when the body is malformed or
        // "return" is false.
        MyUtils.dismisProgressDialog();
        try {

            JSONObject result = new JSONObject(response1);
            // When "return" is false, no view or list is touched.
            if (result.getBoolean("return")) {
                // Image paths in the response are relative, so they are prefixed with the site's
                // base URL before loading.
                String image = (String) result.getJSONObject("data").get("picture");
                Glide.with(experience)
                        .load("https://www.journeys.example/" + image)
                        .placeholder(R.drawable.upper_shadow)
                        .into(experience.backgroundImage);
                Glide.with(experience)
                        .load("https://www.journeys.example/" + result.getJSONObject("data").getJSONObject("user").get("profile_pic"))
                        .placeholder(R.drawable.upper_shadow)
                        .into(experience.hostImage);
                // String.valueOf keeps a numeric mobile value usable, and the result is stored on
                // the activity as phoneNumber.
                experience.phoneNumber = String.valueOf(result.getJSONObject("data").getJSONObject("user").get("mobile"));
                // host_name fills both this call label and hotspotTv below.
                experience.callToHostTv.setText("Call Host " + result.getJSONObject("data").get("host_name").toString());
                experience.nameTv.setText(result.getJSONObject("data").get("name").toString());
                experience.cityTv.setText(result.getJSONObject("data").get("city_name").toString());
                experience.hotspotTv.setText(result.getJSONObject("data").get("host_name").toString());
                experience.experienceTv.setText(result.getJSONObject("data").get("what_experience").toString());
                experience.includeTv.setText(result.getJSONObject("data").get("what_include").toString());
                experience.cancellationPolicyTv.setText(result.getJSONObject("data").get("cancell_policy").toString());
                experience.boringTv.setText(result.getJSONObject("data").get("what_boring").toString());
                JSONArray images = result.getJSONObject("data").getJSONArray("images");

                // The photos header is shown only when at least one image exists, and hidden
                // otherwise.
                if (images.length() > 0) {
                    experience.photoTv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < images.length(); i++) {
                        ViewExpreince.GallryData gallryData = experience.new GallryData();
                        gallryData.setImage(images.getJSONObject(i).getString("image"));
                        // Items are added to ViewExpreince's static list without clearing it
                        // first, so anything already in that list stays.
                        ViewExpreince.gallryData.add(gallryData);
                    }
                    experience.galleryAdapter.notifyDataSetChanged();
                } else {
                    experience.photoTv.setVisibility(View.GONE);
                }

                JSONArray dateArray = result.getJSONObject("data").getJSONArray("events");
                // An empty events array adds nothing and leaves the date adapter un-notified.
                if (dateArray.length() > 0) {
                    for (int i = 0; i < dateArray.length(); i++) {
                        ViewExpreince.EventDate eventDate = experience.new EventDate();
                        eventDate.setDate(dateArray.getJSONObject(i).getString("date"));
                        eventDate.setDay(dateArray.getJSONObject(i).getString("day"));
                        eventDate.setStart_time(dateArray.getJSONObject(i).getString("start_time"));
                        eventDate.setEnd_time(dateArray.getJSONObject(i).getString("end_time"));
                        eventDate.setAdmin_experience_id(dateArray.getJSONObject(i).getString("admin_experience_id"));
                        eventDate.setId(dateArray.getJSONObject(i).getString("id"));
                        ViewExpreince.eventDates.add(eventDate);
                    }
                    experience.eventDateAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            experience.galleryAdapter.notifyDataSetChanged();
            experience.eventDateAdapter.notifyDataSetChanged();
        }
    }
}
