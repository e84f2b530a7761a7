/*
 * Any dialog button wired to this listener opens the system location source settings screen,
 * started from the fragment; the button index is ignored.
 */
package app.explore;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.fenlazo.dralevio.Fragment.NewsFeed.HelloWorldV3Fragment;

/** Dialog callback that opens the location settings */
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

  private final HelloWorldV3Fragment fragment;

  public LocationSettingsClickListener(HelloWorldV3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
