/*
 * Opens the comment screen for one feed post when its comment area is tapped, passing the post's
 * title and id as string extras read from the model at the moment of the click.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Model.MuseModel;

public final class CommentClickListener implements  View.OnClickListener{

    public final Context context;
    public  final MuseModel model;
    public CommentClickListener(Context context, MuseModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(context, MuseFeedCommentActivity.class);
        // String concatenation turns a null title or id into the text "null" instead of leaving
        // the extra out.
        intent.putExtra("title", "" + model.getTitle());
        intent.putExtra("trip_id", "" + model.getId());
        context.startActivity(intent);
    }
}
