/*
 * Lists the app's own content providers, broadcast receivers and services through the
 * PackageManager and applies one enabled state to a given list of components. Each component is
 * addressed by its package name and class name, and the same flags value goes to every call. When
 * the app's own package cannot be resolved, the error is logged and an empty list is returned, so
 * callers can iterate the result without a null check.
 */
package play.core.missingsplits;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.play.core.internal.ag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MissingSplitsComponentHelper {

  public static final ag logger = new ag("MissingSplitsAppComponentsHelper");
  public final Context context;
  public final PackageManager packageManager;

  public MissingSplitsComponentHelper(Context context, PackageManager packageManager) {
    this.context = context;
    this.packageManager = packageManager;
  }

  public final void setComponentsEnabledState(int enabledState, List<ComponentInfo> componentInfos) {
    for (ComponentInfo componentInfo : componentInfos) {
      packageManager.setComponentEnabledSetting(
          new ComponentName(componentInfo.packageName, componentInfo.name),
          enabledState,
          1);
    }
  }

  public final List<ComponentInfo> getOwnComponents() {
    try {
      List<ComponentInfo> ownComponents = new ArrayList<>();
      // Providers, receivers and services, including disabled components
      PackageInfo packageInfo =
          packageManager.getPackageInfo(context.getPackageName(), 526);
      // Each array is null when the package declares none of that kind, so it is skipped rather
      // than added.
      if (packageInfo.providers != null) {
        Collections.addAll(ownComponents, packageInfo.providers);
      }
      if (packageInfo.receivers != null) {
        Collections.addAll(ownComponents, packageInfo.receivers);
      }
      if (packageInfo.services != null) {
        Collections.addAll(ownComponents, packageInfo.services);
      }
      return ownComponents;
    } catch (PackageManager.NameNotFoundException e) {
      logger.e("Failed to resolve own package : %s", e);
      return Collections.emptyList();
    }
  }
}
