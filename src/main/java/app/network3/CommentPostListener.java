/*
 * Applies a successful comment post to the list. When "return" is true, it shows the server
 * message, writes the stored text into the comment at the stored position, refreshes the adapter
 * and closes the dialog. The position is captured when the listener is built, so the list must
 * still hold that comment when the reply arrives.
 */
package app.network3;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentPostListener
  implements Response.Listener
{
  public final ExperienceCommentAdapter adapter;
  public final String comment;
  public final AlertDialog dialog;
  public final int position;
  
  public CommentPostListener(ExperienceCommentAdapter adapter, int position, String comment, AlertDialog dialog)
  {
    this.adapter = adapter;
    this.position = position;
    this.comment = comment;
    this.dialog = dialog;
  }
  
  @Override
  public final void onResponse(Object response)
  {
    String body = (String)response;
    MyUtils.dismisProgressDialog();
    try
    {
      JSONObject json = new JSONObject(body);
      if (json.getBoolean("return"))
      {
        Toast.makeText(this.adapter.context, json.getString("message"), Toast.LENGTH_SHORT).show();
        this.adapter.comments.get(this.position).setComment(this.comment);
        this.adapter.notifyDataSetChanged();
        // The dialog closes only on success, so a false "return" or a parse failure leaves it
        // open.
        this.dialog.dismiss();
      }
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
    }
  }
}
