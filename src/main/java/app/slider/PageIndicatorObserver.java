/*
 * Data set observer that calls the indicator view's e() each time the observed data reports a
 * change.
 */
package app.slider;

import android.database.DataSetObserver;

import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView;

public final class PageIndicatorObserver extends DataSetObserver {

    public final PageIndicatorView view;

    public PageIndicatorObserver(PageIndicatorView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.e();
    }
}
