/*
 * Runs one Sudoku-style puzzle on a SurfaceView: it lays out the board, draws it, runs a game
 * clock and handles play. surfaceCreated sizes the layout from the view, rebuilds the 9x9 board
 * for the puzzle chosen by action_num and starts a background thread; on each pass, run() advances
 * the clock and repaints, and surfaceDestroyed stops and joins that thread. Touches on the UI
 * thread select a cell, enter or clear a digit from a ten-card keypad, spend a stored hint or go
 * home, and repaint at once. A keypad entry that fills all 81 cells correctly, or the clock
 * reaching 300 ticks, stops the loop and opens secResActivity with the step count, tick count and
 * puzzle number. The hint count lives in app storage under "totalinfo" and is read and written
 * through utillib.
 */
package com.obvilix.shudu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.obvilix.util.NumberBlock;
import com.obvilix.util.utillib;
import com.qq.e.ads.InterstitialAd;

import java.util.Random;

/**
 * The UI thread changes the board in onTouchEvent while the thread started in surfaceCreated reads
 * it to draw every tick. m_threadFlag is the one field marked volatile, so a stop request written
 * on either side is seen by the loop's next check.
 */
public class secMatchSurface extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	private Random m_random = new Random();
	/**
	 * A new thread is created in each surfaceCreated and joined in surfaceDestroyed before the
	 * surface goes away.
	 */
	private Thread m_thread;
	/**
	 * This is run()'s loop condition. It is set true just before the thread starts. It is cleared
	 * by the time limit, a win, the home card, the back dialog or surfaceDestroyed. volatile makes
	 * a write from the UI thread visible to the loop without locking.
	 */
	private volatile boolean m_threadFlag = false;
	private SurfaceHolder sfh;
	/**
	 * Holds the canvas from the latest lockCanvas in myDraw. It is null when lockCanvas returned
	 * none, and myDraw then skips both the drawing and the unlock.
	 */
	private Canvas canvas;
	/**
	 * Puzzle number; InitActionData knows 1 to 9. surfaceCreated reads it once to fill the board,
	 * so setAction_num has to come before the surface exists. It is also sent to the result screen
	 * as "actiontype".
	 */
	private int action_num = 0;
	/**
	 * The board is indexed [row][column]. This matches m_suBlock[point_y][point_x] in the touch
	 * code and the first two arguments of blockSetNumberAndSlib. Each block has a shown number (0
	 * when empty), an edit state (1 for a fixed given, 0 for a player cell, 2 for an empty cell
	 * just selected) and a solution digit that hints and judgeIsWin read.
	 */
	private NumberBlock[][] m_suBlock;
	private int screenW;
	private int screenH;
	/**
	 * Nine flags for the selected cell: index n-1 becomes 1 when digit n already appears in that
	 * cell's row, column or 3x3 box. calcMarkNum rebuilds it on every grid tap.
	 */
	private int[] m_NumData;
	private Context contextHere;
	/**
	 * Stays 0 until a cell is tapped after surfaceCreated. It gates the highlight in
	 * canvasNumMatch, because point_x and point_y are -1 before then and would place the highlight
	 * rectangles outside the grid.
	 */
	private int m_firstclick = 0;
	/**
	 * Selected column, and point_y below is the selected row; both are -1 while nothing is
	 * selected. Only grid taps set them, so after the first tap they stay within 0..8.
	 */
	private int point_x=-1;
	private int point_y=-1;
	/**
	 * The digit of the last selected non-empty cell; it is not reset when an empty cell is chosen.
	 * Every frame passes it to each block's canvasBlock, together with m_edit_flag.
	 */
	private int m_pointValue = 0;
	/**
	 * 1 when the selected cell holds a digit, 0 otherwise; recomputed after every grid tap and
	 * keypad tap.
	 */
	private int m_edit_flag = 0;
	/**
	 * Horizontal unit, a tenth of the view width. Cells are squares with this side, so the 9-cell
	 * grid starts half a unit from the left edge and leaves half a unit on the right. Example: a
	 * width of 1080 gives 108-pixel cells spanning x 54 to 1026.
	 */
	private int baseblock_x;
	/**
	 * Vertical unit, an eleventh of the height. It sets only the title strip, the grid's top edge
	 * at 1.5 units and the text sizes; everything from the grid down is measured in baseblock_x.
	 * Example: a height of 1980 gives 180, so the grid top is at y 270.
	 */
	private int baseblock_y;
	/**
	 * Clock ticks, one per run() pass, about a second each. 300 ends the game. canvasTimer shows
	 * it, and it is sent to the result screen as "jishi".
	 */
	private int m_int_jishi = 0;
	/**
	 * Counts keypad taps, including taps that calcPosAndValue rejects with a toast; sent as
	 * "jishu".
	 */
	private int m_int_stepnum = 0;
	/**
	 * Last cell a grid tap put into edit state 2. The next grid tap returns that cell to 0 if it
	 * is still 2. Both coordinates are -1 until the first such tap.
	 */
	private int m_old_x = -1;
	private int m_old_y = -1;

	/**
	 * Called when a hint is asked for with none left. setOnEndOfGame must run before that happens,
	 * because the call is made without a null check and would throw NullPointerException.
	 */
	protected OnEndOfGameInterface mOnEndOfGame;
	//////////广告
	private InterstitialAd iad;

	/**
	 * Registers this view as its holder's callback, so surface creation and destruction start and
	 * stop the loop. Making it focusable in touch mode lets onKeyDown receive the back key.
	 */
	public secMatchSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		contextHere = context;
		sfh = this.getHolder();
		sfh.addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);

	}
	public void setOnEndOfGame(OnEndOfGameInterface xOnEndOfGame){
		mOnEndOfGame = xOnEndOfGame;
	}
	/**
	 * Timer and render loop, one tick and one frame per pass. It ends when m_threadFlag is
	 * cleared: by itself at the time limit, by a win, by the home button, by the back dialog or
	 * when the surface is destroyed.
	 */
	public void run() {
		while (m_threadFlag) {
			long start = System.currentTimeMillis();
			// The tick is counted before drawing so the frame already shows the new time.
			m_int_jishi++;
			myDraw();
			// At about one pass per second, 300 ticks is a five-minute limit. Reaching it opens
			// secResActivity with the same three extras as a win. Clearing the flag lets this pass
			// finish its sleep and then leaves the loop.
			if(m_int_jishi >= 300){
				m_threadFlag = false;
				Intent _intent = new Intent(contextHere,
						secResActivity.class);
				_intent.putExtra("jishu", m_int_stepnum);
				_intent.putExtra("jishi", m_int_jishi);
				_intent.putExtra("actiontype", action_num);
				contextHere.startActivity(_intent);
			}
			long end = System.currentTimeMillis();
			// Sleeps for the rest of a one-second tick; for example, a 40 ms frame leads to a 960
			// ms sleep. Math.abs keeps the argument non-negative, which Thread.sleep requires, so
			// a 1200 ms frame sleeps 200 ms instead of throwing.
			sleepTime(Math.abs(1000-(int)(end - start)));
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation. Confirming stops the loop and opens secondActivity;
        // cancelling just closes the dialog. Back is consumed, so the activity does not also
        // close behind the dialog; other keys go on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(contextHere);
            builder.setMessage("确认要回到首页吗?")
                    .setCancelable(false)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            m_threadFlag = false;
                            Intent _intent = new Intent(contextHere,
                                    secondActivity.class);
                            contextHere.startActivity(_intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.show();
            return true;
        }
        Log.e("here", "keydown");
        return super.onKeyDown(keyCode, event);
    }

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Runs each time the surface is created, so it resets the selection, clock and step count and
	 * rebuilds the board from scratch. A game is therefore not resumed once its surface has been
	 * destroyed.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		screenW = this.getWidth();
		screenH = this.getHeight();
		Log.e("actionsec:", action_num + " ");
		// Layout units come from the actual view size, so every drawing and hit test below scales
		// with the screen.
		baseblock_x = screenW / 10;
		baseblock_y = screenH / 11;
		m_firstclick = 0;
		point_x=-1;
		point_y=-1;
		m_pointValue = 0;
		m_edit_flag = 0;
		m_int_jishi = 0;
		m_int_stepnum = 0;
		// A new board and a new flag array; InitActionData then puts a fresh NumberBlock in every
		// slot.
		m_suBlock = new NumberBlock[9][9];
		m_NumData=new int[9];
		InitActionData(action_num);
		// First-run setup: when the stored "firsttishi" value is 0, it is set to 1 and the hint
		// count "totalinfo" is seeded with 3. Later runs keep whatever count is left.
		int tishi = utillib.loadTopStarScore(contextHere, "firsttishi");
		if(tishi == 0)
		{
			utillib.saveTopStarScore(contextHere, "firsttishi", 1);
			utillib.saveTopStarScore(contextHere, "totalinfo", 3);
		}
		// The flag is raised before start() so that the new thread's first loop check passes.
		m_threadFlag = true;
		m_thread = new Thread(this);		//创建一个新的线程
		m_thread.start();		//启动线程
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop draws on this surface, so it ends before the surface goes; surfaceCreated starts
		// a new one.
		m_threadFlag = false;
		try {
			m_thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts only on ACTION_UP, so each tap counts once, on release; every event is still consumed
	 * by returning true. Regions are tried in order: grid, keypad, hint card, home card. A tap
	 * anywhere else only repaints.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int touch_x = (int) event.getX();
			int touch_y = (int) event.getY();
			/////////////////////////////////////////
			//选择块的坐标
            if (touch_x > baseblock_x / 2
                    && touch_x < baseblock_x * 9 + baseblock_x / 2
                    && touch_y > baseblock_y * 1 + baseblock_y / 2
                    && touch_y < baseblock_y * 1 + baseblock_y / 2
                    + baseblock_x * 9) {
                // Grid region: x between half a unit and 9.5 units, y from the grid top down nine
                // cell sides. Before moving the selection, the previously selected empty cell
                // returns from state 2 to 0, unless an entry has already changed its state.
                if(m_old_x >=0 && m_old_y >= 0){
                    if(m_suBlock[m_old_y][m_old_x].getIsEdit() == 2)
                        m_suBlock[m_old_y][m_old_x].setIsEdit(0);
                }

                // Cell index by integer division on the square cell side; rows also divide by
                // baseblock_x. Example with bx 108 and by 180: a tap at (300, 500) gives point_x =
                // (300-54)/108 = 2 and point_y = (500-270)/108 = 2.
                point_x = (touch_x - baseblock_x / 2) / baseblock_x;
                point_y = (touch_y - baseblock_y * 1 - baseblock_y / 2)
                        / baseblock_x;
                Log.e("point x,y:", point_x + " " + point_y);
                m_firstclick = 1;
                // A new array on every tap, because calcMarkNum only ever sets flags and would
                // otherwise keep marks from the previous cell.
                m_NumData=new int[9];
                // The selection's digit and flag feed the highlight in CanvasNumBlock. An empty
                // cell sets the flag to 0 and leaves m_pointValue unchanged.
                if(m_suBlock[point_y][point_x].getNumber() != 0)
                {
                    m_pointValue =m_suBlock[point_y][point_x].getNumber();
                    m_edit_flag = 1;
                }
                else
                {
                    m_edit_flag = 0;
                }
                // The flags are built from the current board and handed to the selected block with
                // setM_biaoji.
                calcMarkNum();
                m_suBlock[point_y][point_x].setM_biaoji(m_NumData);
                // Only an empty player cell (state 0, number 0) becomes state 2 and is remembered
                // in m_old_x and m_old_y. A filled player cell or a given keeps its state.
                // setNumber(0) here rewrites the 0 that is already there.
                if(m_suBlock[point_y][point_x].getIsEdit() == 0)
                {
                    if(m_suBlock[point_y][point_x].getNumber() == 0){
                        m_suBlock[point_y][point_x].setNumber(0);
                        m_suBlock[point_y][point_x].setIsEdit(2);
                        m_old_x = point_x;
                        m_old_y = point_y;

                    }
                }
            }
			/////////////////////////////////////////
			//键盘的坐标
			else if (touch_x > baseblock_x / 4 + baseblock_x
					&& touch_x < baseblock_x * 8 + baseblock_x * 3 / 4
					&& touch_y > baseblock_y * 1 + baseblock_y / 2
					+ baseblock_x * 10
					&& touch_y < baseblock_y * 1 + baseblock_y / 2
					+ baseblock_x * 13) {
				// Keypad region: 1.25 to 8.75 units across and 10 to 13 units below the grid top.
				// Cards sit 1.5 units apart, so dividing the offset by bx + bx/2 gives card column
				// 0..4 and row 0..1. Example with bx 108: x 330, 200 px below the keypad top,
				// gives cur_x = (330-135)/162 = 1, cur_y = 200/162 = 1 and digit 1*5+1+1 = 7.
				int cur_x = (touch_x - (baseblock_x / 4 + baseblock_x))
						/ (baseblock_x + baseblock_x / 2);
				int cur_y = (touch_y
						- baseblock_y * 1
						- baseblock_y / 2
						- baseblock_x * 10)
						/ (baseblock_x + baseblock_x / 2);
				Log.e("cur x,y:", cur_x + " " + cur_y);
				// Writes or clears the digit in the selected cell, or shows a toast when that is
				// not allowed.
				calcPosAndValue(cur_x, cur_y);
				// Refreshes the highlight inputs for the cell's new content. After entering 7,
				// m_pointValue is 7 and the flag is 1. After a clear, the flag is 0.
				if(point_x>=0 && point_y >= 0)
				{
					if(m_suBlock[point_y][point_x].getNumber() != 0)
					{
						m_pointValue =m_suBlock[point_y][point_x].getNumber();
						m_edit_flag = 1;
					}
					else
					{
						m_edit_flag = 0;
					}
				}
				else
				{
					m_edit_flag = 0;
				}
				// Counted whatever calcPosAndValue did, toasts included.
				m_int_stepnum++;
				// The board is full only when all 81 numbers are above 0, givens included.
				// judgeIsWin then compares player cells with their solutions. A full but wrong
				// board plays on, and the check runs again on the next keypad tap. This is the
				// only place a win is detected, so a board finished by a hint is judged at the
				// next keypad tap.
				int countNum = calcValueCount();
				Log.e("countNum:", countNum+"");
				if(countNum == 81)
				{
					int retcode = judgeIsWin();
					if(retcode == 1)
					{
						// Stops the loop and opens the result screen with steps, ticks and puzzle
						// number, the same extras run() sends at the time limit.
						m_threadFlag = false;
						Intent _intent = new Intent(contextHere,
								secResActivity.class);
						_intent.putExtra("jishu", m_int_stepnum);
						_intent.putExtra("jishi", m_int_jishi);
						_intent.putExtra("actiontype", action_num);
						contextHere.startActivity(_intent);
					}
				}
			}
			/////////////////////////
			// 其它的动作
            //提示按钮
            else if(touch_x>baseblock_x*1+baseblock_x/4&&touch_x<baseblock_x*4+baseblock_x*1/4&&touch_y>baseblock_y*1+baseblock_y/2+baseblock_x* 13+baseblock_x*5/6&&touch_y<baseblock_y*1+baseblock_y/2+baseblock_x*14+baseblock_x*13/12){
                // Hint card region, matching where CanvasFuncCard draws it: x 1.25 to 4.25 units;
                // y from 13 5/6 to 15 1/12 units below the grid top, since 13 5/6 plus the
                // 1.25-unit card height is 15 1/12. The count is read from storage on each tap.
                int temp = utillib.loadTopStarScore(contextHere, "totalinfo");
                // With no hints left, the listener is told, a toast announces one added hint and
                // the count is stored as 1. This tap reveals nothing; the next tap spends that
                // hint.
                if(temp == 0)//提示次数用完了
                {
                    mOnEndOfGame.onEndOfGame();
                    Toast.makeText(contextHere, "增加一次提示，继续加油！",
                            Toast.LENGTH_SHORT).show();
                    temp++;
                    utillib.saveTopStarScore(contextHere, "totalinfo", temp);
                }
                else{
                    // Otherwise the tap needs a selected cell that is not a given (state 1). It
                    // spends one hint, makes the cell a player cell and writes its solution digit.
                    // A cell already filled, even correctly, still costs a hint. The step count
                    // and the win check are not touched here.
                    if(point_x >= 0 && point_y >= 0 && m_suBlock[point_y][point_x].getIsEdit() != 1)
                    {
                        temp--;
                        utillib.saveTopStarScore(contextHere, "totalinfo", temp);
                        m_suBlock[point_y][point_x].setIsEdit(0);
                        m_suBlock[point_y][point_x].setNumber(m_suBlock[point_y][point_x].getNumber_slib());
                    }
                    else
                    {
                        // With no cell selected, or a given selected, only a toast asking for a
                        // position appears and no hint is spent.
                        Toast.makeText(contextHere, "请先选择位置",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if(touch_x>baseblock_x*5+baseblock_x*3/4&&touch_x<baseblock_x*8+baseblock_x*3/4&&touch_y>baseblock_y*1+baseblock_y/2+baseblock_x* 13+baseblock_x*5/6&&touch_y<baseblock_y*1+baseblock_y/2+baseblock_x*14+baseblock_x*13/12){
                m_threadFlag = false;
                Intent _intent = new Intent(contextHere,
                        secondActivity.class);
                contextHere.startActivity(_intent);
            }
			// Repaints from the UI thread so the change shows immediately instead of at the next
			// tick, up to a second later.
			myDraw();
		}
		return true;
	}
	/**
	 * Counts cells whose number is above 0, givens included; 81 means every cell is filled.
	 */
	private int calcValueCount() {
		int retvalue = 0;
		for(int i=0;i<9;i++)
		{
			for(int j=0;j<9;j++)
			{
				if(m_suBlock[i][j].getNumber() > 0)
					retvalue ++;
			}
		}
		return retvalue;
	}

	/**
	 * Needs a selected cell, because point_x and point_y index the board directly. It marks the
	 * digits found in row point_y, column point_x and the box whose top-left is (point_y/3*3,
	 * point_x/3*3). Example: row 4, column 7 scans box rows 3..5 and columns 6..8. The cell's own
	 * digit is marked too, and a digit seen more than once just sets the same flag again.
	 */
	private void calcMarkNum() {
		int i;
		for(i=0;i<9;i++)
		{
			if(m_suBlock[point_y][i].getNumber() > 0)
				m_NumData[m_suBlock[point_y][i].getNumber()-1] = 1;
		}
		for(i=0;i<9;i++)
		{
			if(m_suBlock[i][point_x].getNumber() > 0){
				m_NumData[m_suBlock[i][point_x].getNumber()-1] = 1;
			}
		}
		for(i=0;i<3;i++)
		{
			for(int j=0;j<3;j++)
			{
				if(m_suBlock[point_y/3*3+i][point_x/3*3+j].getNumber() > 0)
					m_NumData[m_suBlock[point_y/3*3+i][point_x/3*3+j].getNumber()-1] = 1;
			}
		}
	}

	/**
	 * A given (state 1) is never changed; a toast says so. Card column 4 in row 1 is the "0" clear
	 * key: an empty cell gets a toast saying it is already empty, otherwise its number becomes 0
	 * and its state stays as it was. Any other card writes cur_y*5 + cur_x + 1, a digit from 1 to
	 * 9, and sets state 0, which also ends state 2.
	 */
	private void calcPosAndValue(int cur_x, int cur_y) {
		if (point_x>=0 && point_x>=0)
        {
            if(m_suBlock[point_y][point_x].getIsEdit() == 1)
            {
                Toast.makeText(contextHere, "该数字不可以被修改。",
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                if (cur_x == 4 && cur_y == 1)// 清空按钮
                {
                    if(m_suBlock[point_y][point_x].getNumber() == 0)
                    {
                        Toast.makeText(contextHere, "该数字已经被清空。",
                                Toast.LENGTH_SHORT).show();
                    }
                    else
                        m_suBlock[point_y][point_x].setNumber(0);
                } else {
                    m_suBlock[point_y][point_x].setIsEdit(0);
                    m_suBlock[point_y][point_x].setNumber(cur_y * 5 + cur_x + 1);
                }
            }
        }
		else {
			Toast.makeText(contextHere, "请先选择位置",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Puts a fresh NumberBlock in every slot, dropping the previous game, then fills puzzle 1 to
	 * 9. Any other number leaves the blocks as constructed.
	 */
	private void InitActionData(int action_num) {
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++)
				m_suBlock[i][j] = new NumberBlock();
		}
		if (action_num == 1) {
			InitPuzzleNumOne();
		} else if (action_num == 2) {
			InitPuzzleNumTwo();
		}
		else if (action_num == 3) {
			InitPuzzleNumThree();
		}
		else if (action_num == 4) {
			InitPuzzleNumFour();
		}
		else if (action_num == 5) {
			InitPuzzleNumFive();
		}
		else if (action_num == 6) {
			InitPuzzleNumSix();
		}
		else if (action_num == 7) {
			InitPuzzleNumSeven();
		}
		else if (action_num == 8) {
			InitPuzzleNumEight();
		}
		else if (action_num == 9) {
			InitPuzzleNumNine();
		} 

	}
	/**
	 * One call per cell in row-major order, with arguments row, column, shown number, edit state,
	 * solution. A given is (digit, 1, 0), so its solution is stored as 0. A blank is (0, 0,
	 * solution). For example, (0,1,8,1,0) fixes an 8 at row 0, column 1.
	 */
	private void InitPuzzleNumNine(){
		blockSetNumberAndSlib(0,0,0,0,2);
		blockSetNumberAndSlib(0,1,8,1,0);
		blockSetNumberAndSlib(0,2,0,0,9);
		blockSetNumberAndSlib(0,3,0,0,7);
		blockSetNumberAndSlib(0,4,5,1,0);
		blockSetNumberAndSlib(0,5,1,1,0);
		blockSetNumberAndSlib(0,6,0,0,6);
		blockSetNumberAndSlib(0,7,0,0,4);
		blockSetNumberAndSlib(0,8,0,0,3);
		blockSetNumberAndSlib(1,0,6,1,0);
		blockSetNumberAndSlib(1,1,0,0,5);
		blockSetNumberAndSlib(1,2,0,0,1);
		blockSetNumberAndSlib(1,3,4,1,0);
		blockSetNumberAndSlib(1,4,0,0,9);
		blockSetNumberAndSlib(1,5,0,0,3);
		blockSetNumberAndSlib(1,6,0,0,8);
		blockSetNumberAndSlib(1,7,2,1,0);
		blockSetNumberAndSlib(1,8,7,1,0);
		blockSetNumberAndSlib(2,0,0,0,7);
		blockSetNumberAndSlib(2,1,3,1,0);
		blockSetNumberAndSlib(2,2,4,1,0);
		blockSetNumberAndSlib(2,3,8,1,0);
		blockSetNumberAndSlib(2,4,0,0,2);
		blockSetNumberAndSlib(2,5,6,1,0);
		blockSetNumberAndSlib(2,6,1,1,0);
		blockSetNumberAndSlib(2,7,9,1,0);
		blockSetNumberAndSlib(2,8,0,0,5);
		blockSetNumberAndSlib(3,0,9,1,0);
		blockSetNumberAndSlib(3,1,0,0,4);
		blockSetNumberAndSlib(3,2,0,0,5);
		blockSetNumberAndSlib(3,3,0,0,6);
		blockSetNumberAndSlib(3,4,0,0,3);
		blockSetNumberAndSlib(3,5,8,1,0);
		blockSetNumberAndSlib(3,6,0,0,2);
		blockSetNumberAndSlib(3,7,0,0,7);
		blockSetNumberAndSlib(3,8,1,1,0);
		blockSetNumberAndSlib(4,0,0,0,1);
		blockSetNumberAndSlib(4,1,2,1,0);
		blockSetNumberAndSlib(4,2,6,1,0);
		blockSetNumberAndSlib(4,3,5,1,0);
		blockSetNumberAndSlib(4,4,0,0,7);
		blockSetNumberAndSlib(4,5,9,1,0);
		blockSetNumberAndSlib(4,6,4,1,0);
		blockSetNumberAndSlib(4,7,3,1,0);
		blockSetNumberAndSlib(4,8,0,0,8);
		blockSetNumberAndSlib(5,0,3,1,0);
		blockSetNumberAndSlib(5,1,0,0,7);
		blockSetNumberAndSlib(5,2,0,0,8);
		blockSetNumberAndSlib(5,3,2,1,0);
		blockSetNumberAndSlib(5,4,0,0,1);
		blockSetNumberAndSlib(5,5,0,0,4);
		blockSetNumberAndSlib(5,6,0,0,5);
		blockSetNumberAndSlib(5,7,6,1,0);
		blockSetNumberAndSlib(5,8,9,1,0);
		blockSetNumberAndSlib(6,0,0,0,8);
		blockSetNumberAndSlib(6,1,0,0,1);
		blockSetNumberAndSlib(6,2,0,0,7);
		blockSetNumberAndSlib(6,3,9,1,0);
		blockSetNumberAndSlib(6,4,0,0,6);
		blockSetNumberAndSlib(6,5,0,0,2);
		blockSetNumberAndSlib(6,6,3,1,0);
		blockSetNumberAndSlib(6,7,5,1,0);
		blockSetNumberAndSlib(6,8,0,0,4);
		blockSetNumberAndSlib(7,0,4,1,0);
		blockSetNumberAndSlib(7,1,9,1,0);
		blockSetNumberAndSlib(7,2,0,0,2);
		blockSetNumberAndSlib(7,3,0,0,3);
		blockSetNumberAndSlib(7,4,0,0,8);
		blockSetNumberAndSlib(7,5,5,1,0);
		blockSetNumberAndSlib(7,6,0,0,7);
		blockSetNumberAndSlib(7,7,0,0,1);
		blockSetNumberAndSlib(7,8,6,1,0);
		blockSetNumberAndSlib(8,0,0,0,5);
		blockSetNumberAndSlib(8,1,6,1,0);
		blockSetNumberAndSlib(8,2,3,1,0);
		blockSetNumberAndSlib(8,3,1,1,0);
		blockSetNumberAndSlib(8,4,0,0,4);
		blockSetNumberAndSlib(8,5,7,1,0);
		blockSetNumberAndSlib(8,6,0,0,9);
		blockSetNumberAndSlib(8,7,8,1,0);
		blockSetNumberAndSlib(8,8,0,0,2);
	}

	/**
	 * Same row-major table as puzzle nine: givens as (digit, 1, 0) and blanks as (0, 0, solution).
	 */
	private void InitPuzzleNumEight(){
		blockSetNumberAndSlib(0,0,6,1,0);
		blockSetNumberAndSlib(0,1,0,0,9);
		blockSetNumberAndSlib(0,2,0,0,5);
		blockSetNumberAndSlib(0,3,0,0,2);
		blockSetNumberAndSlib(0,4,1,1,0);
		blockSetNumberAndSlib(0,5,0,0,4);
		blockSetNumberAndSlib(0,6,0,0,7);
		blockSetNumberAndSlib(0,7,0,0,3);
		blockSetNumberAndSlib(0,8,8,1,0);
		blockSetNumberAndSlib(1,0,0,0,1);
		blockSetNumberAndSlib(1,1,7,1,0);
		blockSetNumberAndSlib(1,2,3,1,0);
		blockSetNumberAndSlib(1,3,0,0,5);
		blockSetNumberAndSlib(1,4,9,1,0);
		blockSetNumberAndSlib(1,5,0,0,8);
		blockSetNumberAndSlib(1,6,4,1,0);
		blockSetNumberAndSlib(1,7,0,0,6);
		blockSetNumberAndSlib(1,8,2,1,0);
		blockSetNumberAndSlib(2,0,2,1,0);
		blockSetNumberAndSlib(2,1,0,0,4);
		blockSetNumberAndSlib(2,2,0,0,8);
		blockSetNumberAndSlib(2,3,7,1,0);
		blockSetNumberAndSlib(2,4,0,0,6);
		blockSetNumberAndSlib(2,5,3,1,0);
		blockSetNumberAndSlib(2,6,0,0,1);
		blockSetNumberAndSlib(2,7,9,1,0);
		blockSetNumberAndSlib(2,8,5,1,0);
		blockSetNumberAndSlib(3,0,4,1,0);
		blockSetNumberAndSlib(3,1,0,0,5);
		blockSetNumberAndSlib(3,2,9,1,0);
		blockSetNumberAndSlib(3,3,0,0,6);
		blockSetNumberAndSlib(3,4,0,0,8);
		blockSetNumberAndSlib(3,5,1,1,0);
		blockSetNumberAndSlib(3,6,0,0,3);
		blockSetNumberAndSlib(3,7,0,0,2);
		blockSetNumberAndSlib(3,8,7,1,0);
		blockSetNumberAndSlib(4,0,0,0,3);
		blockSetNumberAndSlib(4,1,6,1,0);
		blockSetNumberAndSlib(4,2,0,0,2);
		blockSetNumberAndSlib(4,3,0,0,4);
		blockSetNumberAndSlib(4,4,5,1,0);
		blockSetNumberAndSlib(4,5,0,0,7);
		blockSetNumberAndSlib(4,6,0,0,8);
		blockSetNumberAndSlib(4,7,1,1,0);
		blockSetNumberAndSlib(4,8,0,0,9);
		blockSetNumberAndSlib(5,0,7,1,0);
		blockSetNumberAndSlib(5,1,0,0,8);
		blockSetNumberAndSlib(5,2,0,0,1);
		blockSetNumberAndSlib(5,3,9,1,0);
		blockSetNumberAndSlib(5,4,3,1,0);
		blockSetNumberAndSlib(5,5,0,0,2);
		blockSetNumberAndSlib(5,6,6,1,0);
		blockSetNumberAndSlib(5,7,0,0,5);
		blockSetNumberAndSlib(5,8,4,1,0);
		blockSetNumberAndSlib(6,0,9,1,0);
		blockSetNumberAndSlib(6,1,3,1,0);
		blockSetNumberAndSlib(6,2,0,0,7);
		blockSetNumberAndSlib(6,3,8,1,0);
		blockSetNumberAndSlib(6,4,0,0,2);
		blockSetNumberAndSlib(6,5,6,1,0);
		blockSetNumberAndSlib(6,6,0,0,5);
		blockSetNumberAndSlib(6,7,0,0,4);
		blockSetNumberAndSlib(6,8,1,1,0);
		blockSetNumberAndSlib(7,0,5,1,0);
		blockSetNumberAndSlib(7,1,0,0,1);
		blockSetNumberAndSlib(7,2,4,1,0);
		blockSetNumberAndSlib(7,3,0,0,3);
		blockSetNumberAndSlib(7,4,0,0,7);
		blockSetNumberAndSlib(7,5,0,0,9);
		blockSetNumberAndSlib(7,6,2,1,0);
		blockSetNumberAndSlib(7,7,8,1,0);
		blockSetNumberAndSlib(7,8,0,0,6);
		blockSetNumberAndSlib(8,0,8,1,0);
		blockSetNumberAndSlib(8,1,0,0,2);
		blockSetNumberAndSlib(8,2,0,0,6);
		blockSetNumberAndSlib(8,3,0,0,1);
		blockSetNumberAndSlib(8,4,4,1,0);
		blockSetNumberAndSlib(8,5,5,1,0);
		blockSetNumberAndSlib(8,6,0,0,9);
		blockSetNumberAndSlib(8,7,0,0,7);
		blockSetNumberAndSlib(8,8,3,1,0);
	}

	/**
	 * Same call shape as the other tables; only the cells with edit state 1 are locked against
	 * keypad changes.
	 */
	private void InitPuzzleNumSeven(){
		blockSetNumberAndSlib(0,0,1,1,0);
		blockSetNumberAndSlib(0,1,0,0,8);
		blockSetNumberAndSlib(0,2,0,0,5);
		blockSetNumberAndSlib(0,3,2,1,0);
		blockSetNumberAndSlib(0,4,7,1,0);
		blockSetNumberAndSlib(0,5,0,0,3);
		blockSetNumberAndSlib(0,6,6,1,0);
		blockSetNumberAndSlib(0,7,0,0,9);
		blockSetNumberAndSlib(0,8,4,1,0);
		blockSetNumberAndSlib(1,0,0,0,2);
		blockSetNumberAndSlib(1,1,3,1,0);
		blockSetNumberAndSlib(1,2,4,1,0);
		blockSetNumberAndSlib(1,3,0,0,1);
		blockSetNumberAndSlib(1,4,0,0,6);
		blockSetNumberAndSlib(1,5,9,1,0);
		blockSetNumberAndSlib(1,6,0,0,5);
		blockSetNumberAndSlib(1,7,7,1,0);
		blockSetNumberAndSlib(1,8,0,0,8);
		blockSetNumberAndSlib(2,0,6,1,0);
		blockSetNumberAndSlib(2,1,0,0,7);
		blockSetNumberAndSlib(2,2,9,1,0);
		blockSetNumberAndSlib(2,3,0,0,4);
		blockSetNumberAndSlib(2,4,5,1,0);
		blockSetNumberAndSlib(2,5,8,1,0);
		blockSetNumberAndSlib(2,6,0,0,1);
		blockSetNumberAndSlib(2,7,0,0,2);
		blockSetNumberAndSlib(2,8,3,1,0);
		blockSetNumberAndSlib(3,0,0,0,3);
		blockSetNumberAndSlib(3,1,0,0,1);
		blockSetNumberAndSlib(3,2,0,0,6);
		blockSetNumberAndSlib(3,3,0,0,5);
		blockSetNumberAndSlib(3,4,8,1,0);
		blockSetNumberAndSlib(3,5,2,1,0);
		blockSetNumberAndSlib(3,6,0,0,9);
		blockSetNumberAndSlib(3,7,4,1,0);
		blockSetNumberAndSlib(3,8,7,1,0);
		blockSetNumberAndSlib(4,0,4,1,0);
		blockSetNumberAndSlib(4,1,2,1,0);
		blockSetNumberAndSlib(4,2,0,0,7);
		blockSetNumberAndSlib(4,3,0,0,3);
		blockSetNumberAndSlib(4,4,0,0,9);
		blockSetNumberAndSlib(4,5,0,0,6);
		blockSetNumberAndSlib(4,6,0,0,8);
		blockSetNumberAndSlib(4,7,1,1,0);
		blockSetNumberAndSlib(4,8,5,1,0);
		blockSetNumberAndSlib(5,0,5,1,0);
		blockSetNumberAndSlib(5,1,9,1,0);
		blockSetNumberAndSlib(5,2,0,0,8);
		blockSetNumberAndSlib(5,3,7,1,0);
		blockSetNumberAndSlib(5,4,1,1,0);
		blockSetNumberAndSlib(5,5,0,0,4);
		blockSetNumberAndSlib(5,6,0,0,2);
		blockSetNumberAndSlib(5,7,0,0,3);
		blockSetNumberAndSlib(5,8,0,0,6);
		blockSetNumberAndSlib(6,0,0,0,7);
		blockSetNumberAndSlib(6,1,0,0,4);
		blockSetNumberAndSlib(6,2,1,1,0);
		blockSetNumberAndSlib(6,3,0,0,6);
		blockSetNumberAndSlib(6,4,0,0,2);
		blockSetNumberAndSlib(6,5,0,0,5);
		blockSetNumberAndSlib(6,6,3,1,0);
		blockSetNumberAndSlib(6,7,0,0,8);
		blockSetNumberAndSlib(6,8,9,1,0);
		blockSetNumberAndSlib(7,0,0,0,8);
		blockSetNumberAndSlib(7,1,5,1,0);
		blockSetNumberAndSlib(7,2,0,0,2);
		blockSetNumberAndSlib(7,3,9,1,0);
		blockSetNumberAndSlib(7,4,0,0,3);
		blockSetNumberAndSlib(7,5,0,0,7);
		blockSetNumberAndSlib(7,6,4,1,0);
		blockSetNumberAndSlib(7,7,6,1,0);
		blockSetNumberAndSlib(7,8,0,0,1);
		blockSetNumberAndSlib(8,0,9,1,0);
		blockSetNumberAndSlib(8,1,0,0,6);
		blockSetNumberAndSlib(8,2,3,1,0);
		blockSetNumberAndSlib(8,3,0,0,8);
		blockSetNumberAndSlib(8,4,4,1,0);
		blockSetNumberAndSlib(8,5,1,1,0);
		blockSetNumberAndSlib(8,6,0,0,7);
		blockSetNumberAndSlib(8,7,0,0,5);
		blockSetNumberAndSlib(8,8,2,1,0);
	}
	/**
	 * x is the row and y the column, because the board is [row][column]. Sets all three cell
	 * properties in one call.
	 */
	private void blockSetNumberAndSlib(int x, int y, int num, int edit, int slib){
		m_suBlock[x][y].setNumber(num);
		m_suBlock[x][y].setIsEdit(edit);
		m_suBlock[x][y].setNumber_slib(slib);
	}
	/**
	 * Sets the shown number and edit state only; the solution digit is left as it is.
	 */
	private void blockSetNumber(int x, int y, int num, int edit){
		m_suBlock[x][y].setNumber(num);
		m_suBlock[x][y].setIsEdit(edit);
	}
	/**
	 * Sets the solution digit only; the shown number and edit state are left as they are.
	 */
	private void blockSetNumberSlib(int x, int y, int slib){
		m_suBlock[x][y].setNumber_slib(slib);
	}
	/**
	 * Row-major table like the others, one call per cell. The blank lines only separate groups of
	 * calls.
	 */
	private void InitPuzzleNumSix() {
		blockSetNumberAndSlib(0,0,1,1,0);
		blockSetNumberAndSlib(0,1,0,0,7);
		blockSetNumberAndSlib(0,2,5,1,0);

		blockSetNumberAndSlib(0,3,0,0,4);
		blockSetNumberAndSlib(0,4,6,1,0);
		blockSetNumberAndSlib(0,5,9,1,0);
		blockSetNumberAndSlib(0,6,3,1,0);
		blockSetNumberAndSlib(0,7,0,0,2);
		blockSetNumberAndSlib(0,8,8,1,0);
		blockSetNumberAndSlib(1,0,0,0,2);
		blockSetNumberAndSlib(1,1,0,0,3);
		blockSetNumberAndSlib(1,2,4,1,0);
		blockSetNumberAndSlib(1,3,0,0,1);
		blockSetNumberAndSlib(1,4,0,0,5);
		blockSetNumberAndSlib(1,5,0,0,8);
		blockSetNumberAndSlib(1,6,0,0,6);
		blockSetNumberAndSlib(1,7,7,1,0);
		blockSetNumberAndSlib(1,8,0,0,9);
		blockSetNumberAndSlib(2,0,6,1,0);
		blockSetNumberAndSlib(2,1,8,1,0);
		blockSetNumberAndSlib(2,2,0,0,9);
		blockSetNumberAndSlib(2,3,2,1,0);
		blockSetNumberAndSlib(2,4,0,0,3);
		blockSetNumberAndSlib(2,5,0,0,7);
		blockSetNumberAndSlib(2,6,1,1,0);
		blockSetNumberAndSlib(2,7,4,1,0);
		blockSetNumberAndSlib(2,8,0,0,5);
		blockSetNumberAndSlib(3,0,3,1,0);
		blockSetNumberAndSlib(3,1,0,0,1);
		blockSetNumberAndSlib(3,2,0,0,6);
		blockSetNumberAndSlib(3,3,5,1,0);
		blockSetNumberAndSlib(3,4,9,1,0);
		blockSetNumberAndSlib(3,5,2,1,0);
		blockSetNumberAndSlib(3,6,0,0,4);
		blockSetNumberAndSlib(3,7,8,1,0);
		blockSetNumberAndSlib(3,8,0,0,7);
		blockSetNumberAndSlib(4,0,4,1,0);
		blockSetNumberAndSlib(4,1,0,0,2);
		blockSetNumberAndSlib(4,2,7,1,0);
		blockSetNumberAndSlib(4,3,0,0,3);
		blockSetNumberAndSlib(4,4,0,0,8);
		blockSetNumberAndSlib(4,5,0,0,1);
		blockSetNumberAndSlib(4,6,9,1,0);
		blockSetNumberAndSlib(4,7,0,0,5);
		blockSetNumberAndSlib(4,8,0,0,6);
		blockSetNumberAndSlib(5,0,0,0,5);
		blockSetNumberAndSlib(5,1,9,1,0);
		blockSetNumberAndSlib(5,2,0,0,8);
		blockSetNumberAndSlib(5,3,7,1,0);
		blockSetNumberAndSlib(5,4,4,1,0);
		blockSetNumberAndSlib(5,5,6,1,0);
		blockSetNumberAndSlib(5,6,0,0,2);
		blockSetNumberAndSlib(5,7,3,1,0);
		blockSetNumberAndSlib(5,8,1,1,0);
		blockSetNumberAndSlib(6,0,0,0,7);
		blockSetNumberAndSlib(6,1,4,1,0);
		blockSetNumberAndSlib(6,2,1,1,0);
		blockSetNumberAndSlib(6,3,6,1,0);
		blockSetNumberAndSlib(6,4,0,0,2);
		blockSetNumberAndSlib(6,5,5,1,0);
		blockSetNumberAndSlib(6,6,0,0,8);
		blockSetNumberAndSlib(6,7,9,1,0);
		blockSetNumberAndSlib(6,8,0,0,3);
		blockSetNumberAndSlib(7,0,0,0,8);
		blockSetNumberAndSlib(7,1,5,1,0);
		blockSetNumberAndSlib(7,2,0,0,2);
		blockSetNumberAndSlib(7,3,0,0,9);
		blockSetNumberAndSlib(7,4,0,0,1);
		blockSetNumberAndSlib(7,5,0,0,3);
		blockSetNumberAndSlib(7,6,7,1,0);
		blockSetNumberAndSlib(7,7,0,0,6);
		blockSetNumberAndSlib(7,8,4,1,0);
		blockSetNumberAndSlib(8,0,9,1,0);
		blockSetNumberAndSlib(8,1,0,0,6);
		blockSetNumberAndSlib(8,2,3,1,0);
		blockSetNumberAndSlib(8,3,8,1,0);
		blockSetNumberAndSlib(8,4,7,1,0);
		blockSetNumberAndSlib(8,5,0,0,4);
		blockSetNumberAndSlib(8,6,0,0,5);
		blockSetNumberAndSlib(8,7,0,0,1);
		blockSetNumberAndSlib(8,8,2,1,0);
	}

	/**
	 * Givens carry edit state 1 and solution 0; blank cells start at 0 with their solution in the
	 * last argument.
	 */
	private void InitPuzzleNumFive() {
		blockSetNumberAndSlib(0,0,0,0,9);
		blockSetNumberAndSlib(0,1,0,0,8);
		blockSetNumberAndSlib(0,2,6,1,0);
		blockSetNumberAndSlib(0,3,0,0,2);
		blockSetNumberAndSlib(0,4,3,1,0);
		blockSetNumberAndSlib(0,5,0,0,1);
		blockSetNumberAndSlib(0,6,5,1,0);
		blockSetNumberAndSlib(0,7,0,0,7);
		blockSetNumberAndSlib(0,8,0,0,4);
		blockSetNumberAndSlib(1,0,0,0,1);
		blockSetNumberAndSlib(1,1,2,1,0);
		blockSetNumberAndSlib(1,2,0,0,7);
		blockSetNumberAndSlib(1,3,5,1,0);
		blockSetNumberAndSlib(1,4,0,0,8);
		blockSetNumberAndSlib(1,5,4,1,0);
		blockSetNumberAndSlib(1,6,0,0,6);
		blockSetNumberAndSlib(1,7,3,1,0);
		blockSetNumberAndSlib(1,8,9,1,0);
		blockSetNumberAndSlib(2,0,0,0,4);
		blockSetNumberAndSlib(2,1,0,0,5);
		blockSetNumberAndSlib(2,2,0,0,3);
		blockSetNumberAndSlib(2,3,7,1,0);
		blockSetNumberAndSlib(2,4,6,1,0);
		blockSetNumberAndSlib(2,5,9,1,0);
		blockSetNumberAndSlib(2,6,0,0,1);
		blockSetNumberAndSlib(2,7,2,1,0);
		blockSetNumberAndSlib(2,8,0,0,8);
		blockSetNumberAndSlib(3,0,6,1,0);
		blockSetNumberAndSlib(3,1,7,1,0);
		blockSetNumberAndSlib(3,2,0,0,9);
		blockSetNumberAndSlib(3,3,0,0,3);
		blockSetNumberAndSlib(3,4,2,1,0);
		blockSetNumberAndSlib(3,5,0,0,5);
		blockSetNumberAndSlib(3,6,0,0,4);
		blockSetNumberAndSlib(3,7,8,1,0);
		blockSetNumberAndSlib(3,8,1,1,0);
		blockSetNumberAndSlib(4,0,2,1,0);
		blockSetNumberAndSlib(4,1,0,0,1);
		blockSetNumberAndSlib(4,2,0,0,4);
		blockSetNumberAndSlib(4,3,8,1,0);
		blockSetNumberAndSlib(4,4,0,0,9);
		blockSetNumberAndSlib(4,5,7,1,0);
		blockSetNumberAndSlib(4,6,0,0,3);
		blockSetNumberAndSlib(4,7,0,0,5);
		blockSetNumberAndSlib(4,8,6,1,0);
		blockSetNumberAndSlib(5,0,5,1,0);
		blockSetNumberAndSlib(5,1,3,1,0);
		blockSetNumberAndSlib(5,2,0,0,8);
		blockSetNumberAndSlib(5,3,0,0,4);
		blockSetNumberAndSlib(5,4,0,0,1);
		blockSetNumberAndSlib(5,5,6,1,0);
		blockSetNumberAndSlib(5,6,0,0,2);
		blockSetNumberAndSlib(5,7,9,1,0);
		blockSetNumberAndSlib(5,8,7,1,0);
		blockSetNumberAndSlib(6,0,8,1,0);
		blockSetNumberAndSlib(6,1,0,0,6);
		blockSetNumberAndSlib(6,2,0,0,5);
		blockSetNumberAndSlib(6,3,1,1,0);
		blockSetNumberAndSlib(6,4,7,1,0);
		blockSetNumberAndSlib(6,5,2,1,0);
		blockSetNumberAndSlib(6,6,0,0,9);
		blockSetNumberAndSlib(6,7,0,0,4);
		blockSetNumberAndSlib(6,8,3,1,0);
		blockSetNumberAndSlib(7,0,3,1,0);
		blockSetNumberAndSlib(7,1,4,1,0);
		blockSetNumberAndSlib(7,2,0,0,1);
		blockSetNumberAndSlib(7,3,9,1,0);
		blockSetNumberAndSlib(7,4,0,0,5);
		blockSetNumberAndSlib(7,5,8,1,0);
		blockSetNumberAndSlib(7,6,0,0,7);
		blockSetNumberAndSlib(7,7,6,1,0);
		blockSetNumberAndSlib(7,8,2,1,0);
		blockSetNumberAndSlib(8,0,0,0,7);
		blockSetNumberAndSlib(8,1,0,0,9);
		blockSetNumberAndSlib(8,2,2,1,0);
		blockSetNumberAndSlib(8,3,0,0,6);
		blockSetNumberAndSlib(8,4,4,1,0);
		blockSetNumberAndSlib(8,5,0,0,3);
		blockSetNumberAndSlib(8,6,8,1,0);
		blockSetNumberAndSlib(8,7,0,0,1);
		blockSetNumberAndSlib(8,8,5,1,0);
	}

	/**
	 * Same layout: row, column, shown number, edit state, solution digit per call.
	 */
	private void InitPuzzleNumFour() {
		blockSetNumberAndSlib(0,0,8,1,0);
		blockSetNumberAndSlib(0,1,2,1,0);
		blockSetNumberAndSlib(0,2,0,0,1);
		blockSetNumberAndSlib(0,3,0,0,6);
		blockSetNumberAndSlib(0,4,3,1,0);
		blockSetNumberAndSlib(0,5,0,0,5);
		blockSetNumberAndSlib(0,6,0,0,9);
		blockSetNumberAndSlib(0,7,4,1,0);
		blockSetNumberAndSlib(0,8,7,1,0);
		blockSetNumberAndSlib(1,0,7,1,0);
		blockSetNumberAndSlib(1,1,0,0,4);
		blockSetNumberAndSlib(1,2,0,0,3);
		blockSetNumberAndSlib(1,3,9,1,0);
		blockSetNumberAndSlib(1,4,0,0,8);
		blockSetNumberAndSlib(1,5,1,1,0);
		blockSetNumberAndSlib(1,6,0,0,5);
		blockSetNumberAndSlib(1,7,0,0,2);			
		blockSetNumberAndSlib(1,8,6,1,0);
		blockSetNumberAndSlib(2,0,0,0,9);
		blockSetNumberAndSlib(2,1,5,1,0);
		blockSetNumberAndSlib(2,2,0,0,6);
		blockSetNumberAndSlib(2,3,0,0,7);
		blockSetNumberAndSlib(2,4,4,1,0);
		blockSetNumberAndSlib(2,5,0,0,2);
		blockSetNumberAndSlib(2,6,1,1,0);
		blockSetNumberAndSlib(2,7,8,1,0);
		blockSetNumberAndSlib(2,8,0,0,3);
		blockSetNumberAndSlib(3,0,4,1,0);
		blockSetNumberAndSlib(3,1,1,1,0);
		blockSetNumberAndSlib(3,2,0,0,7);
		blockSetNumberAndSlib(3,3,2,1,0);
		blockSetNumberAndSlib(3,4,0,0,9);
		blockSetNumberAndSlib(3,5,6,1,0);
		blockSetNumberAndSlib(3,6,0,0,8);
		blockSetNumberAndSlib(3,7,3,1,0);  				
		blockSetNumberAndSlib(3,8,5,1,0);
		blockSetNumberAndSlib(4,0,0,0,2);
		blockSetNumberAndSlib(4,1,0,0,8);
		blockSetNumberAndSlib(4,2,9,1,0);
		blockSetNumberAndSlib(4,3,0,0,4);
		blockSetNumberAndSlib(4,4,5,1,0);
		blockSetNumberAndSlib(4,5,0,0,3);
		blockSetNumberAndSlib(4,6,7,1,0);
		blockSetNumberAndSlib(4,7,0,0,6);
		blockSetNumberAndSlib(4,8,0,0,1);
		blockSetNumberAndSlib(5,0,3,1,0);
		blockSetNumberAndSlib(5,1,6,1,0);
		blockSetNumberAndSlib(5,2,0,0,5);
		blockSetNumberAndSlib(5,3,8,1,0);
		blockSetNumberAndSlib(5,4,0,0,1);
		blockSetNumberAndSlib(5,5,7,1,0);
		blockSetNumberAndSlib(5,6,0,0,2);
		blockSetNumberAndSlib(5,7,9,1,0);
		blockSetNumberAndSlib(5,8,4,1,0);
		blockSetNumberAndSlib(6,0,0,0,5);
		blockSetNumberAndSlib(6,1,3,1,0);
		blockSetNumberAndSlib(6,2,0,0,8);
		blockSetNumberAndSlib(6,3,0,0,1);
		blockSetNumberAndSlib(6,4,2,1,0);
		blockSetNumberAndSlib(6,5,0,0,4);
		blockSetNumberAndSlib(6,6,0,0,6);
		blockSetNumberAndSlib(6,7,7,1,0);			
		blockSetNumberAndSlib(6,8,0,0,9);
		blockSetNumberAndSlib(7,0,6,1,0);
		blockSetNumberAndSlib(7,1,0,0,9);
		blockSetNumberAndSlib(7,2,0,0,4);
		blockSetNumberAndSlib(7,3,5,1,0);
		blockSetNumberAndSlib(7,4,0,0,7);
		blockSetNumberAndSlib(7,5,8,1,0);
		blockSetNumberAndSlib(7,6,0,0,3);
		blockSetNumberAndSlib(7,7,0,0,1);
		blockSetNumberAndSlib(7,8,2,1,0);
		blockSetNumberAndSlib(8,0,1,1,0);
		blockSetNumberAndSlib(8,1,7,1,0);
		blockSetNumberAndSlib(8,2,0,0,2);
		blockSetNumberAndSlib(8,3,0,0,3);
		blockSetNumberAndSlib(8,4,6,1,0);
		blockSetNumberAndSlib(8,5,0,0,9);
		blockSetNumberAndSlib(8,6,0,0,4);
		blockSetNumberAndSlib(8,7,5,1,0);
		blockSetNumberAndSlib(8,8,8,1,0);
	}

	/**
	 * Row-major table of 81 calls; blank cells are the ones whose last argument is not 0.
	 */
	private void InitPuzzleNumThree() {
		blockSetNumberAndSlib(0,0,2,1,0);
		blockSetNumberAndSlib(0,1,3,1,0);
		blockSetNumberAndSlib(0,2,5,1,0);
		blockSetNumberAndSlib(0,3,7,1,0);
		blockSetNumberAndSlib(0,4,0,0,8);
		blockSetNumberAndSlib(0,5,0,0,9);
		blockSetNumberAndSlib(0,6,0,0,6);
		blockSetNumberAndSlib(0,7,4,1,0);
		blockSetNumberAndSlib(0,8,0,0,1);
		blockSetNumberAndSlib(1,0,0,0,1);
		blockSetNumberAndSlib(1,1,0,0,8);
		blockSetNumberAndSlib(1,2,9,1,0);
		blockSetNumberAndSlib(1,3,3,1,0);
		blockSetNumberAndSlib(1,4,0,0,4);
		blockSetNumberAndSlib(1,5,0,0,6);
		blockSetNumberAndSlib(1,6,7,1,0);
		blockSetNumberAndSlib(1,7,0,0,5);
		blockSetNumberAndSlib(1,8,2,1,0);					
		blockSetNumberAndSlib(2,0,4,1,0);
		blockSetNumberAndSlib(2,1,6,1,0);
		blockSetNumberAndSlib(2,2,0,0,7);
		blockSetNumberAndSlib(2,3,0,0,1);
		blockSetNumberAndSlib(2,4,2,1,0);
		blockSetNumberAndSlib(2,5,0,0,5);
		blockSetNumberAndSlib(2,6,0,0,9);
		blockSetNumberAndSlib(2,7,8,1,0);
		blockSetNumberAndSlib(2,8,0,0,3);					
		blockSetNumberAndSlib(3,0,3,1,0);
		blockSetNumberAndSlib(3,1,7,1,0);
		blockSetNumberAndSlib(3,2,0,0,2);
		blockSetNumberAndSlib(3,3,9,1,0);
		blockSetNumberAndSlib(3,4,5,1,0);
		blockSetNumberAndSlib(3,5,8,1,0);
		blockSetNumberAndSlib(3,6,1,1,0);
		blockSetNumberAndSlib(3,7,6,1,0);			
		blockSetNumberAndSlib(3,8,4,1,0);
		blockSetNumberAndSlib(4,0,0,0,5);
		blockSetNumberAndSlib(4,1,0,0,9);
		blockSetNumberAndSlib(4,2,4,1,0);
		blockSetNumberAndSlib(4,3,0,0,6);
		blockSetNumberAndSlib(4,4,3,1,0);
		blockSetNumberAndSlib(4,5,0,0,1);
		blockSetNumberAndSlib(4,6,2,1,0);
		blockSetNumberAndSlib(4,7,0,0,7);
		blockSetNumberAndSlib(4,8,0,0,8);					
		blockSetNumberAndSlib(5,0,0,0,6);
		blockSetNumberAndSlib(5,1,0,0,1);
		blockSetNumberAndSlib(5,2,0,0,8);
		blockSetNumberAndSlib(5,3,0,0,2);
		blockSetNumberAndSlib(5,4,7,1,0);
		blockSetNumberAndSlib(5,5,0,0,4);
		blockSetNumberAndSlib(5,6,0,0,3);
		blockSetNumberAndSlib(5,7,9,1,0);		
		blockSetNumberAndSlib(5,8,5,1,0);
		blockSetNumberAndSlib(6,0,0,0,8);
		blockSetNumberAndSlib(6,1,2,1,0);
		blockSetNumberAndSlib(6,2,0,0,3);
		blockSetNumberAndSlib(6,3,0,0,5);
		blockSetNumberAndSlib(6,4,9,1,0);
		blockSetNumberAndSlib(6,5,0,0,7);
		blockSetNumberAndSlib(6,6,0,0,4);
		blockSetNumberAndSlib(6,7,1,1,0);		
		blockSetNumberAndSlib(6,8,6,1,0);
		blockSetNumberAndSlib(7,0,9,1,0);
		blockSetNumberAndSlib(7,1,0,0,4);
		blockSetNumberAndSlib(7,2,1,1,0);
		blockSetNumberAndSlib(7,3,8,1,0);
		blockSetNumberAndSlib(7,4,6,1,0);
		blockSetNumberAndSlib(7,5,3,1,0);
		blockSetNumberAndSlib(7,6,0,0,5);
		blockSetNumberAndSlib(7,7,2,1,0);		
		blockSetNumberAndSlib(7,8,0,0,7);
		blockSetNumberAndSlib(8,0,0,0,7);
		blockSetNumberAndSlib(8,1,5,1,0);
		blockSetNumberAndSlib(8,2,0,0,6);
		blockSetNumberAndSlib(8,3,4,1,0);
		blockSetNumberAndSlib(8,4,1,1,0);
		blockSetNumberAndSlib(8,5,2,1,0);
		blockSetNumberAndSlib(8,6,0,0,8);
		blockSetNumberAndSlib(8,7,3,1,0);		
		blockSetNumberAndSlib(8,8,0,0,9);
	}

	/**
	 * Rows are grouped by blank lines; within each row the call shape is the same as in the other
	 * tables.
	 */
	private void InitPuzzleNumTwo() {
		blockSetNumberAndSlib(0,0,0,0,2);
		blockSetNumberAndSlib(0,1,3,1,0);
		blockSetNumberAndSlib(0,2,0,0,5);
		blockSetNumberAndSlib(0,3,0,0,7);		
		blockSetNumberAndSlib(0,4,8,1,0);
		blockSetNumberAndSlib(0,5,0,0,9);
		blockSetNumberAndSlib(0,6,1,1,0);
		blockSetNumberAndSlib(0,7,6,1,0);		
		blockSetNumberAndSlib(0,8,0,0,4);

		blockSetNumberAndSlib(1,0,1,1,0);
		blockSetNumberAndSlib(1,1,0,0,8);
		blockSetNumberAndSlib(1,2,9,1,0);
		blockSetNumberAndSlib(1,3,3,1,0);		
		blockSetNumberAndSlib(1,4,0,0,4);
		blockSetNumberAndSlib(1,5,0,0,6);
		blockSetNumberAndSlib(1,6,2,1,0);		
		blockSetNumberAndSlib(1,7,0,0,7);	
		blockSetNumberAndSlib(1,8,5,1,0);

		blockSetNumberAndSlib(2,0,0,0,4);
		blockSetNumberAndSlib(2,1,6,1,0);
		blockSetNumberAndSlib(2,2,0,0,7);
		blockSetNumberAndSlib(2,3,1,1,0);		
		blockSetNumberAndSlib(2,4,2,1,0);
		blockSetNumberAndSlib(2,5,0,0,5);
		blockSetNumberAndSlib(2,6,3,1,0);	
		blockSetNumberAndSlib(2,7,0,0,8);	
		blockSetNumberAndSlib(2,8,9,1,0);

		blockSetNumberAndSlib(3,0,0,0,3);
		blockSetNumberAndSlib(3,1,4,1,0);
		blockSetNumberAndSlib(3,2,8,1,0);
		blockSetNumberAndSlib(3,3,5,1,0);		
		blockSetNumberAndSlib(3,4,0,0,7);
		blockSetNumberAndSlib(3,5,2,1,0);
		blockSetNumberAndSlib(3,6,0,0,9);	
		blockSetNumberAndSlib(3,7,1,1,0);	
		blockSetNumberAndSlib(3,8,0,0,6);

		blockSetNumberAndSlib(4,0,5,1,0);
		blockSetNumberAndSlib(4,1,0,0,9);
		blockSetNumberAndSlib(4,2,1,1,0);
		blockSetNumberAndSlib(4,3,0,0,6);		
		blockSetNumberAndSlib(4,4,3,1,0);
		blockSetNumberAndSlib(4,5,0,0,8);
		blockSetNumberAndSlib(4,6,4,1,0);	
		blockSetNumberAndSlib(4,7,0,0,2);	
		blockSetNumberAndSlib(4,8,7,1,0);

		blockSetNumberAndSlib(5,0,0,0,6);
		blockSetNumberAndSlib(5,1,7,1,0);
		blockSetNumberAndSlib(5,2,0,0,2);
		blockSetNumberAndSlib(5,3,4,1,0);		
		blockSetNumberAndSlib(5,4,0,0,9);
		blockSetNumberAndSlib(5,5,1,1,0);
		blockSetNumberAndSlib(5,6,5,1,0);	
		blockSetNumberAndSlib(5,7,3,1,0);	
		blockSetNumberAndSlib(5,8,0,0,8);

		blockSetNumberAndSlib(6,0,8,1,0);
		blockSetNumberAndSlib(6,1,0,0,2);
		blockSetNumberAndSlib(6,2,3,1,0);
		blockSetNumberAndSlib(6,3,0,0,9);		
		blockSetNumberAndSlib(6,4,5,1,0);
		blockSetNumberAndSlib(6,5,7,1,0);
		blockSetNumberAndSlib(6,6,0,0,6);	
		blockSetNumberAndSlib(6,7,4,1,0);	
		blockSetNumberAndSlib(6,8,0,0,1);

		blockSetNumberAndSlib(7,0,0,0,9);
		blockSetNumberAndSlib(7,1,1,1,0);
		blockSetNumberAndSlib(7,2,0,0,4);
		blockSetNumberAndSlib(7,3,8,1,0);		
		blockSetNumberAndSlib(7,4,0,0,6);
		blockSetNumberAndSlib(7,5,3,1,0);
		blockSetNumberAndSlib(7,6,7,1,0);	
		blockSetNumberAndSlib(7,7,0,0,5);	
		blockSetNumberAndSlib(7,8,2,1,0);

		blockSetNumberAndSlib(8,0,7,1,0);
		blockSetNumberAndSlib(8,1,0,0,5);
		blockSetNumberAndSlib(8,2,6,1,0);
		blockSetNumberAndSlib(8,3,0,0,2);		
		blockSetNumberAndSlib(8,4,1,1,0);
		blockSetNumberAndSlib(8,5,0,0,4);
		blockSetNumberAndSlib(8,6,0,0,8);	
		blockSetNumberAndSlib(8,7,9,1,0);	
		blockSetNumberAndSlib(8,8,0,0,3);
	}

	/**
	 * Built in two passes. blockSetNumberSlib stores the solution digits of blank cells, then
	 * blockSetNumber places givens locked with state 1. The passes set different properties, so
	 * their order does not matter. Blank cells keep the number and state that a new NumberBlock
	 * has.
	 */
	private void InitPuzzleNumOne() {
		blockSetNumberSlib(0,0,2);
		blockSetNumberSlib(0,2,9);
		blockSetNumberSlib(0,4,5);
		blockSetNumberSlib(0,7,4);
		blockSetNumberSlib(0,8,3);
		blockSetNumberSlib(1,1,5);
		blockSetNumberSlib(1,2,1);
		blockSetNumberSlib(1,3,4);
		blockSetNumberSlib(1,5,3);
		blockSetNumberSlib(1,6,8);
		blockSetNumberSlib(2,0,7);
		blockSetNumberSlib(2,3,8);
		blockSetNumberSlib(2,4,2);
		blockSetNumberSlib(2,6,1);
		blockSetNumberSlib(2,7,9);
		blockSetNumberSlib(3,1,4);
		blockSetNumberSlib(3,3,6);
		blockSetNumberSlib(3,4,3);
		blockSetNumberSlib(3,6,2);
		blockSetNumberSlib(3,7,7);
		blockSetNumberSlib(4,0,1);
		blockSetNumberSlib(4,4,7);
		blockSetNumberSlib(4,8,8);
		blockSetNumberSlib(5,1,7);
		blockSetNumberSlib(5,2,8);
		blockSetNumberSlib(5,4,1);
		blockSetNumberSlib(5,5,4);
		blockSetNumberSlib(5,8,9);
		blockSetNumberSlib(6,2,7);
		blockSetNumberSlib(6,4,6);
		blockSetNumberSlib(6,5,2);
		blockSetNumberSlib(6,8,4);
		blockSetNumberSlib(7,2,2);
		blockSetNumberSlib(7,3,3);
		blockSetNumberSlib(7,5,5);
		blockSetNumberSlib(7,6,7);
		blockSetNumberSlib(8,0,5);
		blockSetNumberSlib(8,1,6);
		blockSetNumberSlib(8,2,3);
		blockSetNumberSlib(8,4,4);
		blockSetNumberSlib(8,6,9);
		blockSetNumberSlib(8,8,2);
		blockSetNumber(0,1,8,1);
		blockSetNumber(0,5,1,1);
		blockSetNumber(0,3,7,1);
		blockSetNumber(0,6,6,1);
		blockSetNumber(1,0,6,1);
		blockSetNumber(1,4,9,1);
		blockSetNumber(1,7,2,1);
		blockSetNumber(1,8,7,1);
		blockSetNumber(2,1,3,1);
		blockSetNumber(2,2,4,1);
		blockSetNumber(2,5,6,1);
		blockSetNumber(2,8,5,1);
		blockSetNumber(3,0,9,1);
		blockSetNumber(3,2,5,1);
		blockSetNumber(3,5,8,1);
		blockSetNumber(3,8,1,1);
		blockSetNumber(4,1,2,1);
		blockSetNumber(4,2,6,1);
		blockSetNumber(4,3,5,1);
		blockSetNumber(4,5,9,1);
		blockSetNumber(4,6,4,1);
		blockSetNumber(4,7,3,1);
		blockSetNumber(5,0,3,1);
		blockSetNumber(5,3,2,1);
		blockSetNumber(5,6,5,1);
		blockSetNumber(5,7,6,1);
		blockSetNumber(6,3,9,1);
		blockSetNumber(6,6,3,1);
		blockSetNumber(6,7,5,1);
		blockSetNumber(6,0,8,1);
		blockSetNumber(6,1,1,1);
		blockSetNumber(7,0,4,1);
		blockSetNumber(7,1,9,1);
		blockSetNumber(7,4,8,1);
		blockSetNumber(7,7,1,1);
		blockSetNumber(7,8,6,1);
		blockSetNumber(8,3,1,1);
		blockSetNumber(8,5,7,1);
		blockSetNumber(8,7,8,1);
	}




	/**
	 * Called from both the loop thread and the UI thread. lockCanvas returns null when no surface
	 * is available, and both the drawing and the unlock are then skipped. The unlock sits in
	 * finally so that a drawing exception still releases and posts the canvas.
	 */
	private void myDraw() {
		try {
			canvas = sfh.lockCanvas();
			if (canvas != null) {
				canvasNumMatch(canvas, "每个竖行，横行，3*3的方块中",
						"都只有唯一的1~9数字",36, 9);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				sfh.unlockCanvasAndPost(canvas);
			}
		}
	}

	/**
	 * Paints each frame back to front: white background, two instruction lines, clock, selection
	 * highlight, cell contents, grid lines, keypad and the two function cards. Each layer paints
	 * over the ones before it.
	 */
	private void canvasNumMatch(Canvas canvas, String title1, String title2
			,int huoLength, int lineNum) {
		canvas.drawColor(Color.WHITE);
		Paint Tpaint = new Paint();
		Tpaint.setColor(Color.BLACK);
		Tpaint.setStrokeWidth(10);
		// Text size is a third of the vertical unit. The two title baselines sit at half a unit
		// and one unit.
		Tpaint.setTextSize(baseblock_y / 3);
		canvas.drawText(
				title1,
				baseblock_x / 2,
				baseblock_y / 2, Tpaint);
		canvas.drawText(
				title2,
				baseblock_x / 2,
				baseblock_y, Tpaint);

		canvasTimer(canvas);
		// 聚焦的块
		if (m_firstclick == 1) {
			// Gray column strip, row strip and 3x3 box first, then the selected cell in orange on
			// top. All are drawn before the cells and grid lines, which paint over them.
			Paint pa_temp = new Paint();
			pa_temp.setColor(Color.GRAY);
			RectF blockRect2 = new RectF(baseblock_x / 2 + baseblock_x
					* point_x, baseblock_y * 1 + baseblock_y / 2, baseblock_x
					/ 2 + baseblock_x * (point_x + 1), baseblock_y * 1
					+ baseblock_y / 2 + baseblock_x * 9);
			canvas.drawRect(blockRect2, pa_temp);

			// The row strip runs from half a unit to 2.5 + 7 = 9.5 units, the grid's right edge.
			RectF blockRect3 = new RectF(baseblock_x / 2, baseblock_y * 1
					+ baseblock_y / 2 + baseblock_x * point_y, baseblock_x * 2
					+ baseblock_x / 2 + baseblock_x * 7, baseblock_y * 1
					+ baseblock_y / 2 + baseblock_x * (point_y + 1));
			canvas.drawRect(blockRect3, pa_temp);

			// Box corner: point_x/3*3 and point_y/3*3 cells from the grid origin. Example: point_x
			// 4 and point_y 7 give left 0.5 + 3 units and top 6 units below the grid top.
			RectF blockRect4 = new RectF(baseblock_x / 2 + point_x / 3
					* baseblock_x * 3, baseblock_y * 1 + baseblock_y / 2
					+ point_y / 3 * baseblock_x * 3, baseblock_x / 2 + (point_x
					/ 3 + 1)
					* baseblock_x * 3, baseblock_y * 1 + baseblock_y / 2
					+ (point_y / 3 + 1) * baseblock_x * 3);
			canvas.drawRect(blockRect4, pa_temp);
			pa_temp.setColor(Color.rgb(255, 130, 71));
			RectF blockRect5 = new RectF(baseblock_x / 2 + point_x
					* baseblock_x, baseblock_y * 1 + baseblock_y / 2 + point_y
					* baseblock_x, baseblock_x / 2 + (point_x + 1)
					* baseblock_x, baseblock_y * 1 + baseblock_y / 2
					+ (point_y + 1) * baseblock_x);
			canvas.drawRect(blockRect5, pa_temp);
		}

		// Cell digits are drawn at seven eighths of a cell side.
		CanvasNumBlock(canvas, baseblock_x * 7 / 8);

		Paint mLinePaint = new Paint();
		mLinePaint.setColor(Color.BLACK);
		mLinePaint.setStyle(Paint.Style.STROKE);
		// Dashed paint for the thin lines inside each 3x3 box.
		PathEffect effect = new DashPathEffect(new float[] { 1, 2, 4, 8 }, 1);
		mLinePaint.setAntiAlias(true);
		mLinePaint.setPathEffect(effect);
		mLinePaint.setStrokeWidth(baseblock_y / 3);
		// This later setStrokeWidth replaces the one above, so the dashed lines are 4 px wide,
		// like the solid ones.
		mLinePaint.setStrokeWidth(4);

		CanvasTipLine(canvas, mLinePaint, lineNum);

		// First keypad row, digits 1 to 5, at 1.25, 2.75, 4.25, 5.75 and 7.25 units, 10 units
		// below the grid top. onTouchEvent's division by 1.5 units depends on these positions and
		// the 1.5-unit card size.
		CanvasNumCard(canvas, "1", baseblock_x * 1 + baseblock_x * 1 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 10,
				baseblock_x);
		CanvasNumCard(canvas, "2", baseblock_x * 2 + baseblock_x * 3 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 10,
				baseblock_x);
		CanvasNumCard(canvas, "3", baseblock_x * 4 + baseblock_x * 1 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 10,
				baseblock_x);
		CanvasNumCard(canvas, "4", baseblock_x * 5 + baseblock_x * 3 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 10,
				baseblock_x);
		CanvasNumCard(canvas, "5", baseblock_x * 7 + baseblock_x * 1 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 10,
				baseblock_x);

		// The second row (6 to 9, then 0) starts 11.5 units below the grid top, right under the
		// first row, keeping the 1.5-unit pitch.
		CanvasNumCard(canvas, "6", baseblock_x * 1 + baseblock_x * 1 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 12
						- baseblock_x / 2, baseblock_x);
		CanvasNumCard(canvas, "7", baseblock_x * 2 + baseblock_x * 3 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 12
						- baseblock_x / 2, baseblock_x);
		CanvasNumCard(canvas, "8", baseblock_x * 4 + baseblock_x * 1 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 12
						- baseblock_x / 2, baseblock_x);
		CanvasNumCard(canvas, "9", baseblock_x * 5 + baseblock_x * 3 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 12
						- baseblock_x / 2, baseblock_x);
		// The "0" card is the clear key in calcPosAndValue.
		CanvasNumCard(canvas, "0", baseblock_x * 7 + baseblock_x * 1 / 4,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 12
						- baseblock_x / 2, baseblock_x);
        //功能
        CanvasFuncCard(canvas, "提示|" + utillib.loadTopStarScore(contextHere, "totalinfo")+"次", baseblock_x * 1 + baseblock_x * 1 / 4,
                baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 13
                        + baseblock_x * 5 / 6, baseblock_x / 2);
        // The hint card's label, drawn by the call above, reads the stored count every frame, so
        // it updates as soon as a hint is spent or added. The home card sits at 5.75 units in the
        // same band, matching onTouchEvent. Labels are half a unit tall.
        CanvasFuncCard(canvas, "回到首页", baseblock_x * 5 + baseblock_x * 3 / 4,
                baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 13
                        + baseblock_x * 5 / 6, baseblock_x / 2);

	}
	/**
	 * Formats ticks as minutes and seconds. Minutes get a literal "0" prefix, which stays two
	 * digits within the 300-tick limit; seconds below 10 are zero-padded. Example: 125 ticks gives
	 * "02:05". Drawn at 8 units across, on the second title baseline.
	 */
	private void canvasTimer(Canvas canvas) {
		Paint Tpaint = new Paint();
		Tpaint.setColor(Color.BLACK);
		Tpaint.setStrokeWidth(10);
		Tpaint.setTextSize(baseblock_y / 3);
		int sec = m_int_jishi % 60;
		int min = m_int_jishi / 60;
		String timestr = "";
		if(sec>=10)
			timestr = "0" + min + ":" + sec;
		else
			timestr = "0" + min + ":" + "0" + sec;
		canvas.drawText(
				timestr,
				baseblock_x*8,
				baseblock_y, Tpaint);
	}
	/**
	 * Draws block [i][j] at column j and row i from the same origin the hit test uses, with cell
	 * side bx. It passes the selection's m_pointValue and m_edit_flag to every block.
	 */
	private void CanvasNumBlock(Canvas canvas, int textSize) {
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				m_suBlock[i][j].canvasBlock(
						canvas,
						baseblock_x / 2 + baseblock_x * j,
						baseblock_y * 1 + baseblock_y / 2 + baseblock_x * i,
						baseblock_x, textSize, m_pointValue,m_edit_flag);
			}
		}
	}

	/**
	 * point_x and point_y here are the pixel top-left of the card and shadow the selection fields.
	 * The card is a magenta rectangle 3 units wide and 1.25 units tall with a gray border bx/8
	 * thick. textSize sets the label size.
	 */
	private void CanvasFuncCard(Canvas canvas, String label, int point_x,
			int point_y, int textSize) {
		Paint paint = new Paint();
		paint.setColor(Color.MAGENTA);
		RectF blockRect = new RectF(point_x, point_y, point_x + baseblock_x
				* 3, point_y + baseblock_x * 1 + baseblock_x / 4);
		canvas.drawRect(blockRect, paint);

		paint.setColor(Color.BLACK);
		paint.setTextSize(textSize);
		canvas.drawText(label, point_x + baseblock_x * 1 / 2, point_y
				+ baseblock_x * 5 / 6, paint);
		Paint nLinePaint = new Paint();
		nLinePaint.setColor(Color.GRAY);
		nLinePaint.setStrokeWidth(baseblock_x / 8);
		canvas.drawLine(point_x, point_y, point_x + baseblock_x * 3, point_y,
				nLinePaint);
		canvas.drawLine(point_x, point_y + baseblock_x * 1 + baseblock_x / 4,
				point_x + baseblock_x * 3, point_y + baseblock_x * 1
						+ baseblock_x / 4, nLinePaint);
		canvas.drawLine(point_x, point_y, point_x, point_y + baseblock_x * 1
				+ baseblock_x / 4, nLinePaint);
		canvas.drawLine(point_x + baseblock_x * 3, point_y, point_x
				+ baseblock_x * 3,
				point_y + baseblock_x * 1 + baseblock_x / 4, nLinePaint);
	}
	/**
	 * A magenta square 1.5 units on a side (2 units minus half a unit) with a gray border. The
	 * label sits half a unit in, with its baseline 1 1/8 units down. textSize sets the label size,
	 * and canvasNumMatch passes a full unit.
	 */
	private void CanvasNumCard(Canvas canvas, String Num, int point_x,
			int point_y, int textSize) {
		Paint paint = new Paint();
		paint.setColor(Color.MAGENTA);
		RectF blockRect = new RectF(point_x, point_y, point_x + baseblock_x * 2
				- baseblock_x / 2, point_y + baseblock_x * 2 - baseblock_x / 2);
		canvas.drawRect(blockRect, paint);

		paint.setColor(Color.BLACK);
		paint.setTextSize(textSize);
		canvas.drawText(Num, point_x + baseblock_x * 1 / 2, point_y + baseblock_x
				* 1 + baseblock_x * 1 / 8, paint);
		Paint nLinePaint = new Paint();
		nLinePaint.setColor(Color.GRAY);
		nLinePaint.setStrokeWidth(baseblock_x / 8);
		canvas.drawLine(point_x, point_y, point_x + baseblock_x * 2
				- baseblock_x / 2, point_y, nLinePaint);
		canvas.drawLine(point_x, point_y + baseblock_x * 2 - baseblock_x / 2,
				point_x + baseblock_x * 2 - baseblock_x / 2, point_y
						+ baseblock_x * 2 - baseblock_x / 2, nLinePaint);
		canvas.drawLine(point_x, point_y, point_x, point_y + baseblock_x * 2
				- baseblock_x / 2, nLinePaint);
		canvas.drawLine(point_x + baseblock_x * 2 - baseblock_x / 2, point_y,
				point_x + baseblock_x * 2 - baseblock_x / 2, point_y
						+ baseblock_x * 2 - baseblock_x / 2, nLinePaint);
	}

	private void CanvasTipLine(Canvas canvas, Paint mLinePaint, int lineNum) {
		Paint nLinePaint = new Paint();
		nLinePaint.setColor(Color.BLACK);
		nLinePaint.setStrokeWidth(4);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2,
				baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2 + baseblock_x
						* 9, nLinePaint);
		canvas.drawLine(baseblock_x * 1 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 1 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, mLinePaint);
		canvas.drawLine(baseblock_x * 2 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 2 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, mLinePaint);
		canvas.drawLine(baseblock_x * 3 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 3 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, nLinePaint);
		canvas.drawLine(baseblock_x * 4 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 4 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, mLinePaint);
		canvas.drawLine(baseblock_x * 5 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 5 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, mLinePaint);
		canvas.drawLine(baseblock_x * 6 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 6 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, nLinePaint);
		canvas.drawLine(baseblock_x * 7 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 7 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, mLinePaint);
		canvas.drawLine(baseblock_x * 8 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 8 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, mLinePaint);
		canvas.drawLine(baseblock_x * 9 + baseblock_x / 2, baseblock_y * 1
				+ baseblock_y / 2, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9, nLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2,
				baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2, nLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 1, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 1,
				mLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 2, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 2,
				mLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 3, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 3,
				nLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 4, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 4,
				mLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 5, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 5,
				mLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 6, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 6,
				nLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 7, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 7,
				mLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 8, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 8,
				mLinePaint);
		canvas.drawLine(baseblock_x / 2, baseblock_y * 1 + baseblock_y / 2
                        + baseblock_x * 9, baseblock_x * 9 + baseblock_x / 2,
				baseblock_y * 1 + baseblock_y / 2 + baseblock_x * 9,
				nLinePaint);
	}
	/**
	 * Returns 0 at the first player cell (state 0) whose number differs from its solution, and 1
	 * if there is none. Givens are skipped, which matters because their solution is stored as 0.
	 * Only cells in state 0 are compared.
	 */
	private int judgeIsWin() {
		for(int i=0;i<9;i++)
		{
			for(int j=0;j<9;j++)
			{
				if(m_suBlock[i][j].getIsEdit() == 0)
				{
					if(m_suBlock[i][j].getNumber() != m_suBlock[i][j].getNumber_slib())
					{
						return 0;
					}
				}
			}
		}
		return 1;
	}
	/**
	 * Reads "star_num" from the app-private preferences file "huo_chai"; returns 0 when the key is
	 * absent.
	 */
	public static int loadCurStarNum(Context context) {
		SharedPreferences mSharedPreference = context.getSharedPreferences("huo_chai",
				Activity.MODE_PRIVATE);
		return mSharedPreference.getInt("star_num", 0);
	}
	/**
	 * Maps 6 and 9 to their helpers, which both return 0; any other number also gives 0.
	 */
	private int judgeWinLostByNum(int winnum){
		int retcode = 0;
		if(winnum == 6){
			retcode = judgeWinNumSix();
		}
		else if(winnum == 9){
			retcode = judgeWinNumNine();
		}
		return retcode;
	}
	
	/**
	 * Maps 1 to 8 to their helpers. 1 is handled by its own if; the else-if chain after it has no
	 * case for 1, so that result stands. 9 and other numbers give 0.
	 */
	private int judgeWinNumMatch(int winnum) {
		int retcode = 0;
		if (winnum == 1) {
			retcode = judgeWinNumOne();
		}
		if (winnum == 2) {
			retcode = judgeWinNumTwo();
		} else if (winnum == 3) {
			retcode = judgeWinNumThree();
		} else if (winnum == 4) {
			retcode = judgeWinNumFour();
		} else if (winnum == 5) {
			retcode = judgeWinNumFive();
		} else if (winnum == 6) {
			retcode = judgeWinNumSix();
		} else if (winnum == 7) {
			retcode = judgeWinNumSeven();
		} else if (winnum == 8) {
			retcode = judgeWinNumEight();
		} 
		return retcode;
	}
	
	private int judgeWinNumNine() {
		return 0;
	}
	private int judgeWinNumEight() {
		return 1;
	}
	private int judgeWinNumSeven() {
		return 1;
	}
	private int judgeWinNumSix() {
		return 0;
	}
	private int judgeWinNumFive() {
		return 1;
	}
	private int judgeWinNumFour() {
		return 1;
	}
	private int judgeWinNumThree() {
		return 1;
	}
	private int judgeWinNumTwo() {
		return 1;
	}

	private int judgeWinNumOne() {
		return 1;
	}
	
	/**
	 * Prints and then ignores an interruption, so the loop goes on; run() ends only when it next
	 * checks m_threadFlag.
	 */
	private void sleepTime(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	public int getAction_num() {
		return action_num;
	}

	/**
	 * Takes effect at the next surfaceCreated, which is when the board is filled.
	 */
	public void setAction_num(int action_num) {
		this.action_num = action_num;
	}
}
