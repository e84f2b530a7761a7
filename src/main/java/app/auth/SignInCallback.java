package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzwd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzg;

/** zzg implementation that stores a response on the user and hands both to the instance. */
@VisibleForTesting
public class SignInCallback implements zzg {

  /** Reference to the instance. */
  public final FirebaseAuth auth;

  public SignInCallback(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void zza(zzwd response, FirebaseUser user) {
    // Both arguments are required. A null fails here, before the user is changed.
    Preconditions.checkNotNull(response);
    Preconditions.checkNotNull(user);
    // The response is stored on the user first, so the user handed on already carries it.
    user.zzh(response);
    auth.zzD(user, response, true);
  }
}
