/*
 * Draws a level-select page on a SurfaceView and turns taps on it into activity launches. When the
 * surface is created, surfaceCreated sizes a grid of width/6 by height/11 cells, reads nine
 * levels' saved star counts from the "shudu" SharedPreferences and starts a thread that draws one
 * frame. That frame draws stars over each of nine tiles and, from the stored diamond total, sets
 * per-tile open flags that onTouchEvent later reads to choose between starting SecmatchActivity
 * and showing a toast. Tapping an open tile from the fourth on subtracts its cost from the stored
 * total, and Back asks before calling MyApplication's exit.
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
import android.widget.Toast;

import com.obvilix.util.utillib;

/**
 * Renders once per surface creation rather than in a loop: the Runnable body draws a single frame
 * and returns, so what is shown changes only when the surface is created again.
 */
public class secondSurface extends SurfaceView implements SurfaceHolder.Callback,
Runnable {

private Canvas canvas;

private SurfaceHolder sfh;

/**
 * One-shot draw thread made in surfaceCreated; onTouchEvent joins it, so it must exist before the
 * first finger lift is handled.
 */
private Thread m_thread;

/**
 * Surface size in pixels, read in surfaceCreated; font sizes are fractions of the width.
 */
private int screenW;

private int screenH;

private Context contextHere;

/**
 * Three 0/1 flags for the star slots of the tile being drawn: dealStarData fills them and
 * canvasStar reads them right after, so the two calls must stay paired per tile.
 */
private int m_star_num[];

/**
 * Grid units, a sixth of the width and an eleventh of the height; every tile, label and tap region
 * is a multiple or half-multiple of them. On 720x1280 they are 120 and 116, so the first tile
 * spans x 120 to 240, y 232 to 348.
 */
private int baseblock_x, baseblock_y;

/**
 * Side of one star icon, a third of baseblock_x, so three stars fill one tile width (40 px at
 * width 720).
 */
private int baseStar_block;

/**
 * Largest horizontal travel between finger down and up still counted as a tap; surfaceCreated
 * replaces the initial 50 with baseblock_x / 3.
 */
private int touch_length = 50;

/**
 * x of the last ACTION_DOWN, compared with the lift x to tell a tap from a swipe.
 */
private int start_x = 0;

/**
 * Saved star count per level, index 0 for the first tile in reading order.
 */
private int m_star_action[];

/**
 * Per-tile 1/0 open flags written by canvasGame from the diamond total; index 0 is never written
 * and the first tile's tap does not read it.
 */
private int m_guanka_action[];

/**
 * Registers for surface callbacks so creation triggers layout and drawing; the focus settings let
 * the view receive the Back key in onKeyDown.
 */
public secondSurface(Context context, AttributeSet attrs) {

super(context, attrs);

contextHere = context;

sfh = this.getHolder();

sfh.addCallback(this);



this.setFocusable(true);

this.setFocusableInTouchMode(true);

}


/**
 * Acts only on the lift; a down only records start_x. Regions are tested top row, middle row,
 * bottom row, then shop, and each tile launches SecmatchActivity with actiontype 1 to 9 in reading
 * order when its flag is open. A lift outside every region does nothing, and the event is always
 * consumed.
 */
public boolean onTouchEvent(MotionEvent event) {

int touch_x, touch_y;

if (event.getAction() == MotionEvent.ACTION_DOWN) {

start_x = (int) event.getX();

}

if (event.getAction() == MotionEvent.ACTION_UP) {

// Waits for the one-frame draw that sets the unlock flags, so a tap just after the surface is
// created reads them as drawn.
try {

m_thread.join();

} catch (InterruptedException e) {

e.printStackTrace();

}

touch_x = (int) event.getX();

touch_y = (int) event.getY();

// a horizontal swipe is not treated as a tap
if (Math.abs(touch_x - start_x) > touch_length) {


// Example: with touch_length 40, down at x 100 and up at x 150 moves 50, so nothing launches even
// if both points lie on a tile.
Log.e("shuju:", start_x + " " + touch_x + " " + touch_length);

} else if (touch_x >= baseblock_x && touch_x <= 2 * baseblock_x

&& touch_y >= 2 * baseblock_y && touch_y <= 3 * baseblock_y) {

// The first tile has no lock check and no cost, so it opens at any diamond total.
Intent _intent = new Intent(contextHere, SecmatchActivity.class);

_intent.putExtra("actiontype", 1);

contextHere.startActivity(_intent);

} else if (touch_x >= 2 * baseblock_x + baseblock_x / 2

&& touch_x <= 3 * baseblock_x + baseblock_x / 2

&& touch_y >= 2 * baseblock_y && touch_y <= 3 * baseblock_y) {

// The flag comes from the last drawn frame: open when that frame read a total of at least 3.
if (m_guanka_action[1] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 2);

contextHere.startActivity(_intent);

} else {

// The message states the same threshold and cost as this branch, so changing one means changing
// the other.
Toast.makeText(contextHere, "3钻之后开启，每局消耗0钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= 4 * baseblock_x

&& touch_x <= 5 * baseblock_x

&& touch_y >= 2 * baseblock_y && touch_y <= 3 * baseblock_y) {

if (m_guanka_action[2] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 3);

contextHere.startActivity(_intent);

} else {

Toast.makeText(contextHere, "6钻之后开启，每局消耗0钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= baseblock_x && touch_x <= 2 * baseblock_x

&& touch_y >= 4 * baseblock_y + baseblock_y / 2

&& touch_y <= 5 * baseblock_y + baseblock_y / 2) {

// From here an open tap also costs diamonds: 1 for actiontype 4 to 6, 2 for 7 to 9. Tile index i
// from 1 to 8 opens at a total of 3*i, as checked in canvasGame.
if (m_guanka_action[3] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 4);

contextHere.startActivity(_intent);


// The cost is taken after startActivity from the stored total and written straight back; no redraw
// follows, so the shown total and the open flags stay as last drawn.
int curTotalStar = utillib.loadCurDiamondTotalNum(contextHere);

curTotalStar--;

utillib.saveCurDiamondTotalNum(contextHere, curTotalStar);

} else {

Toast.makeText(contextHere, "9钻之后开启，每局消耗1钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= 2 * baseblock_x + baseblock_x / 2

&& touch_x <= 3 * baseblock_x + baseblock_x / 2

&& touch_y >= 4 * baseblock_y + baseblock_y / 2

&& touch_y <= 5 * baseblock_y + baseblock_y / 2) {

if (m_guanka_action[4] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 5);

contextHere.startActivity(_intent);


int curTotalStar = utillib.loadCurDiamondTotalNum(contextHere);

curTotalStar--;

utillib.saveCurDiamondTotalNum(contextHere, curTotalStar);

} else {

Toast.makeText(contextHere, "12钻之后开启，每局消耗1钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= 4 * baseblock_x

&& touch_x <= 5 * baseblock_x

&& touch_y >= 4 * baseblock_y + baseblock_y / 2

&& touch_y <= 5 * baseblock_y + baseblock_y / 2) {

if (m_guanka_action[5] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 6);

contextHere.startActivity(_intent);


int curTotalStar = utillib.loadCurDiamondTotalNum(contextHere);

curTotalStar--;

utillib.saveCurDiamondTotalNum(contextHere, curTotalStar);

} else {

Toast.makeText(contextHere, "15钻之后开启，每局消耗1钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= baseblock_x && touch_x <= 2 * baseblock_x

&& touch_y >= 7 * baseblock_y && touch_y <= 8 * baseblock_y) {

if (m_guanka_action[6] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 7);

contextHere.startActivity(_intent);


int curTotalStar = utillib.loadCurDiamondTotalNum(contextHere);

curTotalStar -= 2;

utillib.saveCurDiamondTotalNum(contextHere, curTotalStar);

} else {

Toast.makeText(contextHere, "18钻之后开启，每局消耗2钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= 2 * baseblock_x + baseblock_x / 2

&& touch_x <= 3 * baseblock_x + baseblock_x / 2

&& touch_y >= 7 * baseblock_y && touch_y <= 8 * baseblock_y) {

if (m_guanka_action[7] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 8);

contextHere.startActivity(_intent);


int curTotalStar = utillib.loadCurDiamondTotalNum(contextHere);

curTotalStar -= 2;

utillib.saveCurDiamondTotalNum(contextHere, curTotalStar);

} else {

Toast.makeText(contextHere, "21钻之后开启，每局消耗2钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= 4 * baseblock_x

&& touch_x <= 5 * baseblock_x && touch_y >= 7 * baseblock_y

&& touch_y <= 8 * baseblock_y) {

if (m_guanka_action[8] == 1) {

Intent _intent = new Intent(contextHere,

SecmatchActivity.class);

_intent.putExtra("actiontype", 9);

contextHere.startActivity(_intent);


int curTotalStar = utillib.loadCurDiamondTotalNum(contextHere);

curTotalStar -= 2;

utillib.saveCurDiamondTotalNum(contextHere, curTotalStar);

} else {

Toast.makeText(contextHere, "24钻之后开启，每局消耗2钻",

Toast.LENGTH_SHORT).show();

}

} else if (touch_x >= 3 * baseblock_x + baseblock_x / 2

&& touch_x <= 5 * baseblock_x

&& touch_y >= 9 * baseblock_y && touch_y <= 10 * baseblock_y) {

// The region spans 3.5 to 5 grid units across, covering both the shop icon and the label drawn to
// its right.
Intent _intent = new Intent(contextHere,

com.obvilix.shop.ShopActivity.class);

contextHere.startActivity(_intent);

}

}

return true;

}

/**
 * Back opens a confirmation dialog; any other key is logged and passed to the superclass.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {

if (keyCode == KeyEvent.KEYCODE_BACK) {

AlertDialog.Builder builder = new AlertDialog.Builder(contextHere);

// With setCancelable(false) the dialog closes only through its buttons: confirm calls
// MyApplication's exit, cancel just dismisses.
builder.setMessage("确认要退出吗?").setCancelable(false)

.setPositiveButton("确认",

new DialogInterface.OnClickListener() {

public void onClick(DialogInterface dialog,

int which) {

MyApplication.getInstance().exit();

}

}).setNegativeButton("取消",

new DialogInterface.OnClickListener() {

public void onClick(DialogInterface dialog,

int which) {

dialog.cancel();

}

});

builder.show();

// Consumed, so the activity does not also take Back and close behind the dialog.
return true;

}

Log.e("here", "keydown");

return super.onKeyDown(keyCode, event);

}

@Override

public void run() {


// Draws one frame and lets the thread end.
myDraw(2);

}

/**
 * Size changes are not handled, so the grid units keep the values from surfaceCreated.
 */
@Override

public void surfaceChanged(SurfaceHolder holder, int format, int width,

int height) {


}

@Override

public void surfaceCreated(SurfaceHolder holder) {


screenW = this.getWidth();

screenH = this.getHeight();

// Integer division drops the remainder, e.g. 1280 / 11 = 116, so the grid can end a few pixels
// short of the bottom.
baseblock_x = screenW / 6;

baseblock_y = screenH / 11;

baseStar_block = baseblock_x / 3;

touch_length = baseblock_x / 3;

m_star_num = new int[3];

m_star_action = new int[9];

// Allocated before the draw thread starts because canvasGame reads and writes these arrays.
// Recreating them on each surface creation rereads the saved stars and resets every lock flag to 0
// until the next draw, which onTouchEvent waits for.
m_guanka_action = new int[9];

// Needs m_star_action allocated first.
initStarAction();


// A new Thread object each time, because a Thread can be started only once.
m_thread = new Thread(this);

m_thread.start();

}

@Override

public void surfaceDestroyed(SurfaceHolder holder) {

}


/**
 * Reads the nine saved star counts in tile order; a missing key gives 0, which dealStarData draws
 * as no lit stars.
 */
private void initStarAction() {

m_star_action[0] = loadTopStarScore(contextHere, "firstdiamond");

m_star_action[1] = loadTopStarScore(contextHere, "twodiamond");

m_star_action[2] = loadTopStarScore(contextHere, "threediamond");


m_star_action[3] = loadTopStarScore(contextHere, "fourdiamond");


m_star_action[4] = loadTopStarScore(contextHere, "fivediamond");


m_star_action[5] = loadTopStarScore(contextHere, "sixdiamond");


m_star_action[6] = loadTopStarScore(contextHere, "sevendiamond");


m_star_action[7] = loadTopStarScore(contextHere, "eightdiamond");


m_star_action[8] = loadTopStarScore(contextHere, "ninediamond");


}


/**
 * Writes 0 to the stored diamond total and to each listed star key through saveTopStarScore.
 */
private void clearStar() {

utillib.saveCurDiamondTotalNum(contextHere, 0);

saveTopStarScore(contextHere, "firststar", 0);

saveTopStarScore(contextHere, "twostar", 0);

saveTopStarScore(contextHere, "threestar", 0);

saveTopStarScore(contextHere, "fourstar", 0);

saveTopStarScore(contextHere, "fivestar", 0);

saveTopStarScore(contextHere, "sevenstar", 0);

saveTopStarScore(contextHere, "eightstar", 0);

saveTopStarScore(contextHere, "ninestar", 0);

saveTopStarScore(contextHere, "tenstar", 0);

}


/**
 * lockCanvas can return null while the surface is not ready, in which case nothing is drawn or
 * posted; unlocking in finally posts the canvas even when drawing throws.
 */
private void myDraw(int curAct) {

try {

canvas = sfh.lockCanvas();

if (canvas != null) {

canvasGame(canvas, curAct);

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
 * Draws the page in one pass: title, nine tiles in reading order as stars, image and label, then
 * the diamond total, the shop entry and the page mark. The total is read once at the start, and
 * each tile's open flag is set here as a side effect, so taps see the lock state this frame
 * computed.
 */
private void canvasGame(Canvas canvas, int curAct) {


canvas.drawColor(Color.WHITE);

Resources res = this.getResources();

Bitmap bmp;

RectF mRect1;


int m_star_total = utillib.loadCurDiamondTotalNum(contextHere);


Paint Tpaint = new Paint();

Tpaint.setColor(Color.BLACK);

Tpaint.setTextSize(screenW / 20);

String myStr = "=====第一章 钻石的积累=====";

canvas.drawText(myStr, baseblock_x, baseblock_y, Tpaint);



dealStarData(m_star_action[0]);

canvasStar(canvas, baseblock_x, baseblock_y + baseblock_y / 2);

bmp = BitmapFactory.decodeResource(res, R.drawable.biao1);

mRect1 = new RectF(baseblock_x, baseblock_y * 2, baseblock_x * 2,

baseblock_y * 3);

canvas.drawBitmap(bmp, null, mRect1, null);

// Each bitmap is decoded, drawn and recycled before the next is decoded, so one image is held at a
// time and every frame decodes again from resources.
if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("初始数独", baseblock_x * 1, baseblock_y * 3 + baseblock_y * 1 / 4,

Tpaint);


dealStarData(m_star_action[1]);

canvasStar(canvas, 2 * baseblock_x + baseblock_x / 2, baseblock_y

+ baseblock_y / 2);

// Both branches decode the same image; only the flag differs. Example: a total of 7 opens tiles 2
// and 3 (thresholds 3 and 6) and leaves tile 4 (threshold 9) closed.
if (m_star_total < 3) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao2);

m_guanka_action[1] = 0;

} else {

m_guanka_action[1] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao2);

}

RectF mRect11 = new RectF(2 * baseblock_x + baseblock_x / 2, baseblock_y

* 2, 3 * baseblock_x + baseblock_x / 2, baseblock_y * 3);

canvas.drawBitmap(bmp, null, mRect11, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("初始数独", 2 * baseblock_x + baseblock_x / 2,

baseblock_y * 3 + baseblock_y * 1 / 4, Tpaint);


dealStarData(m_star_action[2]);

canvasStar(canvas, 4 * baseblock_x, baseblock_y + baseblock_y / 2);

if (m_star_total < 6) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao3);

m_guanka_action[2] = 0;

} else {

m_guanka_action[2] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao3);

}

RectF mRect12 = new RectF(4 * baseblock_x, baseblock_y * 2, 5

* baseblock_x, baseblock_y * 3);

canvas.drawBitmap(bmp, null, mRect12, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("初始数独", 4 * baseblock_x, baseblock_y * 3 + baseblock_y * 1 / 4,

Tpaint);


dealStarData(m_star_action[3]);

// Middle-row stars sit 4 units down while the tile starts half a unit lower, leaving room above it
// for the stars.
canvasStar(canvas, 1 * baseblock_x, baseblock_y * 4);

if (m_star_total < 9) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao4);

m_guanka_action[3] = 0;

} else {

m_guanka_action[3] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao4);

}

RectF mRect13 = new RectF(1 * baseblock_x, baseblock_y * 4 + baseblock_y

/ 2, 2 * baseblock_x, baseblock_y * 5 + baseblock_y / 2);

canvas.drawBitmap(bmp, null, mRect13, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("小试身手", 1 * baseblock_x, baseblock_y * 5 + baseblock_y * 3

/ 4, Tpaint);


dealStarData(m_star_action[4]);

canvasStar(canvas, 2 * baseblock_x + baseblock_x / 2, baseblock_y * 4);

if (m_star_total < 12) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao5);

m_guanka_action[4] = 0;

} else {

m_guanka_action[4] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao5);

}

RectF mRect14 = new RectF(2 * baseblock_x + baseblock_x / 2, baseblock_y

* 4 + baseblock_y / 2, 3 * baseblock_x + baseblock_x / 2,

baseblock_y * 5 + baseblock_y / 2);

canvas.drawBitmap(bmp, null, mRect14, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("小试身手", 2 * baseblock_x + baseblock_x / 2,

baseblock_y * 5 + baseblock_y * 3 / 4, Tpaint);


dealStarData(m_star_action[5]);

canvasStar(canvas, 4 * baseblock_x, baseblock_y * 4);

if (m_star_total < 15) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao6);

m_guanka_action[5] = 0;

} else {

m_guanka_action[5] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao6);

}

RectF mRect15 = new RectF(4 * baseblock_x, baseblock_y * 4 + baseblock_y

/ 2, 5 * baseblock_x, baseblock_y * 5 + baseblock_y / 2);

canvas.drawBitmap(bmp, null, mRect15, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("小试身手", 4 * baseblock_x, baseblock_y * 5 + baseblock_y * 3

/ 4, Tpaint);


dealStarData(m_star_action[6]);

canvasStar(canvas, 1 * baseblock_x, 6 * baseblock_y + baseblock_y / 2);

if (m_star_total < 18) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao7);

m_guanka_action[6] = 0;

} else {

m_guanka_action[6] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao7);

}

RectF mRect16 = new RectF(1 * baseblock_x, baseblock_y * 7, 2

* baseblock_x, baseblock_y * 8);

canvas.drawBitmap(bmp, null, mRect16, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("渐入佳境", 1 * baseblock_x, baseblock_y * 8 + baseblock_y

* 1 / 4, Tpaint);


dealStarData(m_star_action[7]);

canvasStar(canvas, 2 * baseblock_x + baseblock_x / 2, 6 * baseblock_y

+ baseblock_y / 2);

if (m_star_total < 21) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao8);

m_guanka_action[7] = 0;

} else {

m_guanka_action[7] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao8);

}

RectF mRect17 = new RectF(2 * baseblock_x + baseblock_x / 2,

baseblock_y * 7, 3 * baseblock_x + baseblock_x / 2,

baseblock_y * 8);

canvas.drawBitmap(bmp, null, mRect17, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("渐入佳境", 2 * baseblock_x + baseblock_x / 2, baseblock_y * 8

+ baseblock_y * 1 / 4, Tpaint);


dealStarData(m_star_action[8]);

canvasStar(canvas, 4 * baseblock_x, 6 * baseblock_y + baseblock_y / 2);

if (m_star_total < 24) {

bmp = BitmapFactory.decodeResource(res, R.drawable.biao9);

m_guanka_action[8] = 0;

} else {

m_guanka_action[8] = 1;

bmp = BitmapFactory.decodeResource(res, R.drawable.biao9);

}

RectF mRect18 = new RectF(4 * baseblock_x, baseblock_y * 7, 5

* baseblock_x, baseblock_y * 8);

canvas.drawBitmap(bmp, null, mRect18, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 24);

canvas.drawText("渐入佳境", 4 * baseblock_x, baseblock_y * 8 + baseblock_y * 1 / 4,

Tpaint);


bmp = BitmapFactory.decodeResource(res, R.drawable.shi2);

RectF mRect19 = new RectF(baseblock_x / 2, baseblock_y * 9, baseblock_x

* 1 + baseblock_x / 2, baseblock_y * 10);

canvas.drawBitmap(bmp, null, mRect19, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 18);

// The leading spaces keep the number clear of the icon drawn just to its left.
myStr = "  " + m_star_total + "颗";

canvas.drawText(myStr, baseblock_x * 1 + baseblock_x / 2, baseblock_y

* 9 + baseblock_y * 3 / 4, Tpaint);


bmp = BitmapFactory.decodeResource(res, R.drawable.shop);

RectF mRect110 = new RectF(3 * baseblock_x + baseblock_x / 2,

baseblock_y * 9, 4 * baseblock_x + baseblock_x / 2, baseblock_y * 10);

canvas.drawBitmap(bmp, null, mRect110, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

Tpaint.setTextSize(screenW / 18);

myStr = "  星钻";

canvas.drawText(myStr, 4 * baseblock_x + baseblock_x / 2, baseblock_y * 9

+ baseblock_y * 3 / 4, Tpaint);


canvasPageCode(canvas);

}


/**
 * Draws the digit 1 and, under it, a circle filled by the default Paint style near the
 * bottom-right corner. On 720x1280 the text baseline is at (620, 1218) and the circle is centred
 * at (630, 1247) with radius 17.
 */
private void canvasPageCode(Canvas canvas) {

Paint Tpaint = new Paint();

Tpaint.setColor(Color.BLACK);

Tpaint.setTextSize(screenW / 20);

String myStr = "1";

canvas.drawText(myStr, 5 * baseblock_x + baseblock_x / 6, baseblock_y

* 10 + baseblock_y / 2, Tpaint);

canvas.drawCircle(5 * baseblock_x + baseblock_x / 4, baseblock_y * 10

+ baseblock_y / 2 + baseblock_y / 4, baseblock_x / 7, Tpaint);

}


/**
 * Draws three star icons left to right from (point_x, point_y), each baseStar_block square,
 * choosing the lit or unlit image per slot from m_star_num.
 */
private void canvasStar(Canvas canvas, int point_x, int point_y) {

Resources res = this.getResources();

Bitmap bmp;

if (m_star_num[0] == 1) {

bmp = BitmapFactory.decodeResource(res, R.drawable.shi2);

RectF mRect1 = new RectF(point_x, point_y, baseStar_block + point_x,

baseStar_block + point_y);

canvas.drawBitmap(bmp, null, mRect1, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

} else {

bmp = BitmapFactory.decodeResource(res, R.drawable.shi1);

RectF mRect1 = new RectF(point_x, point_y, baseStar_block + point_x,

baseStar_block + point_y);

canvas.drawBitmap(bmp, null, mRect1, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

}

if (m_star_num[1] == 1) {

bmp = BitmapFactory.decodeResource(res, R.drawable.shi2);

RectF mRect1 = new RectF(baseStar_block + point_x, point_y,

baseStar_block * 2 + point_x, baseStar_block + point_y);

canvas.drawBitmap(bmp, null, mRect1, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

} else {

bmp = BitmapFactory.decodeResource(res, R.drawable.shi1);

RectF mRect1 = new RectF(baseStar_block + point_x, point_y,

baseStar_block * 2 + point_x, baseStar_block + point_y);

canvas.drawBitmap(bmp, null, mRect1, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

}

if (m_star_num[2] == 1) {

bmp = BitmapFactory.decodeResource(res, R.drawable.shi2);

RectF mRect1 = new RectF(baseStar_block * 2 + point_x, point_y,

baseStar_block * 3 + point_x, baseStar_block + point_y);

canvas.drawBitmap(bmp, null, mRect1, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

} else {

bmp = BitmapFactory.decodeResource(res, R.drawable.shi1);

RectF mRect1 = new RectF(baseStar_block * 2 + point_x, point_y,

baseStar_block * 3 + point_x, baseStar_block + point_y);

canvas.drawBitmap(bmp, null, mRect1, null);

if (!bmp.isRecycled() && bmp != null)

bmp.recycle();

}

}


/**
 * Turns a saved count into slot flags, e.g. 2 gives 1, 1, 0. Any value other than 1, 2 or 3,
 * including 0, negative or larger ones, lights none.
 */
private void dealStarData(int starNum) {

if (starNum == 1) {

m_star_num[0] = 1;

m_star_num[1] = 0;

m_star_num[2] = 0;

} else if (starNum == 2) {

m_star_num[0] = 1;

m_star_num[1] = 1;

m_star_num[2] = 0;

} else if (starNum == 3) {

m_star_num[0] = 1;

m_star_num[1] = 1;

m_star_num[2] = 1;

} else {

m_star_num[0] = 0;

m_star_num[1] = 0;

m_star_num[2] = 0;

}

}


/**
 * Returns the int stored under the key in the private "shudu" preferences, or 0 when absent.
 */
public static int loadTopStarScore(Context context, String sharename) {

SharedPreferences sp = context.getSharedPreferences("shudu",

Context.MODE_PRIVATE);

return sp.getInt(sharename, 0);

}


/**
 * commit writes synchronously; its boolean result is ignored.
 */
public static void saveTopStarScore(Context context, String sharename,

int score) {

SharedPreferences sp = context.getSharedPreferences("shudu",

Context.MODE_PRIVATE);

SharedPreferences.Editor editor = sp.edit();

editor.putInt(sharename, score);

editor.commit();

}

}
