package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/** Continuation that passes the user's token to the instance together with action code settings. */
public final class GetTokenWithSettingsContinuation implements Continuation {

  /** Reference to the user. */
  public final FirebaseUser user;

  /** Action code settings passed to the instance. */
  public final ActionCodeSettings settings;

  public GetTokenWithSettingsContinuation(FirebaseUser user, ActionCodeSettings settings) {
    this.user = user;
    this.settings = settings;
  }

  @Override
  public final Object then(Task task) throws Exception {
    // Throws with the preceding task's failure if that task did not succeed.
    GetTokenResult getTokenResult = (GetTokenResult) task.getResult();
    // The instance is looked up from the user's zza() on each call. Settings are passed as given,
    // and a null token throws before zzi.
    return FirebaseAuth.getInstance(user.zza())
        .zzi(settings, Preconditions.checkNotNull(getTokenResult.getToken()));
  }
}
