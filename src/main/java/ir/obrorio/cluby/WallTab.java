/*
 * Shows the club's wall as a list of posts and lets the club add one post per day. The list is
 * drawn by PostsAdapter, which is backed directly by gameActivity.teamData.WallPosts, so the
 * fragment's list and that shared list stay in step. Posting opens a dialog that emits "addWall"
 * and waits for one "addWallStat" reply. A "newWall" socket listener appends posts pushed by the
 * server while the view exists. When adView is set, the adapter slips one extra row in near the
 * bottom and shifts post indices around it.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.WallPost;


import org.json.JSONObject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class WallTab extends Fragment {
    /**
     * Optional row shown inside the list; while it is null the adapter shows posts only, with no
     * index shift.
     */
    private View adView;
    private GameActivity gameActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wall_tab,container,false);
        gameActivity = (GameActivity) getActivity();
        final View wallCtr = view.findViewById(R.id.addWallCTR);
        // Once the daily post is marked as sent, the whole add area is hidden and neither the add
        // nor the help button gets a click listener.
        if(gameActivity.teamData.wallsentToday) wallCtr.setVisibility(View.GONE);
        else {
            view.findViewById(R.id.addWall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Open addwall Dialog
                    final Dialog dialog = new Dialog(gameActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_addwall);
                    dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final EditText titleEt = dialog.findViewById(R.id.titleET);
                    final EditText contentEt = dialog.findViewById(R.id.contentET);
                    final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
                    View submit = dialog.findViewById(R.id.submit);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Remove redundant spaces
                            titleEt.setText(titleEt.getText().toString().trim().replaceAll(" +", " "));
                            // Both fields are trimmed and runs of spaces collapsed to one, then
                            // written back, so "  a   b " becomes "a b" and whitespace-only input
                            // counts as empty in the check below.
                            contentEt.setText(contentEt.getText().toString().trim().replaceAll(" +", " "));
                            if(titleEt.getText().toString().length() == 0 || contentEt.getText().toString().length() == 0) gameActivity.displayToast(0, gameActivity.getString(R.string.fieldsNotFilledError));
                            else {
                                loadingSpinner.setVisibility(View.VISIBLE);
                                // The reply's arguments are not inspected: any "addWallStat" event
                                // is treated as success, and once() makes the listener fire for a
                                // single reply only.
                                gameActivity.socket.emit("addWall", titleEt.getText().toString(), contentEt.getText().toString());
                                gameActivity.socket.once("addWallStat", new Emitter.Listener() {
                                    @Override
                                    public void call(Object... args) {
                                        // Socket callbacks may arrive off the main thread, so
                                        // dialog and view changes are posted to the UI thread.
                                        gameActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                gameActivity.displayToast(1, gameActivity.getString(R.string.postWallSuccess));
                                                // Setting the shared flag makes the next
                                                // onCreateView hide the add area at the check near
                                                // the top, not only this instance.
                                                gameActivity.teamData.wallsentToday = true;
                                                wallCtr.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                    dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            view.findViewById(R.id.helpBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Open Help Dialog
                    Dialog dialog = new Dialog(gameActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_wall_help);
                    dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
            });
        }

        final ListView wallsList = view.findViewById(R.id.wallsLV);
        // The adapter wraps teamData.WallPosts itself, so posts added through it also land in that
        // shared list.
        final PostsAdapter adapter = new PostsAdapter(gameActivity, R.layout.wall_item);
        wallsList.setAdapter(adapter);
        // Scrolls to the last post, which is the newest one, since new posts are appended to the
        // end.
        wallsList.setSelection(gameActivity.teamData.WallPosts.size()-1);

        //Listening to Socket
        gameActivity.socket.off("newWall");
        // The previous "newWall" listeners are removed just above, so re-creating the view
        // replaces the listener rather than stacking one per view instance.
        gameActivity.socket.on("newWall", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The pushed post arrives as the first argument, a JSONObject.
                        // adapter.add() appends it and refreshes the list before the toast names
                        // the posting club.
                        WallPost post = new WallPost(gameActivity, ((JSONObject) args[0]));
                        adapter.add(post);
                        gameActivity.displayToast(2, gameActivity.getString(R.string.clubPostedNewWall, post.Club.getCName()));
                    }
                });
            }
        });
        return view;
    }
    /**
     * Adapter over the shared posts list, with an optional ad row placed third from the end of the
     * displayed rows.
     */
    private class PostsAdapter extends ArrayAdapter<WallPost> {

        public PostsAdapter(Context context, int resource) {
            super(context, resource, gameActivity.teamData.WallPosts);
        }

        @Override
        public int getCount() {
            // With an ad row the displayed count is one more than the number of posts, e.g. 10
            // posts give 11 rows.
            if(adView == null) return super.getCount();
            else return super.getCount()+1;
        }

        @Override
        public int getItemViewType(int position) {
            // Row type 1 is the ad and type 0 a post. Together with the two view types below, this
            // keeps the list from handing a post row's recycled view to the ad slot or the
            // reverse.
            if(adView != null && position == getCount()-3) return 1;
            else return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
        private class ViewHolder {
            TextView clubName, date, content, title, leagueName;
        }
        @Override
        public View getView(final int position1, View convertView, ViewGroup parent) {
            //Position Shift based on AdView
            int position = position1;
            // Maps a displayed row to a post index around the ad. With 10 posts the count is 11,
            // so row 8 is the ad, rows 0–7 map straight through, and rows 9 and 10 map to posts 8
            // and 9. With a single post the ad slot would be row -1, so no ad row appears.
            if(adView != null) {
                if(position1 == getCount() - 3) return adView;
                else if(position1 > getCount() - 3) position--;
            }
            final WallPost item = getItem(position);
            ViewHolder holder;
            // A fresh row is inflated only when no recycled view is given; its TextViews are found
            // once and cached in a ViewHolder on the view's tag.
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.wall_item, null);

                holder = new ViewHolder();
                holder.clubName = convertView.findViewById(R.id.clubName);
                holder.date = convertView.findViewById(R.id.sDate);
                holder.content = convertView.findViewById(R.id.content);
                holder.title = convertView.findViewById(R.id.title);
                holder.leagueName = convertView.findViewById(R.id.leagueName);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //Lets fill some values
            holder.clubName.setText(item.Club.getCName());
            holder.leagueName.setText(gameActivity.getString(R.string.leagueNamePrefix) + G.LeagueName(getContext(), item.dv-1));
            // Both the club ID tag and the click listener are set on every bind, so a recycled row
            // never keeps the previous post's club.
            holder.clubName.setTag(item.Club.getID());
            holder.clubName.setOnClickListener(gameActivity.displayProfileOnClickListener);
            holder.title.setText(item.title);
            holder.content.setText(item.content);
            // The full calendar day, year included, picks between today, yesterday and a weekday
            // label.
            if(item.sDate.isDaysAgo(0)) holder.date.setText(item.sDate.HSformat());
            else if(item.sDate.isDaysAgo(1)) holder.date.setText(gameActivity.getString(R.string.yesterdayPrefix) + item.sDate.HSformat());
            else holder.date.setText(item.sDate.getStrWeekDay() + " " + item.sDate.HSformat());

            return convertView;
        }
    }
}
