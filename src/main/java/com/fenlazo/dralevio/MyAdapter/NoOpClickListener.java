/*
 * Click listener whose onClick is empty, so views it is attached to absorb taps without acting.
 */
package com.fenlazo.dralevio.MyAdapter;

public final class NoOpClickListener implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(android.view.View v)
    {
        //THIS IS NO_OP(NO OPERATION).
    }
}
