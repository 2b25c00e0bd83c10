/*
 * Models a player, built from a server JSON object in one of two ways. The full constructor reads
 * id, name, age, the seven-value params array, favourite post, energy, field position, face
 * indices, price and club. The light constructor keeps only name, age, parameter sum, post, goal
 * count and a club object passed in.
 */
package ir.obrorio.cluby.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerModel implements Cloneable
{
	private int ID;
	private String Name;
	private int Old, Post;
	public int sumParams;
	public String password;

	public PlayerParamsModel Params;

	public ClubModel club;

	public int[] Position;
	public int clubId;
	public int[] Face;
	public boolean isGoalKeeper = false, OnBench = true;
	public String clubName;
	public boolean forSale;
	public int[] Price;
	public int Goals;
	public boolean trainedToday, drankToday;
	public int energy;
	
	/**
	 * A JSONException stops parsing at the failing key, and every field after it keeps its default
	 * value.
	 */
	public PlayerModel(JSONObject d) {
		try	{
			ID = d.getInt("id");
			Name = d.getString("name");
			Old = d.getInt("old");
			Params = new PlayerParamsModel(d.getString("params"));
			Post = d.getInt("favpost");
			
            // The two daily flags are read only when "trainedToday" exists, and then "drankToday"
            // is expected too.
            if (d.has("trainedToday")) {
                trainedToday = d.getBoolean("trainedToday");
                drankToday = d.getBoolean("drankToday");
            }
			
			// The stored energy is the server value plus 30.
			if (d.has("energy")) energy = d.getInt("energy") + 30;

			// A missing "pos" or "0" leaves the player on the bench; "1" marks the goalkeeper; any
			// other value is read as "x,y" into Position, so "3,2" gives {3, 2}.
			if (d.has("pos") && !d.getString("pos").equals("0")) {
				OnBench = false;
				
				if (d.getString("pos").equals("1"))
					isGoalKeeper = true;
				else
                    Position = new int[]{Integer.valueOf(d.getString("pos").split(",")[0]), Integer.valueOf(d.getString("pos").split(",")[1])};
			}
			
			JSONArray face = new JSONArray(d.getString("face"));
			Face = new int[face.length()];
			for (int i = 0; i < face.length(); i++)
				Face[i] = face.getInt(i);
			
			// Price holds {pricetype, price}; a nonzero price amount marks the player as for sale.
			Price = new int[]{d.getInt("pricetype"), d.getInt("price")};
			forSale = (Price[1] != 0);
			
			if (d.has("club"))
			{
                clubId = d.getInt("club");
				if (d.has("clubname")) {
					clubName = d.getString("clubname");
				}
			}
		}
		catch (JSONException e) {e.printStackTrace();}
	}

	/**
	 * Light form: ID, Params and the other fields stay at their defaults; the club comes from the
	 * caller and not from the JSON.
	 */
	public PlayerModel(JSONObject d, ClubModel clubModel)
	{
		try
		{
			Name = d.getString("name");
			Old = d.getInt("old");
			sumParams = d.getInt("sumparams");
			Post = d.getInt("favpost");
			this.club = clubModel;
			Goals = d.getInt("goals");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Object.clone makes a shallow copy, so the clone shares arrays such as Position, Face and
	 * Price, and also Params and club.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
	
	public int getClubId() {
        return clubId;
    }

	public String getClubName() {
        return clubName;
    }

	public int getEnergy() {
        return energy;
    }

	public int getID() {
        return ID;
    }

	public String getName() {
        return Name;
    }

	public int getOld()	{
        return Old;
    }

	public int getPost() {
        return Post;
    }

	public int[] getPrice() {
        return Price;
    }
	
	
	public boolean isForSale() {
        return forSale;
    }
}
