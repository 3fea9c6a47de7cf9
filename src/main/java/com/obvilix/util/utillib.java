/*
 * Static helpers that read and write integer scores and totals in the private SharedPreferences
 * file "shudu", plus a lookup from an action type to a tip key name. Loads return 0 when the key
 * was never written. Saves use commit, which writes synchronously, and its success result is
 * ignored.
 */
package com.obvilix.util;

import android.content.Context;
import android.content.SharedPreferences;

public class utillib
{
	
	public static int loadTopStarScore(Context pcontext,String sharename)
	{
		SharedPreferences preferences = pcontext.getSharedPreferences("shudu", Context.MODE_PRIVATE);  
		// The caller-supplied name is the key, so distinct names keep separate scores.
		return preferences.getInt(sharename, 0);
	}
	
	public static void saveTopStarScore(Context pcontext,String sharename,int best_score)
	{
		SharedPreferences preferences = pcontext.getSharedPreferences("shudu", Context.MODE_PRIVATE);  
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(sharename, best_score);
		editor.commit();
	}
	
	public static void saveCurStarTotalNum(Context pcontext,int total_num)
	{
		SharedPreferences preferences = pcontext.getSharedPreferences("shudu", Context.MODE_PRIVATE);  
		SharedPreferences.Editor editor = preferences.edit();
		// Stored under the fixed key "star_num", apart from the per-name scores.
		editor.putInt("star_num", total_num);
		editor.commit();
	}
	
	public static int loadCurDiamondTotalNum(Context pcontext)
	{
		SharedPreferences preferences = pcontext.getSharedPreferences("shudu", Context.MODE_PRIVATE);  
		return preferences.getInt("diamond_num", 0);
	}
	
	public static void saveCurDiamondTotalNum(Context pcontext,int total_num)
	{
		SharedPreferences preferences = pcontext.getSharedPreferences("shudu", Context.MODE_PRIVATE);  
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("diamond_num", total_num);
		editor.commit();
	}
	
	
	
	
	public static String getTipNameByType(int actiontype)
	{
		String retName=null;
		
		// Types 0 and 1 both map to "firsttip"; 2 through 10 each map to their own name.
		if(actiontype==0||actiontype==1)
			retName="firsttip";
		else if(actiontype==2)
			retName="twotip";
		else if(actiontype==3)
			retName="threetip";
		else if(actiontype==4)
			retName="fourtip";
		else if(actiontype==5)
			retName="fivetip";
		else if(actiontype==6)
			retName="sixtip";
		else if(actiontype==7)
			retName="seventip";
		else if(actiontype==8)
			retName="eighttip";
		else if(actiontype==9)
			retName="ninetip";
		else if(actiontype==10)
			retName="tentip";
		
		// Null for any type below 0 or above 10, so callers must handle it.
		return retName;
	}

}
