/*
 * Single-method callback contract for code that must react when a game ends.
 */
package com.obvilix.shudu;

public interface OnEndOfGameInterface{
	public void onEndOfGame();//定义游戏结束接口 当游戏结束时调用此方法	
}
