/*
 * Draws a shop screen on a SurfaceView where nine hint tiles, laid out three by three, can be
 * bought with diamonds, and handles taps on those tiles and on a return button. surfaceCreated
 * derives a grid from the view size, fills the star patterns and starts a thread whose run draws
 * the screen. Each draw goes through myDraw, which locks the surface canvas and calls canvasGame.
 * A tap on a tile goes to dealShopData, which prices it with calcStarByAct and asks for
 * confirmation in a dialog. On confirm it moves diamonds into the bought-hint count through
 * utillib, then redraws with a "+N" marker that a later thread clears by sleeping and redrawing.
 * Purchase flags live in m_guanka_action, and the static helpers read and write ints in the
 * "huo_chai" preferences file.
 */
package com.obvilix.shop;

import android.app.Activity;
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
import android.widget.Toast;

import com.obvilix.shudu.MyApplication;
import com.obvilix.shudu.R;
import com.obvilix.shudu.secondActivity;
import com.obvilix.util.utillib;

public class shopSurface extends SurfaceView  implements SurfaceHolder.Callback, Runnable
{
    /**
     * Holder for this view's surface; myDraw locks and posts canvases through it.
     */
    private SurfaceHolder sfh;
    /**
     * Most recently started drawing thread; a new Thread is created for every delayed redraw
     * because a Java thread that has finished cannot be started again.
     */
    private Thread m_thread;
    /**
     * Canvas locked by the latest myDraw call, kept in a field so the finally block can post it
     * back.
     */
    private Canvas canvas;
    private Context contextHere;
    
    private int screenW,screenH;
    /**
     * Grid unit: one sixth of the width and one eleventh of the height, set in surfaceCreated;
     * every tile rectangle and touch region is a multiple of these, so taps and drawing line up
     * only while both use the same formulas.
     */
    private int baseblock_x,baseblock_y;
    /**
     * Purchase flag per tile, indexed by tile number minus one; 0 draws the shu2 image and allows
     * buying, any other value draws shu1 and makes dealShopData refuse a second purchase.
     */
    private int[] m_guanka_action;
    /**
     * Side of one star icon, a third of baseblock_x, so three stars span exactly one tile width.
     */
    private int baseStar_block;
    /**
     * Three slot states read by canvasStar: 1 draws shi2, 0 draws shi1, and any other value, such
     * as 2, leaves the slot empty. dealStarData sets them before each canvasStar call.
     */
    private int[] m_star_num;
    /**
     * Star pattern code per tile, passed to dealStarData; filled by initStarAction.
     */
    private int[] m_star_action;
    /**
     * Chooses what run does: 0 draws at once, 1 waits 10 s and 2 waits 3 s before drawing.
     * canvasGame sets it before starting a thread.
     */
    private int m_action_type=0;
    /**
     * Amount added by the last purchase, shown as "+N条" beside the bought-hint count while curAct
     * is 2.
     */
    private int m_tiaoNum=0;
    
 
    /**
     * Registering this view as the holder callback is what makes surfaceCreated run and start
     * drawing; focus in touch mode lets onKeyDown receive the back key.
     */
    public shopSurface(Context context, AttributeSet attrs)
    {
    	 super(context, attrs);
         contextHere = context;
         sfh=this.getHolder();
         sfh.addCallback(this);
         setFocusable(true);
         setFocusableInTouchMode(true);

    	}
    /**
     * Only ACTION_UP acts; down and move fall through, and true is returned for every event so the
     * gesture keeps coming here. The release point is tested against nine tile rectangles and the
     * return button.
     */
    public boolean onTouchEvent(MotionEvent event) 
    {   //暂只处理单点触摸
       	if((event.getAction()==MotionEvent.ACTION_DOWN)||(event.getAction()==MotionEvent.ACTION_MOVE))
    	{
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) 
        {
            // Example on a 720x1100 view: baseblock_x is 120 and baseblock_y is 100, so a release
            // at (300, 250) misses the first column (120 to 240), hits the second (300 to 420) in
            // the first row (200 to 300) and calls dealShopData(2).
            int touch_x=(int)event.getX();
            int touch_y=(int)event.getY();
            // Rows are y 2 to 3, 4.5 to 5.5 and 7 to 8 grid units and columns x 1 to 2, 2.5 to 3.5
            // and 4 to 5, matching the tile rectangles in canvasGame; tiles are numbered 1 to 9
            // left to right, top to bottom.
            if((touch_x>=baseblock_x)&&(touch_x<=baseblock_x*2)&&(touch_y>=baseblock_y*2)&&(touch_y<=baseblock_y*3))
            {
            	dealShopData(1);
            }
            else if((touch_x>=baseblock_x*2+baseblock_x/2)&&(touch_x<=baseblock_x*3+baseblock_x/2)&&(touch_y>=baseblock_y*2)&&(touch_y<=baseblock_y*3))
            {
            	dealShopData(2);
            }
            else if((touch_x>=baseblock_x*4)&&(touch_x<=baseblock_x*5)&&(touch_y>=baseblock_y*2)&&(touch_y<=baseblock_y*3))
            {
            	dealShopData(3);
            }
            else if((touch_x>=baseblock_x)&&(touch_x<=baseblock_x*2)&&(touch_y>=baseblock_y*4+baseblock_y/2)&&(touch_y<=baseblock_y*5+baseblock_y/2))
            {
            	dealShopData(4);
            }
            else if((touch_x>=baseblock_x*2+baseblock_x/2)&&(touch_x<=baseblock_x*3+baseblock_x/2)&&(touch_y>=baseblock_y*4+baseblock_y/2)&&(touch_y<=baseblock_y*5+baseblock_y/2))
            {
            	dealShopData(5);
            }
            else if((touch_x>=baseblock_x*4)&&(touch_x<=baseblock_x*5)&&(touch_y>=baseblock_y*4+baseblock_y/2)&&(touch_y<=baseblock_y*5+baseblock_y/2))
            {
            	dealShopData(6);
            }
            else if((touch_x>=baseblock_x)&&(touch_x<=baseblock_x*2)&&(touch_y>=baseblock_y*7)&&(touch_y<=baseblock_y*8))
            {
            	dealShopData(7);
            }
            else if((touch_x>=baseblock_x*2+baseblock_x/2)&&(touch_x<=baseblock_x*3+baseblock_x/2)&&(touch_y>=baseblock_y*7)&&(touch_y<=baseblock_y*8))
            {
            	dealShopData(8);
            }
            else if((touch_x>=baseblock_x*4)&&(touch_x<=baseblock_x*5)&&(touch_y>=baseblock_y*7)&&(touch_y<=baseblock_y*8))
            {
            	dealShopData(9);
            }
            else if((touch_x>=baseblock_x*4)&&(touch_x<=baseblock_x*5+baseblock_x/2)&&(touch_y>=baseblock_y*9)&&(touch_y<=baseblock_y*10))
            {
            	 Intent _intent = new Intent(contextHere,secondActivity.class);
            	 contextHere.startActivity(_intent);
            }
         }
    	return true;
    }
    
    /**
     * Back shows a non-cancelable confirmation and is consumed, so the activity does not also
     * close behind the dialog. Other keys go on to super.onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
       	if(keyCode==KeyEvent.KEYCODE_BACK)
       	{
      	    AlertDialog.Builder builder = new AlertDialog.Builder(contextHere);
    	    builder.setMessage("确认要退出吗?")
    	           .setCancelable(false)
    	           .setPositiveButton("确认",new DialogInterface.OnClickListener()
    	            {
    	                public void onClick(DialogInterface dialog, int id)
    	                {
    	                	// Confirm calls exit() on the MyApplication instance; cancel only
    	                	// closes the dialog.
    	                	MyApplication.getInstance().exit();
    	                }
    	            })
    	           .setNegativeButton("取消",new DialogInterface.OnClickListener()
    	            {
    	                public void onClick(DialogInterface dialog, int id)
    	                {
    	                dialog.cancel();
    	                }
    	            });
    	    builder.show();
    	    return true;

 
       	}
       	// Each key other than back is logged at error level before default handling.
       	Log.e("here", "keydown");
       return super.onKeyDown(keyCode, event);
     }

   
   /**
     * 当SurfaceView创建的时候，调用此函数
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) 
    {
        // Width and height are read when the surface exists and the view has its size. Integer
        // division truncates: a 720x1100 view gives baseblock_x 120, baseblock_y 100 and
        // baseStar_block 40.
        screenW= this.getWidth();
        screenH=this.getHeight();
        baseblock_x=screenW/6;
        baseblock_y=screenH/11;
        baseStar_block=baseblock_x/3;
        // The arrays are allocated on every surface creation, so the purchase flags start at 0
        // here; initStarAction must run before the thread starts because canvasGame reads
        // m_star_action.
        m_star_num=new int [3];
        m_star_action=new int [9];
        m_guanka_action=new int [9];
        initStarAction();
        // Resetting the action type to 0 makes the new thread draw at once instead of sleeping
        // first.
        m_tiaoNum=0;
        m_action_type=0;
        m_thread = new Thread(this);
        m_thread.start();
    }
   
   
    /**
     * Fills the nine purchase flags from the "huo_chai" preferences, using getTipNameByType for
     * the keys firsttip through ninetip; a missing key reads as 0, meaning not bought.
     */
    private void initGuanKaAction()
    {
    	this.m_guanka_action[0]=   loadTopStarScore( this.contextHere,getTipNameByType(1));
    	this.m_guanka_action[1]=   loadTopStarScore( this.contextHere,getTipNameByType(2));
    	this.m_guanka_action[2]=   loadTopStarScore( this.contextHere,getTipNameByType(3));
    	this.m_guanka_action[3]=   loadTopStarScore( this.contextHere,getTipNameByType(4));
    	this.m_guanka_action[4]=   loadTopStarScore( this.contextHere,getTipNameByType(5));
    	this.m_guanka_action[5]=   loadTopStarScore( this.contextHere,getTipNameByType(6));
    	this.m_guanka_action[6]=   loadTopStarScore( this.contextHere,getTipNameByType(7));
    	this.m_guanka_action[7]=   loadTopStarScore( this.contextHere,getTipNameByType(8));
    	this.m_guanka_action[8]=   loadTopStarScore( this.contextHere,getTipNameByType(9));

    }
  
    /**
     * Tiles 1 to 3 get pattern 1, tiles 4 to 6 pattern 2 and tiles 7 to 9 pattern 3, so through
     * dealStarData each row shows one, two or three stars.
     */
    private void initStarAction()
    {   //星星行为初始化
    	this.m_star_action[0]=1;
    	this.m_star_action[1]=1;
    	this.m_star_action[2]=1;
    	this.m_star_action[3]=2;
    	this.m_star_action[4]=2;
    	this.m_star_action[5]=2;
    	this.m_star_action[6]=3;
    	this.m_star_action[7]=3;
    	this.m_star_action[8]=3;
    	
    }
    
    /**
     * Writes 0 to star_num and to each listed per-level star key, committing each write
     * separately.
     */
    private void clearStar()
    {
    	this.saveCurStarTotalNum(contextHere, 0);
    	this.saveTopStarScore(contextHere, "firststar", 0);
    	this.saveTopStarScore(contextHere, "twostar", 0);
    	this.saveTopStarScore(contextHere, "threestar", 0);
    	this.saveTopStarScore(contextHere, "fourstar", 0);
    	this.saveTopStarScore(contextHere, "fivestar", 0);
    	this.saveTopStarScore(contextHere, "sevenstar", 0);
    	this.saveTopStarScore(contextHere, "eightstar", 0);
    	this.saveTopStarScore(contextHere, "ninestar", 0);
    	this.saveTopStarScore(contextHere, "tenstar", 0);
    	
    }
    /**
     * 当Surface改变的时候，调用此函数
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
    {
    	
    }

    /**
     * 当SurfaceView销毁的时候，调用此函数
     */
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
    	
    }
    
    /**
     * 在线程中画图，按行为类型延时后重画
     */
    public void run() 
    {
    	// Runs once per thread start. Types 1 and 2 redraw with curAct 0, which removes the "+N"
    	// marker and starts no further thread, so the delayed chain ends after one redraw.
    	if(this.m_action_type==0)
    	{
    	   myDraw(0);           //只画一次即可
    	}
    	else if(m_action_type==1)
    	{
    		sleepTime(10000);
 		    myDraw(0);
    		
    	}
    	else if(m_action_type==2)
    	{
    		sleepTime(3000);
    		myDraw(0);
    	}
    }
 
    
    //必须在线程中调用
    private void sleepTime( int time)
    {
    	// An interrupt is only logged, so the caller goes on to its redraw earlier than planned.
    	try 
        {
    		Thread.sleep(time);
    	} catch (InterruptedException e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * 自己封装的画图函数
     * @return void
     */
    public void myDraw(int curAct) 
    {
        // lockCanvas may return null when the surface is not available, and then nothing is drawn;
        // unlockCanvasAndPost in finally posts the frame even if drawing throws, so the surface is
        // not left locked.
        try 
        {
           canvas = sfh.lockCanvas();
            if (canvas != null) 
            {
                canvasGame(canvas,curAct);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (canvas != null)
                sfh.unlockCanvasAndPost(canvas);
        }
    }
    
    private void canvasGame(Canvas canvas,int curAct) 
    {   //实际画图函数
    	// Redraws the whole screen on white each time; every bitmap is decoded from resources,
    	// drawn scaled into its rectangle and recycled right away.
    	canvas.drawColor(Color.WHITE);
    	Resources res = getResources();
    	Paint Tpaint=new Paint();
        Tpaint.setColor(Color.BLACK);
    	
        // Each tile follows the same steps: set the star slots from its pattern, draw the star
        // strip in the half row above the tile, draw the tile image chosen by its purchase flag,
        // then draw its label below.
        dealStarData(this.m_star_action[0]);
    	canvasStar(canvas,baseblock_x,baseblock_y+baseblock_y/2);
        
        Bitmap bmp;
        // shu2 marks a tile not yet bought, shu1 a tile already bought.
        if(this.m_guanka_action[0]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect1 = new RectF(baseblock_x,baseblock_y*2,baseblock_x*2,baseblock_y*3);
        canvas.drawBitmap(bmp,null,mRect1,null);
        if(!bmp.isRecycled()&&bmp!= null)
      	      bmp.recycle();
        // Text size is a 24th of the width, 30 px on a 720-wide view.
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("一次提示", baseblock_x*1,baseblock_y*3+baseblock_y*1/4, Tpaint);
        
        
        dealStarData(this.m_star_action[1]);
        canvasStar(canvas,baseblock_x*2+baseblock_x/2,baseblock_y+baseblock_y/2);
        if(this.m_guanka_action[1]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect11 = new RectF(baseblock_x*2+baseblock_x/2,baseblock_y*2,baseblock_x*3+baseblock_x/2,baseblock_y*3);
        canvas.drawBitmap(bmp,null,mRect11,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("一次提示", baseblock_x*2+baseblock_x/2,baseblock_y*3+baseblock_y*1/4, Tpaint);
        
        
        dealStarData(this.m_star_action[2]);
        canvasStar(canvas,baseblock_x*4,baseblock_y+baseblock_y/2);
        if(this.m_guanka_action[2]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect12 = new RectF(baseblock_x*4,baseblock_y*2,baseblock_x*5,baseblock_y*3);
        canvas.drawBitmap(bmp,null,mRect12,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("一次提示", baseblock_x*4,baseblock_y*3+baseblock_y*1/4, Tpaint);
        
        
        // Middle-row tiles show two stars in slots 0 and 1, so the strip is shifted half a star to
        // the right to center the two icons over the tile.
        dealStarData(this.m_star_action[3]);
        canvasStar(canvas,baseblock_x*1+baseStar_block/2,baseblock_y*4);
        if(this.m_guanka_action[3]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect13 = new RectF(baseblock_x*1,baseblock_y*4+baseblock_y/2,baseblock_x*2,baseblock_y*5+baseblock_y/2);
        canvas.drawBitmap(bmp,null,mRect13,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("三次提示", baseblock_x*1,baseblock_y*5+baseblock_y*3/4, Tpaint);
        
        dealStarData(this.m_star_action[4]);
        canvasStar(canvas,baseblock_x*2+baseblock_x/2+baseStar_block/2,baseblock_y*4);
        if(this.m_guanka_action[4]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect14 = new RectF(baseblock_x*2+baseblock_x/2,baseblock_y*4+baseblock_y/2,baseblock_x*3+baseblock_x/2,baseblock_y*5+baseblock_y/2);
        canvas.drawBitmap(bmp,null,mRect14,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("三次提示", baseblock_x*2+baseblock_x/2,baseblock_y*5+baseblock_y*3/4, Tpaint);
        
        dealStarData(this.m_star_action[5]);
        canvasStar(canvas,baseblock_x*4+baseStar_block/2,baseblock_y*4);
        if(this.m_guanka_action[5]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect15 = new RectF(baseblock_x*4,baseblock_y*4+baseblock_y/2,baseblock_x*5,baseblock_y*5+baseblock_y/2);
        canvas.drawBitmap(bmp,null,mRect15,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("三次提示", baseblock_x*4,baseblock_y*5+baseblock_y*3/4, Tpaint);
        
        
        // Bottom-row tiles show three stars that fill the tile width, so no offset is added.
        dealStarData(this.m_star_action[6]);
        canvasStar(canvas,baseblock_x*1,baseblock_y*6+baseblock_y/2);
        if(this.m_guanka_action[6]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect16 = new RectF(baseblock_x,baseblock_y*7,baseblock_x*2,baseblock_y*8);
        canvas.drawBitmap(bmp,null,mRect16,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("五次提示", baseblock_x*1,baseblock_y*8+baseblock_y*1/4, Tpaint);
        
        dealStarData(this.m_star_action[7]);
        canvasStar(canvas,baseblock_x*2+baseblock_x/2,baseblock_y*6+baseblock_y/2);
        if(this.m_guanka_action[7]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect17 = new RectF(baseblock_x*2+baseblock_x/2,baseblock_y*7,baseblock_x*3+baseblock_x/2,baseblock_y*8);
        canvas.drawBitmap(bmp,null,mRect17,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("五次提示", baseblock_x*2+baseblock_x/2,baseblock_y*8+baseblock_y*1/4, Tpaint);
        
        dealStarData(this.m_star_action[8]);
        canvasStar(canvas,baseblock_x*4,baseblock_y*6+baseblock_y/2);
        if(this.m_guanka_action[8]==0)
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu2);
        else
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect18 = new RectF(baseblock_x*4,baseblock_y*7,baseblock_x*5,baseblock_y*8);
        canvas.drawBitmap(bmp,null,mRect18,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/24);
        canvas.drawText("五次提示", baseblock_x*4,baseblock_y*8+baseblock_y*1/4, Tpaint);
        
        // Diamond counter: shi2 icon in row 9 with the total read through utillib.
        bmp = BitmapFactory.decodeResource(res,R.drawable.shi2);
        RectF mRect19 = new RectF(baseblock_x/2,baseblock_y*9,baseblock_x*1+baseblock_x/2,baseblock_y*10);
        canvas.drawBitmap(bmp,null,mRect19,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/18);
        int m_star_total=utillib.loadCurDiamondTotalNum(this.contextHere);
        // curAct 1 appends "+5颗" and queues a thread that clears it after 10 s; any other value
        // draws only the total.
        if(curAct==1)
        {
            canvas.drawText("  "+m_star_total+"颗"+"   "+"+5颗", baseblock_x*1+baseblock_x/2,baseblock_y*9+baseblock_y*3/4, Tpaint);
            m_action_type=1;
            m_thread = new Thread(this);
            m_thread.start();
        }
        else
            canvas.drawText("  "+m_star_total+"颗", baseblock_x*1+baseblock_x/2,baseblock_y*9+baseblock_y*3/4, Tpaint);
        
        // Bought-hint counter: shows the "totalinfo" value read through utillib, which
        // dealShopData raises on each purchase.
        bmp = BitmapFactory.decodeResource(res,R.drawable.shu1);
        RectF mRect110 = new RectF(baseblock_x/2+baseblock_x/4,baseblock_y*10+baseblock_y/4,baseblock_x*1+baseblock_x/2,baseblock_y*11);
        canvas.drawBitmap(bmp,null,mRect110,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/18);
        int temp_cur=utillib.loadTopStarScore(contextHere,"totalinfo");
        // After a purchase myDraw(2) lands here: the gain m_tiaoNum is shown and a new thread
        // redraws without it after 3 s. Example: a count of 4 after buying tile 5 for 3 shows "
        // 4条   +3条".
        if(curAct==2)
        {
        	canvas.drawText("  "+temp_cur+"条"+"   "+"+"+m_tiaoNum+"条", baseblock_x*1+baseblock_x/2,baseblock_y*10+baseblock_y*3/4, Tpaint);
        	m_action_type=2;
        	m_thread = new Thread(this);
            m_thread.start();
        }
        else
        	canvas.drawText("  "+temp_cur+"条", baseblock_x*1+baseblock_x/2,baseblock_y*10+baseblock_y*3/4, Tpaint);
        
        // Return button, drawn in the same rectangle that onTouchEvent tests.
        bmp = BitmapFactory.decodeResource(res,R.drawable.anniu);
        RectF mRect111 = new RectF(baseblock_x*4,baseblock_y*9,baseblock_x*5+baseblock_x/2,baseblock_y*10);
        canvas.drawBitmap(bmp,null,mRect111,null);
        if(!bmp.isRecycled()&&bmp!= null)
        	bmp.recycle();
        Tpaint.setTextSize(screenW/20);
        canvas.drawText("返回", baseblock_x*4+baseblock_x/2,baseblock_y*9+baseblock_y*3/4, Tpaint);
    	
        
    }
    
    
    /**
     * Draws three square star slots of side baseStar_block, left to right at point_x, point_x +
     * baseStar_block and point_x + 2*baseStar_block on row point_y; a slot value other than 0 or 1
     * draws nothing there.
     */
    private void canvasStar(Canvas canvas,int point_x,int point_y)
    {
        Resources res = getResources();
        Bitmap bmp;
        if(this.m_star_num[0]==1)
        {
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shi2);
            RectF mRect1 = new RectF(point_x,point_y,baseStar_block+point_x,baseStar_block+point_y);
            canvas.drawBitmap(bmp,null,mRect1,null);
            if(!bmp.isRecycled()&&bmp!= null)
            	bmp.recycle(); 
            
        }
        else  if(this.m_star_num[0]==0)
        {
        	
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shi1);
            RectF mRect1 = new RectF(point_x,point_y,baseStar_block+point_x,baseStar_block+point_y);
            canvas.drawBitmap(bmp,null,mRect1,null);
            if(!bmp.isRecycled()&&bmp!= null)
            	bmp.recycle();
            
        }
        
        if(this.m_star_num[1]==1)
        {
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shi2);
            RectF mRect1 = new RectF(baseStar_block+point_x,point_y,baseStar_block*2+point_x,baseStar_block+point_y);
            canvas.drawBitmap(bmp,null,mRect1,null);
            if(!bmp.isRecycled()&&bmp!= null)
            	bmp.recycle(); 
            
        }
        else  if(this.m_star_num[1]==0)
        {	
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shi1);
            RectF mRect1 = new RectF(baseStar_block+point_x,point_y,baseStar_block*2+point_x,baseStar_block+point_y);
            canvas.drawBitmap(bmp,null,mRect1,null);
            if(!bmp.isRecycled()&&bmp!= null)
            	bmp.recycle();
        }
        
        if(this.m_star_num[2]==1)
        {
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shi2);
            RectF mRect1 = new RectF(baseStar_block*2+point_x,point_y,baseStar_block*3+point_x,baseStar_block+point_y);
            canvas.drawBitmap(bmp,null,mRect1,null);
            if(!bmp.isRecycled()&&bmp!= null)
            	bmp.recycle();
        }
        else  if(this.m_star_num[2]==0)
        {	
        	bmp = BitmapFactory.decodeResource(res,R.drawable.shi1);
            RectF mRect1 = new RectF(baseStar_block*2+point_x,point_y,baseStar_block*3+point_x,baseStar_block+point_y);
            canvas.drawBitmap(bmp,null,mRect1,null);
            if(!bmp.isRecycled()&&bmp!= null)
            	bmp.recycle();
        }
     }
    
   /**
    * Maps a tile number to a preference key name; 0 and 1 both give firsttip, 2 to 10 each give
    * their own name, and any other number returns null.
    */
   private String getTipNameByType(int actiontype)
   {  //根据关卡编号获取提示次数信息
	  String retName=null;
	  
	  if((actiontype==0)||(actiontype==1))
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
	  return retName;
   }
   
   /**
    * Price in diamonds: tiles 1 to 3 cost 1, tiles 4 to 6 cost 3, and 7 and above cost 5. For
    * example, tile 5 costs 3.
    */
   private int calcStarByAct(int act_num)
   {   //根據事件換算星星
	   int retcode;
	   if(act_num<=3)
		   retcode=1;
	   else if(act_num<=6)
		   retcode=3;
	   else
		   retcode=5;
	   return retcode;
   }
   
   /**
    * act_num is the tile number 1 to 9 from onTouchEvent and indexes m_guanka_action at act_num-1.
    * The dialog is shown only for an unbought tile; the purchase itself happens in the confirm
    * handler, which rereads the diamond total at that moment.
    */
   private void dealShopData(final int act_num)
   {  
	   final int star_num=this.calcStarByAct(act_num);
	   if(this.m_guanka_action[act_num-1]==0)
	   {
    	 AlertDialog.Builder builder = new AlertDialog.Builder(contextHere);
 	    builder.setMessage("确认要购买第"+act_num+"关卡的重要提示吗，该关卡需要"+star_num+"颗钻石，购买成功后，在关卡出可见！")
 	           .setCancelable(false)
 	           .setPositiveButton("确认",new DialogInterface.OnClickListener()
 	            {
 	                public void onClick(DialogInterface dialog, int id)
 	                {
 	                int m_star_total=utillib.loadCurDiamondTotalNum(contextHere);
 	                if(m_star_total<star_num)
 	                    Toast.makeText(contextHere, "数目不足，请攒够后再来。", Toast.LENGTH_SHORT).show();
 	                else
 	                {
 	                   // Writes happen in this order: the bought-hint count is raised and saved,
 	                   // the diamonds are reduced and saved, then the tile is flagged and redrawn.
 	                   // Example: 4 diamonds and tile 5 at price 3 leave 1 diamond and add 3 to
 	                   // totalinfo.
 	                   int temp_cur=utillib.loadTopStarScore(contextHere,"totalinfo");
 	                   temp_cur=temp_cur+star_num;
 	                  m_tiaoNum=star_num;
 	                   utillib.saveTopStarScore(contextHere,"totalinfo",temp_cur);
 	                   m_star_total=m_star_total-star_num;
 	                   utillib.saveCurDiamondTotalNum(contextHere, m_star_total);
 	                   m_guanka_action[act_num-1]=1;
 	                  // Drawing with curAct 2 shows the "+N条" marker and starts the thread that
 	                  // clears it.
 	                  myDraw(2);
 	                }
 	                }
 	            })
 	           .setNegativeButton("取消",new DialogInterface.OnClickListener()
 	            {
 	                public void onClick(DialogInterface dialog, int id)
 	                {
 	                dialog.cancel();
 	                }
 	            });
 	    builder.show();
	   }
	   
	   else
		   Toast.makeText(this.contextHere, "你已购买过该提示，请勿重复购买。", Toast.LENGTH_SHORT).show();
	   
   }
   
   /**
    * Turns a star pattern into slot states for canvasStar: 1 gives 2,1,2 (one star in the middle),
    * 2 gives 1,1,2 (two stars on the left), 3 gives 1,1,1, and any other value gives 0,0,0 (three
    * shi1 icons).
    */
   private void dealStarData(int starNum)
   {
	   if(starNum==1)
	   {
		   this.m_star_num[0]=2;
		   this.m_star_num[1]=1;
		   this.m_star_num[2]=2;
	   }
	   else if(starNum==2)
	   {
		   this.m_star_num[0]=1;
		   this.m_star_num[1]=1;
		   this.m_star_num[2]=2;
	   }
	   else if(starNum==3)
	   {
		   this.m_star_num[0]=1;
		   this.m_star_num[1]=1;
		   this.m_star_num[2]=1;
	   }
	   else
	   {
		   this.m_star_num[0]=0;
		   this.m_star_num[1]=0;
		   this.m_star_num[2]=0;
	   }
	    
   }
   
   /**
    * Reads an int from the private "huo_chai" preferences file, returning 0 when the key is
    * absent.
    */
   public static int loadTopStarScore(Context context,String sharename)
   {  
   	    SharedPreferences sp = context.getSharedPreferences("huo_chai",Activity.MODE_PRIVATE);
   	    return sp.getInt(sharename,0);
   }
     
   
   /**
    * Reads the star_num entry that saveCurStarTotalNum writes.
    */
   public static int loadCurStarNum(Context context)
   {
   	   SharedPreferences sp = context.getSharedPreferences("huo_chai",Activity.MODE_PRIVATE);
   	   return sp.getInt("star_num",0);
	   
   }
  
   /**
    * commit writes synchronously and returns only after the value is stored, so a read that
    * follows sees it.
    */
   public static  void saveCurStarTotalNum(Context context,int score)
   {
   	      SharedPreferences sp = context.getSharedPreferences("huo_chai", Activity.MODE_PRIVATE);  
         SharedPreferences.Editor editor = sp.edit();
         editor.putInt("star_num",score);
         editor.commit();
   
   }
	
   /**
    * Stores any int under the given key in the same file that loadTopStarScore reads.
    */
   public static  void saveTopStarScore(Context context,String sharename,int score)
   {
   	      SharedPreferences sp = context.getSharedPreferences("huo_chai", Activity.MODE_PRIVATE);  
         SharedPreferences.Editor editor = sp.edit();
         editor.putInt(sharename,score);
         editor.commit();
   
   }
}
