/*
 * Appends a trip memory's id and then the suffix to a caller's builder, returning the builder's
 * full text including anything already in it.
 */
package app.network;

import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryIdAppender {
   public static String appendTripId(TripMemoryBean bean, StringBuilder builder, String suffix) {
      builder.append(bean.getId());
      builder.append(suffix);
      return builder.toString();
   }
}
