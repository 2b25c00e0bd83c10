/*
 * Turns a JSON array string of seven integers into named player attributes, read by position in
 * the order speed, control, pass, flexibility, strength, technique, shoot. If parsing fails, the
 * attributes not yet read stay 0.
 */
package ir.obrorio.cluby.models;

import org.json.JSONArray;
import org.json.JSONException;

public class PlayerParamsModel
{
	public int Speed;
	public int Control;
	public int Pass;
	public int Flexibility;
	public int Strength;
	public int Technique;
	public int Shoot;
	
	public PlayerParamsModel(String Params)
	{
		JSONArray p;
		try
		{
			p = new JSONArray(Params);
			Speed = p.getInt(0);
			Control = p.getInt(1);
			Pass = p.getInt(2);
			Flexibility = p.getInt(3);
			Strength = p.getInt(4);
			Technique = p.getInt(5);
			Shoot = p.getInt(6);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Adds the seven attributes without weighting; {1,2,3,4,5,6,7} gives 28.
	 */
	public int Sum()
	{
		return (Speed + Control + Pass + Flexibility + Strength + Technique + Shoot);
	}
}
