/*
 * Holds one fixture or result, built from JSON in several shapes or directly from clubs and a
 * time. The type decides which extra keys are read: 0 is league, 1 is cup and 2 is a bonus match.
 * The TeamData constructor reuses TeamData's club objects when the match belongs to the player's
 * current league or an active cup. Otherwise it builds bare clubs from ids and names. Times arrive
 * in seconds and are stored as a Date, which getDateString formats for Persian or Arabic.
 */
package ir.obrorio.cluby.models;

import android.content.Context;

import ir.obrorio.cluby.ArabicCalendar;
import ir.obrorio.cluby.MyApp;
import ir.obrorio.cluby.SolarCalendar;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchModel {
    /**
     * LFID is the league or cup id the match belongs to; it is compared with TeamData to decide
     * whether shared club objects are used.
     */
    private int id, matchType, Bonus, BonusType, Club1Goals, Club2Goals, Club1PGoals, Club2PGoals, LFID;
    private ClubModel Club1, Club2;
    private Date Date;
    private boolean Played, hasPenalties = false, predictionAvailable;
    public boolean predicted;
    public int last_prediction_diff;

    public MatchModel(JSONObject jsonObject, TeamData teamData) {
        try {
            id = jsonObject.getInt("id");
            matchType = jsonObject.getInt("type");
            LFID = jsonObject.getInt("lfid");
            // Reusing TeamData's league clubs keeps their standings data on the match clubs. The
            // id check sends matches from other leagues down the fallback path.
            if (matchType == 0 && teamData.hasLeague() && LFID == teamData.getLeagueID()) {
                Club1 = teamData.getLeagueClubByID(jsonObject.getInt("club1"));
                Club2 = teamData.getLeagueClubByID(jsonObject.getInt("club2"));
            } else if (matchType == 1 && teamData.hasFCup && LFID == teamData.fCup.getID() && teamData.fCup.getStatus()!=2){
                Club1 = teamData.getFCupClubByID(jsonObject.getInt("club1"));
                Club2 = teamData.getFCupClubByID(jsonObject.getInt("club2"));
            } else {
                Club1 = new ClubModel(jsonObject.getInt("club1"), jsonObject.getString("club1name"));
                Club2 = new ClubModel(jsonObject.getInt("club2"), jsonObject.getString("club2name"));
            }
            // Bonus is read for type 2 matches whether or not they have been played.
            if (matchType == 2)
                Bonus = jsonObject.getInt("bonus");
            Played = jsonObject.getInt("played") == 1;
            if (Played) {
                Club1Goals = jsonObject.getInt("c1goals");
                Club2Goals = jsonObject.getInt("c2goals");
                // Penalty goals are read for every played cup match, but hasPenalties is true only
                // when normal time ended level, e.g. 1-1 with penalties 4-3.
                if (matchType == 1) {
                    Club1PGoals = jsonObject.getInt("c1pgoals");
                    Club2PGoals = jsonObject.getInt("c2pgoals");
                    hasPenalties = matchType == 1 && Club1Goals == Club2Goals;
                }
            }
            Date = new Date(jsonObject.getInt("mtime") * 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the clubs. Here the bonus is read only for played type 2 matches, unlike
     * in the TeamData constructor.
     */
    public MatchModel(ClubModel clubModel1, ClubModel clubModel2, JSONObject matchJSON) {
        Club1 = clubModel1;
        Club2 = clubModel2;
        try {
            id = matchJSON.getInt("id");
            matchType = matchJSON.getInt("type");
            Played = matchJSON.getInt("played") == 1;
            if (Played) {
                Club1Goals = matchJSON.getInt("c1goals");
                Club2Goals = matchJSON.getInt("c2goals");
                if (matchType == 1) {
                    hasPenalties = Club1Goals == Club2Goals;
                    Club1PGoals = matchJSON.getInt("c1pgoals");
                    Club2PGoals = matchJSON.getInt("c2pgoals");
                }
                if (matchType == 2) Bonus = matchJSON.getInt("bonus");
            }
            Date = new Date(matchJSON.getInt("mtime") * 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prediction-style match carrying bonus value and type, prediction availability and, when
     * present, the last prediction difference. predicted is true exactly when that key exists. No
     * penalty data is read, so hasPenalties stays false.
     */
    public MatchModel(JSONObject matchJSON) {
        try {
            id = matchJSON.getInt("id");
            matchType = matchJSON.getInt("type");
            Club1 = new ClubModel(matchJSON.getInt("club1"), matchJSON.getString("club1name"));
            Club2 = new ClubModel(matchJSON.getInt("club2"), matchJSON.getString("club2name"));
            Bonus = matchJSON.getInt("bonusValue");
            BonusType = matchJSON.getInt("bonusType");
            predictionAvailable = matchJSON.getBoolean("prediction_available");
            predicted = matchJSON.has("last_prediction_diff");
            if (predicted) last_prediction_diff = matchJSON.getInt("last_prediction_diff");
            Played = matchJSON.getInt("played") == 1;
            if (Played) {
                Club1Goals = matchJSON.getInt("c1goals");
                Club2Goals = matchJSON.getInt("c2goals");
            }
            Date = new Date(matchJSON.getInt("mtime") * 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unplayed cup fixture (type 1) made locally; matchTime is in seconds.
     */
    public MatchModel(int matchID, ClubModel club1, ClubModel club2, int matchTime) {
        id = matchID;
        Club1 = club1;
        Club2 = club2;
        Played = false;
        Date = new Date(matchTime * 1000L);
        matchType = 1;
    }

    /**
     * Unplayed bonus match (type 2) made locally with its bonus set directly.
     */
    public MatchModel(int matchID, ClubModel club1, ClubModel club2, int matchTime, int bonus) {
        id = matchID;
        Club1 = club1;
        Club2 = club2;
        Played = false;
        Date = new Date(matchTime * 1000L);
        Bonus = bonus;
        matchType = 2;
    }

    public int getBonus() {
        return Bonus;
    }

    public int getBonusType() {
        return BonusType;
    }

    public ClubModel getClub1() {
        return Club1;
    }

    public int getClub1Goals() {
        return Club1Goals;
    }

    public int getClub1PGoals() {
        return Club1PGoals;
    }

    public ClubModel getClub2() {
        return Club2;
    }

    public int getClub2Goals() {
        return Club2Goals;
    }

    public int getClub2PGoals() {
        return Club2PGoals;
    }

    public Date getDate() {
        return Date;
    }

    /**
     * Joins weekday name, day of month, month name and the calendar's HSformat text. It uses the
     * solar calendar for fa and the Arabic calendar for ar, and any other language gets an empty
     * string.
     */
    public String getDateString(Context context) {
        if (MyApp.getLang(context).equals("fa")) {
            SolarCalendar solarCalendar = new SolarCalendar(Date);
            return solarCalendar.getStrWeekDay() + " " + solarCalendar.getMonthDay() + " " + solarCalendar.getStrMonth() + " " + solarCalendar.HSformat();
        } else if (MyApp.getLang(context).equals("ar")) {
            ArabicCalendar calendar = new ArabicCalendar(Date);
            return calendar.getStrWeekDay() + " " + calendar.getMonthDay() + " " + calendar.getStrMonth() + " " + calendar.HSformat();
        }
        return "";
    }

    public int getID() {
        return id;
    }

    public int getLFID() {
        return LFID;
    }

    public int getMatchType() {
        return matchType;
    }

    public boolean hasPenalties() {
        return hasPenalties;
    }

    public boolean isPlayed() {
        return Played;
    }

    public boolean isPredictionAvailable() {
        return predictionAvailable;
    }
}
