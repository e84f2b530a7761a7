/*
 * Parses the server's check-in list and adds one UserBean to the radar fragment's clusteredItems
 * for each check-in entry that has a user. It then asks the fragment to render clusters on its
 * map. The progress dialog is dismissed before parsing, so it closes whether or not parsing
 * succeeds. Items are only appended here and never cleared, so the list keeps growing across
 * responses unless the fragment clears it.
 */
package radar.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Radar.MyRadarFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckInResponseListener implements Response.Listener
{
    public final MyRadarFragment fragment;

    @Override
    public final void onResponse(Object response)
    {
        // The raw listener receives the body as Object. The cast assumes a string body, as
        // MapCheckInRequest delivers.
        String result = (String) response;
        MyUtils.dismisProgressDialog();

        try
        {
            JSONObject jsonObject = new JSONObject(result);
            // If "return" is missing, getBoolean throws and the toast branch runs. A false value
            // does nothing.
            boolean status = jsonObject.getBoolean("return");

            if(status)
            {
                JSONArray locations = jsonObject.getJSONArray("data");
                if (locations.length() > 0)
                {
                    for (int i = 0; i < locations.length(); i++)
                    {
                        ExploreAllData model = new ExploreAllData();
                        JSONObject data = locations.getJSONObject(i);
                        String type = data.getString("type");
                        JSONObject entity = locations.getJSONObject(i);
                        type = data.getString("type");

                        // Entries are kept only when their type is "checkIn", ignoring case. Other
                        // types are skipped.
                        if(type.equalsIgnoreCase("checkIn"))
                        {
                            String name = data.getString("location_name");

                            // Entries with a missing or null user are skipped. Coordinates come
                            // from the entry itself, while id, name, email and picture come from
                            // the nested user.
                            if(data.has("user") && !data.isNull("user"))
                            {
                                final JSONObject userJSON = data.getJSONObject("user");

                                final UserBean user = new UserBean();
                                name = data.getString("location_name");
                                user.setLat(data.getString("latitude"));
                                user.setLng(data.getString("longitude"));
                                user.setId(userJSON.getString("id"));
                                user.setName(userJSON.getString("name"));
                                user.setEmail(userJSON.getString("email"));
                                user.setProfile_pic(userJSON.getString("profile_pic"));

                                fragment.clusteredItems.add(user);
                            }
                        }
                    }
                    // Rendering runs once after the loop, and only for a non-empty array. An empty
                    // array leaves the map unchanged.
                    MyRadarFragment.renderClusters(fragment, fragment.map, fragment.clusteredItems);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Malformed JSON shows a short toast. Any other exception, such as a failed cast, is
            // only logged.
            Toast.makeText(fragment.getActivity(),"Something went wrong.",Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public CheckInResponseListener(MyRadarFragment fragment)
    {
        this.fragment = fragment;
    }
}
