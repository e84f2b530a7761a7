// Stands in for com.smarteist.autoimageslider.SliderView (autoimageslider, not served by a
// registry): pages through its adapter's views, with a dot indicator at the bottom.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView;

/** A ViewPager over a SliderViewAdapter and a PageIndicatorView that follows it. */
public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final PageIndicatorView indicatorView;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new PageIndicatorView(context);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        addView(indicatorView, params);
        indicatorView.setViewPager(pager);
    }

    /** Shows the adapter's pages from the first; null shows none. */
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    indicatorView.e();
                }
            });
        }
        indicatorView.e();
    }

    /** The dots move without an animation here. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    /** Pages slide as a plain pager's do. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** The slider moves only when swiped, so there is no cycle to direct. */
    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorView.getIndicator().selectedColor = color;
        indicatorView.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorView.getIndicator().unselectedColor = color;
        indicatorView.invalidate();
    }
}
