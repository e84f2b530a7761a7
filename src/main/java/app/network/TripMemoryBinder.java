/*
 * Shows the name of the user attached to a trip memory in the given text view.
 */
package app.network;

import android.widget.TextView;

import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryBinder {
   public static void bindUserName(TripMemoryBean bean, TextView view) {
      view.setText(bean.getUserBean().getName());
   }
}
