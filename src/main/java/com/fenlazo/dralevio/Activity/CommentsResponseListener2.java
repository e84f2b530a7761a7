/*
 * Parses the comment-list response for the comment screen into CommentModel objects and appends
 * them to the activity's comments list, which backs its adapter. Each comment carries optional
 * author details, its replies and the users who liked it. Replies and likes are gathered in the
 * activity's subComments and commentLikes fields, which are replaced with fresh lists for each
 * comment. The empty-state text is hidden when data arrives and shown only when both the page and
 * the existing list are empty.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentsResponseListener2 implements Response.Listener {
    public final TripFeedCommentActivity activity;

    public CommentsResponseListener2(TripFeedCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MyUtils.dismisProgressDialog();
        this.activity.refreshLayout.setRefreshing(false);

        try {
            // The response is cast to String, so this listener expects a string request. A failed
            // cast or invalid JSON jumps straight to the catch block.
            JSONObject e = new JSONObject((String) response);
            // When "return" is false, neither the list nor the empty-state text changes; only the
            // dialog and spinner above are reset.
            if (e.getBoolean("return")) {
                JSONArray commentArray = e.getJSONArray("data");
                if (commentArray.length() != 0) {
                    int i = 0;

                    // The loop's initializer hides the empty-state text once, before the first
                    // comment is parsed.
                    for (this.activity.noDataText.setVisibility(View.GONE); i < commentArray.length(); ++i) {

                        JSONObject ne = commentArray.getJSONObject(i);
                        CommentModel commentModel = new CommentModel();

                        commentModel.setId( ne.getString( "id" ) );
                        commentModel.setTripId( ne.getString( "trip_id" ) );
                        commentModel.setUserId( ne.getString( "user_id" ) );
                        commentModel.setComment( ne.getString( "comment" ) );
                        commentModel.setTime( ne.getString( "time" ) );
                        // "is_liked_count" arrives as a string. A non-numeric value throws, which
                        // stops the loop; comments added before that stay in the list, and the
                        // adapter is notified from the catch block.
                        if(Integer.parseInt( ne.getString( "is_liked_count" ) )==0){
                            commentModel.setCommentLike( false );
                        }else {
                            commentModel.setCommentLike( true );
                        }
                        // The author object is optional here. A missing or JSON-null "user" leaves
                        // the comment without user info rather than failing.
                        if (ne.has( "user" ) && !ne.isNull( "user" )) {
                            JSONObject u = ne.getJSONObject( "user" );
                            UserDetailModel userDetailModel = new UserDetailModel();
                            userDetailModel.setUserId( u.getInt( "id" ) );
                            userDetailModel.setName( u.getString( "name" ) );
                            userDetailModel.setProfile_pic_url( u.getString( "profile_pic" ) );
                            commentModel.setUserInfo( userDetailModel );
                        }
                        // A fresh list for each comment keeps one comment's replies out of the
                        // next. After the loop, the activity field holds the last comment's
                        // replies.
                        this.activity.subComments = new ArrayList();
                        JSONArray jsonArray = ne.getJSONArray( "trip_sub_comments" );
                        // With no replies, setSubComment is never called, so the model keeps
                        // whatever default it had.
                        if (jsonArray.length() != 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject s = jsonArray.getJSONObject( j );
                                SubCommentModel subCommentModel = new SubCommentModel();
                                subCommentModel.setId( s.getString( "id" ) );
                                subCommentModel.setUserId( s.getString( "user_id" ) );
                                subCommentModel.setCommentId( s.getString( "comments_id" ) );
                                subCommentModel.setComment( s.getString( "comment" ) );
                                subCommentModel.setTime( s.getString( "time" ) );
                                // Unlike the top-level author, a reply's "user" is required.
                                // getJSONObject throws if it is missing, which ends the parse at
                                // this comment, and that comment is not added.
                                JSONObject u = s.getJSONObject( "user" );
                                UserDetailModel userDetailModel = new UserDetailModel();
                                userDetailModel.setUserId( u.getInt( "id" ) );
                                userDetailModel.setName( u.getString( "name" ) );
                                userDetailModel.setProfile_pic_url( u.getString( "profile_pic" ) );
                                subCommentModel.setUserInfo( userDetailModel );
                                this.activity.subComments.add( subCommentModel );
                            }
                            commentModel.setSubComment(this.activity.subComments);
                        }
                        // Likes follow the same pattern as replies: a fresh list for each comment,
                        // always attached to the model even when empty.
                        this.activity.commentLikes = new ArrayList();
                        JSONArray parentLikes = ne.getJSONArray( "trip_comment_likes" );
                        // The like count is the length of the likes array, so three like entries
                        // give "3". This is separate from "is_liked_count", which only sets the
                        // liked flag.
                        commentModel.setIsLikeCount( String.valueOf( parentLikes.length() ) );
                        for(int parent = 0; parent < parentLikes.length(); parent++ ){
                            JSONObject p = parentLikes.getJSONObject( parent );
                            UserLikedComment userLikedComment = new UserLikedComment();
                            userLikedComment.setId( p.getInt( "id" ) );
                            userLikedComment.setUserId( p.getInt( "user_id" ) );
                            userLikedComment.setCommentId( p.getInt( "comments_id" ) );
                            userLikedComment.setTripId( p.getInt( "trip_id" ) );
                            userLikedComment.setTime( p.getString( "time" ) );
                            this.activity.commentLikes.add( userLikedComment );
                        }
                        commentModel.setUsersLikesComment( this.activity.commentLikes );
                        // Comments are appended, never replaced, so any reload must clear the list
                        // first, as the pull-to-refresh handler does.
                        this.activity.comments.add( commentModel );
                    }
                    // A single notify after the loop redraws every comment added from this page.
                    this.activity.adapter.notifyDataSetChanged();
                } else if(this.activity.comments.size() != 0){
                    this.activity.noDataText.setVisibility(View.GONE);
                }else{
                    this.activity.noDataText.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.activity.adapter.notifyDataSetChanged();
        }

    }
}
