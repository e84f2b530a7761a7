/*
 * Parses one page of a memory's likes and adds a UserBean for each like that has a user object.
 * The beans go into a list shared with a UserLikesListAdapter, which is then refreshed before the
 * empty-state text is shown or hidden. MemoryImagesViewHolder.loadLikes shows the progress bar and
 * queues the request with this listener, and onResponse hides that bar first. The list is only
 * appended to, so pages loaded one after another pile up, and the empty text depends on the list's
 * total size, not on the current page.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImagesLikesResponseListener implements Response.Listener<String> {
    public final ProgressBar bar;
    public final TextView view;
    /**
     * Raw list owned by the caller and also backing the adapter; nothing here removes entries, so
     * earlier pages remain.
     */
    public final List list;
    public final UserLikesListAdapter adapter;

    public ImagesLikesResponseListener(ProgressBar progressBar, TextView noLikeTv, List list, UserLikesListAdapter adapter) {
        this.bar=progressBar;
        this.view =noLikeTv;
        this.list=list;
        this.adapter=adapter;
    }

    @Override
    public final void onResponse(String response) {
        bar.setVisibility(View.GONE);
        // Any parse failure, such as a missing "name" key, jumps to the catch. The catch still
        // refreshes the adapter, so beans added before the bad entry are shown, and sets the empty
        // text from the list size.
        try
        {
            JSONObject jsonObject=new JSONObject(response);
            // When "return" is false, only the progress bar changes; the list, adapter and text
            // keep their state.
            if (jsonObject.getBoolean("return"))
            {
                JSONArray jsonArray=jsonObject.getJSONObject("data").getJSONArray("data");
                if (jsonArray.length()!=0)
                {
                    view.setVisibility(View.GONE);
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonLikeObject=jsonArray.getJSONObject(i);
                        // Entries without a "user", or with a JSON null one, are skipped: 4 likes
                        // with one null user add 3 beans.
                        if (jsonLikeObject.has("user")&&!jsonLikeObject.isNull("user"))
                        {
                            JSONObject jsonUserObject=jsonLikeObject.getJSONObject("user");
                            UserBean bean=new UserBean();
                            bean.setId(jsonUserObject.getString("id"));
                            bean.setName(jsonUserObject.getString("name"));
                            bean.setProfile_pic(jsonUserObject.getString("profile_pic"));

                            list.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Reached when a non-empty page added no beans and the list was already empty,
                    // for example page 1 whose users are all null.
                    if (list.size() == 0) {
                        view.setVisibility(View.VISIBLE);
                    }
                }else
                {
                    // An empty page shows the empty text only if no earlier page added anything.
                    if (list.size()!=0)
                    {
                        view.setVisibility(View.GONE);
                    }else
                    {
                        view.setVisibility(View.VISIBLE);
                    }
                }

            }
        }catch (Exception e)
        {e.printStackTrace(); adapter.notifyDataSetChanged(); view.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);}



    }
}
