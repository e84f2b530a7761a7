/*
 * Reports failed requests made for MyTrendingAdapter, such as MemoryLikeRequest5, through the
 * shared Volley error helper with the "MyExploreAdapter" tag and the adapter's context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyTrendingAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExploreErrorListener2 implements Response.ErrorListener {
    public final MyTrendingAdapter adapter;

    public MyExploreErrorListener2(MyTrendingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyExploreAdapter", adapter.context);
    }
}
