package com.fenlazo.dralevio.Utils;

/**
 * Told by a sheet which row its action was for (the adapter position, as text).
 */
public interface OnItemClick {
    void onClick(String position);
}
