/*
 * Completion listener for a task without a result that ignores the finished task, whatever its
 * outcome.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmptyCompleteListener2 implements OnCompleteListener<Void> {
    @Override
    public final void onComplete(@NonNull Task<Void> task) {
    }
}
