/*
 * Holds one news item parsed from a server JSON object: its id, view count, title, body and a
 * calendar date built from a Unix timestamp. If any field is missing, the exception is printed and
 * the fields not yet set keep their defaults.
 */
package ir.obrorio.cluby.models;

import android.content.Context;

import ir.obrorio.cluby.ClubyCalendar;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsModel
{
	private int id;
	private ClubyCalendar.Calendar sDate;
	private int seens;
	private String title, content;
	
	public NewsModel(Context context, JSONObject d)
	{
		try
		{
			id = d.getInt("id");
			// The timestamp is in seconds; multiplying by the long literal 1000L gives
			// milliseconds without int overflow.
			sDate = ClubyCalendar.getCalendar(context, new Date(d.getInt("stime") * 1000L));
			seens = d.getInt("seens");
			title = d.getString("title");
			content = d.getString("content");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public ClubyCalendar.Calendar getDate()
	{
		return sDate;
	}
	
	public String getNContent()
	{
		return content;
	}
	
	public int getNID()
	{
		return id;
	}
	
	public String getNTitle()
	{
		return title;
	}
	
	public String getSContent()
	{
		// Preview text: content longer than 130 characters is cut to its first 130 and " ..." is
		// added, so 200 characters become 134; shorter content is returned as it is.
		return (content.length() > 130) ? (content.substring(0, 130) + " ...") : content;
	}
	
	public int getSeens()
	{
		return seens;
	}
}
