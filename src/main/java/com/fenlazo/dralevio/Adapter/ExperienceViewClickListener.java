/*
 * Opens ViewExpreince for a tapped experience, passing the model's id under the "ID" extra and
 * starting it from the holder's adapter context.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ViewExpreince;
import com.fenlazo.dralevio.Model.ExperienceModel;

public final class ExperienceViewClickListener implements View.OnClickListener {
    public final ExperienceModelAdpter.AllMemoryHolderTwo holder;
    public final ExperienceModel model;

    @Override
    public final void onClick(View view) {
        // The model is fixed at construction, so the id sent belongs to the item it was built with
        // rather than to a lookup by current position.
        holder.adapter.context.startActivity(new Intent(holder.adapter.context, ViewExpreince.class).putExtra("ID", this.model.getId()));
    }

    public ExperienceViewClickListener(ExperienceModelAdpter.AllMemoryHolderTwo holderTwo, ExperienceModel experienceModel) {
        this.holder = holderTwo;
        this.model = experienceModel;
    }
}
