// Stands in for com.smarteist.autoimageslider.IndicatorView.PageIndicatorView (autoimageslider,
// not served by a registry): a row of dots, one per page, the current one in the selected colour.
package com.smarteist.autoimageslider.IndicatorView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator;

public class PageIndicatorView extends android.view.View {
    private final Indicator indicator = new Indicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /** Follows the pager's page and, through e(), its adapter's count. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.selectedPosition = position;
                invalidate();
            }
        });
        e();
    }

    /** Reads the page count and the current page again. */
    public void e() {
        indicator.count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        indicator.selectedPosition = pager == null ? 0 : pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private float radius() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (radius() * 4);
        setMeasuredDimension(resolveSize(Math.max(indicator.count, 1) * size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float left = (getWidth() - indicator.count * r * 4) / 2;
        for (int i = 0; i < indicator.count; i++) {
            paint.setColor(i == indicator.selectedPosition ? indicator.selectedColor : indicator.unselectedColor);
            canvas.drawCircle(left + r * 2 + i * r * 4, getHeight() / 2f, r, paint);
        }
    }
}
