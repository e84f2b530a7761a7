/*
 * Turns the places JSON response into MemoryAllData items, appends them to the fragment's list,
 * then refreshes the adapter. The body must have a true "return" flag and a nested data.data
 * array, or nothing is added. Each item's flat fields are mandatory. The rating, memory_doc, trip
 * and user blocks are optional and are parsed only when present and non-null.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Rating;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacesResponseListener implements Response.Listener<String> {
	public final CountryPlacesTabFragment fragment;

	/**
	 * Volley delivers responses on the main thread, so the fragment's list and adapter are touched
	 * here without locking.
	 */
	@SuppressLint("LongLogTag")
	@Override
	public final void onResponse(String response) {
		MemoryDocBean memoryDocBean;
		Rating rating;

		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean status = jsonObject.getBoolean("return");

			// A false flag leaves the list unchanged and does not call the adapter.
			if (status) {
				jsonObject = jsonObject.getJSONObject("data");
				JSONArray array = jsonObject.getJSONArray("data");

				// An empty array also skips notification, so the list keeps whatever it already
				// held.
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						MemoryAllData mad = new MemoryAllData();

						JSONObject object = array.getJSONObject(i);
						// These fields are required. A missing one throws, and the outer catch
						// stops parsing. Items already added stay in the list, and the adapter is
						// notified of them.
						mad.setId(object.getString("id"));
						mad.setUser_id(object.getString("user_id"));
						mad.setTrip_id(object.getString("trip_id"));
						mad.setPost_text(object.getString("post_text"));
						mad.setLocation(object.getString("location"));
						mad.setLat(object.getString("lat"));
						mad.setLng(object.getString("lng"));
						mad.setTime(object.getString("time"));
						mad.setFligh_high_count(object.getString("fligh_high_count"));
						mad.setComment_count(object.getString("comment_count"));
						mad.setIs_liked_count(object.getString("is_liked_count"));
						mad.setRatings(object.getString("ratings"));

						// Errors in the rating block are caught here, so a malformed rating drops
						// only that item's ratings instead of ending the whole parse. For example,
						// if the second of three ratings lacks review, setRating is never reached,
						// yet the item is still added.
						try {
							if (object.has("rating") && !object.isNull("rating")) {
								JSONArray ratingArray = object.getJSONArray("rating");
								// An empty array leaves the item's rating unset rather than
								// setting an empty list.
								if (ratingArray.length() > 0) {
									ArrayList<Rating> ratings = new ArrayList<>();
									for (int j = 0; j < ratingArray.length(); j++) {
										JSONObject jsonObject1 = ratingArray.getJSONObject(j);
										rating = new Rating();
										rating.setId(jsonObject1.getInt("id"));
										rating.setUserId(jsonObject1.getInt("user_id"));
										rating.setMemoryId(jsonObject1.getInt("memory_id"));
										rating.setReview(jsonObject1.getInt("review"));
										rating.setCreatedAt(jsonObject1.getString("created_at"));
										rating.setUpdatedAt(jsonObject1.getString("updated_at"));
										rating.setTime(jsonObject1.getInt("time"));
										ratings.add(rating);
									}
									mad.setRating(ratings);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Unlike ratings, a bad memory_doc, trip or user field is not caught
						// locally. It ends the remaining parse through the outer catch, and the
						// current item is not added.
						if (object.has("memory_doc") && !object.isNull("memory_doc")) {
							JSONArray docArray = object.getJSONArray("memory_doc");
							if (docArray.length() > 0) {
								ArrayList<MemoryDocBean> arrayList = new ArrayList();
								for (int k = 0; k < docArray.length(); k++) {
									JSONObject docObject = docArray.getJSONObject(k);
									memoryDocBean = new MemoryDocBean();
									memoryDocBean.setId(docObject.getString("id"));
									memoryDocBean.setUser_id(docObject.getString("user_id"));
									memoryDocBean.setTrip_id(docObject.getString("trip_id"));
									memoryDocBean.setMemory_id(docObject.getString("memory_id"));
									memoryDocBean.setExperience_id(docObject.getString("experience_id"));
									memoryDocBean.setFile(docObject.getString("file"));
									memoryDocBean.setFile_type(docObject.getString("file_type"));
									memoryDocBean.setTime(docObject.getString("time"));
									arrayList.add(memoryDocBean);
								}
								mad.setMemoryDocBeanList(arrayList);
							}
						}

						if (object.has("trip") && !object.isNull("trip")) {
							JSONObject tripObject = object.getJSONObject("trip");
							Trip trip = new Trip();
							trip.setId(tripObject.getInt("id"));
							trip.setUser_id(tripObject.getInt("user_id"));
							trip.setTitle(tripObject.getString("title"));
							// trip_category is the only optional trip field; the others throw when
							// missing.
							if (tripObject.has("trip_category") && !tripObject.isNull("trip_category")) {
								trip.setTrip_category(tripObject.getInt("trip_category"));
							}
							trip.setCover_img(tripObject.getString("cover_img"));
							trip.setStart_location(tripObject.getString("start_location"));
							trip.setEnd_location(tripObject.getString("end_location"));
							trip.setStart_lat(tripObject.getString("start_lat"));
							trip.setStart_lng(tripObject.getString("start_lng"));
							trip.setEnd_lat(tripObject.getString("end_lat"));
							trip.setEnd_lng(tripObject.getString("end_lng"));
							trip.setCity(tripObject.getString("city"));
							trip.setState(tripObject.getString("state"));
							trip.setCountry(tripObject.getString("country"));
							trip.setStart_time(tripObject.getString("start_time"));
							trip.setEnd_time(tripObject.getString("end_time"));
							mad.setTrip(trip);
						}

						if (object.has("user") && !object.isNull("user")) {
							JSONObject userObject = object.getJSONObject("user");
							UserBean userBean = new UserBean();
							userBean.setId(userObject.getString("id"));
							userBean.setName(userObject.getString("name"));
							userBean.setEmail(userObject.getString("email"));
							userBean.setProfile_pic(userObject.getString("profile_pic"));
							mad.setUserBean(userBean);
						}
						// The item is added only after every block has parsed, so a half-built
						// item never reaches the list.
						fragment.places.add(mad);
					}
					fragment.adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			// Catching Exception rather than only JSONException means any runtime error during
			// parsing is also logged here instead of reaching Volley.
			e.printStackTrace();
			fragment.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The listener writes into this fragment's list and adapter, whichever view instance they
	 * belong to when the response arrives.
	 */
	public PlacesResponseListener(CountryPlacesTabFragment countryPlacesTabFragment) {
		this.fragment = countryPlacesTabFragment;
	}
}
