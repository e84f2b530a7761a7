package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzan;

/**
 * zzan implementation that notifies the instance when the given user is still the current user
 * and signs out on certain error codes.
 */
public final class AccountSyncCallback implements zzan {

  /** Reference to the instance. */
  public final FirebaseAuth auth;

  /** User this callback was created for. */
  public final FirebaseUser user;

  public AccountSyncCallback(FirebaseAuth auth, FirebaseUser user) {
    this.auth = auth;
    this.user = user;
  }

  @Override
  public final void zza() {
    FirebaseUser currentUser = auth.f;
    // Acts only while the given user is still the current one. The uid match ignores case, so uids
    // differing only in letter case count as the same user.
    if (currentUser != null
        && currentUser
            .getUid()
            .equalsIgnoreCase(user.getUid())) {
      auth.zzC();
    }
  }

  @Override
  public final void zzb(Status status) {
    // Only status codes 17011, 17021 and 17005 sign the user out. Every other status is ignored.
    if (status.getStatusCode() != 17011
        && status.getStatusCode() != 17021
        && status.getStatusCode() != 17005) {
      return;
    }

    auth.signOut();
  }
}
