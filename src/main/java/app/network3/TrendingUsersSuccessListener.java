/*
 * Fills MyTrendingFiveAdapter's user list from a trending-users response. The list is replaced
 * with a new empty one before parsing. When "return" is true, each element of the nested data.data
 * array that has a non-null "user" object becomes a UserBean with id, name and profile picture. No
 * notify call is made here.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.MyAdapter.MyTrendingFiveAdapter;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendingUsersSuccessListener implements Response.Listener {
    public final MyTrendingFiveAdapter adapter;

    public TrendingUsersSuccessListener(MyTrendingFiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        // The list is reset before parsing, so a false flag, an empty array or a parse error
        // leaves the adapter with an empty list instead of the previous users.
        adapter.userBeans = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(res);
            boolean result = jObj.getBoolean("return");
            if (result) {
                JSONObject dataObject = jObj.getJSONObject("data");
                JSONArray jsonArray = dataObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject finalObject = jsonArray.getJSONObject(i);
                        // Entries whose "user" key is absent or null are skipped. For example,
                        // three entries where the second has "user": null give two beans.
                        if (finalObject.has("user") && !finalObject.isNull("user")) {
                            JSONObject userObject = finalObject.getJSONObject("user");
                            UserBean bean = new UserBean();
                            // getString throws if id, name or profile_pic is missing. The catch
                            // then ends the loop, and beans already added stay in the list.
                            bean.setId(userObject.getString("id"));
                            bean.setName(userObject.getString("name"));
                            bean.setProfile_pic(userObject.getString("profile_pic"));
                            adapter.userBeans.add(bean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
