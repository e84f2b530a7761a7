/*
 * Parses a Places nearby-search response into HappeningPlacesBean items appended to the
 * friends-checkin fragment's places list, then clusters them on the fragment's map. The loading
 * animation is hidden first, so it disappears even when parsing fails. Each result gets an index
 * id, coordinates, place id, name, status, icon, vicinity, rating, an optional photo URL and an
 * open flag. Each response builds a new ClusterManager with HappeningMarkerClusterRenderer and
 * gives it the whole places list, which DistanceSpinnerListener clears before each new search.
 */
package radar.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.android.volley.Response;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.GoogleMap.HappeningMarkerClusterRenderer;
import com.fenlazo.dralevio.Radar.MyFriendsCheckinFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacesResponseListener implements Response.Listener
{
    public final MyFriendsCheckinFragment fragment;

    public PlacesResponseListener(MyFriendsCheckinFragment fragment)
    {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onResponse(Object response)
    {
        // The cast assumes the request delivered a string body.
        String result = (String) response;
        fragment.loadingAnimation.cancelAnimation();
        fragment.loadingAnimation.setVisibility(View.GONE);

        try
        {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray placesArray = jsonObject.getJSONArray("results");
            // An empty results array adds nothing and skips clustering, so the map is not redrawn.
            if (placesArray.length() > 0)
            {
                for (int i = 0; i < placesArray.length(); i++)
                {
                    JSONObject placeJson = placesArray.getJSONObject(i);
                    HappeningPlacesBean poi = new HappeningPlacesBean();
                    // The id is the position within this response: "0", "1", and so on. It is
                    // unique only within one response, not across appended responses.
                    poi.setId(i + "");
                    JSONObject geometry = placeJson.getJSONObject("geometry");
                    JSONObject location = geometry.getJSONObject("location");
                    // getString returns numeric JSON as text; for example, a lat of 12.5 is stored
                    // as "12.5".
                    poi.setLattitude(location.getString("lat"));
                    poi.setLongitude(location.getString("lng"));
                    poi.setPlace_id(placeJson.getString("place_id"));
                    poi.setPlace(placeJson.getString("name"));
                    poi.setPlace_title(placeJson.getString("name"));
                    // optString tolerates a missing business_status or rating. A missing required
                    // key such as icon or vicinity throws JSONException and ends the loop.
                    poi.setBusiness_status(placeJson.optString("business_status"));
                    poi.setIcon(placeJson.getString("icon"));
                    poi.setVicinity(placeJson.getString("vicinity"));
                    poi.setRating(placeJson.optString("rating"));
                    // Only the first photo's reference is used, requested at maxwidth 400. If
                    // there are no photos or the array is empty, the photo stays unset.
                    if(placeJson.has("photos"))
                    {
                        JSONArray photos = placeJson.getJSONArray("photos");
                        if(photos.length() != 0)
                        {
                            JSONObject object1 = photos.getJSONObject(0);
                            String photoReference = object1.getString("photo_reference");
                            String url = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + photoReference + "&key=YOUR_GOOGLE_API_KEY";
                            poi.setPhoto(url);
                        }
                    }

                    // Places without opening hours are treated as open
                    if (placeJson.has("opening_hours"))
                    {
                        JSONObject open_hours = placeJson.getJSONObject("opening_hours");
                        // getBoolean throws if opening_hours exists but lacks open_now, which
                        // aborts the parse.
                        boolean openNow = open_hours.getBoolean("open_now");
                        if (openNow)
                        {
                            poi.setOpen_now(true);
                        } else
                        {
                            poi.setOpen_now(false);
                        }

                    } else
                    {
                        poi.setOpen_now(true);
                    }
                    // Items are added one at a time. A JSONException partway through keeps the
                    // earlier items in places but skips clustering.
                    fragment.places.add(poi);
                }

                GoogleMap nMap = fragment.map;
                ArrayList<HappeningPlacesBean> aPlaces = fragment.places;
                // Clustering is skipped when the fragment has no activity or context, for example
                // after it detaches before the response arrives. The parsed places stay in the
                // list.
                if(fragment.getActivity() != null && fragment.getContext()!= null)
                {
                    ClusterManager<HappeningPlacesBean> mClusterManager = new ClusterManager<>(fragment.getActivity(), nMap);
                    HappeningMarkerClusterRenderer renderer = new HappeningMarkerClusterRenderer(fragment.getActivity(),nMap, mClusterManager);
                    mClusterManager.setRenderer(renderer);
                    mClusterManager.addItems(aPlaces);
                    mClusterManager.setAnimation(true);
                    // With animation on, cluster() groups the added items and renders them through
                    // the custom renderer.
                    mClusterManager.cluster();
                }
            }
        }
        catch (JSONException e)
        {
            // Parse errors are only logged, and no message is shown to the user.
            e.printStackTrace();
        }
    }
}
