package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Fragment.InviteFriendsFragment;
import com.fenlazo.dralevio.R;

/**
 * The phone-book contacts to invite, opened from the phone book tab's invite button: hosts
 * InviteFriendsFragment, which reads the imported contacts through this activity's
 * ContactListViewModel.
 */
public class InviteFriendsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.invite_container, new InviteFriendsFragment()).commitNow();
        }
    }
}
