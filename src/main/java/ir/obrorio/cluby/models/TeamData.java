/*
 * Builds the full state of the player's own club from one server JSON object, in a fixed order.
 * First come the scalar fields and players, then the league, cup and clan; each of these is
 * present only when its value is a JSON object. After that come the matches, chats, messages,
 * quests and news. Matches and chat messages get this partly built object, so the league and cup
 * data must already be filled in. A JSONException anywhere stops all further parsing: it is sent
 * to Crashlytics, and every field not yet reached stays null or default. The lookup helpers depend
 * on the id arrays that the constructor fills.
 */
package ir.obrorio.cluby.models;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.obrorio.cluby.G;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamData
{
	private TopLeagueModel[] TopLeagues;
	public ClubModel[] LeagueClubs;
	public Bitmap Avatar;
	public PlayerModel[] mrGoalPlayers;
    public GemPack[] gemPacks;
	public String password;
	public String mobile = null;

	public int globalRoom;
	
	private int FCID;
    public int stadiumExpireRemaining, gymExpireRemaining, coachExpireRemaining;
	public int stadiumLevel, coachID;
	public int gymLevel, Gems, Coins, Points, Chance, Tactic, Strategy;
	public int shirtPatternIndex, shirtPatternColor, shirtBgColor;
	public boolean giftedToday;
	public String FCName;
	public ArrayList<PlayerModel> Players;
	public int forSalePlayersCount = 0;

    public int gemsFestOffer, gemsFestRemSecs;
    public String gemsFestTitle, gemsFestDesc;

    private boolean hasLeague;
	private int LeagueID, LeagueDV, LeagueGP, LeagueRise, LeagueFall;
	private int[] LeagueClubsIds;

	public boolean hasFCup, hasClan, isfCupCreator;
	public int clanPost;
	public fCupModel fCup;
	public int[] fCupClubsIds;
	public ClanModel Clan;

	public ArrayList<MatchModel> LeagueMatches, fCupMatches, followedMatches;
	public ArrayList<MatchModel> ClubMatches;
    public ArrayList<ChatMessageModel> LeagueMessages, ClanMessages;

	public String email, sessionKey;
    public ArrayList<QuestModel> quests;
	public ArrayList<WallPost> WallPosts;
	public boolean wallsentToday;
	public ArrayList<MessageModel> friendlyMatchInvites, ClubyMessages;
	public ArrayList<ChatModel> privateChats;
	public int newMessages;
	public GameConfig gameConfig;
	public boolean myketLeagueAvailable = false;
    public boolean forceWebBuy = false;
    public ArrayList<NewsModel> news;

	public TeamData(JSONObject d, Context c) {
        JSONArray matches;
        try {
			FCID = d.getInt("id");

			stadiumExpireRemaining = d.getInt("stadiumExpireRemaining");
			// A negative remaining time is clamped to 0, so hasGym, hasCoach and the stadium check
			// treat it as expired.
			if (stadiumExpireRemaining < 0) stadiumExpireRemaining = 0;

			gymExpireRemaining = d.getInt("gymExpireRemaining");
			if (gymExpireRemaining < 0) gymExpireRemaining = 0;

			coachExpireRemaining = d.getInt("coachExpireRemaining");
			if (coachExpireRemaining < 0) coachExpireRemaining = 0;

			// An expired stadium counts as level 0, whatever level the server sends.
			if (stadiumExpireRemaining == 0) stadiumLevel = 0;
			else stadiumLevel = d.getInt("stadiumLevel");

			coachID = d.getInt("coach");
			gymLevel = d.getInt("gymLevel");
			Gems = d.getInt("gems");
			Coins = d.getInt("coins");
			Points = d.getInt("points");
			Chance = d.getInt("chance");
			FCName = d.getString("name");

			Tactic = d.getInt("tactic");
			Strategy = d.getInt("strategy");

			shirtBgColor = d.getInt("shirtBgColor");
			shirtPatternColor = d.getInt("shirtPatternColor");
			shirtPatternIndex = d.getInt("shirtPatternIndex");

			JSONArray packs = d.getJSONArray("gempacks");
            gemPacks = new GemPack[packs.length()];

			for (int i = 0; i < packs.length(); i++) {
				JSONArray pack = packs.getJSONArray(i);
				// Each pack arrives as a JSON array and goes to GemPack with the context.
				gemPacks[i] = new GemPack(c, pack);
			}
			
			JSONArray pl = d.getJSONArray("players");
			Players = new ArrayList<>(pl.length());
			for (int i = 0; i < pl.length(); i++) {
			    PlayerModel player = new PlayerModel(pl.getJSONObject(i));
                Players.add(player);
				// The for-sale count is kept while the list is filled, so no second pass is
				// needed.
				if (player.isForSale()) forSalePlayersCount++;
            }
			
			Object league = d.get("league");
			
			// Any value other than a JSON object means the club has no league, and the league
			// fields stay at defaults.
			if (league instanceof JSONObject)
			{
				hasLeague = true;
				
				LeagueID = ((JSONObject) league).getInt("id");
				LeagueDV = ((JSONObject) league).getInt("dv");
				LeagueGP = ((JSONObject) league).getInt("gp");
				LeagueRise = ((JSONObject) league).getInt("rise");
				LeagueFall = ((JSONObject) league).getInt("fall");

				JSONArray clubs = ((JSONObject) league).getJSONArray("clubs");
				// The avatar array is parallel to the clubs array: the avatar at index i belongs
				// to club i.
				JSONArray lcAvatars = d.getJSONArray("leagueClubsAvatars");
				
				LeagueClubs = new ClubModel[clubs.length()];
				LeagueClubsIds = new int[clubs.length()];
				
				for (int i = 0; i < clubs.length(); i++) {
					LeagueClubs[i] = new ClubModel(clubs.getJSONObject(i), G.parseAvatarBitmap(lcAvatars.getString(i), c));
					// LeagueClubsIds mirrors LeagueClubs index for index; getLeagueClubByID
					// searches it.
					LeagueClubsIds[i] = LeagueClubs[i].getID();
				}

				JSONArray mrGoals = d.getJSONArray("mrGoalPlayers");
				// Exactly ten top scorers are read, so the array must hold at least ten entries or
				// parsing stops here.
				mrGoalPlayers = new PlayerModel[10];
				
				for (int i = 0; i < 10; i++) {
					JSONObject p = mrGoals.getJSONObject(i);
					// Each scorer's club comes from the LeagueClubs built just above; the order of
					// these steps matters.
					mrGoalPlayers[i] = new PlayerModel(p, getLeagueClubByID(p.getInt("clubid")));
				}
			}
			else hasLeague = false;

			Object fcup = d.get("fcup");

			if (fcup instanceof JSONObject)
			{
				hasFCup = true;
				fCup = new fCupModel((JSONObject) fcup);
				// This club is the cup creator when the cup's creator id equals FCID.
				isfCupCreator = ((JSONObject) fcup).getInt("creator") == FCID;
				JSONArray clubs = ((JSONObject) fcup).getJSONArray("clubs");
				JSONArray avatars = d.getJSONArray("fCupClubsAvatars");
				fCup.clubs = new ArrayList<>(clubs.length());
				fCupClubsIds = new int[clubs.length()];

				for (int i = 0; i < clubs.length(); i++)
				{
					fCup.clubs.add(new ClubModel(clubs.getJSONObject(i), G.parseAvatarBitmap(avatars.getString(i), c)));
					// fCupClubsIds mirrors fCup.clubs by index, for getFCupClubByID.
					fCupClubsIds[i] = fCup.clubs.get(i).getID();
				}
			}
			else hasFCup = false;

			Object clan = d.get("clan");

			if (clan instanceof JSONObject)
			{
				hasClan = true;
				Clan = new ClanModel((JSONObject)clan);
				JSONArray arr = ((JSONObject) clan).getJSONArray("clubs");
				Clan.clubs = new ArrayList<>(arr.length());

				for (int i = 0; i < arr.length(); i++) {
					JSONObject j = arr.getJSONObject(i);
					ClubModel clubModel = new ClubModel(j.getInt("id"), j.getString("name"), j.getInt("points"));
					clubModel.clanPost = j.getInt("clanpost");
					clubModel.clanDonates = j.getInt("clandonates");
					clubModel.clanReceives = j.getInt("clanreceives");
					Clan.clubs.add(clubModel);
					// This club's own rank in the clan is copied to clanPost.
					if (clubModel.getID() == FCID) clanPost = clubModel.clanPost;
				}
			}
			else hasClan = false;

			Avatar = G.parseAvatarBitmap(d.getString("avatar"), c);

			matches = d.getJSONArray("matches");
			ClubMatches = new ArrayList<>();
			LeagueMatches = new ArrayList<>();
			fCupMatches = new ArrayList<>();
			
			for (int i = 0; i < matches.length(); i++)
			{
				// A type 0 match whose LFID equals this league's id is put at the front of
				// LeagueMatches. A type 1 match with the cup's id is put at the front of
				// fCupMatches. Both lists therefore end up in reverse JSON order.
				MatchModel match = new MatchModel(matches.getJSONObject(i), this);

				if (match.getMatchType() == 0) {
				    if (hasLeague && LeagueID == match.getLFID())
                        LeagueMatches.add(0, match);
                }
				else if (match.getMatchType() == 1) {
                    if (hasFCup && fCup.getID() == match.getLFID())
                        fCupMatches.add(0, match);
                }

				// Independently, ClubMatches keeps, in JSON order, every match that involves this
				// club on either side.
				if (match.getClub1().getID() == FCID || match.getClub2().getID() == FCID)
					ClubMatches.add(match);
			}

			// trimToSize drops spare capacity, since these lists are built once here.
			ClubMatches.trimToSize();
			LeagueMatches.trimToSize();
			fCupMatches.trimToSize();

			JSONArray fMatches = d.getJSONArray("followed_matches");
			followedMatches = new ArrayList<>();

			for (int i = 0; i < fMatches.length(); i++) {
				JSONObject m = fMatches.getJSONObject(i);
				ClubModel club1 = new ClubModel(m.getInt("club1"), m.getString("club1name"));
				ClubModel club2 = new ClubModel(m.getInt("club2"), m.getString("club2name"));
				// Followed matches get lightweight club objects built from just an id and a name.
				followedMatches.add(new MatchModel(club1, club2, m));
			}

			followedMatches.trimToSize();

			JSONArray messages = d.getJSONArray("leagueMessages");
			LeagueMessages = new ArrayList<>(messages.length());

			// Iterating from the end stores league messages in reverse JSON order; an empty array
			// gives an empty list.
			for (int i = messages.length() - 1; i != -1; i--)
				LeagueMessages.add(new ChatMessageModel(c, messages.getJSONObject(i), this, ChatMessageModel.LEAGUE_MESSAGE));

			messages = d.getJSONArray("clanMessages");
			ClanMessages = new ArrayList<>(messages.length());

			for (int i = messages.length() - 1; i != -1; i--)
			{
				JSONObject msg = messages.getJSONObject(i);
				// Type 0 becomes a clan chat message and type 2 a clan system message. Every other
				// type carries a league id and is given a computed "leagueDV" before it is built
				// with the two-argument constructor.
				if (msg.getInt("type") == 0)
					ClanMessages.add(new ChatMessageModel(c, msg, this, ChatMessageModel.CLAN_MESSAGE));
				else if (msg.getInt("type") == 2)
					ClanMessages.add(new ChatMessageModel(c, msg, this, ChatMessageModel.CLAN_SYS));
				else
				{
					// League ids above 1000 encode the division as consecutive power-of-two blocks
					int leagueID = msg.getInt("league") - 1000;
					// Ids below 1000 leave leagueDV at -1. For 1005 the offset is 5: 5≥1 so
					// subtract 1, leaving 4 with DV 1; 4≥2 so subtract 2, leaving 2 with DV 2; 2<4
					// so stop, and DV is 2.
					int leagueDV = -1;
					if (leagueID >= 0)
					{
						leagueDV = 0;
						while (true)
						{
							if (leagueID < (int) Math.pow(2, leagueDV))
								break;
							else
							{
								leagueID -= (int) Math.pow(2, leagueDV);
								leagueDV++;
							}
						}
					}

					// put changes the source JSON object so the message model can read the
					// computed division.
					msg.put("leagueDV", leagueDV);
					ClanMessages.add(new ChatMessageModel(c, msg));
				}
			}

			wallsentToday = d.getBoolean("wallsentToday");
			JSONArray walls = d.getJSONArray("walls");
			WallPosts = new ArrayList<>(walls.length());
			// Wall posts are also stored in reverse JSON order.
			for (int i = walls.length() - 1; i != -1; i--) {
				WallPosts.add(new WallPost(c, walls.getJSONObject(i)));
			}

			JSONArray pubMessages = d.getJSONArray("messages");
			newMessages = 0;
			privateChats = new ArrayList<>();
			friendlyMatchInvites = new ArrayList<>();
			ClubyMessages = new ArrayList<>();
			for (int i = 0; i < pubMessages.length(); i++) {
                MessageModel message = new MessageModel(c, pubMessages.getJSONObject(i), this);
				// Type 0 messages go to ClubyMessages and are counted when unseen. Type 1 messages
				// are grouped into one chat per other club. Type 2 messages are friendly-match
				// invites, counted when they were not sent by this club.
				if (message.getMessageType() == 0) {
                    ClubyMessages.add(message);
					if (!message.hasSeen()) newMessages++;
				}
				else if (message.getMessageType() == 1) {
					boolean added = false;
					Iterator<ChatModel> iterator = privateChats.iterator();
					// A linear search finds the chat for this club. Later messages are put at the
					// front, so each chat ends up newest-first if the JSON is oldest-first. The
					// first message from a club creates its chat.
					while (iterator.hasNext()) {
						ChatModel chat = iterator.next();
						if (chat.getClub().getID() == message.getClub().getID()) {
							chat.messages.add(0, message);
							added = true;
							break;
						}
					}

					if (!added) {
						ChatModel chat = new ChatModel(message.getClub());
						chat.messages.add(message);
						privateChats.add(chat);
					}

					if (!message.hasSeen() && !message.isMine()) newMessages++;
				}
				else if (message.getMessageType() == 2) {
					friendlyMatchInvites.add(message);
					if (!message.isMine()) newMessages++;
				}
			}

			for (ChatModel chat : privateChats)
				chat.messages.trimToSize();

			privateChats.trimToSize();
			friendlyMatchInvites.trimToSize();
			ClubyMessages.trimToSize();
			// Three slots are allocated here but not filled, so getTopLeagues returns nulls until
			// they are set elsewhere.
			TopLeagues = new TopLeagueModel[3];

			JSONArray qs = d.getJSONArray("quests");
			quests = new ArrayList<>(qs.length());
			for (int i = 0 ; i < qs.length(); i++) quests.add(new QuestModel(qs.getJSONObject(i)));

			Collections.sort(quests, new Comparator<QuestModel>() {
				@Override
				public int compare(QuestModel q1, QuestModel q2) {
					// Done quests sort before unfinished ones, and ties are broken by ascending
					// id.
					if (q1.isDone() != q2.isDone())
						return q1.isDone() ? -1 : 1;
					else return q1.id - q2.id;
				}
			});

			giftedToday = d.getBoolean("giftedToday");

			JSONArray newsJsonArray = d.getJSONArray("news");
			news = new ArrayList<>(newsJsonArray.length());
			for (int i = 0; i < newsJsonArray.length(); i++) {
				// Putting each item at the front reverses the news order from the JSON.
				news.add(0, new NewsModel(c, newsJsonArray.getJSONObject(i)));
			}

			email = d.getString("email");
			password = d.getString("password");

			globalRoom = d.getInt("globalRoom");

			gemsFestOffer = d.getInt("gemsFestOffer");
			gemsFestRemSecs = d.getInt("gemsFestRemSecs");
			gemsFestTitle = d.getString("gemsFestTitle");
			gemsFestDesc = d.getString("gemsFestDesc");

			sessionKey = d.getString("sessionKey");
			if (d.has("mobile")) {
				mobile = d.getString("mobile");
				// The literal string "null" is treated as having no mobile number.
				if (mobile.equals("null")) mobile = null;
			}

			// Optional flags keep their field defaults when the key is absent.
			if (d.has("forceWebBuy")) {
				forceWebBuy = d.getBoolean("forceWebBuy");
			}

			gameConfig = new GameConfig(d.getJSONObject("gameConfig"));

			if (d.has("myketLeagueAvailable")) {
			    myketLeagueAvailable = d.getBoolean("myketLeagueAvailable");
            }
		}
		catch (JSONException e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Returns the matching index, or the array length when no id matches.
	 */
	private int getFCupClubPosByID(int ID) {
		for (int i = 0; i < fCupClubsIds.length; i++)
			if (fCupClubsIds[i] == ID) return i;
		return fCupClubsIds.length;
	}

	private int getLeagueClubPosByID(int ID) {
		for (int i = 0; i < LeagueClubsIds.length; i++)
			if (LeagueClubsIds[i] == ID) return i;
		return LeagueClubsIds.length;
	}

	public Bitmap getAvatar() {
        return Avatar;
    }
	
	public int getFCID() {
        return FCID;
    }
	
	public String getFCName() {
        return FCName;
    }

	public ClubModel getFCupClubByID(int ID) {
        return fCup.clubs.get(getFCupClubPosByID(ID));
    }

	public int getForSalePlayersCount() {
        return forSalePlayersCount;
    }

	public ClubModel getLeagueClubByID(int ID) {
		return LeagueClubs[getLeagueClubPosByID(ID)];
	}

	public int getLeagueDV() {
		return LeagueDV;
	}

	public int getLeagueFall() {
		return LeagueFall;
	}

    public int getLeagueGP() {
        return LeagueGP;
    }

	public int getLeagueID() {
        return LeagueID;
    }

	public int getLeagueRise() {
        return LeagueRise;
    }

	public TopLeagueModel[] getTopLeagues() {
        return TopLeagues;
    }

	/**
	 * Because the remaining time was clamped, a nonzero value here means it is positive.
	 */
	public boolean hasCoach() {
		return coachExpireRemaining != 0;
	}

	public boolean hasGym() {
		return gymExpireRemaining != 0;
	}

	public boolean hasLeague() {
        return hasLeague;
    }

	public boolean hasMoney(int type, int amount)
	{
		// Type 0 checks coins; any other type checks gems. The amount is compared with >=, so an
		// equal balance is enough.
		if (type == 0)
			return (Coins >= amount);
		else
			return (Gems >= amount);
	}
}
