/*
 * Applies a successful been-there or not-been-there reply to one grid item of the home adapter. It
 * sets the item's been-there flag, adjusts the visited-user count, which is stored as a string,
 * writes that count into the given TextView and refreshes the adapter. Nothing changes unless the
 * reply's "return" is true, and JSON or number errors are printed and dropped.
 */
package app.network;

import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;

import org.json.JSONObject;

public final class BeenThereCountResponse implements Response.Listener<String>{
	public final HomeExpandAdapter adapter;
	public final String action;
	public final int position;
	public final TextView countView;
    public BeenThereCountResponse(HomeExpandAdapter adapter,String action,int position,TextView countView) {
    	this.adapter=adapter;
        this.action=action;
		this.position=position;
		this.countView=countView;
    }
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if(obj.getBoolean("return")) {
                // Any action other than "been_there" is treated as undoing it.
                if(action.equals("been_there")) {
					adapter.gridItems.get(position).getGridTrip().setBeen_there_count("1");
					// The count is a string, so it is parsed, raised by one and written back: "4"
					// becomes "5". If parsing fails, the flag set above stays at "1".
					int been_there_user_count=Integer.parseInt(adapter.gridItems.get(position).getGridTrip().getBeen_there_user_count());
					been_there_user_count+=1;
					adapter.gridItems.get(position).getGridTrip().setBeen_there_user_count(been_there_user_count+"");
					countView.setText("Been there "+adapter.gridItems.get(position).getGridTrip().getBeen_there_user_count());
					adapter.notifyDataSetChanged();
                }else{
					adapter.gridItems.get(position).getGridTrip().setBeen_there_count("0");
					int been_there_user_count;
                    // The count never drops below zero: "3" becomes "2", while "0" is written back
                    // unchanged.
                    if(Integer.parseInt(adapter.gridItems.get(position).getGridTrip().getBeen_there_user_count())>0) {
						been_there_user_count=Integer.parseInt(adapter.gridItems.get(position).getGridTrip().getBeen_there_user_count());
						been_there_user_count -= 1;
						adapter.gridItems.get(position).getGridTrip().setBeen_there_user_count(been_there_user_count+"");
                    }else{
						been_there_user_count=Integer.parseInt(adapter.gridItems.get(position).getGridTrip().getBeen_there_user_count());
						adapter.gridItems.get(position).getGridTrip().setBeen_there_user_count(been_there_user_count+"");
                    }
					countView.setText("Been there "+adapter.gridItems.get(position).getGridTrip().getBeen_there_user_count());
					adapter.notifyDataSetChanged();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
