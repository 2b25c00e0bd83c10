/*
 * Models one quest from JSON: id, names, description, current and target progress, and an award
 * read from a two-element array.
 */
package ir.obrorio.cluby.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestModel
{
	public int id;
	public String name;
	public String title;
	public String desc;
	public int progress;
	public int finish_progress;
	public int award_type;
	public int award_value;
	
	public QuestModel(JSONObject q)
	{
		try {
            id = q.getInt("id");
            name = q.getString("name");
            title = q.getString("title");
            desc = q.getString("desc");
            progress = q.getInt("progress");
            finish_progress = q.getInt("finish_progress");
            JSONArray award = q.getJSONArray("award");
            // The award array is read as [type, value].
            award_type = award.getInt(0);
            award_value = award.getInt(1);
        }
		catch (JSONException e) {e.printStackTrace();}
	}
	
	public boolean isDone()
	{
		// Done once progress reaches or passes the target, for example 5 of 5 or 6 of 5.
		return progress >= finish_progress;
	}
}
