/*
 * Routes Volley failures from comment actions to the shared error display, using the adapter's
 * context so the message appears on that screen.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener2 implements Response.ErrorListener {
   public final CommentAdapter adapter;

   public CommentErrorListener2(CommentAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onErrorResponse(VolleyError error) {
      // Unlike some sibling error listeners, this one does not dismiss the progress dialog.
      MyUtils.showVolleyError(error, "CommentAdapter", this.adapter.context);
   }
}
