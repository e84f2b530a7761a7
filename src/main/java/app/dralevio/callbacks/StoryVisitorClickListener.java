/*
 * Opens a bottom sheet listing who viewed the current story and loads that list from the server.
 * The click pauses storiesView and builds the sheet with a RecyclerView, a progress layout and a
 * no-data text. It then replaces the fragment's visitors list and adapter before sending an
 * authenticated GET, whose listeners fill that list and toggle those two views. The visitors list
 * also serves as the request tag, which lets a later click cancel a request still in flight.
 */
package app.dralevio.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.StoryVisitorAdapter;
import com.fenlazo.dralevio.Fragment.NewStoryFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import util.UrlBuilder;

public final class StoryVisitorClickListener implements View.OnClickListener {
    public final NewStoryFragment fragment;

    public StoryVisitorClickListener(NewStoryFragment newStoryFragment) {
        this.fragment = newStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        NewStoryFragment newStoryFragment = this.fragment;
        newStoryFragment.storiesView.pause();
        String storyId = newStoryFragment.storyId;
        View dialogView = newStoryFragment.getLayoutInflater().inflate(R.layout.story_visitor_dialog_layout, null);
        BottomSheetDialog dialog = new BottomSheetDialog(newStoryFragment.getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(dialogView);
        // design_bottom_sheet is the container that BottomSheetDialog wraps the content in, and
        // its behavior controls the sheet's height and state.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
        behavior.setSkipCollapsed(false);
        behavior.setPeekHeight(100);
        // The sheet opens fully; the 100 px peek height applies only once
        // the sheet is dragged down to collapsed.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        RelativeLayout relativeLayout = (RelativeLayout) dialogView.findViewById(R.id.progressBar);
        TextView textView = (TextView) dialogView.findViewById(R.id.noDataTv);
        // Cancels the previous click's request, whose tag is the old list. The response listener
        // reads fragment.visitors only when it runs, so an uncancelled old response would add its
        // rows into the new list created next.
        if (newStoryFragment.visitors != null) {
            MyApplication.mRequestQue.cancelAll(newStoryFragment.visitors);
        }
        // A fresh list per click gives each request a distinct tag, because Volley matches tags by
        // identity. The adapter below is bound to this same list, which the response listener
        // fills.
        newStoryFragment.visitors = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(newStoryFragment.getContext(), LinearLayoutManager.VERTICAL, false));
        newStoryFragment.visitorAdapter = new StoryVisitorAdapter(newStoryFragment.getActivity(), newStoryFragment.visitors);
        recyclerView.setAdapter(newStoryFragment.visitorAdapter);
        MyUtils.checkConnection(newStoryFragment.getActivity());
        // Both listeners set it back to GONE.
        relativeLayout.setVisibility(View.VISIBLE);
        StoryVisitorsRequest storyVisitorsRequest = new StoryVisitorsRequest(UrlBuilder.build("https://www.travel-service.example/api/user/story-views/", storyId), new StoryVisitorsResponseListener(relativeLayout, textView, newStoryFragment), new StoryVisitorsErrorListener(relativeLayout, textView, newStoryFragment));
        // The first attempt allows 30 000 ms. With multiplier 1.0, the one retry allows 30 000 +
        // 30 000 × 1.0 = 60 000 ms.
        storyVisitorsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        storyVisitorsRequest.setTag(newStoryFragment.visitors);
        MyApplication.mRequestQue.add(storyVisitorsRequest);
    }
}
