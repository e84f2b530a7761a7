/*
 * Volley success callback that rebuilds the trending adapter's user list from the reply. Entries
 * under data.data that have a non-null "user" become UserBean objects with id, name and profile
 * picture.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.MyAdapter.NewMyTrendingFiveAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendingUsersListener implements Response.Listener {

    public final NewMyTrendingFiveAdapter adapter;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The list is replaced before parsing, so a failed or rejected reply leaves it empty
        // rather than stale.
        adapter.userBeans = new ArrayList<UserBean>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {


                // Expects {"data":{"data":[...]}}; any other shape throws and is caught, leaving
                // the empty list.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        // Entries without a "user" key, or with null there, are skipped instead of
                        // aborting the loop.
                        if (object.has("user") && !object.isNull("user")) {
                            JSONObject user = object.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            // A user missing id, name or profile_pic throws here, ending the loop;
                            // beans already added stay in the list.
                            userBean.setId(user.getString("id"));
                            userBean.setName(user.getString("name"));
                            userBean.setProfile_pic(user.getString("profile_pic"));
                            adapter.userBeans.add(userBean);
                        }
                    }

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public TrendingUsersListener(NewMyTrendingFiveAdapter adapter) {
        this.adapter = adapter;
    }
}
