/*
 * Volley success callback that fills the weather fields of the item at a fixed position, unless
 * the JSON "cod" reads "500" when compared ignoring case.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.ClasispostdataAdapter;

import org.json.JSONObject;

public final class WeatherResponseListener implements Response.Listener<String> {
  private final ClasispostdataAdapter adapter;
  private final int position;

  public WeatherResponseListener(ClasispostdataAdapter adapter, int pos) {
    this.adapter = adapter;
    this.position = pos;
  }

  @Override
  public void onResponse(String response) {
    try {
      JSONObject jSONObject = new JSONObject(response);
      if (!jSONObject.getString("cod").equalsIgnoreCase("500")) {
        // The temperature gets a "° C" suffix, and the first weather entry's icon code goes
        // between the OpenWeatherMap icon path and "@2x.png"; missing keys throw and are caught.
        adapter.items.get(position).setDgreee(jSONObject.getJSONObject("main").getString("temp") + "° C");
        adapter.items.get(position).setDgreeimage("https://openweathermap.org/img/wn/" + jSONObject.getJSONArray("weather").getJSONObject(0).getString("icon") + "@2x.png");
        adapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
