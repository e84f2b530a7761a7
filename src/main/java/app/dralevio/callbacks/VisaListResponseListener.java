/*
 * Turns the "visa" array of a reply into VisaBean objects for MyPassportFragment. Each country
 * name is added to items and each bean to countries; the adapter is then refreshed and a fresh
 * ViewPagerAdapter holding one VisaFragment is installed. noDataText is hidden when visas arrive.
 */
package app.dralevio.callbacks;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Bean.VisaBean;
import com.fenlazo.dralevio.Fragment.MyPassportFragment;
import com.fenlazo.dralevio.Fragment.VisaFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VisaListResponseListener implements Response.Listener {
    public final MyPassportFragment fragment;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONArray jSONArray = new JSONObject(json).getJSONArray("visa");
            // An empty array only shows noDataText. The pager is not set up in that case.
            if (jSONArray.length() > 0) {
                this.fragment.noDataText.setVisibility(View.GONE);
                for (int i = 0; i < jSONArray.length(); i++) {
                    VisaBean visaBean = new VisaBean();
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // visa_country, time and trip_id are required. A missing one throws, and the
                    // catch only refreshes the adapter, keeping the rows added so far.
                    visaBean.setVisa_country(jSONObject.getString("visa_country"));
                    visaBean.setTime(jSONObject.getString("time"));
                    visaBean.setTrip_id(jSONObject.getString("trip_id"));
                    // user may be absent or JSON null, and either way the bean gets no UserBean. A
                    // present user must hold id, name and profile_pic.
                    if (jSONObject.has("user") && !jSONObject.isNull("user")) {
                        UserBean userBean = new UserBean();
                        JSONObject jSONObject2 = jSONObject.getJSONObject("user");
                        userBean.setId(jSONObject2.getString("id"));
                        userBean.setName(jSONObject2.getString("name"));
                        userBean.setProfile_pic(jSONObject2.getString("profile_pic"));
                        visaBean.setUserBean(userBean);
                    }
                    // Each visa adds exactly one entry to items and one to countries.
                    this.fragment.items.add(jSONObject.getString("visa_country"));
                    this.fragment.countries.add(visaBean);
                }
                this.fragment.adapter.notifyDataSetChanged();
                MyPassportFragment myPassportFragment = this.fragment;
                ViewPager viewPager = myPassportFragment.viewPager;
                // A new adapter replaces any earlier one each time visas arrive; it holds a single
                // VisaFragment titled Story.
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(myPassportFragment.getActivity().getSupportFragmentManager(), 1);
                viewPagerAdapter.addFragment(new VisaFragment(), "Story");
                viewPager.setAdapter(viewPagerAdapter);
                myPassportFragment = this.fragment;
                // The offscreen limit follows the number of stored visas, so 3 visas set a limit
                // of 3.
                myPassportFragment.viewPager.setOffscreenPageLimit(myPassportFragment.countries.size());
                return;
            }
            this.fragment.noDataText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Catches any exception, including one from the pager setup. The adapter is still
            // notified so that the parsed rows show.
            e.printStackTrace();
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    public VisaListResponseListener(MyPassportFragment fragment) {
        this.fragment = fragment;
    }
}
