package com.fenlazo.dralevio.Activity.FolowesTab.friend;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.R;

/**
 * Followers and Following tabs of another user, opened from FriendProfileActivity with the
 * "friend_id" and "name" extras. The header shows the friend's name.
 */
public class FriendFollowListActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String friendId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        friendId = getIntent().getStringExtra("friend_id");
        tabLayout = findViewById(R.id.news_parent_tabLayout);
        viewPager = findViewById(R.id.news_parent_viewPager);
        TextView title = findViewById(R.id.titleTv);
        title.setText(getIntent().getStringExtra("name"));
        ImageView back = findViewById(R.id.back_button);
        back.setOnClickListener(view -> onBackPressed());
        viewPager.setAdapter(new FriendFollowPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Page 0 is the friend's followers, page 1 whom the friend follows.
     */
    public static final class FriendFollowPagerAdapter extends FragmentStatePagerAdapter {
        public FriendFollowPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new FriendsFollowersFragment() : new FriendsFollowingFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Followers" : "Following";
        }
    }
}
