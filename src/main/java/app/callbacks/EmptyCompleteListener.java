/*
 * Completion listener for a result-less task that ignores the outcome, whether it succeeded or
 * failed.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmptyCompleteListener implements OnCompleteListener<Void> {

    @Override
    public final void onComplete(@NonNull Task<Void> task) {

    }
}
