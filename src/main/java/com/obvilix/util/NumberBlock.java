/*
 * Holds the state of one puzzle cell and paints it onto a Canvas. canvasBlock draws an optional
 * highlight, then the value, then, in mode 2, hands off to canvasBlockMark for the candidate grid.
 */
package com.obvilix.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class NumberBlock
{
	private  int Number=0;
	private  int Number_slib=0;
	/**
	 * Display mode: 1 draws the value black, any other value draws it red, and 2 also paints the
	 * candidate marks.
	 */
	private 	  int isEdit=0;
	/**
	 * One entry per digit 1-9; a non-zero entry hides that digit from the mark grid.
	 */
	private  int[] m_biaoji=new int[9];
	
	private Paint blockPaint=new Paint();
	
	
	
 public void canvasBlock(Canvas canvas,int point_x,int point_y,int bloLen,int textsize,int pointvalue,int flag)
  {
	  Paint  funPaint= new Paint();
	  
	  // Highlight is drawn first so the digit sits on top; an empty cell also matches when
	  // pointvalue is 0.
	  if(flag==1&&Number==pointvalue)
	  {
		 funPaint.setColor(Color.rgb(255, 130, 71)); 
		 RectF rect = new  RectF (point_x, point_y, point_x + bloLen, point_y + bloLen);  
	     canvas.drawRect(rect, funPaint);
	  }
	 
	  if(Number!=0)
	  {
		  funPaint.setStrokeWidth(textsize);
		  funPaint.setTextSize(textsize);
		  
		  if(isEdit==1)
		  {
			  funPaint.setColor(Color.BLACK);
			  // Digit starts a quarter in with its baseline at seven eighths, e.g. bloLen 80 gives
			  // x+20, y+70.
			  canvas.drawText(Integer.toString(Number), point_x+ bloLen*2/8, point_y+ bloLen*7/8, funPaint);
		  }
		  else
		  {
			  funPaint.setColor(Color.RED);
			  canvas.drawText(Integer.toString(Number), point_x+ bloLen*2/8, point_y+ bloLen*7/8, funPaint);
		  }
		  
	  }
	  
	 if(isEdit==2)
	 {
		 funPaint.setColor(Color.RED);
		 funPaint.setTextSize(textsize*2/4);
		 canvasBlockMark(canvas,point_x,point_y,bloLen,funPaint);
	 }
	  
  }
  
 // Draws the digits 1-9 in a 3x3 grid inside the block, skipping those whose mark entry is non-zero.
 private void canvasBlockMark(Canvas canvas,int point_x,int point_y,int bloLen,Paint funPaint)
 {
	for(int i=0;i<3;i++)
	{
		for(int j=0;j<3;j++)
		{
			if(m_biaoji[i*3+j]==0)
			{
				// Columns step a third of the block from a ninth in; with bloLen 90, digit 6 (i=1,
				// j=2) lands at x+70, y+55.
				canvas.drawText(Integer.toString(i*3+j+1), point_x+bloLen*1/9+bloLen*j/3, point_y+bloLen*5/18+bloLen*i/3, funPaint);
			}
		}
	}
	 
 }

public int[] getM_biaoji() {
	return m_biaoji;
}

public void setM_biaoji(int[] m_biaoji) {
	this.m_biaoji = m_biaoji;
}

public int getNumber_slib() {
	return Number_slib;
}

public void setNumber_slib(int number_slib) {
	Number_slib = number_slib;
}

public int getNumber() {
	return Number;
}

public void setNumber(int number) {
	Number = number;
}

public int getIsEdit() {
	return isEdit;
}

public void setIsEdit(int isEdit) {
	this.isEdit = isEdit;
}

	
}
