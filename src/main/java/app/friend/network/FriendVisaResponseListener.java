/*
 * Fills a friend's passport screen from the response's visa array. Each entry becomes a VisaBean,
 * with a UserBean attached when present. Its country goes into countryList and the bean into
 * visaCountryList. The list adapter is then notified, and if the fragment still has an activity,
 * the view pager gets a new adapter holding one FriendVisaFragment for the same user. An empty
 * array shows noDataText instead.
 */
package app.friend.network;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Bean.VisaBean;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendPassportFragment;
import com.fenlazo.dralevio.Fragment.FriendVisaFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FriendVisaResponseListener implements Response.Listener {
    public final FriendPassportFragment fragment;

    public FriendVisaResponseListener(FriendPassportFragment friendPassportFragment) {
        this.fragment = friendPassportFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        FriendPassportFragment friendPassportFragment = this.fragment;
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray("visa");
            if (jSONArray.length() > 0) {
                // Hides the no-data text once entries exist.
                friendPassportFragment.noDataText.setVisibility(View.GONE);
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Each entry has its own try, so a malformed entry is logged and skipped while
                    // the remaining entries still load; the outer catch would stop the whole loop.
                    try {
                        JSONObject visaObject = jSONArray.getJSONObject(i);
                        VisaBean visaBean = new VisaBean();
                        visaBean.setVisa_country(visaObject.getString("visa_country"));
                        visaBean.setTime(visaObject.getString("time"));
                        visaBean.setTrip_id(visaObject.getString("trip_id"));
                        // The user object is optional. Checking has together with isNull skips
                        // both a missing key and an explicit JSON null, leaving the bean without a
                        // UserBean.
                        if (visaObject.has("user") && !visaObject.isNull("user")) {
                            UserBean userBean = new UserBean();
                            JSONObject jSONObject = visaObject.getJSONObject("user");
                            userBean.setId(jSONObject.getString("id"));
                            userBean.setName(jSONObject.getString("name"));
                            userBean.setProfile_pic(jSONObject.getString("profile_pic"));
                            visaBean.setUserBean(userBean);
                        }
                        // Both lists are appended only after every getString for the entry has
                        // succeeded, so they stay the same length and matched index by index.
                        friendPassportFragment.countryList.add(visaObject.getString("visa_country"));
                        friendPassportFragment.visaCountryList.add(visaBean);
                    } catch (JSONException entryException) {
                        entryException.printStackTrace();
                    }
                }
                friendPassportFragment.visaCountryAdapter.notifyDataSetChanged();
                // Without an activity there is no fragment manager for the pager adapter, so the
                // method stops after the list adapter has been notified.
                if (friendPassportFragment.getActivity() == null) {
                    return;
                }
                ViewPager viewPager = friendPassportFragment.viewPager;
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(friendPassportFragment.getActivity().getSupportFragmentManager(), 1);
                viewPagerAdapter.addFragment(new FriendVisaFragment(friendPassportFragment.userId, friendPassportFragment.firstName, friendPassportFragment.lastName), "Story");
                viewPager.setAdapter(viewPagerAdapter);
                friendPassportFragment.viewPager.setOffscreenPageLimit(friendPassportFragment.visaCountryList.size());
                return;
            }
            friendPassportFragment.noDataText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // A missing visa key or invalid JSON ends up here, and the screen is left as it was.
            e.printStackTrace();
        }
    }
}
