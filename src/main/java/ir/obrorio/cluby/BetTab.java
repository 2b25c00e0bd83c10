/*
 * Fragment for the predictions tab. The first time it is visible with a view, it asks the server
 * for prediction matches over GameActivity's socket, attaches the club avatars from the same reply
 * to the parsed matches, and shows them through a BetAdapter. requestSent is shared by
 * setMenuVisibility, onViewCreated and onDataReady. It allows one request per fragment instance,
 * with another only if the reply arrives when there is no view.
 */
package ir.obrorio.cluby;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MatchModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class BetTab extends Fragment {

    private GameActivity GA;

    private BetAdapter betAdapter;

    private boolean requestSent = false;

    /**
     * Runs on the UI thread after the reply arrives. Without the fragment's view the reply is
     * dropped and the request is sent again when a view is made visible.
     */
    private void onDataReady(ArrayList<MatchModel> players) {

        if (getView() == null) {
            requestSent = false;
            return;
        }

        // The spinner is hidden only after a successful parse.
        getView().findViewById(R.id.loadingSpinner).setVisibility(View.GONE);

        RecyclerView recyclerView = getView().findViewById(R.id.rv_bet);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made for each reply, replacing any earlier list.
        betAdapter = new BetAdapter(GA, players);
        recyclerView.setAdapter(betAdapter);
    }

    private void sendRequest() {

        // once handles only the first reply, and parsing and view work then run on the UI thread.
        GA.socket.emit("getPredictionMatches");

        GA.socket.once("getPredictionMatchesRes", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            // Matches

                            JSONArray list = (JSONArray) args[0];

                            // args[0] is an array of match objects, each parsed into one
                            // MatchModel.
                            ArrayList<MatchModel> matches = new ArrayList<>(list.length());

                            for (int i = 0; i < list.length(); i++)
                                matches.add(new MatchModel(list.getJSONObject(i)));

                            // Avatars

                            JSONArray clubAvatarsList = (JSONArray) args[1];

                            // args[1] holds [club id, encoded avatar] pairs. Each decoded bitmap
                            // is set on every club with that id, since one club can play several
                            // matches. For example, club 7 in two matches gets the same Bitmap
                            // object in both.
                            for (int i = 0 ; i < clubAvatarsList.length() ; i++) {

                                JSONArray clubAvatarJSON = clubAvatarsList.getJSONArray(i);

                                int cid = clubAvatarJSON.getInt(0);
                                Bitmap cAvatarBitmap = G.parseAvatarBitmap(clubAvatarJSON.getString(1), GA);

                                for (MatchModel m : matches) {
                                    ClubModel c = null;
                                    if (m.getClub1().getID() == cid)
                                        c = m.getClub1();
                                    else if (m.getClub2().getID() == cid)
                                        c = m.getClub2();

                                    if (c != null)
                                        c.setAvatar(cAvatarBitmap);
                                }
                            }

                            onDataReady(matches);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tab_bet_main, container, false);

        // GA is set here. Both paths that call sendRequest need the view, so GA is set by then.
        GA = (GameActivity) getActivity();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This tab may have become the visible one before its view existed.
        if (isMenuVisible() && !requestSent) {
            requestSent = true;
            sendRequest();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Called with true when this tab becomes the visible one, which may be before its view
        // exists; onViewCreated then sends the request. requestSent limits the request to once
        // per fragment instance, unless its reply finds no view.
        if (menuVisible && getView() != null) {
            if (!requestSent) {
                requestSent = true;
                sendRequest();
            }
        }
    }
}
