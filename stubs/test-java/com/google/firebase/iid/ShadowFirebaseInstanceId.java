package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * Stands in for the Firebase Instance ID service (Google Play services and Google's servers, which
 * can't be reached here): the app instance gets an id and a push token made on this machine.
 * Robolectric puts it in place of the served class's getInstanceId for every run
 * (src/test/resources/robolectric.properties).
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {

    private final String id = UUID.randomUUID().toString();
    private final String token = id + ":" + UUID.randomUUID();

    /** firebase-iid 21 asks the app's options for an API key, project and app id first. */
    @Implementation
    protected static void checkRequiredFirebaseOptions(com.google.firebase.FirebaseApp app) {
    }

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
