/*
 * Draws the end-of-round result and keeps the stored records up to date, using the step count,
 * time and action type the activity set before the surface exists. On surface creation it splits
 * the view into a 7 by 11 grid and starts a thread that draws once. That draw rates the run at 0
 * to 3 diamonds, adds them once to the stored diamond total, and may save a new best step count
 * and star record in the "shudu" preferences. Touches on the two drawn buttons start
 * secondActivity or open an exit confirmation. Back opens the same confirmation.
 */
package com.obvilix.shudu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obvilix.util.utillib;

/**
 * Result view drawn once on its own thread when the surface is created. Besides drawing, the first
 * pass adds earned diamonds to the stored total; every pass may save the best step count and star
 * record.
 */
public class secresSurface extends SurfaceView implements SurfaceHolder.Callback,Runnable{

	private SurfaceHolder sfh;
	private Canvas canvas; 
	private Thread m_thread;
	/**
	 * Steps taken this round; shown as the step count and compared with the stored best, where
	 * fewer is better.
	 */
	private int m_total=0;
	/**
	 * Elapsed time of the round, in the same units as the 90, 200, 280 and 400 thresholds.
	 */
	private int m_jishi=0;
	/**
	 * Selects which preference keys hold this level's records; 0 and 1 share keys.
	 */
	private int m_action_type=0;
	/**
	 * Guards the diamond total so this result adds its diamonds only once, even when the surface
	 * is recreated and redrawn.
	 */
	private boolean m_added=false;
	/**
	 * Three 0/1 flags, one per star slot; filled by dealStarData and read by canvasStar.
	 */
	private int[] m_star_num;
	
	private int screenW,screenH;
	/**
	 * Grid cell size: width/7 and height/11, in integer division. Every position and touch region
	 * is a multiple of these.
	 */
	private int baseblock_x,baseblock_y;
	
	private Context contextHere;
	
	public secresSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.contextHere=context;
		sfh=this.getHolder();
		sfh.addCallback(this);		
		this.setFocusable(true);
		// Focus lets key events, and so Back handling in onKeyDown, reach this view.
		this.setFocusableInTouchMode(true);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Only the lift of a finger acts. Returning true for every event keeps the later events of
		// a gesture, including ACTION_UP, coming to this view.
		if(event.getAction()== MotionEvent.ACTION_UP)
		{
		   int touch_x=(int) event.getX();
		   int touch_y=(int) event.getY();
		   // Return button region, matching the first button drawn in canvasGame. Example: a
		   // 720x1320 view gives cells of 102x120, so x runs 153–306 and y runs 960–1080.
		   if(touch_x>=baseblock_x+baseblock_x/2&&touch_x<=baseblock_x*3&&touch_y>=baseblock_y*8&&touch_y<=baseblock_y*9)
		   {
			   Intent _intent=new Intent(this.contextHere,secondActivity.class);
			   this.contextHere.startActivity(_intent);
		   }else if(touch_x>=baseblock_x*4&&touch_x<=baseblock_x*5+baseblock_x/2&&touch_y>=baseblock_y*8&&touch_y<=baseblock_y*9)
		   {   
				AlertDialog.Builder builder = new AlertDialog.Builder(contextHere);
				// Not cancelable, so only the two buttons close it: confirm ends the app through
				// MyApplication, cancel just dismisses.
				builder.setMessage("确认要退出吗?")
						.setCancelable(false)
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										MyApplication.getInstance().exit();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				builder.show();
		   }
		}
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed once the dialog is shown; other keys go on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(contextHere);
			builder.setMessage("确认要退出吗?")
					.setCancelable(false)
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									MyApplication.getInstance().exit();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			builder.show();
			return true;
		}
		Log.e("here", "keydown");
		return super.onKeyDown(keyCode, event);
	}

	public void run() {
		// Draws a single frame; the view does not redraw after this unless the surface is created
		// again.
		this.myDraw(2);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	public void surfaceCreated(SurfaceHolder holder) {
		screenW = this.getWidth();
		// Size is read here because the view is laid out by the time its surface exists.
		screenH = this.getHeight();
		baseblock_x=screenW/7;
		baseblock_y=screenH/11;
		// A fresh zeroed array each time, so a 0-diamond result shows three empty slots.
		m_star_num=new int[3];
		// A new thread per surface creation; m_added keeps a redraw from adding diamonds twice.
		m_thread=new Thread(this);
		m_thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
	private void myDraw(int curAct) {		
		try {
			// lockCanvas can return null, for example if the surface is gone, so drawing and
			// unlocking both depend on it.
			canvas = sfh.lockCanvas();
			if(canvas != null){
				
				
				this.canvasGame(canvas,curAct);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(canvas != null)
			sfh.unlockCanvasAndPost(canvas);
		}
		
	}
	private void canvasStar(Canvas canvas)
	{
		Resources res=this.getResources();
		Bitmap bmp=null;
		// Each slot draws shi2 when its flag is 1 and shi1 otherwise, at columns 1.5, 3 and 4.5 in
		// row 1. Each bitmap is decoded for this draw and recycled right after it.
		if(m_star_num[0]==1)
		{
		bmp=BitmapFactory.decodeResource(res, R.drawable.shi2);
		RectF mRect1=new RectF(baseblock_x+baseblock_x/2,baseblock_y*1,baseblock_x*2+baseblock_x/2,baseblock_y*2);
		canvas.drawBitmap(bmp, null, mRect1,null);
		if(!bmp.isRecycled()&&bmp!=null){bmp.recycle();}
		}else
		{
			bmp=BitmapFactory.decodeResource(res, R.drawable.shi1);
			RectF mRect1=new RectF(baseblock_x+baseblock_x/2,baseblock_y*1,baseblock_x*2+baseblock_x/2,baseblock_y*2);
			canvas.drawBitmap(bmp, null, mRect1,null);
			if(!bmp.isRecycled()&&bmp!=null){bmp.recycle();}
		}
		if(m_star_num[1]==1)
		{
		bmp=BitmapFactory.decodeResource(res, R.drawable.shi2);
		RectF mRect1=new RectF(baseblock_x*3,baseblock_y*1,baseblock_x*4,baseblock_y*2);
		canvas.drawBitmap(bmp, null, mRect1,null);
		if(!bmp.isRecycled()&&bmp!=null){bmp.recycle();}
		}else
		{
			bmp=BitmapFactory.decodeResource(res, R.drawable.shi1);
			RectF mRect1=new RectF(baseblock_x*3,baseblock_y*1,baseblock_x*4,baseblock_y*2);
			canvas.drawBitmap(bmp, null, mRect1,null);
			if(!bmp.isRecycled()&&bmp!=null){bmp.recycle();}
		}
		if(m_star_num[2]==1)
		{
		bmp=BitmapFactory.decodeResource(res, R.drawable.shi2);
		RectF mRect1=new RectF(baseblock_x*4+baseblock_x/2,baseblock_y*1,baseblock_x*5+baseblock_x/2,baseblock_y*2);
		canvas.drawBitmap(bmp, null, mRect1,null);
		if(!bmp.isRecycled()&&bmp!=null){bmp.recycle();}
		}else
		{
			bmp=BitmapFactory.decodeResource(res, R.drawable.shi1);
			RectF mRect1=new RectF(baseblock_x*4+baseblock_x/2,baseblock_y*1,baseblock_x*5+baseblock_x/2,baseblock_y*2);
			canvas.drawBitmap(bmp, null, mRect1,null);
			if(!bmp.isRecycled()&&bmp!=null){bmp.recycle();}
		}
		
	}
	private void canvasGame(Canvas canvas,int curAct) {
		canvas.drawColor(Color.WHITE);
		Bitmap bmp;
		Resources res=this.getResources();
		Paint Tpaint=new Paint();  
		Tpaint.setColor(Color.BLACK);
		String actionName=getStepNameByType(m_action_type);
		String actionStar=getStarNameByType(m_action_type);
		int topScore=loadTopScore(contextHere, actionName);
		int topStar=loadTopStarScore(contextHere, actionStar);
		// The stored total plus this run's diamonds, e.g. 10 stored and 2 earned gives 12. It is
		// written only while m_added is false.
		int starNum=utillib.loadCurDiamondTotalNum(contextHere);
		int curStar=getStarNumByScoreStep(m_total, m_jishi);
		starNum=starNum+getStarNumByScoreStep(m_total, m_jishi);
		dealStarData(getStarNumByScoreStep(m_total, m_jishi));
		this.canvasStar(canvas);
		if(!m_added){
			utillib.saveCurDiamondTotalNum(contextHere, starNum);
			m_added=true;
		}
		// By precedence this reads (time<400 and steps<best and steps!=0) or (no best yet, stored
		// as 0, and time<400). Example: best 45, 40 steps in 100 → saves 40; 400 or more time
		// never saves.
		if((m_jishi<400&&m_total<topScore)&&m_total!=0||(topScore==0&&m_jishi<400))
		{
			saveTopScore(contextHere,actionName,m_total);
			topScore=m_total;
		}
		Log.e("starCalc",topStar+" "+curStar+" "+actionStar);
		// Saves when this run beats the stored star record; a 3-star result is saved again even if
		// 3 is already stored.
		if(topStar<curStar||curStar==3)
		{
			saveTopStarScore(contextHere,actionStar,curStar);
		}
		Tpaint.setTextSize(screenW/20);  
		canvas.drawText("你一共走了"+m_total+"步", baseblock_x*2,baseblock_y*5, Tpaint);
		Tpaint.setTextSize(screenW/20);  
		canvas.drawText("历史最少为："+topScore+"步", baseblock_x*2+baseblock_x/2,baseblock_y*6, Tpaint);
		Tpaint.setTextSize(screenW/18);  
		canvas.drawText("本次获得："+getStarNumByScoreStep(m_total, m_jishi)+"钻", baseblock_x*2,baseblock_y*2+baseblock_y/2, Tpaint);
		bmp=BitmapFactory.decodeResource(res, R.drawable.anniu);
		RectF mRect1=new RectF(baseblock_x+baseblock_x/2,baseblock_y*8,baseblock_x*3,baseblock_y*9);
		canvas.drawBitmap(bmp, null, mRect1,null);
		// The recycle check only runs after drawBitmap has already used bmp.
		if(!bmp.isRecycled()&&bmp!=null){bmp.recycle();}
		Tpaint.setTextSize(screenW/20);  
		canvas.drawText("返回", baseblock_x*2,baseblock_y*8+baseblock_y*3/4, Tpaint);
		bmp=BitmapFactory.decodeResource(res, R.drawable.anniu);
		RectF mRect11=new RectF(baseblock_x*4,baseblock_y*8,baseblock_x*5+baseblock_x/2,baseblock_y*9);
		canvas.drawBitmap(bmp, null, mRect11,null);
		Tpaint.setTextSize(screenW/20);  
		canvas.drawText("退出", baseblock_x*4+baseblock_x/2,baseblock_y*8+baseblock_y*3/4, Tpaint);
		
	}
	/**
	 * Maps action types 0–10 to the preference key for the star record; any other type yields
	 * null.
	 */
	private String getStarNameByType(int actiontype)
	{
		String retName=null;
		if(actiontype==0)
		{
			retName="firstdiamond";
		}else if(actiontype==1)
		{
			retName="firstdiamond";
		}
		else if(actiontype==2)
		{
			retName="twodiamond";
		}
		else if(actiontype==3)
		{
			retName="threediamond";
		}
		else if(actiontype==4)
		{
			retName="fourdiamond";
		}
		else if(actiontype==5)
		{
			retName="fivediamond";
		}
		else if(actiontype==6)
		{
			retName="sixdiamond";
		}
		else if(actiontype==7)
		{
			retName="sevendiamond";
		}
		else if(actiontype==8)
		{
			retName="eightdiamond";
		}
		else if(actiontype==9)
		{
			retName="ninediamond";
		}
		else if(actiontype==10)
		{
			retName="tendiamond";
		}
		
		return retName;
	}
	
	/**
	 * Same mapping as getStarNameByType, but for the best step count key, with a "score" suffix.
	 */
	private String getStepNameByType(int actiontype)
	{
		String retName=null;
		if(actiontype==0)
		{
			retName="firstdiamondscore";
		}else if(actiontype==1)
		{
			retName="firstdiamondscore";
		}
		else if(actiontype==2)
		{
			retName="twodiamondscore";
		}
		else if(actiontype==3)
		{
			retName="threediamondscore";
		}
		else if(actiontype==4)
		{
			retName="fourdiamondscore";
		}
		else if(actiontype==5)
		{
			retName="fivediamondscore";
		}
		else if(actiontype==6)
		{
			retName="sixdiamondscore";
		}
		else if(actiontype==7)
		{
			retName="sevendiamondscore";
		}
		else if(actiontype==8)
		{
			retName="eightdiamondscore";
		}
		else if(actiontype==9)
		{
			retName="ninediamondscore";
		}
		else if(actiontype==10)
		{
			retName="tendiamondscore";
		}
		
		return retName;
	}
	
	/**
	 * Turns a count into filled slots from the left; 0 or any other value leaves the array as it
	 * was.
	 */
	private void dealStarData(int starNum)
	{
		if(starNum==1)
		{
			m_star_num[0]=1;
			m_star_num[1]=0;
			m_star_num[2]=0;
		}
		else if(starNum==2)
		{
			m_star_num[0]=1;
			m_star_num[1]=1;
			m_star_num[2]=0;
		}
		else if(starNum==3)
		{
			m_star_num[0]=1;
			m_star_num[1]=1;
			m_star_num[2]=1;
		}
	}
	
	private void sleepTime(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	/**
	 * @return the m_jishi
	 */
	public int getM_jishi() {
		return m_jishi;
	}
	/**
	 * @param m_jishi the m_jishi to set
	 */
	public void setM_jishi(int m_jishi) {
		this.m_jishi = m_jishi;
	}
	/**
	 * @return the m_total
	 */
	public int getM_total() {
		return m_total;
	}
	/**
	 * @param score the m_total to set
	 */
	public void setM_total(int score) {
		this.m_total = score;
	}

	public int getM_action_type() {
		return m_action_type;
	}
	public void setM_action_type(int m_action_type) {
		this.m_action_type = m_action_type;
	}
	/**
	 * @param m_added true when this run's diamonds are already in the total
	 */
	public void setM_added(boolean m_added) {
		this.m_added = m_added;
	}
	
	/**
	 * More than 280 time gives 0. Otherwise: under 60 steps and under 90 time → 3; else under 90
	 * steps and under 200 time → 2; else under 120 steps → 1. Example: 50 steps in 100 is not 3,
	 * since time ≥ 90, but is 2.
	 */
	private int getStarNumByScoreStep(int step,int shijian)
	{
		int retcode=0;
		final int maxTime=280;
		final int maxStep1=60;
		final int maxStep2=90;
		final int maxStep3=120;
		if(shijian<=maxTime)
		{
			if(step<maxStep1&&shijian<90){retcode=3;}
			
			else if(step<maxStep2&&shijian<200){retcode=2;}
			else if(step<maxStep3){retcode=1;}
			else {retcode=0;}
			
		}
		
		return retcode;
	}
	
	/**
	 * Writes into the "shudu" preferences file; commit writes synchronously before returning.
	 */
	public static void saveTopScore( Context context ,String sharename,int score) {
		SharedPreferences sp = context.getSharedPreferences("shudu", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt( sharename , score);
		editor.commit();
	}

	/**
	 * Returns 0 when nothing is stored, which canvasGame reads as "no best yet".
	 */
	public static int loadTopScore(Context context ,String sharename) {
		SharedPreferences sp = context.getSharedPreferences("shudu", Context.MODE_PRIVATE); 
		return sp.getInt(sharename, 0);
	}
	
	public static void saveTopStarScore( Context context ,String sharename,int score) {
		SharedPreferences sp = context.getSharedPreferences("shudu", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt( sharename , score);
		editor.commit();
	}

	/**
	 * Same "shudu" file as the step records; 0 when no star record is stored.
	 */
	public static int loadTopStarScore(Context context ,String sharename) {
		SharedPreferences sp = context.getSharedPreferences("shudu", Context.MODE_PRIVATE); 
		return sp.getInt(sharename, 0);
	}
	

	
}
