/*
 * Predicts one day of tide levels for a chosen coastal point and draws them on a phone screen,
 * together with sunrise and sunset, moonrise and moonset, and the Moon's age. MainCanvas reads the
 * clock and the saved settings, and p_1, p_2 and p_3 select a row of TD. TDstr parses that row
 * into tdata, and TideCalc derives the position and zone from it before calling tide(). tide()
 * sums 40 harmonic constituents at itv-minute steps and uses check() to find high and low waters.
 * Along the way it calls sun(), moon() and MoonR(), so all results land in the shared
 * sh/sm/SH/sl/SL/SN arrays that paint() reads. All trigonometry goes through Mathsin and its
 * relatives in 1/4096-turn units, scaled by dr. A background thread refreshes the screen each
 * second, recomputes when the minute changes and sounds alarms; key and command handlers change
 * the date, point or view under the canvas lock, then recompute and save.
 */
import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class avektidem20 extends MIDlet {

	////////////////////////////////////////////////////////
	//   計算用変数
	/////////////////////////////////////////////////////////
	int table = 84; //潮汐データ数

	double M_O,M_S,M_I,dt0,dt0n,age; //月出・月南中・月入、当日・翌日の恒星時、月齢
	/**
	 * Holds the parsed station row. tdata[0] and tdata[1] are latitude and longitude as
	 * degrees×100+minutes, tdata[2] is Z0 in cm and tdata[3] is the zone meridian in degrees.
	 * tdata[4..43] are the 40 phase lags ×100 and tdata[44..83] the 40 amplitudes ×100, both in
	 * s1_wrk order.
	 */
	double[]	tdata = new double[table]; //一時格納用
	/**
	 * dr converts degrees into the 1/4096-turn unit that Mathsin and Mathcos take: 90°×4096/360 =
	 * 1024 units, which is why Mathcos adds 1024. z is the day number from serial() and zt the
	 * zone meridian from tdata[3].
	 */
	double		Smd12,z,zt,lat,lng,dr = 4096.0 / 360.0; //月と太陽の黄経差、通日、経度補正、緯度、経度、度→1/4096周換算
	double 		pi=3.14159265358979;
	
	/**
	 * mdw is the live clock: year, month, day, weekday with 0 = Sunday, hour, minute, second.
	 * yy..min hold the date being shown. dispsw selects the view: 0 numeric, 1 graph, 2 help. The
	 * ones digit of ft picks the font size 0-2 and its tens digit turns balloons on.
	 */
	int	dispsw,ft,p_1,p_2,p_3,mdw[] = new int[7],yy,mm,dd,hur,min; //表示切替、種別、地域経緯、現在日時
	/**
	 * Row 0 is for common years and row 1 for leap years; callers pick the row with uruu_chk(y).
	 */
	int tuki_tbl[][]={{31,28,31,30,31,30,31,31,30,31,30,31},{31,29,31,30,31,30,31,31,30,31,30,31} };//日付計算用
	int		itv;//サンプリング間隔
	String[]	SH = new String[13];//潮時表示文字用
	/**
	 * Slot layout shared by sun(), MoonR() and tide(): 0-1 sunrise/sunset, 2-3 moonrise/moonset,
	 * 4-11 up to eight high/low waters, 12 the shown time. tide() then moves slot 12 up to the
	 * first empty slot.
	 */
	int[]	sh = new int[13],sm = new int[13];//潮時表示用
	
	/**
	 * Maps a prefecture number and a point index to a row of TD. PointSet() numbers the rows and
	 * TDstr() reads them.
	 */
	int[][]		jun = new int[point_y][point_x]; //潮汐データ選択番号
	String		TDname; //テンポラリデータ潮汐名
	/**
	 * MoonPS may move a rise or a set by one day. Once it has moved one way during a MoonR() run,
	 * these counters stop it from moving back the other way.
	 */
	int 		add_cnt1,add_cnt3,sub_cnt1,sub_cnt3; //月出・月入計算加減算フラグ
	int			fun; //分移動幅


	/*******************************************************
	*   画面表示用変数
	*******************************************************/
	Command			SOFT_KEY_1,SOFT_KEY_2; //ソフトキー
	String 			NUM; //記録Storeデータ
	MainCanvas		canvas; //表示キャンバス
	String			title; //見出し右の表示（計算中）
	Player			player; //アラーム音
  /**
   * lag1 and lag2 are the minute after midnight and the level of the extremum check() last found.
   * tl holds the day's samples. tt, tm, fx, df and sg form check()'s sliding window, which uses
   * indices 1..4.
   */
  double lag1, lag2, tl[]=new double[600], tt[]=new double[5];
  double tm[]=new double[5],fx[]=new double[5],df[]=new double[5];
  /**
   * lvl[0] is Z0 and lvl[1], lvl[2] are the spring and neap lines; TideCalc() sets them and the
   * graph draws them.
   */
  double lvl[]=new double[3];
  int sg[]=new int[5];
  /**
   * inc is the number of samples per day, lagk counts check() calls in the current run, and scnt
   * counts the empty high/low slots after formatting.
   */
  int inc, lagk, scnt;
  /**
   * Entries 0-7 hold the high/low water levels in cm and entry 8 the current level. SL holds the
   * padded text for each and SN its label.
   */
  int sl[]=new int[9];
  String SL[]=new String[9], SN[]=new String[9];


    /**
     * Computes the shown day's levels at the station from 40 constituents with nodal corrections,
     * then fills the display slots. It needs TDstr() and TideCalc() to have set tdata, lat, lng,
     * zt, lvl and inc first.
     */
    void tide()
  {
    int i;
    // Species number of each constituent: 0 long-period, 1 diurnal, 2 semidiurnal, 3 terdiurnal,
    // then 4 and 6. It multiplies the station longitude in the phase so that each species is
    // referred to the local meridian.
    int p_wrk[] = {0,0,0,0,0,1,1,1,1,1,1,1,1,1,1,1,1,1,1,2,2,2,2,2,2,2,2,2,2,2,2,2,3,3,3,3,4,4,6,6};
    // constituent speeds in degrees per hour
    double s1_wrk[] = {0.0410686, 0.0821373, 0.5443747, 1.0158958, 1.0980331,  13.3986609,
          13.4715145, 13.9430356, 14.0251729, 14.4920521,
          14.9178647, 14.9589314,  15,  15.0410686,
          15.0821353, 15.1232059,  15.5854433, 16.0569644,
          16.1391017, 27.8953548, 27.9682084, 28.4397295,
          28.5125831, 28.9019669, 28.9841042, 29.4556253,
          29.5284789, 29.9589333,  30.0,30.0410667,
          30.0821373, 31.0158958, 42.9271398, 43.4761563,
          44.0251729, 45.0410686, 57.9682084, 58.9841042,
          86.9523127, 87.9682084};
    // Per constituent, s3_wrk is the equilibrium argument, s4_wrk the nodal phase correction u,
    // s2_wrk the nodal factor f, and s_wrk the final phase at local 0:00.
    double s_wrk[] = new double[40], s2_wrk[] = new double[40];
    double s3_wrk[] = new double[40], s4_wrk[] = new double[40];
    double ex01_r[] = new double[10], ex02_p[] = new double[10];


    // i is the 0-based day of the year plus one day per leap day since 2000, because (yy+3)/4 -
    // 500 is 0 in 2000 and 1 from 2001 through 2004. Example: 2001-01-01 gives 0+501-500 = 1. The
    // yearly rates below cover 365-day years and i adds the rest.
    i = serialy(yy, mm,dd) + (yy + 3) / 4 - 500;
    double  d = yy -2000.0;
    // The daily rates 13.176°, 0.9856°, 0.1114° and -0.0530° are those of the Moon's mean
    // longitude, the Sun's, the lunar perigee and the regressing node. Each partial sum goes
    // through rnd36 so large products stay small before they are added.
    double p1_r = rnd36(          211.728 +    rnd36(  129.38471 * d) +
          rnd36( 13.176396 * i));
    double s_r  = rnd36(          279.974 +    rnd36(  -0.23871  * d) +
          rnd36(  0.985647 * i));
    double p2_r = rnd36(           83.298 +    rnd36(  40.66229  * d) +
          rnd36(  0.111404 * i));
    double h_r  = rnd36(          125.071 +    rnd36( -19.32812  * d) +
          rnd36( -0.052954 * i));

    // astronomical arguments of each constituent
    s3_wrk[0] = s_r;
    // Each argument is a whole-number combination of the four mean longitudes plus a fixed offset
    // in degrees, indexed like s1_wrk. Example: index 28, speed 30°/h, has argument 0.
    s3_wrk[1] = 2*s_r;
    s3_wrk[2] = p1_r - p2_r;
    s3_wrk[3] = 2*p1_r - 2*s_r;
    s3_wrk[4] = 2*p1_r;

    s3_wrk[5] = -3*p1_r + s_r + p2_r + 270;
    s3_wrk[6] = -3*p1_r + 3*s_r - p2_r + 270;

    s3_wrk[7] = -2*p1_r + s_r + 270;
    s3_wrk[8] = -2*p1_r + 3*s_r - 270;
    s3_wrk[9] = -p1_r + s_r + 90;

    s3_wrk[10]= -2*s_r + 192;

    s3_wrk[11]= -s_r + 270;

    s3_wrk[12] = 180;
    s3_wrk[13] = s_r + 90;
    s3_wrk[14] = 2*s_r + 168;

    s3_wrk[15] = 3*s_r + 90;
    s3_wrk[16] = p1_r + s_r - p2_r + 90;

    s3_wrk[17] = 2*p1_r - s_r - 270;
    s3_wrk[18] = 2*p1_r + s_r + 90;

    s3_wrk[19] = -4*p1_r + 2*s_r + 2*p2_r;
    s3_wrk[20] = -4*p1_r + 4*s_r;

    s3_wrk[21] = -3*p1_r + 2*s_r + p2_r;
    s3_wrk[22] = -3*p1_r + 4*s_r - p2_r;

    s3_wrk[23] = -2*p1_r + 180;
    s3_wrk[24] = -2*p1_r + 2*s_r;

    s3_wrk[25] = -p1_r + p2_r + 180;
    s3_wrk[26] = -p1_r + 2*s_r - p2_r + 180;

    s3_wrk[27] = -s_r + 282;
    s3_wrk[28] = 0;
    s3_wrk[29] = s_r + 258;

    s3_wrk[30] = 2*s_r;

    s3_wrk[31] = 2*p1_r - 2*s_r;

    s3_wrk[32] = -4*p1_r + 3*s_r + 270;
    s3_wrk[33] = -3*p1_r + 3*s_r + 180;

    s3_wrk[34] = -2*p1_r + 3*s_r + 90;

    s3_wrk[35] = s_r + 90;
    s3_wrk[36] = -4*p1_r + 4*s_r;
    s3_wrk[37] = -2*p1_r + 2*s_r;
    s3_wrk[38] = -6*p1_r + 6*s_r;
    s3_wrk[39] = -4*p1_r + 4*s_r;
    // Sines of 1, 2 and 3 times the node longitude feed the series for the phase corrections u.
    double t1_r = Mathsin(h_r * dr);
    double t2_r = Mathsin(rnd36(h_r * 2.0) * dr);
    double t3_r = Mathsin(rnd36(h_r * 3.0) * dr);

    // nodal phase corrections
    ex02_p[0] = 0.0;
    // The phase corrections u, in degrees, are short sine series in the node longitude. Entries
    // 0-7 are shared by several constituents through the s4_wrk map.
    ex02_p[1] =   -23.74 * t1_r +  2.68 * t2_r -  0.38 * t3_r;
    ex02_p[2] =   10.8 * t1_r -  1.34 * t2_r +  0.19 * t3_r;
    ex02_p[3] =   -8.86 * t1_r +  0.68 * t2_r -  0.07 * t3_r;
    ex02_p[4] =   -12.94 * t1_r +  1.34 * t2_r -  0.19 * t3_r;
    ex02_p[5] =   -36.68 * t1_r +  4.02 * t2_r -  0.57 * t3_r;
    ex02_p[6] =   -2.14 * t1_r;
    ex02_p[7] =   -17.74 * t1_r +  0.68 * t2_r -  0.04 * t3_r;

    // ex02_p[8] and ex02_p[9] are the angles of vector sums of node and perigee terms, taken with
    // Mathatan2 in degrees rather than as a series.
    double l_cos = 1.0 - 0.2505 * Mathcos(p2_r * 2.0 * dr) - 0.1102 * Mathcos((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathcos((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathcos(h_r * dr);
    ex02_p[8] =   Mathatan2( -0.2505 * Mathsin(p2_r * 2.0 * dr) - 0.1102 * Mathsin((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathsin((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathsin(h_r * dr), l_cos);
    double m_cos = 2.0 * Mathcos(p2_r * dr) + 0.4 * Mathcos((p2_r - h_r) * dr);
    ex02_p[9] =   Mathatan2(Mathsin(p2_r * dr) + 0.2 * Mathsin((p2_r - h_r) * dr), m_cos);

    // Compound constituents add the corrections of their parts. For example, index 32 gets u6+u2
    // and index 33 gets 1.5×u6.
    s4_wrk[0] = 0.0;
    s4_wrk[1] = 0.0;
    s4_wrk[2] = 0.0;
    s4_wrk[3] = -ex02_p[6];
    s4_wrk[4] = ex02_p[1];
    s4_wrk[5] = ex02_p[2];
    s4_wrk[6] = ex02_p[2];
    s4_wrk[7] = ex02_p[2];
    s4_wrk[8] = ex02_p[6];
    s4_wrk[9] = ex02_p[9];
    s4_wrk[10] = 0.0;
    s4_wrk[11] = 0.0;
    s4_wrk[12] = 0.0;
    s4_wrk[13] = ex02_p[3];
    s4_wrk[14] = 0.0;
    s4_wrk[15] = 0.0;
    s4_wrk[16] = ex02_p[4];
    s4_wrk[17] = -ex02_p[2];
    s4_wrk[18] = ex02_p[5];
    s4_wrk[19] = ex02_p[6];
    s4_wrk[20] = ex02_p[6];
    s4_wrk[21] = ex02_p[6];
    s4_wrk[22] = ex02_p[6];
    s4_wrk[23] = ex02_p[2];
    s4_wrk[24] = ex02_p[6];
    s4_wrk[25] = ex02_p[6];
    s4_wrk[26] = ex02_p[8];
    s4_wrk[27] = 0.0;
    s4_wrk[28] = 0.0;
    s4_wrk[29] = 0.0;
    s4_wrk[30] = ex02_p[7];
    s4_wrk[31] = -ex02_p[6];
    s4_wrk[32] = ex02_p[6] + ex02_p[2];
    s4_wrk[33] = ex02_p[6] * 1.5;
    s4_wrk[34] = ex02_p[6] + ex02_p[3];
    s4_wrk[35] = ex02_p[3];
    s4_wrk[36] = ex02_p[6] * 2.0;
    s4_wrk[37] = ex02_p[6];
    s4_wrk[38] = ex02_p[6] * 3.0;
    s4_wrk[39] = ex02_p[6] * 2.0;

    // For each constituent, V0+u is reduced first. The phase is then referred to the station
    // longitude times the species number, and to the zone meridian by subtracting speed×zt/15
    // hours. Example: M2 at 28.9841°/h with zt = 135 loses 28.9841×9 ≈ 260.86°.
    for(int mi=0;mi<40;mi++)      {
      s3_wrk[mi] = rnd36(s3_wrk[mi] +   s4_wrk[mi]);
      s_wrk[mi] = rnd36(s3_wrk[mi] + lng * p_wrk[mi] - (s1_wrk[mi] * zt / 15.0));
				       }


    // Cosines of 1, 2 and 3 times the node longitude feed the nodal factor series in ex01_r.
    double AP=Mathcos(h_r*dr);
    double AP2=Mathcos(rnd36(h_r*2.0)*dr);
    double AP3=Mathcos(rnd36(h_r*3.0)*dr);

    // nodal amplitude factors
    	ex01_r[0] = (1.0 - 0.13 * AP + 0.0013 * AP2);
    	ex01_r[1] = (1.0429 + 0.4135 * AP  -  0.0040 * AP2);
    	ex01_r[2] = (1.0089 + 0.1871 * AP  -  0.0147 * AP2+  0.0014 * AP3);
    	ex01_r[3] = (1.0060 + 0.1150 * AP  -  0.0088 * AP2+  0.0006 * AP3);
    	ex01_r[4] = (1.0129 + 0.1676 * AP  -  0.0170 * AP2+  0.0016 * AP3);
    	ex01_r[5] = (1.1027 + 0.6504 * AP  +  0.0317 * AP2-  0.0014 * AP3);
    	ex01_r[6] = (1.0004 - 0.0373 * AP  +  0.0002 * AP2);
    	ex01_r[7] = (1.0241 + 0.2863 * AP  +  0.0083 * AP2-  0.0015 * AP3);

    // f_cos and f_sin rebuild the same vector as l_cos. Dividing its sine component by the sine of
    // its angle recovers the vector length, which becomes the nodal factor ex01_r[8]. Mathsin
    // never returns 0, so the division has a nonzero divisor.
    double f_cos = 1.0 - 0.2505 * Mathcos(p2_r * 2.0 * dr) - 0.1102 * Mathcos((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathcos((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathcos(h_r * dr);
    double f_sin = -0.2505 * Mathsin(p2_r * 2.0 * dr) - 0.1102 * Mathsin((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathsin((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathsin(h_r * dr);
    	ex01_r[8] = f_sin / Mathsin(Mathatan2(f_sin, f_cos) * dr);
    double g_cos = 2.0 * Mathcos(p2_r * dr) + 0.4 * Mathcos((p2_r - h_r) * dr);
    	ex01_r[9] = g_cos / Mathcos(Mathatan2(Mathsin(p2_r * dr) + 0.2 * Mathsin((p2_r - h_r) * dr), g_cos) * dr);

    // The f map mirrors the u map. Compound constituents multiply factors; index 33 uses
    // sqrt(f6³), matching its 1.5×u6 phase.
    s2_wrk[0] = 1.0;
    s2_wrk[1] = 1.0;
    s2_wrk[2] = ex01_r[0];
    s2_wrk[3] = ex01_r[6];
    s2_wrk[4] = ex01_r[1];
    s2_wrk[5] = ex01_r[2];
    s2_wrk[6] = ex01_r[2];
    s2_wrk[7] = ex01_r[2];
    s2_wrk[8] = ex01_r[6];
    s2_wrk[9] = ex01_r[9];
    s2_wrk[10] = 1.0;
    s2_wrk[11] = 1.0;
    s2_wrk[12] = 1.0;
    s2_wrk[13] = ex01_r[3];
    s2_wrk[14] = 1.0;
    s2_wrk[15] = 1.0;
    s2_wrk[16] = ex01_r[4];
    s2_wrk[17] = ex01_r[2];
    s2_wrk[18] = ex01_r[5];
    s2_wrk[19] = ex01_r[6];
    s2_wrk[20] = ex01_r[6];
    s2_wrk[21] = ex01_r[6];
    s2_wrk[22] = ex01_r[6];
    s2_wrk[23] = ex01_r[2];
    s2_wrk[24] = ex01_r[6];
    s2_wrk[25] = ex01_r[6];
    s2_wrk[26] = ex01_r[8];
    s2_wrk[27] = 1.0;
    s2_wrk[28] = 1.0;
    s2_wrk[29] = 1.0;
    s2_wrk[30] = ex01_r[7];
    s2_wrk[31] = ex01_r[6];
    s2_wrk[32] = ex01_r[6] * ex01_r[2];
    s2_wrk[33] = Mathsqrt(ex01_r[6] * ex01_r[6] * ex01_r[6]);
    s2_wrk[34] = ex01_r[6] * ex01_r[3];
    s2_wrk[35] = ex01_r[3];
    s2_wrk[36] = ex01_r[6] * ex01_r[6];
    s2_wrk[37] = ex01_r[6];
    s2_wrk[38] = ex01_r[6] * ex01_r[6] * ex01_r[6];
    s2_wrk[39] = ex01_r[6] * ex01_r[6];


 // z must be set before sun(), moon() and MoonR() run. These calls fill slots 0-3 and age, and the
 // rest of tide() fills slots 4-12.
 z = serial(yy, mm, dd);
 sun();
 moon();
 MoonR();

   int hh_wrk[] = new int[9], mm_wrk[] = new int[9], lv_wrk[] = new int[9];
   int kid, lp, lx;

   // lp is the next free high/low slot and lx counts extremes found past midnight. lagk restarts
   // check()'s window for this day.
   lagk =0;
   lp =0;
   lx =0;
   // Sample lt lies (lt-2)×itv minutes after midnight, so the first two samples fall before 00:00
   // and fill check()'s window. tl has 600 slots, so this relies on inc+2 < 600. Example: itv 21
   // gives inc 68, samples lt=0..70, and lt=2 is 00:00.
   for (int lt = 0; lt <= inc+2; lt++) {
     tl[lt] = lvl[0];
    for (int li = 0; li < 40; li++) {
	// Adds f×H×cos(phase + speed×hours − κ), where H and κ are stored ×100 and (lt-2)/(60/itv) is
	// hours since midnight.
	tl[lt] = tl[lt] + s2_wrk[li] * tdata[li + 44] / 100.0 * Mathcos((s_wrk[li] + s1_wrk[li] * (lt-2) / (60.0 / itv) - tdata[li + 4]/100.0) * dr);
    }
// check() returns 1 when it has interpolated an extremum at a positive minute; lag1 and lag2 then
// hold that minute and level.
if (check(itv * (lt-2),tl[lt])==1) {

   // extremum falls on the next day
   if (lx < (int) (lag1 * 10000/60/24/10000)) {
 	 // Reached when lag1/1440, floored, exceeds lx, meaning the extremum falls past midnight. The
 	 // remaining slots are marked 99 for empty and lx advances, so later extremes are not stored.
 	 for (int l5 = lp; l5 < 8; l5++) {
	    hh_wrk[l5] = 99;
	    lv_wrk[l5] = 99;
       }
     lx=lx+1;
     lp=0;
   }
   // Only the shown day's extremes are stored, at most eight. lp keeps counting even beyond 8.
   if (lx < 1) {
   if (lp < 8) {
     // Splits the minute lag1 into hours and minutes. Example: 754.6 minutes gives hour
     // (int)(12.58) = 12 and minute (int)(754.6-720) = 34, shown as 12:34.
     hh_wrk[lp] = (int) (lag1/60.0 - lx*24);
     mm_wrk[lp] = (int) (lag1 - (hh_wrk[lp]+lx*24) * 60) ;
     lv_wrk[lp] = (int) lag2;
   }
     lp=lp+1;
  }
}
   }
   // Slot 8 is the shown time. Its level is the sample at or just before it: itv 21, inc 68 and
   // 13:30 give index 68×810/1440+2 = 40, the sample for 13:18.
   hh_wrk[8] = hur;
   mm_wrk[8] = min;
   lv_wrk[8] = (int) tl[inc*(hur*60+min)/24/60+2];
   // If no extremum ran past midnight, the unused slots are marked 99 here instead.
   if (lx < 1) {
     for (int li = lp; li < 8; li++) {hh_wrk[li] = 99;}
   }
   // Copies slots 0-8 into sh/sm/SH 4-12 and formats the levels right-aligned. Example: 45 becomes
   // "  45cm" and -5 becomes "  -5cm".
   scnt=0;
   for(int lf1=4;lf1<4+9;lf1++){
	sh[lf1] = hh_wrk[lf1-4];
	sm[lf1] = mm_wrk[lf1-4];
	SH[lf1]  = (sh[lf1] < 10 ? " " : "") + sh[lf1] +":"+ (sm[lf1] < 10 ? "0" : "")+sm[lf1];
	sl[lf1-4] = lv_wrk[lf1-4];
	SL[lf1-4]= sl[lf1-4]+"cm";
	if(sl[lf1-4]>=0){
	if(sl[lf1-4]<1000){SL[lf1-4]= " "+sl[lf1-4]+"cm";}
	if(sl[lf1-4]<100){SL[lf1-4]=  "  "+sl[lf1-4]+"cm";}	
	if(sl[lf1-4]<10){SL[lf1-4]=   "   "+sl[lf1-4]+"cm";}
	}
	if(sl[lf1-4]<0){
	if(sl[lf1-4]>-100){SL[lf1-4]=   " "+sl[lf1-4]+"cm";}
	if(sl[lf1-4]>-10){SL[lf1-4]=   "  "+sl[lf1-4]+"cm";}
	}	
	// A slot marked 99 is shown as a placeholder and counted in scnt, which later shortens the
	// lists.
	if(sh[lf1]==99){scnt=scnt+1;SH[lf1]= " -:- ";SL[lf1-4]= "   -cm";}
   }

   // mark alternates low (干) and high (満). If the first extremum is higher than the second, kid
   // shifts the labels so that they start with a high water.
   kid=0;
   String[] mark={"干","満","干","満","干","満","干","満","干"};
   if(sl[0]>sl[1]){kid=1;}
   for (int li = 0; li < 8; li++) {
    SN[li] = mark[li+kid] + "  潮";
   }
   // Moves the current-level entry from the last slot to the first empty one. Example: six
   // extremes give scnt 2, so the entry moves to sl[6] and SH[10], directly after the last real
   // extremum.
   sh[12-scnt] = sh[12];
   sm[12-scnt] = sm[12];
   SH[12-scnt] = SH[12];
   sl[8-scnt] = sl[8];
   SL[8-scnt] = SL[8];
   SN[8-scnt] = "現潮位";
}

  /**
   * Pushes one sample into a four-sample window. When the slope sign of the two older differences
   * disagrees, it interpolates the time and level of the extremum between them. Times are minutes
   * from midnight, and lagk must be reset before each day's first call.
   */
  int check(double lttime,double lt)
  {
   lagk=lagk+1;
   tm[1] = tm[2];
   tm[2] = tm[3];
   tm[3] = tm[4];
   tm[4] = lttime;
   fx[1] = fx[2];
   fx[2] = fx[3];
   fx[3] = fx[4];
   fx[4] = lt;
   df[1] = df[2];
   df[2] = df[3];
   df[3] = fx[4]-fx[3];
   sg[1] = sg[2];
   sg[2] = sg[3];
   sg[3] = sgn(df[3]);
  // lagk > 3 makes sure that sg[1] and sg[2] both come from real sample pairs. A slope of exactly
  // 0 gives sign 0, which also counts as a change.
  if (lagk > 3 && sg[1] != sg[2]) {
   double tl2,lif;
	// tt[1..3] are the midpoints of the intervals behind df[1], df[2] and the newest difference.
	// lif is where the slope, taken as linear between tt[1] and tt[2], crosses zero. Example: df 3
	// then -1 gives lif 0.75.
	tl2  = tm[4]-tm[3];
    	tt[1] = tm[1]+tl2/2.0;
    	tt[2] = tm[2]+tl2/2.0;
    	tt[3] = tm[3]+tl2/2.0;

        lif = ((0-df[1])/(df[2]-df[1]));
        // Quadratic Lagrange interpolation at position lif over equally spaced tt[1..3]. Because
        // the spacing is equal, this equals tt[1] + lif×step; with step 21 and lif 0.75 the
        // extremum is 15.75 minutes after tt[1].
        lag1 =(1-lif) * ( 2 - lif) *tt[1] /2 + lif * (2 - lif) * tt[2] - (1-lif) * lif * tt[3]/2 ;
   // Extremes at minute 0 or earlier belong to the previous day and are dropped.
   if (lag1 > 0.0){
   // The level is interpolated with the same quadratic weights over fx[2..4], with lag1 placed
   // relative to tm[2] in units of one step.
   lif = ((lag1-tm[2])/(tm[3]-tm[2]));
   lag2 =(1-lif) * ( 2 - lif) *fx[2] /2 + lif * (2 - lif) * fx[3] - (1-lif) * lif * fx[4]/2 ; 
   return 1;
   }else{
   return 0;
	}
   }else{
	return 0;
    }
  }


    /**
     * Fills slots 0-1 with sunrise and sunset in zone time. Each search starts at noon transit and
     * steps through twilight at -18° and -6° to the horizon altitude -0.9033°. Each found time
     * seeds the next search; a result of 360 means no such event, and the previous seed is kept.
     */
    void sun()
    {
        int j, i;
        double pt[]=new double[7], TIME_D;
        pt[3]=sun_meripass();
        TIME_D= pt[3];

	pt[0] = sun_eventtime(-18.0,-1,TIME_D);
	if(pt[0]!=360.0){
       	TIME_D = pt[0];}
	pt[1] = sun_eventtime(-6.0,-1,TIME_D);
	if(pt[1]!=360.0){
       	TIME_D = pt[1];}
	pt[2] = sun_eventtime(-0.9033333333333334,-1,TIME_D);

        TIME_D= pt[3];
	pt[6] = sun_eventtime(-18.0,1,TIME_D);
	if(pt[6]!=360.0){
       	TIME_D = pt[6];}
	pt[5] = sun_eventtime(-6.0,1,TIME_D);
	if(pt[5]!=360.0){
       	TIME_D = pt[5];}
	pt[4] = sun_eventtime(-0.9033333333333334,1,TIME_D);

	// Times come back in degrees of the UT day, where 360 is one day from z at 0h UT. Adding zt
	// moves them to zone time and /15 gives hours. Example: pt -45 with zt 135 gives 90/15 = 6.0
	// h.
	for(i=0;i<7;i++){
	if(pt[i]!=360.0){
       	pt[i] = (pt[i] + zt) / 15.0;}
	}

      // j=0 reads pt[2], sunrise, and j=1 reads pt[4], sunset. Example: 6.25 h gives sh 6 and sm
      // 15, shown as " 6:15".
      for (j=0; j<2; j++){
	sh[j]=(int)pt[(j+1)*2];
	sm[j]=(int)((pt[(j+1)*2]-sh[j])*60);
	SH[j]= (sh[j] < 10 ? " " : "") + sh[j] +":"+ (sm[j] < 10 ? "0" : "")+sm[j];
        }
    }

    /**
     * glevel is the altitude in degrees, jp is -1 for rising and +1 for setting, and zi is the
     * starting time in degrees of the UT day. Two passes refine zi. It returns 360 when the Sun
     * never reaches glevel and 0 when the result leaves the day.
     */
    double sun_eventtime(double glevel, double jp, double zi){
        double latt, lonx, xx, yy, zz, dec, time2 ;                             
        int itt;
        for(itt=1;itt<3;itt++){
   	// Sun longitude at day z+zi/360, in Julian centuries, turned into equatorial x, y, z with an
   	// obliquity of 23.44°.
   	xx=Mathcos(long_sun((z+zi/360.0)/36525.0) * dr);
    	yy=Mathsin(long_sun((z+zi/360.0)/36525.0) * dr) * Mathcos(23.44 * dr);
    	zz=Mathsin(long_sun((z+zi/360.0)/36525.0) * dr) * Mathsin(23.44 * dr);

        // Right ascension and declination in degrees, using the table-based inverse functions, so
        // each step is about 0.088°.
        lonx =rnd36(Mathatan2(yy,xx));                        
        dec  =Mathatan(zz/Mathsqrt(xx*xx+yy*yy));           

        // Local sidereal angle: the 0h sidereal angle from T, plus 360° per day elapsed (zi), plus
        // longitude. Subtracting the right ascension gives the hour angle, which is then wrapped
        // into -180..180.
        time2=rnd36(             rnd36(  100.4604 + 36000.7695 * (z +  zi /360.0) / 36525.0 +                      360.0 * (  zi / 360.0)  ) -                lonx)
          +  lng;	
        if(time2>180.0) { time2-=360.0; }
        if(time2<-180.0){ time2+=360.0; }

        // Hour angle in degrees at which the Sun stands at glevel, for the current declination.
        latt=riseset(glevel,lat, dec);                                                               

        if(latt==360) { return 360;}                                                                           
        // Moves zi so that the hour angle becomes jp×latt, treating one degree of hour angle as
        // one degree of time (360 per day).
        zi = zi + jp * latt - time2;                                    
        // If the event plus the longitude leaves 0..360 degrees, it is reported as 0.
        if( (0 >  (zi + lng)) || (360 <  (zi + lng)) ){ return 0;}      
        }return zi ;
    }
    /**
     * Solves cos H = (sin h − sin φ sin δ)/(cos φ cos δ) for H in degrees. It returns 360 when
     * |cos H| > 1, that is when the Sun stays above or below that altitude all day.
     */
    double riseset(double gle, double lat, double dec) {
        double dec2;
        dec2=(Mathsin(gle * dr) - Mathsin(lat * dr) * Mathsin(dec * dr))/Mathcos(lat * dr)/Mathcos(dec * dr);
        if( (dec2 < -1.0) || (1.0 < dec2)){ return 360;}
        return Mathacos(dec2);            
    }

	
	///////////////////////////////////////////////////////
	//     太陽の南中時刻算出用
	//////////////////////////////////////////////////////
	double sun_meripass(){
		// Finds noon transit in degrees of the UT day. It starts at 180−lng, e.g. 45 (3h UT) for
		// 135°E, and subtracts the hour angle twice.
		double	ls1,dc2,dc1,st,ro;

		ls1 = 180.0-lng; //出発点	
		for (int i=1;i<3;i++){ //2回反復で収束させる
			dc2 = Mathcos(long_sun((z+ls1/360.0)/36525.0)*dr); 
			dc1 = Mathsin(long_sun((z+ls1/360.0)/36525.0)*dr)*Mathcos(23.44*dr);

			st = Mathsin(long_sun((z+ls1/360.0)/36525.0)*dr)*Mathsin(23.44*dr);
			ro = rnd36(Mathatan2(dc1,dc2));
			st	=	rnd36(rnd36(100.4604+36000.7695*(z+ls1/360.0)/36525.0+360.0*((ls1)/360.0))-ro)+lng;

			if (st>180.0)st-=360.0;
			if (st<-180.0)st+=360.0;
			ls1-=st;
		}
		return(ls1);
	}
	/**
	 * t is Julian centuries from J2000 noon. Longitude = mean anomaly + 282.94° + 1.91° sin M.
	 * Example: t = 0 gives M = 357.53 and Lo ≈ 357.53 − 77.06 − 0.08 = 280.39°.
	 */
	double long_sun(double t){ //太陽黄経計算
		double		Mo,Lo;

		Mo = rnd36(36000.77*(t))+357.53;
		Lo = rnd36(Mo-(77.06-1.91*Mathsin(Mo*dr)));
		return(Lo);
	}
	/////////////////////////////////////////////////
	//  	月齢算出
	///////////////////////////////////////////////
	void moon(){
		// Sets Smd12, the Moon-Sun elongation, and age, the days since new moon, for local noon of
		// the shown day.
		double	Mo,dm,Lm,Ls;

		// (180−zt)/360 shifts z from 0h UT: zt 135 adds 0.125 day, which is 3h UT and so noon in a
		// UT+9 zone.
		Mo = z+(180.0-zt)/360.0;
		Ls = long_sun(Mo/36525.0);
		Lm = long_moon(Mo/36525);
		Smd12 = Lm-Ls;
		if (Smd12<0.0)Smd12+=360.0;
		// First guess at the days since new moon from the elongation: 90° gives 29.5305/4 ≈ 7.38
		// days.
		dm = 29.5305*Smd12/360.0;
		// moonage refines the new moon time and the age is the difference. With n = 3 it makes two
		// corrections.
		age = Mo-moonage(3,Mo-dm,0.0);
	}
	/**
	 * Moon longitude in degrees for t in Julian centuries. Lt is reduced modulo 360 before it is
	 * added, so the large secular term keeps precision. Each periodic term comes from fnc as a
	 * cosine.
	 */
	double long_moon(double t){ //月黄経計算
		double	Lo,Lt;

		Lo = 218.316;
		Lt = 481267.8809*t;
		return(rnd36(Lo+(Lt-(int)(Lt/360.0)*360-0.00133*t*t)+6.2888*fnc(477198.868,t,44.963)
			+1.274*fnc(413335.35,t,10.74)+0.6583*fnc(890534.22,t,145.7)
			+0.2136*fnc(954397.74,t,179.93)+0.1851*fnc(35999.05,t,87.53)
			+0.1144*fnc(966404.0,t,276.5)+0.0588*fnc(63863.5,t,124.2)+0.0571*fnc(377336.3,t,13.2)
			+0.0533*fnc(1367733.1,t,280.7)+0.0458*fnc(854535.2,t,148.2)
			+0.0409*fnc(441199.8,t,47.4)+0.0347*fnc(445267.1,t,27.9)+0.0304*fnc(513197.9,t,222.5)));
	}
	/**
	 * Each pass moves t by the elongation minus ofs, wrapped to ±180°, converted at 29.5305 days
	 * per 360°. The loop runs n−1 times and returns the day at which the elongation equals ofs.
	 */
	double moonage(int n,double t,double ofs){ //黄経差からの朔の反復計算
		for(int i=1;i<n;i++){
			t-=29.5305*rnd18(long_moon(t/36525.0)-long_sun(t/36525.0)-ofs)/360.0;
		}
		return(t);
	}
	//////////////////////////////////////////////////////////
	//  	月の出・月の入り時刻算出
	//////////////////////////////////////////////////////////
	void MoonR(){
		// R[0] holds moonrise and R[1] moonset as day numbers, or -1.0 when none was found.
		double[]	R = new double[2];
		double Mo,Lo,Ls,Ct,st;

		// Mo is the day number at local 0:00 of a UT+9 day: z = -0.5 on 2000-01-01 gives
		// 51543.625, which is 15:00 UT on Dec 31. The 0.375 offset is fixed and does not depend on
		// zt.
		Mo = z+51544.125;
		// dt0 and dt0n are the local sidereal times, in turns, at the start of this day and the
		// next, at 1.002737909 sidereal turns per solar day. MoonPS keeps events between them.
		dt0 = 0.671262+1.002737909*(Mo-40000.0)+lng/360.0;
		dt0n= 0.671262+1.002737909*(Mo+1.0-40000.0)+lng/360.0;

		// The first estimate uses local noon.
		Lo = Mo+0.5;
		Ls = 0.671262+1.002737909*(Lo-40000.0)+lng/360.0;
		add_cnt1=0;add_cnt3=0; //加減フラグクリア
		sub_cnt1=0;sub_cnt3=0;

		// The first call gives a rough transit. Calling again at that transit refines it and also
		// gives first estimates for rise and set.
		MoonPS(1,Lo,Ls); //南中時刻の概算
		Ls = 0.671262+1.002737909*(M_S-40000.0)+lng/360.0;
		MoonPS(0,M_S,Ls);

		// st keeps the set estimate because the next MoonPS call overwrites M_I.
		Lo = M_O;st=M_I;
		Ls =0.671262+1.002737909*(Lo-40000.0)+lng/360.0;
		MoonPS(1,Lo,Ls); //月の出

		// Rise is computed twice. If the second result moves more than 0.70 day from the first,
		// the iteration is treated as failed and R[0] becomes -1, meaning no rise that day.
		Ct = M_O;
		Ls =0.671262+1.002737909*(M_O-40000.0)+lng/360.0;
		MoonPS(1,M_O,Ls);
		
		if (Ct>M_O){
			if((Ct-M_O)>0.70)R[0] = -1.0;
			else R[0]=M_O;
		}else{
			if(M_O-Ct>0.70)R[0]=-1.0;
			else R[0]=M_O;
		}
		// The same two-step check is applied to moonset.
		Lo=st;
		Ls =0.671262+1.002737909*(Lo-40000.0)+lng/360.0;
		MoonPS(3,Lo,Ls);

		Ct = M_I;
		Ls =0.671262+1.002737909*(M_I-40000)+lng/360.0;

		MoonPS(3 ,M_I,Ls); //月の入
		if (Ct>M_I){
			if(Ct-M_I>0.70)R[1]=-1.0;
			else R[1]=M_I;
		}else{
			if(M_I-Ct>0.70)R[1]=-1.0;
			else R[1]=M_I;
		}
		// Accepted events get one more refinement pass.
		if (R[0]>0.0){
			Ls = 0.671262+1.002737909*(R[0]-40000)+lng/360.0;
			MoonPS(1,R[0],Ls); //月の出
			R[0] = M_O;
		}
		if (R[1]>0.0){
			Ls = 0.671262+1.002737909*(R[1]-40000)+lng/360.0;
			MoonPS(3,R[1],Ls); //月の入
			R[1] = M_I;
		}

		// Converts a day number to zone clock time by adding 0.375 (9 h) to its fraction. Example:
		// 51600.2 gives 0.575 day, which is 13.8 h, shown as 13:48. Events outside [Mo, Mo+1) are
		// shown as 0:00.
		for(int i=0;i<2;i++){
			st = R[i]-(int)R[i]+0.375;
			if (st>=1.0)st-=1.0;
			if (R[i]>=Mo&&R[i]<Mo+1.0){
					sh[i+2] = (int)(st*24.0);
					sm[i+2] = (int)((st*24.0-sh[i+2])*60.0);

					// Guards against a minute rounding up to 60; a value past 23:59 is held at
					// 23:59.
					if (sm[i+2]==60){ //繰り上がり処理
						sm[i+2] = 0;
						sh[i+2]+=1;
						if(sh[i+2]==24){
							sh[i+2] = 23;sm[i+2] = 59;
						}
					}
			}else{
				sh[i+2] = 0;sm[i+2]=0;
			}
			SH[i+2] = new StringBuffer().append(sh[i+2]<10?" ":"").append(sh[i+2]).append(":").
			append(sm[i+2]<10?"0":"").append(sm[i+2]).toString();
		}
	} //end of moonR()
	//////////////////////////////////////////////////////////
	//     月出・月南中・月入について計算する
	//////////////////////////////////////////////////////////
	void MoonPS(int typ,double K,double T){ //typ 1:moon out 2:moon meriridien 3:moon in
		// For the Moon at day number K, with T its local sidereal time in turns, this finds RA,
		// Dec and the rise hour angle. It sets M_O, M_S and M_I to the day numbers whose sidereal
		// time is RA−H, RA and RA+H.
		double	ds1,ds2,ds3,st,den;
		// DR is the zenith distance for rising and setting, so the Moon counts as risen at
		// +0.38333° altitude.
		double	RA,DEC,APP,LM,beta,epsilon,DR = 89.61667;//出没判定の天頂距離（度）

		// Ecliptic longitude, latitude and obliquity in degrees at K.
		LM = CalcLambda(K);
		beta = CalcBeta(K);
		epsilon = CalcEpsilon(K);
		
		//黄経・黄緯から赤緯・赤経を求める
		DEC = Mathasin(Mathcos(beta*dr)*Mathsin(LM*dr)*Mathsin(epsilon*dr)+Mathsin(beta*dr)*Mathcos(epsilon*dr));
		den = (Mathcos(beta*dr)*Mathcos(LM*dr));
		// Keeps the tangent division below from dividing by zero.
		if(den==0.0)den=0.0001;//ゼロ割り防止用
		
		// Mathatan returns degrees in (-90, 90), and ×2π/360 converts them to radians. The sign of
		// den puts RA in the right half-turn, and the next step wraps it into [0, 2π).
		RA = Mathatan((Mathcos(beta*dr)*Mathsin(LM*dr)*Mathcos(epsilon*dr)-Mathsin(beta*dr)*Mathsin(epsilon*dr))/den)*2.0*pi/360.0;
		
		if(den<0.0)RA+=pi;
		if(RA<0.0)RA+=pi*2.0;

		// Hour angle at rise or set, in radians. If the Moon never crosses that altitude, the
		// argument leaves ±1, Mathasin saturates at ±90° and APP becomes 0 or π instead of
		// failing.
		APP = Mathacos(	-Mathtan(lat*dr)*Mathtan(DEC*dr)+Mathcos(DR*dr)/(Mathcos(lat*dr)*Mathcos(DEC*dr))	)*2.0*pi/360.0;//出没時の時角

		// Event times as fractions of a sidereal turn. ds1 can be negative and ds3 can exceed 1.
		ds1 = ((RA-APP)/(2.0*pi)); //月の出
		ds2 = (RA	  /(2.0*pi)); //南中
		ds3 = ((RA+APP)/(2.0*pi)); //月の入

		// st is the whole sidereal turn of T. Each event is moved by one turn so that st+ds falls
		// between dt0 and dt0n, and the counters stop a later call from moving it back the other
		// way.
		st = (int)T;			//日の整数部
		if(typ==1){				//月出
			if(st+ds1<dt0&&sub_cnt1==0){
				st+=1.0;
				add_cnt1++;
			}
			else if(st+ds1>dt0n&&add_cnt1==0){
				st-=1.0;
				sub_cnt1++;
			}
		}		else if(typ==2){  		//月の南中
			if(st+ds2<dt0){
				st+=1.0;
			}	else if(st+ds2>dt0n){
				st-=1.0;
			}
		}		else if(typ==3){  			//月の入り
			// A set past a full turn is brought back into the same turn before the window test.
			if (ds3>1.0)ds3=ds3-1.0;
			if(st+ds3<dt0&&sub_cnt3==0){
				st+=1.0;
				add_cnt3++;
			}
			else if(st+ds3>dt0n&&add_cnt3==0){
				st-=1.0;
				sub_cnt3++;
			}
		}
		// Inverts the dt0 formula: day number = 40000 + (sidereal turns − 0.671262 −
		// lng/360)/1.002737909.
		M_O = 40000.0+(st+ds1-0.671262-lng/360.0)/1.002737909;   //月の出
		M_S = 40000.0+(st+ds2-0.671262-lng/360.0)/1.002737909;   //月の南中
		M_I = 40000.0+(st+ds3-0.671262-lng/360.0)/1.002737909;   //月の入
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	//  月の黄経計算
	//////////////////////////////////////////////////////////////////////////////////////////////
	double 	CalcLambda(double T){
		// Ecliptic longitude of the Moon, in degrees, at day number T.
		double	l;
		// Converts the day number to Julian centuries from 51544.5 (J2000 noon), with a fixed
		// 0.00074074-day offset.
		T = (T - 51544.5 + 0.00074074)/36525.0;
  		l = (218.3166+481267.8811*T-0.0015*T*T+6.2888*Mathcos(((477198.868*T+44.963)*dr))+1.274*Mathcos((413335.35*T+10.74)*dr)+	
  			 0.6583*Mathcos((890534.22*T+145.7)*dr)+0.2136*Mathcos((954397.74*T+179.93)*dr)+0.1851*Mathcos((35999.05*T+87.53)*dr)	+
  			 0.1144*Mathcos((966404.0*T+276.5)*dr)+0.0588*Mathcos((63863.5*T+124.2)*dr)+0.0571*Mathcos((377336.3*T+13.2)*dr)+
  			 0.0533*Mathcos((1367733.1*T+280.7)*dr)+0.0458*Mathcos((854535.2*T+148.2)*dr)+0.0409*Mathcos((441199.8*T+47.4)*dr)+	
  			 0.0347*Mathcos((445267.1*T+27.9)*dr)+0.0304*Mathcos((513197.9*T+222.5)*dr)+0.0154*Mathcos((75870.0*T+41.0)*dr)+
   			 0.0125*Mathcos((1443603.0*T+52.0)*dr)+0.0110*Mathcos((489205.0*T+142.0)*dr)+0.0107*Mathcos((1303870.0*T+246.0)*dr)+
   			 0.0100*Mathcos((1431597.0*T+315.0)*dr)+0.0085*Mathcos((826671.0*T+111.0)*dr)+0.0079*Mathcos((449334.0*T+188.0)*dr)+
   			 0.0068*Mathcos((926533.0*T+323.0)*dr)+0.0052*Mathcos((31932.0*T+107.0)*dr)  +0.0050*Mathcos((481266.0*T+205.0)*dr))%360.0;
		// % keeps the sign of the sum, so a negative result is wrapped into 0..360.
		if(l<0.0)l+=360.0;
   		return(l);
   	}

	/**
	 * Ecliptic latitude of the Moon in degrees at day number T, dominated by the 5.1281° term; it
	 * uses the same time scale as CalcLambda.
	 */
	double CalcBeta(double T){
		double		Ea;

		T = (T - 51544.5 + 0.00074074)/36525.0;
		Ea = 5.1281 * Mathcos((483202.019*T+3.273)*dr) +
			0.2806 * Mathcos((960400.89*T+138.24)*dr) +
			0.2777 * Mathcos((6003.15*T+48.31)*dr) +
			0.1733 * Mathcos((407332.2*T+52.43)*dr) +
			0.0554 * Mathcos((896537.4*T+104.0)*dr) +
			0.0463 * Mathcos((69866.7*T+82.5)*dr) +
			0.0326 * Mathcos((1373736.2*T+239.0)*dr) +
			0.0172 * Mathcos((1437599.8*T+273.2)*dr) +
			0.0093 * Mathcos((884531.0*T+187.0)*dr) +
			0.0088 * Mathcos((471196.0*T+87.0)*dr) +
			0.0082 * Mathcos((371333.0*T+55.0)*dr);

		return(Ea);
	}
	/**
	 * Obliquity of the ecliptic in degrees: 23.4393 − 0.013 T, plus a 0.0026° term with a period
	 * of 360/1934 centuries.
	 */
	double CalcEpsilon(double t){
		double calc, e;
		t=(t-51544.5+0.00074074)/36525.0;
		e=23.4393-0.01300*t;
		calc=1934.0*t+235.0;
		e=e+0.0026*Mathcos(calc*dr);
		return e;
	}
	/**
	 * Returns the day number relative to J2000 noon at 0h UT of the date. Example 2000-01-01:
	 * y=1999 and m=13, w=19, c=2−19+4=−13, u=730134, s=428. That gives 428−13+730134+1−730550.5 =
	 * −0.5.
	 */
	double serial(int y,int m,int d)
	{
		int c;
		double s,w,u;
		// January and February count as months 13 and 14 of the previous year, so the leap day
		// falls at the end of the counting year.
		if (m<3){
			y--;m+=12;
		}
		w=fix(y/100);
		// c is the Gregorian century correction: 2 − century + century/4.
		c=(int)(2-w+fix(w/4.0));
		u=fix(365.25*y);
		s=fix(30.6001*(m+1));
		return s+c+u+d-730550.5;
	}
	///////////////////////////////////////////////
	//   通日計算
	/////////////////////////////////////////////
	int serialy(int y,int mo,int d)
	{
		// Returns the 0-based day of the year, e.g. 2004-03-01 gives 31+29 = 60.
		int	i,k=0;

		for(i=1;i<mo;i++)k+=tuki_tbl[uruu_chk(y)][i-1];
		k+=(d-1);
		return(k);
	}
	////////////////////////////////////////
	//    Unix Epoch 計算用
	///////////////////////////////////////
	long calendarToEpoch() {
		// Returns milliseconds from 1970-01-01 00:00 UTC to 00:00 UTC of yy/mm/dd, ignoring the
		// time of day.
		long millis=0;
		int sum=0,i;
		millis += (yy-1970)*365L*24L*60L*60L*1000L;

		// Sums month lengths from the common-year row and adds February 29 when yy is a multiple
		// of 4.
		for(i=0;i<mm-1;i++){
			sum+=tuki_tbl[0][i];
			if(i==1&&(yy-1970+2)%4==0)sum++;
		}
		sum+=(dd-1);
		// (yy−1969)/4 counts the leap years from 1972 up to yy−1. Example 2000-03-01: 10950+60+7 =
		// 11017 days.
		long shift = sum*24L*60*60*1000L+(yy-1970+1)/4*24L*60*60*1000L;//うるう年処理
		millis+=shift;
		return millis;
	}
	/**
	 * Gregorian rule: returns 1 for leap years and 0 otherwise. Example: 1900 gives 0 and 2000
	 * gives 1.
	 */
	int uruu_chk(int y)
	{
		if (0!=y%4)return(0);
		if (0!=y%100)return(1);
		if (0==y%400)return(1);
		return(0);
	}
	/**
	 * Truncates toward zero, e.g. -2.7 gives -2 and 2.7 gives 2.
	 */
	double fix(double s){ //小数部切り捨て
    	double k=(int)s;
    	if(k>=0.0)k=Mabs(k);
    	else k=-(Mabs(k));
    	return k;
	}
	/**
	 * Removes whole turns but keeps the sign, so the result lies in (−360, 360): 725 gives 5 and
	 * −30 stays −30.
	 */
	double rnd36(double z){ //角度0-360処理
		z=z-(int)(z/360.0)*360;
		return z;
	}
	/**
	 * Wraps into −180..180. Example: 200 gives 200−360 = −160 and −200 gives 160.
	 */
	double rnd18(double z){ //角度-180〜180処理
		z=z-fix((z+sgn(z)*180)/360.0)*360.0;
		return z;
	}
	/**
	 * Returns −1, 0 or 1 by the sign of s.
	 */
	int sgn(double s){
		int z;
		if(s<0.0)z=-1;
		else if(s>0.0)z=1;
		else z=0;
		return z;
	}
	/**
	 * Returns cos((f1·f2+f3)°), reducing the angle modulo 360 before scaling by dr.
	 */
	double fnc(double f1,double f2,double f3){
		double R;
		R=f1*f2+f3;
		R=R-(int)(R/360.0)*360;
		return(Mathcos(R*dr));
	}
	///////////////////////////////////////////
	//   1/4096周単位の逆三角関数
	////////////////////////////////////////////
	double Mathasin(double k){ //0-360
		// Searches 0..1024 units for the first step whose sine reaches k, then returns that step
		// in degrees, at 360/4096 ≈ 0.088° resolution. Negative k uses symmetry; k above 1 finds
		// nothing and returns 90.
		double out;
		out = 1024.0;
		if(k<0.0)return(-Mathasin(Mabs(k)));
		for(int i=0;i<=1024;i++)
		{
			if(Mathsin(i)>=k)
			{
				out=i;
				break;
			}
		}
		out=out*360.0/4096.0;
		return out;
	}
	/**
	 * Arccosine in degrees from 0 to 180, built as 90 minus the table arcsine.
	 */
	double Mathacos(double k){
		return 90-Mathasin(k);
	}

	/**
	 * Searches 0..1023 units for the first tangent reaching k and returns degrees in [0, 90). If
	 * none is found it returns 90; negative k uses symmetry.
	 */
	double Mathatan(double k){ //0-360
		int i;
		double out;
		out = 1024.0;
		if(k<0.0)return(-Mathatan(Mabs(k)));
		for(i=0;i<1024;i++)
		{
			if(Mathtan(i)>=k)
			{
				out=i;
				break;
			}
		}
		out=out*360.0/4096.0;
		return(out);
	}

	/**
	 * Returns degrees in (−180, 180] by fixing the quadrant from the signs of x and y. An exact x
	 * of 0 is replaced by 0.0001 so y/x stays finite.
	 */
	double Mathatan2(double y,double x){
		if(x==0.0)x=0.0001;
		if(x<0.0&&y<0.0){
			return Mathatan(y/x)-180.0;
		}
		if(x<0.0){
			return Mathatan(y/x)+180.0;
		}
    		return Mathatan(y/x);
	}
	/**
	 * Divides by 10 and rounds half away from zero: 24 gives 2, 25 gives 3 and −25 gives −3.
	 */
	long Mround_x(long z){
		long y;
		if(z<0L)y=(z-5L)/10L;
		else y=(z+5L)/10L;
		return y;
	}
	double Mabs(double s){
		if(s<0.0)s=s*-1.0;
		return s;
	}
	////////////////////////////////////////////////////////////
	// 	sin ,cos関数のラジアン表記のかわりに4096度表記対応2πの時=4096
	////////////////////////////////////////////////////////////
	double Mathsin(double k){
		// The argument is in 1/4096 turns. A result of exactly 0 becomes 0.0001, so Mathtan and
		// the nodal-factor divisions never divide by zero.
		double z;
		z=Math.sin(k*pi*2.0/4096.0);
		if(z==0.0)z=0.0001;	//ゼロ割り対策
		return z;
	}	
	/**
	 * Cosine as sine shifted by a quarter turn, which is 1024 units.
	 */
	double Mathcos(double k){
		return Mathsin(k+1024.0);
	}
	double Mathtan(double k){
		return Mathsin(k)/Mathcos(k);
	}
	/**
	 * Works on k truncated to millionths: 2.0 gives 2000000, and sqrt of that divided by 1000 is
	 * 1.4142.
	 */
	double Mathsqrt(double k){
		int i;
		i = (int)(k*1000000.0);
		return Math.sqrt(i)/1000;
	}

	/*******************************************************
	*	ターゲット表示クラス
	*******************************************************/
	public class MainCanvas extends Canvas implements  CommandListener, Runnable{
		/**
		 * g draws into imgoff; both are created in run(), and paint() draws nothing until then.
		 */
		Graphics g;
		Image imgoff;
		int dh;
		int dw;
		/**
		 * mode 1 asks for full screen and 0 for normal; the * key toggles it.
		 */
		int mode;
		int active;	//0:現在時刻に追従 1:手動で日時を変更中
		int alm;	//アラーム設定段階 0:なし 1:開始時刻 2:終了時刻
		int alms;	//開始アラーム 2:有効
		int alme;	//終了アラーム 2:有効
		int hurs;	//開始アラーム時
		int hure;	//終了アラーム時
		int mins;	//開始アラーム分
		int mine;	//終了アラーム分
		/**
		 * Latches set when an alarm sounds, so each alarm rings only once per setting.
		 */
		int stos;	//開始アラーム鳴動済み
		int stoe;	//終了アラーム鳴動済み
		/**
		 * The order matters: the clock sets the shown date, load() restores the settings,
		 * PointSet() builds jun, TDstr() needs jun and p_1..p_3, and TideCalc() needs tdata.
		 */
		public MainCanvas(){
			mode	=	0;
			setFullScreenMode(true);
			dh=getHeight();dw=getWidth();
			// Sample step in minutes from the screen width: 240 px gives 21, so a day has 68
			// samples and the graph is 1440×3/21 = 205 px wide.
			itv=5040/dw;//サンプリング間隔

			Calendar cal = Calendar.getInstance();
			mdw[0] = cal.get(Calendar.YEAR);
			mdw[1] = cal.get(Calendar.MONTH)+1;
			mdw[2] = cal.get(Calendar.DAY_OF_MONTH);
			mdw[3] = cal.get(Calendar.DAY_OF_WEEK)-1;
			mdw[4] = cal.get(Calendar.HOUR_OF_DAY);
			mdw[5] = cal.get(Calendar.MINUTE);
			mdw[6] = cal.get(Calendar.SECOND);

			yy=mdw[0];mm=mdw[1];dd=mdw[2];hur=mdw[4];min=mdw[5];
			///////////////////////////////////////
			//   記録保存ロード
			///////////////////////////////////////
			load();

			PointSet();				//地点設定
			TDstr();				//潮汐データ展開
			TideCalc();				//潮汐計算
			// The second soft key is labelled with the view it switches to, so it reads "数値" while
			// the graph is showing.
			String	dispname="ｸﾞﾗﾌ";

			if(dispsw==1)dispname="数値";

			SOFT_KEY_1 = new Command("ﾍﾙﾌﾟ", Command.SCREEN, 1);
			SOFT_KEY_2 = new Command(dispname, Command.SCREEN, 2);//表示切替
			addCommand(SOFT_KEY_1);
			addCommand(SOFT_KEY_2);

			setCommandListener(this);
		}

        // draws into the off-screen buffer, then copies it to the screen
        public synchronized void paint(Graphics graphics){
            // Before run() has created the off-screen image there is nothing to draw into.
            if(g==null) return;
            String str="";

            // Full-screen mode is reapplied on every paint from mode, and the size is re-read
            // because the canvas size changes with it.
            if(mode==1) { canvas.setFullScreenMode(true); }
            else {  canvas.setFullScreenMode(false); }
            dh=this.getHeight();
            dw=this.getWidth();
            // The step follows the current width, but tl still holds the samples from the last
            // TideCalc().
            itv=5040/dw;
            Font f=Font.getDefaultFont();
            // The ones digit of ft selects a monospace size: 0 large, 1 medium, 2 small.
            if(ft%10==0) f=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
            if(ft%10==1) f=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            if(ft%10==2) f=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(f);
            // fw is the text line height and bm the width of one digit; column positions are
            // multiples of bm.
            int fw=f.getHeight();
            int bm=f.stringWidth("0");
            // Height of the red title bar.
            int top=fw+2;
            int sh2=0;
            // Number of rows on the help screen.
            int pp=13;

            double bsl=0.0;

            g.setColor(0x000000);g.fillRect(0,0,dw,dh);g.setColor(0xff0000);
            g.fillRect(0,0,dw,top);
            str="携帯潮汐";
            g.setColor(0x00ffff);
            g.drawString(str,(dw-f.stringWidth(str))/2,1,0);
            g.setColor(0xffff00);
            // title shows the calculating notice while TideCalc() runs, and TideCalc() clears it
            // when done.
            g.drawString(title,dw-f.stringWidth(title),1,0);
            int k;

                // key help / settings screen
                if(dispsw==2) {
                    // Row height on the help screen; k centers each text line vertically in its
                    // row.
                    sh2=(dh-top-fw)/pp;
                    k=(sh2-fw)/2;
                    if(k<0) k=0;
                    String item[]={"地域","都道府県","地点","年","月","日","時刻","現在へ戻る","分移動幅","ｱﾗｰﾑ期間","表示切替","ﾌﾙｽｸﾘｰﾝ","終了"};
                    // Key labels go in columns at 6 and 12 digit widths, and values at 18.
                    String key1[]={"","","","","【↑】","【←】","【１】","","","","","",""};
                    String key2[]={"【４】","【５】","【６】","【８】","【↓】","【→】","【３】","【０】","【●】","【●】","【７】","【＊】","【９】"};
                    String sizes[]={"LARGE","MEDIUM","SMALL"};
                    String balloon[]={"", " 吹出"};
                    // The value column shows the current settings. The "現在へ戻る" row shows the live
                    // clock, and the balloon suffix follows the tens digit of ft.
                    String value[]={ChihoStr(),KenStr(),TDname,yy+"年",mm+"月",dd+"日",hur+":"+(min<10?"0":"")+min
                                    ,mdw[0]+"."+(mdw[1]<10?"0":"")+mdw[1]+"."+(mdw[2]<10?"0":"")+mdw[2]+" "+(mdw[4]<10?"0":"")+mdw[4]+":"+(mdw[5]<10?"0":"")+mdw[5]
                                    ,"±"+fun+"分","設定/解除"
                                    ,sizes[ft%10]+balloon[ft/10],"設定/解除",""};

                    String note[]={"","","","","","","→【２】","","(ﾍﾙﾌﾟ画面)","(数値ｸﾞﾗﾌ画面)","","",""};

                        for(int i=0;i<pp;i++) {

                            g.setColor(0x00ff00);
                            g.drawString("・"+item[i],0,top+k+sh2*i,0);
                            g.setColor(0xffffff);
                            g.drawString(key1[i],bm*6,top+k+sh2*i,0);
                            g.drawString(key2[i],bm*12,top+k+sh2*i,0);

                            g.setColor(0x00ffff);
                            g.drawString(value[i],bm*18,top+k+sh2*i,0);
                            g.setColor(0xffffff);
                            g.drawString(note[i],bm*18+f.stringWidth(value[i]),top+k+sh2*i,0);

                            // The time row also names the key that adds one minute.
                            if(i==6) {
                                g.setColor(0x00ffff);
                                g.drawString("＋1分",bm*18+f.stringWidth(value[i]+note[i]),top+k+sh2*i,0);
                            }
                        }

                        g.setColor(0xffff00);
                        str="v2.0 2007.10.24 山田";
                        g.drawString(str,(dw-f.stringWidth(str))/2,dh-fw,0);
                    }


                // The numeric and graph views share the header rows: clock, point name and shown
                // date.
                if(dispsw<2) {

                    // tlm[0] is the highest and tlm[1] the lowest of the eight level slots. Both
                    // start at 0, so the range always includes level zero.
                    int[] tlm=new int[2];

                    // Numeric view: fifteen rows minus one for each empty high/low slot.
                    if(dispsw==0) sh2=(dh-top)/(15-scnt);
                    if(dispsw==1) {
                        sh2=fw+2;
                        for(int i=0;i<8;i++) {
                            if(tlm[0]<sl[i]) tlm[0]=sl[i];
                            if(tlm[1]>sl[i]) tlm[1]=sl[i];
                        }

                        // vertical scale of the tide graph
                        bsl=(dh-sh2*8)*0.4/(tlm[0]-tlm[1]);
                        // When the rows leave no room and the scale is not positive, the row
                        // height becomes dh/8 and the scale 1 px per cm.
                        if(bsl<=0) {
                            sh2=dh/8;
                            bsl=1.0;
                        }
                    }

                    // str2 is used only to measure a typical row's width. btm, the clock icon
                    // radius, is nonzero only when rows are taller than the font and the width
                    // leaves room.
                    String str2="・日出入 12:0012:00";

                    int btm=0;
                    if(sh2>fw&dw-f.stringWidth(str2)>fw*2) btm=fw/2;
                    // bm2 is a quarter of the width left after the text, used as the gap between
                    // columns.
                    int bm2=(dw-f.stringWidth(str2)-btm*4)/4;

                    str2="日月火水木金土";

                    // Sunday is drawn red and Saturday cyan; the same scheme is used for the shown
                    // date.
                    g.setColor(0xffffff);
                    if(mdw[3]==0) g.setColor(0xff0000);
                    if(mdw[3]==6) g.setColor(0x00ffff);

                    str=mdw[0]+"."+(mdw[1]<10?"0":"")+mdw[1]+"."+(mdw[2]<10?"0":"")+mdw[2]+"("+str2.substring(mdw[3],mdw[3]+1)+")"+(mdw[4]<10?"0":"")+mdw[4]+":"+(mdw[5]<10?"0":"")+mdw[5]+":"+(mdw[6]<10?"0":"")+mdw[6];
                    g.drawString(str,dw-f.stringWidth(str)-fw,top+1,0);
                    g.setColor(0xBFBFBF);
                    // Analog clock with a second hand at the right of the clock row.
                    drawClock(g,mdw[4],mdw[5],mdw[6],fw/2,dw-fw/2,top+1+fw/2);
                    g.setColor(0xffffff);
                    g.drawString(PointName(),(dw-f.stringWidth(PointName()))/2,top+sh2+1,0);

                    // day of week of the shown date (JST)
                    int wday=((int)((calendarToEpoch()+32400000L)/86400000L)+4)%7;
                    // The weekday comes from days since 1970-01-01, a Thursday, hence +4 with
                    // Sunday = 0. Example: day 11017 (2000-03-01) gives 11021 % 7 = 3, a
                    // Wednesday. Adding 9 h to a midnight value stays within the same day.
                    str=yy+"."+(mm<10?"0":"")+mm+"."+(dd<10?"0":"")+dd+"("+str2.substring(wday,wday+1)+")"+(hur<10?"0":"")+hur+":"+(min<10?"0":"")+min+"▼";

                    g.setColor(0xffffff);
                    if(wday==0) g.setColor(0xff0000);
                    if(wday==6) g.setColor(0x00ffff);
                    g.drawString(str,(dw-f.stringWidth(str))/2,top+sh2*2+1,0);

                    // Row 4 is the Sun and row 5 the Moon; row 3 holds the age; tide rows start at
                    // row 6.
                    if(dispsw==0) {
                        SMedit(g,f,"日出入",btm,0,top,sh2,bm2);
                        SMedit(g,f,"月出入",btm,1,top,sh2,bm2);

                        g.setColor(0xffff00);
                        str=MoonStr();
                        // The age text is centered in the left half, the tide name in the right
                        // half, and the moon icon sits between them.
                        k=(dw/2-f.stringWidth(str)-sh2/2)/2;
                        g.drawString(str,k,top+sh2*3+1,0);
                        g.setColor(0x00ffff);
                        str=sTideAge(1);
                        k=dw/2+sh2/2+(dw/2-f.stringWidth(str)-sh2/2)/2;
                        g.drawString(str,k,top+sh2*3+1,0);

                        drawMoon(g, age, fw>>1, dw/2, top+sh2*3+sh2/2);

                        // One row per real extremum plus the current-level row.
                        for(int i=0;i<9-scnt;i++) {
                            g.setColor(0x00ffff);
                            str="・"+SN[i];
                            g.drawString(str,bm2,top+sh2*(6+i)+1,0);
                            g.drawString(SH[i+4],bm2*2+f.stringWidth(str),top+sh2*(6+i)+1,0);
                            // The level column starts past the time text and the clock icon, which
                            // is btm×2 wide.
                            g.drawString(SL[i],bm2*3+f.stringWidth(str)+f.stringWidth(SH[i+4])+btm*2,top+sh2*(6+i)+1,0);


                            if(btm>0) {
                            g.setColor(0xBFBFBF);
                            drawClock(g,sh[4+i],sm[4+i],99,btm,bm2*2+f.stringWidth(str)+f.stringWidth(SH[i+4])+btm,top+sh2*(6+i)+btm);
                            }
                        }
                    }


                    // tide graph view
                    if(dispsw==1) {
                    // sunev counts the sun events already passed and barx is the left edge of the
                    // previous bar.
                    int barx=0 ,sunev=0 ;
                    // A minute m maps to x = left + m×barw/itv/step, and graphw is the width of 24
                    // hours.
                    int left=bm*3 ,step=1,barw=3,graphw=1440*barw/itv/step,day=-1;

                    int bottom=dh-sh2;
                    int zero=bottom;
                    // When the lowest level is negative, the zero line is raised so negative bars
                    // stay above the bottom.
                    if(tlm[1]<0) zero=bottom-fw+(int)(tlm[1]*bsl);

                    g.setColor(0x00ff00);
                    // The sunrise label ends at its x and the sunset label starts at its x.
                    g.drawString(SH[0],left+(sh[0]*60+sm[0])*barw/itv/step-f.stringWidth(SH[0]),top+sh2*3+1,0);
                    g.drawString(SH[1],left+(sh[1]*60+sm[1])*barw/itv/step,top+sh2*3+1,0);

                    g.setColor(0xff0000);
                    // A red line spans daylight; the dot marks the shown time while it lies within
                    // daylight.
                    g.drawLine(left+(sh[0]*60+sm[0])*barw/itv/step,top+sh2*4,left+(sh[1]*60+sm[1])*barw/itv/step,top+sh2*4);
                    if(hur*60+min>= sh[0]*60+sm[0]&hur*60+min<=sh[1]*60+sm[1]) g.drawString("●",left+(hur*60+min)*barw/itv/step-bm,top+sh2*3+1,0);

                    g.setColor(0x00ff00);
                    g.drawString(SH[2],left+(sh[2]*60+sm[2])*barw/itv/step-f.stringWidth(SH[2]),top+sh2*4+1,0);
                    g.drawString(SH[3],left+(sh[3]*60+sm[3])*barw/itv/step,top+sh2*4+1,0);

                    g.setColor(0xffff00);
                    // If the Moon rises before it sets the line is one segment. Otherwise the Moon
                    // is up across midnight and the line is drawn in two parts, from rise to the
                    // right edge and from the left edge to set.
                    if(sh[2]*60+sm[2]<sh[3]*60+sm[3]) {
                    g.drawLine(left+(sh[2]*60+sm[2])*barw/itv/step,top+sh2*5,left+(sh[3]*60+sm[3])*barw/itv/step,top+sh2*5);
                    if(hur*60+min>=sh[2]*60+sm[2]&hur*60+min<=sh[3]*60+sm[3])
                    drawMoon(g, age, fw>>1,left+(hur*60+min)*barw/itv/step,top+sh2*4+sh2/2);
                    else drawMoon(g, age, fw>>1,left+bm+graphw/4-f.stringWidth("●"+MoonStr())/2,top+sh2*5+sh2/2);
                    }
                         else{
                    // moon stays up across midnight
                    g.drawLine(left+(sh[2]*60+sm[2])*barw/itv/step,top+sh2*5,left+graphw,top+sh2*5);
                    g.drawLine(left,top+sh2*5,left+(sh[3]*60+sm[3])*barw/itv/step,top+sh2*5);
                    if(hur*60+min<sh[2]*60+sm[2]&hur*60+min>sh[3]*60+sm[3])
                    drawMoon(g, age, fw>>1,left+bm+graphw/4-f.stringWidth("●"+MoonStr())/2,top+sh2*5+sh2/2);
                    else drawMoon(g, age, fw>>1,left+(hur*60+min)*barw/itv/step,top+sh2*4+sh2/2);
                    }
                    // The age is labeled near the first quarter of the graph and the tide name
                    // near the third quarter.
                    g.drawString(MoonStr(),left+bm*2+graphw/4-f.stringWidth("●"+MoonStr())/2,top+sh2*5+1,0);
                    g.setColor(0x00ffff);
                    str=sTideAge(1);
                    g.drawString(str,left+graphw*3/4-f.stringWidth(str)/2,top+sh2*5+1,0);

                    // tide level bars, coloured by day and night
                    for(int i=0;i<=inc;i+=step){
                       // day starts at −1 (night, cyan) and flips at sunrise and again at sunset,
                       // so daylight bars are white.
                       if(sunev<2&&i*itv>=sh[sunev]*60+sm[sunev]) {day*=-1;sunev++;}
                       if(day==1) g.setColor(255,255,255); else g.setColor(0,255,255);
                       if(i==0) {barx=left;}
                       // Bar i runs from the previous x to the next one, with its height from
                       // tl[i+2], because tl[0..1] lie before midnight. Only bars that rise above
                       // the bottom are drawn.
                       if(i>0&i<1440/itv+1) {int tx=barx;barx=left+i/step*barw;int ty=zero-(int)(tl[i+2]*bsl);
                       if(bottom>ty) {g.drawRect(tx,ty,barw,bottom-ty);}}
                    }
                    // Solid vertical lines mark the day edges, every graphw.
                    g.setColor(0xffffff);for(int i=0;i<=inc*barw/step;i+=graphw) g.drawLine(left+i,sh2*8,left+i,bottom);


                    // Dotted vertical lines every six hours, drawn two pixels in every five.
                    for(int i=graphw/4;i<=inc*barw/step-graphw/4;i+=graphw/4) {
                        for(int ii=sh2*8;ii<bottom;ii+=5) g.drawLine(left+i,ii,left+i,ii+1);
                    }

                    // Lines for Z0, the spring level and the neap level, with their values
                    // right-aligned by digit count.
                    for(int i=0;i<3;i++) {g.setColor(255,255,255);
                    g.drawLine(left,zero-(int)(lvl[i]*bsl),left+graphw,zero-(int)(lvl[i]*bsl));
                    k=bm*2;
                    if(lvl[i]>9) k=bm;
                    if(lvl[i]>99) k=0;
                    g.setColor(0x00ff00);
                    g.drawString(""+(int)lvl[i],k,zero-(int)(lvl[i]*bsl)-fw/2,0);
                    }

                    g.setColor(0xffffff);

                    g.drawLine(left,zero,left+graphw,zero);
                    g.setColor(0x00ff00);
                    g.drawString("0",left-bm,zero-fw/2,0);

                    // Hour labels 0, 6, 12, 18 and 24 under the graph.
                    for(int i=0;i<5;i++) {
                    k=bm/2;if(i>1) k=bm;
                    		g.drawString(""+6*i,left+graphw*i/4-k,bottom,0);}

                    // When levels go negative, the bottom is labeled with the lowest level minus
                    // one font height in cm.
                    if(tlm[1]<0) {
                    g.setColor(0xffffff);
                    k=tlm[1]-(int)(fw/bsl);
                    int labelx=bm;if(k<-9) {labelx=0;}
                    g.setColor(0x00ff00);g.drawString(""+k,labelx,bottom-fw/2,0);}

                    // k is the balloon padding, one sixth of the line height.
                    k=fw/6;

                    int bx=0;int py=0;int by=0;int bh=0;int bw=0;int arcw=fw;int arch=fw;
                    // balloons with the high/low water times and levels
                    if(ft/10==1) {
                    for(int i=0;i<8-scnt;i++) {
                        // One balloon per extremum, placed at its time and level, with a pointer
                        // just above the level.
                        bx=left-bm*2+(sh[i+4]*60+sm[i+4])*barw/itv/step-k;
                        py=zero-(int)(sl[i]*bsl);
                        by=py-fw*3-k;bh=(fw+k)*2;
                        str=SH[i+4];
                        // Drops one padding space from the level text, and one more from both
                        // texts when both still start with a space, so the balloon stays narrow.
                        str2=SL[i].substring(1);
                        if(str.substring(0,1).equals(" ")&&str2.substring(0,1).equals(" ")) {str=str.substring(1);str2=str2.substring(1);}
                        bw=f.stringWidth(str)+k*2;
                        g.setColor(0xBFBFBF);
                    	g.drawString("▼",bx+bm+k,py-fw,0);
                    	g.fillRoundRect(bx,by,bw,bh,arcw,arch);
                    	g.setColor(0x000000);
                    	g.drawString(str,bx+k,py-fw*3,0);
                    	g.drawString(str2,bx+k,py-fw*2,0);
                    	}
                    }

                    // balloon with the level at the shown time
                    bx=left-bm*2+(hur*60+min)*barw/itv/step-k;
                    // The current-level balloon uses the slot after compaction (8−scnt), and a
                    // vertical bar joins it to the bottom.
                    py=zero-(int)(sl[8-scnt]*bsl);
                    by=py-fw*2-k;bh=fw+k*2;
                    str=sl[8-scnt]+"cm";
                    bw=f.stringWidth(str)+k*2;
                    g.setColor(255,255,255);
                    g.fillRoundRect(bx,by,bw,bh,arcw,arch);
                    g.drawString("▼",bx+bm+k,py-fw,0);
                    g.fillRect(bx+bm*2+k-1,py,2,bottom-py);
                    g.setColor(0x000000);
                    g.drawString(str,bx+k,py-fw*2,0);
                    g.setColor(0xBFBFBF);
                    str="・ｽﾀｰﾄ";

                    // The alarm start label shows "・" with the time once a time is picked (1) and
                    // "音" once it is armed (2).
                    if(alms==1) str="・"+(hurs<10?"0":"")+hurs+":"+(mins<10?"0":"")+mins;
                    if(alms==2) str="音"+(hurs<10?"0":"")+hurs+":"+(mins<10?"0":"")+mins;

                    g.drawString(str,left+(graphw-bm*17)/2,sh2*7,0);

                    String endlabel="→・ｴﾝﾄﾞ";
                    if(alme==1)  endlabel="→・"+(hure<10?"0":"")+hure+":"+(mine<10?"0":"")+mine;
                    if(alme==2)  endlabel="→音"+(hure<10?"0":"")+hure+":"+(mine<10?"0":"")+mine;
                    g.drawString(endlabel,left+(graphw-bm*17)/2+bm*8,sh2*7,0);
                    }
                }
            // Copies the finished off-screen image to the screen in one step.
            graphics.drawImage(imgoff, 0, 0, Graphics.TOP|Graphics.LEFT);
        }

		/**
		 * The off-screen buffer is sized from dw and dh when the thread starts; the loop then runs
		 * once a second for the rest of the app's life.
		 */
		public void run() {
			imgoff = Image.createImage(dw, dh);
			g = imgoff.getGraphics();
			while(true) {
				// Reads the live clock each second into mdw.
				Calendar cal = Calendar.getInstance();	// 【現在時刻を取得】
				mdw[0]= cal.get(Calendar.YEAR);
				mdw[1]= cal.get(Calendar.MONTH)+1;
				mdw[2]= cal.get(Calendar.DATE);
				mdw[3]= cal.get(Calendar.DAY_OF_WEEK)-1;
				mdw[4]= cal.get(Calendar.HOUR_OF_DAY);
				mdw[5]= cal.get(Calendar.MINUTE);
				mdw[6]= cal.get(Calendar.SECOND);

				//アラーム時刻に達したら鳴らす
				if(alms==2 && hurs*60+mins==mdw[4]*60+mdw[5] && stos==0) {
					// Comparing minutes of the day fires at most once per minute, and the latch
					// stops it from ringing again.
					stos=1;
					SoftKey1("停止");
					play();
				}
				if(alme==2 && hure*60+mine==mdw[4]*60+mdw[5] && stoe==0) {
					stoe=1;
					SoftKey1("停止");
					play();
				}

				//現在時刻表示中は分が変わるたびに再計算
				synchronized(this) {	//キー操作・描画と同時に日時と潮汐を書き換えない
				// Recomputes only when following the clock and the minute has changed, which also
				// covers day changes. paint, keyPressed and commandAction are synchronized on this
				// same canvas.
				if(active==0 && mdw[5]!=min) {
					yy=mdw[0];
					mm=mdw[1];
					dd=mdw[2];
					hur=mdw[4];
					min=mdw[5];
					TideCalc();
				}
				}
				repaint();
				try {
					Thread.sleep(1000);	//1秒待機
				}
				catch (Exception e) {
				}
			}
		}

		/**
		 * A Command's label cannot change, so the old command is removed and a new one added at
		 * the same priority.
		 */
		void SoftKey1(String title) {
			removeCommand(SOFT_KEY_1);
			SOFT_KEY_1 = new Command(title, Command.SCREEN, 1);
			addCommand(SOFT_KEY_1);
		}

		void SoftKey2(String title_2) {
			removeCommand(SOFT_KEY_2);
			SOFT_KEY_2 = new Command(title_2, Command.SCREEN, 2);
			addCommand(SOFT_KEY_2);
		}

		/**
		 * First soft key: numeric goes to help; graph goes to help and clears the alarms, or stops
		 * a ringing alarm; help goes back to numeric. Second soft key: numeric goes to graph;
		 * graph steps the alarm setup or goes back to numeric; help goes to graph.
		 */
		public synchronized void commandAction(Command command, Displayable displayable) {
			if (command == SOFT_KEY_1) {
				if(dispsw==0) {
					dispsw=2;
					SoftKey1("数値");
				}
				else if(dispsw==1) {
					// Leaves for help only if neither alarm has rung; otherwise the key silences
					// the sound.
					if(stos!=1 && stoe!=1) {
						dispsw=2;
						SoftKey1("数値");
						SoftKey2("ｸﾞﾗﾌ");
						alm=0;
						alms=0;
						alme=0;
						hurs=0;
						mins=0;
						hure=0;
						mine=0;
						stos=0;
						stoe=0;
					}
					else {
						stop();
						SoftKey1("ﾍﾙﾌﾟ");
					}
				}
				else if(dispsw==2) {
					// Leaving help recomputes because the key handlers skip TideCalc() while help
					// is shown.
					title="計算中･･･";
					repaint();
					TideCalc();
					dispsw=0;
					SoftKey1("ﾍﾙﾌﾟ");
					save();
				}
			}
			if (command == SOFT_KEY_2) {
				if(dispsw==0) {
					dispsw=1;
					SoftKey2("数値");
					save();
				}
				else if(dispsw==1) {
					// During alarm setup each press toggles that alarm between 1 (time picked) and
					// 2 (armed) and takes the shown time. Example: showing 6:30 and pressing twice
					// arms the start alarm for 6:30.
					if(alm==1) {
						alms++;
						if(alms>2) {
							alms=1;
						}
						hurs=hur;
						mins=min;
						if(alms==2) {
							SoftKey2("始時");
						}
						if(alms==1) {
							SoftKey2("ｱﾗｰﾑ");
						}
					}
					else if(alm==2) {
						alme++;
						if(alme>2) {
							alme=1;
						}
						hure=hur;
						mine=min;
						if(alme==2) {
							SoftKey2("終時");
						}
						if(alme==1) {
							SoftKey2("ｱﾗｰﾑ");
						}
					}
					else {
						dispsw=0;
						SoftKey2("ｸﾞﾗﾌ");
						save();
					}
				}
				else if(dispsw==2) {
					title="計算中･･･";
					repaint();
					TideCalc();
					dispsw=1;
					SoftKey1("ﾍﾙﾌﾟ");
					SoftKey2("数値");
					save();
				}
			}
			repaint();
		}

		/**
		 * Digit keys are matched by key code and everything else by game action. Each date or time
		 * change sets active=1, which stops the clock loop from overwriting the shown date;
		 * TideCalc() is skipped on the help screen.
		 */
		protected synchronized void keyPressed(int keyCode) {
			int gameAction = getGameAction(keyCode);
			switch (keyCode) {
			case KEY_STAR:
				mode++;
				if(mode>1) {
					mode=0;
				}
				repaint();
				break;
			case KEY_NUM0:	//現在時刻に戻す
				active=0;
				yy=mdw[0];
				mm=mdw[1];
				dd=mdw[2];
				hur=mdw[4];
				min=mdw[5];
				if(dispsw<2) {
					title="計算中･･･";
					repaint();
					TideCalc();
				}
				repaint();
				break;
			case KEY_NUM1:	//時刻「-」
				active=1;
				// fun is at most 60, so one borrow is enough. Example: 10:05 with fun 30 gives
				// 9:35; an hour below 0 becomes 23 of the previous day.
				min=min-fun;
				if(min<0) {
					hur--;
					min=min+60;
				}
				if(hur<0) {
					hur=23;
					ddDown();
				}
				if(dispsw<2) {
					title="計算中･･･";
					repaint();
					TideCalc();
				}
				repaint();
				break;
			case KEY_NUM2:	//時刻「+1分」
				active=1;
				// Adds one minute, carrying into the hour and, past 23:59, into the next day.
				min++;
				if(min>59) {
					hur++;
					min=0;
				}
				if(hur>23) {
					hur=0;
					ddUp();
				}
				if(dispsw<2) {
					title="計算中･･･";
					repaint();
					TideCalc();
				}
				repaint();
				break;
			case KEY_NUM3:	//時刻「+」
				active=1;
				min=min+fun;
				if(min>59) {
					hur++;
					min=min-60;
				}
				if(hur>23) {
					hur=0;
					ddUp();
				}
				if(dispsw<2) {
					title="計算中･･･";
					repaint();
					TideCalc();
				}
				repaint();
				break;
			case KEY_NUM4:
				// Cycles the nine regions and resets the prefecture and point, because their
				// counts depend on the region.
				p_1++;
				if(p_1>8) {
					p_1=0;
				}
				p_2=0;
				p_3=0;
				TDstr();
				if(dispsw<2) {
					title="計算中･･･";
					repaint();
					TideCalc();
					save();
				}
				repaint();
				break;
			case KEY_NUM5:
				{
					p_2++;
					// Wraps at the number of prefectures listed for this region in KenNo.
					if(p_2==KenNo[p_1].length) {
						p_2=0;
					}
					p_3=0;
					TDstr();
					if(dispsw<2) {
						title="計算中･･･";
						repaint();
						TideCalc();
						save();
					}
					repaint();
					break;
				}
			case KEY_NUM6:
				p_3++;
				// Wraps at the prefecture's point count from pointC.
				if(p_3==pointC[KenNo[p_1][p_2]]) {
					p_3=0;
				}
				TDstr();
				if(dispsw<2) {
					title="計算中･･･";
					repaint();
					TideCalc();
					save();
				}
				repaint();
				break;
			case KEY_NUM7:
				// Cycles ft through 2, 11, 1, 10, 0, 12 and back to 2: each font size with and
				// without balloons.
				if(ft>9) {
					ft=ft-10;
				}
				else if(ft>0 && ft<10) {
					ft=ft+9;
				}
				else if(ft==0) {
					ft=12;
				}
				save();
				repaint();
				break;
			case KEY_NUM8:	//年「+」
				active=1;
				yy++;
				// Clamps the day to the new month length: 2024-02-29 plus one year becomes
				// 2025-02-28.
				if(dd>tuki_tbl[uruu_chk(yy)][mm-1]) {
					dd=tuki_tbl[uruu_chk(yy)][mm-1];
				}
				if(dispsw<2) {
					title="計算中･･･";
					repaint();
					TideCalc();
				}
				repaint();
				break;
			case KEY_NUM9:	//終了
				// destroyApp does nothing here; notifyDestroyed ends the MIDlet.
				destroyApp(false);
				notifyDestroyed();
				break;
			default:
				switch(gameAction) {
				// Up moves back one month and Down moves forward one; both clamp the day the same
				// way.
				case Canvas.UP:	//月「-」
					active=1;
					mm--;
					if(mm<1) {
						mm=12;
						yy--;
					}
					if(dd>tuki_tbl[uruu_chk(yy)][mm-1]) {
						dd=tuki_tbl[uruu_chk(yy)][mm-1];
					}
					if(dispsw<2) {
						title="計算中･･･";
						repaint();
						TideCalc();
					}
					repaint();
					break;
				case Canvas.LEFT:	//日付「-」
					active=1;
					ddDown();
					if(dispsw<2) {
						title="計算中･･･";
						repaint();
						TideCalc();
					}
					repaint();
					break;
				case Canvas.RIGHT:	//日付「+」
					active=1;
					ddUp();
					if(dispsw<2) {
						title="計算中･･･";
						repaint();
						TideCalc();
					}
					repaint();
					break;
				case Canvas.DOWN:	//月「+」
					active=1;
					mm++;
					if(mm>12) {
						mm=1;
						yy++;
					}
					if(dd>tuki_tbl[uruu_chk(yy)][mm-1]) {
						dd=tuki_tbl[uruu_chk(yy)][mm-1];
					}
					if(dispsw<2) {
						title="計算中･･･";
						repaint();
						TideCalc();
					}
					repaint();
					break;
				case Canvas.FIRE:
					if(dispsw==2) {
						// On the help screen this steps the ± minute size through 10..60 and wraps
						// back to 10.
						fun=fun+10;
						if(fun>60) {
							fun=10;
						}
						save();
					}
					else if((alms>0 && alme>0) || alm==2) {
						alm=0;
						alms=0;
						alme=0;
						hurs=0;
						mins=0;
						hure=0;
						mine=0;
						stos=0;
						stoe=0;
					}
					else if(alm==0) {
						alm=1;
						SoftKey2("始時");
					}
					else if(alm==1) {
						alm=2;
						SoftKey2("終時");
					}
					repaint();
					break;
				default:
					break;
				}
				break;
			}
		}
	}

	/**
	 * Splits the selected TD row into TDname and tdata[0..83]. Each of the 85 fields, the last
	 * included, must end with a comma.
	 */
	void TDstr(){
		String s=TD[jun[KenNo[p_1][p_2]][p_3]],ts;
		for(int k=0;k<=table;k++){		
			int ix=s.indexOf(",");
			ts=s.substring(0,ix);
			// An empty field between two commas reads as 0.
			if(ix==0)ts="0";			//空欄は0とする
			if(k==0)TDname=ts;
			if(k>0)tdata[k-1]=Integer.parseInt(ts);					
			s=s.substring(ix+1);
		}
	}
	//////////////////////////////////////////////
	//   記録保存	ロード
	//////////////////////////////////////////////
	void load(){
		// The record holds five comma-terminated fields: fun/10, dispsw×100+ft, p_1, p_2, p_3.
		// Example: "3,112,2,2,2," gives fun 30, dispsw 1 and ft 12.
		if(loadRecord()==0){
			int ix,j;
			for(j=0; j<5; j++) {
				ix = NUM.indexOf(",");
				if(j==0)fun=Integer.parseInt(NUM.substring(0, ix));
				if(j==1)ft=Integer.parseInt(NUM.substring(0, ix));
				if(j==2)p_1=Integer.parseInt(NUM.substring(0, ix));
				if(j==3)p_2=Integer.parseInt(NUM.substring(0, ix));
				if(j==4)p_3=Integer.parseInt(NUM.substring(0, ix));
				NUM = NUM.substring(ix+1);
			}
			fun=fun*10; //復帰
			dispsw = ft/100;
			ft-=dispsw*100;
		}
		// With no record, fun stays 0 and the defaults apply: 10-minute steps, small font, and
		// indices 2,2,2.
		if (fun==0){  //未設定なら初期値
			fun = 10;ft=2;
			p_1=2;p_2=2;p_3=2;	//地域設定
		}
	}
	void save(){
		int tmp=dispsw;
		// The help screen is saved as the numeric view, so the app does not start on help.
		if (tmp==2)tmp=0;
		saveRecord(new StringBuffer().append(fun/10).append(",").append((tmp*100)+ft).append(",").
			append(p_1).append(",").
			append(p_2).append(",").
			append(p_3).append(",").toString());		
	}
	/////////////////////////////////////////////////
	//   レコードセーブ
	////////////////////////////////////////////////
	public int saveRecord(String NUM){
		int ret=0;
		try {
			byte [] record = NUM.getBytes();	
			// Creates the store when it is missing and keeps the settings in record ID 1, adding
			// it the first time and overwriting it after that.
			RecordStore rs = RecordStore.openRecordStore("avektide", true);
			if(rs.getNumRecords() == 0) {
			rs.addRecord(record, 0, record.length);
			} else rs.setRecord(1, record, 0, record.length);
			rs.closeRecordStore();
		}catch(Exception e) {ret=1;}
		return(ret);
	}
	/////////////////////////////////////////////////
	//   レコードロード
	////////////////////////////////////////////////
	public int loadRecord(){
	    // Returns 1 and leaves NUM unchanged when the store or the record is missing.
	    int ret=0;
	    try {
	    	RecordStore rs = RecordStore.openRecordStore("avektide", false);
	    	NUM= new String(rs.getRecord(1));
			rs.closeRecordStore();
		}catch(Exception e) {ret=1;}
		return(ret);
	}
	/*******************************************************
	*	MIDletの起動・中断・終了
	*******************************************************/
	public void startApp(){
		// The canvas and its clock thread are created only once, so a resume reuses them.
		if(canvas==null){
			canvas = new MainCanvas();
			new Thread(canvas).start(); //時計ループ開始
		}
		Display.getDisplay(this).setCurrent(canvas);
	}
	public void pauseApp(){
	}
	public void destroyApp(boolean unconditional){
	}
	//////////////////////////////////////////////
	//   潮汐計算
	//////////////////////////////////////////////
	void TideCalc(){
		// Converts degrees×100+minutes to degrees: 4357 gives 43 + 57/60 = 43.95.
		lat = (int)(tdata[0]/100)+(tdata[0]%100)/60.0; //度分→度
		lng = (int)(tdata[1]/100)+(tdata[1]%100)/60.0;
		zt = tdata[3];
		lvl[0] = tdata[2];							//Z0
		// tdata[68] and tdata[72] are the amplitudes of constituents 24 (28.9841°/h) and 28
		// (30°/h), divided by 100 to give cm.
		lvl[1] = tdata[2]+(tdata[68]+tdata[72])/100.0;	//大潮升 Z0+H(M2)+H(S2)
		lvl[2] = tdata[2]+(tdata[68]-tdata[72])/100.0;	//小潮升 Z0+H(M2)-H(S2)
		// Samples per day; an itv of 21 gives 68.
		inc = 1440/itv;
		tide();
		title = "";
	}
	//////////////////////////////////////////////
	//   日付の加減算
	//////////////////////////////////////////////
	void ddUp(){
		// Rolls into the next month or year, so Dec 31 becomes Jan 1 of the next year.
		dd++;
		if(dd>tuki_tbl[uruu_chk(yy)][mm-1]){
			dd=1;
			mm++;
			if(mm>12){mm=1;yy++;}
		}
	}
	/**
	 * Rolls back to the last day of the previous month, e.g. Mar 1 in a leap year becomes Feb 29.
	 */
	void ddDown(){
		dd--;
		if(dd<1){
			mm--;
			if(mm<1){mm=12;yy--;}
			dd=tuki_tbl[uruu_chk(yy)][mm-1];
		}
	}
	//////////////////////////////////////////////
	//   地点設定
	//////////////////////////////////////////////
	void PointSet(){
		// Numbers the TD rows in prefecture order. Prefectures 0-9 get rows 0-9 and prefecture
		// 10's three points get rows 10-12, so pointC must match the order and count of TD.
		int n=0;
		for(int i=0;i<point_y;i++){
			for(int k=0;k<pointC[i];k++){
				jun[i][k]=n++;
			}
		}
	}
	String ChihoStr(){
		return Chiho[p_1];
	}
	String KenStr(){
		return Ken[KenNo[p_1][p_2]];
	}
	/**
	 * The point name is prefixed with its prefecture.
	 */
	String PointName(){
		return KenStr()+" "+TDname;
	}
	//////////////////////////////////////////////
	//   月齢・潮名
	//////////////////////////////////////////////
	String MoonStr(){
		// Rounds the age to one decimal: 12.34 gives a = 123, shown as 12.3.
		int a=(int)(age*10.0+0.5);
		return "月齢"+a/10+"."+a%10;
	}
	String sTideAge(int d){
		// Uses the day of the lunar month, age + d, to index the 30-entry name table. Example: age
		// 0.4 with d 1 gives index 0.
		int k=((int)(age+d)-1)%30; //旧暦の日-1
		return "大大大中中中小小小長若中中大大大大中中中中小小小長若中中大大".charAt(k)+"潮";
	}
	//////////////////////////////////////////////
	//   月の満ち欠け・時計の描画
	//////////////////////////////////////////////
	void drawMoon(Graphics g,double age,int r,int x,int y){
		// c is the cosine of the phase angle. Waxing rows are lit from x+w×c to the right edge, so
		// age 0 gives almost nothing and half a month gives the full width; waning rows keep the
		// left side.
		double c=Mathcos(age/29.5305*4096.0);
		for(int i=-r;i<=r;i++){
			int w=(int)Math.sqrt(r*r-i*i);
			if(age<29.5305/2)g.drawLine(x+(int)(w*c),y+i,x+w,y+i); //右から満ちる
			else g.drawLine(x-w,y+i,x-(int)(w*c),y+i); //左が残る
		}
	}
	/**
	 * Hand angles are in 1/4096 turns, and y is subtracted because screen y grows downward. An s
	 * of 99 leaves out the second hand.
	 */
	void drawClock(Graphics g,int h,int m,int s,int r,int x,int y){
		g.drawArc(x-r,y-r,r*2,r*2,0,360);
		// 720 minutes per hour-hand turn: 3:00 is 180 minutes, 1024 units, which points right.
		double a=((h%12)*60+m)*4096.0/720.0;
		g.drawLine(x,y,x+(int)(r*0.5*Mathsin(a)),y-(int)(r*0.5*Mathcos(a))); //時針
		a=m*4096.0/60.0;
		g.drawLine(x,y,x+(int)(r*0.8*Mathsin(a)),y-(int)(r*0.8*Mathcos(a))); //分針
		if(s!=99){
			a=s*4096.0/60.0;
			g.drawLine(x,y,x+(int)(r*Mathsin(a)),y-(int)(r*Mathcos(a))); //秒針
		}
	}
	//////////////////////////////////////////////
	//   日出入・月出入の行
	//////////////////////////////////////////////
	void SMedit(Graphics g,Font f,String label,int btm,int k,int top,int sh2,int bm2){
		// k = 0 draws the sun row at row 4 from slots 0-1, and k = 1 the moon row at row 5 from
		// slots 2-3.
		int y=top+sh2*(4+k)+1;
		String str="・"+label;
		int x=bm2*2+f.stringWidth(str);
		g.setColor(0x00ffff);
		g.drawString(str,bm2,y,0);
		g.drawString(SH[k*2],x,y,0);
		g.drawString(SH[k*2+1],x+bm2+f.stringWidth(SH[k*2])+btm*2,y,0);
		if(btm>0){
			g.setColor(0xBFBFBF);
			drawClock(g,sh[k*2],sm[k*2],99,btm,x+f.stringWidth(SH[k*2])+btm,y-1+btm);
			drawClock(g,sh[k*2+1],sm[k*2+1],99,btm,x+bm2+f.stringWidth(SH[k*2]+SH[k*2+1])+btm*3,y-1+btm);
		}
	}
	//////////////////////////////////////////////
	//   アラーム音
	//////////////////////////////////////////////
	void play(){
		// Loops the bundled WAV without end until stop() closes the player; a failure only leaves
		// it silent.
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream("/alarm.wav"), "audio/x-wav");
			player.setLoopCount(-1);
			player.start();
		}catch(Exception e) {}
	}
	/**
	 * Errors, including stop() before any play(), are ignored.
	 */
	void stop(){
		try {
			player.stop();
			player.close();
		}catch(Exception e) {}
	}

	///////////////////////////////////////////////////////////////
	//   地点データ（海上保安庁 書誌第742号 日本沿岸潮汐調和定数表）
	//   地点名,緯度,経度(度分×100),Z0(cm),標準時の子午線(度),
	//   遅角κ(度×100)40分潮,振幅H(cm×100)40分潮 の順、都道府県番号順
	///////////////////////////////////////////////////////////////
	static final String[] TD = {
		"留萌,4357,14138,16,135,15995,22655,10791,17787,20975,31249,29802,32906,31383,34165,847,34835,2683,34974,31786,27407,694,16987,4252,11035,7564,11589,10350,1498,12987,13218,17364,15577,16077,434,15149,24978,30127,20934,35182,6378,22702,32774,31934,29691,965,326,31,39,228,129,30,534,18,18,16,182,33,548,4,11,17,9,19,21,33,111,18,5,519,2,11,26,249,7,69,7,8,17,10,6,18,6,4,7,",
		"釧路,4258,14423,87,135,19710,24030,25032,20604,17949,11747,21225,14190,17106,16238,15133,16825,16432,17035,7510,15325,21213,8833,32586,11878,7587,8640,13308,15408,10860,1862,11375,17055,14940,29394,13981,1025,35574,11960,11892,7204,11820,22702,14338,17110,610,380,68,84,58,315,96,1764,19,89,48,805,142,2483,64,40,54,70,20,17,35,335,78,52,2850,56,117,73,1274,37,367,24,17,60,11,46,35,4,17,32,",
		"青森,4050,14046,37,135,16970,24353,11774,35347,19069,14403,14013,14303,19333,16949,712,15427,6660,15635,8832,11144,18399,21966,14446,7569,13544,8271,7873,4228,10308,10185,11186,12565,14138,63,13849,28513,23311,11632,22359,4222,13870,22163,35157,2975,1239,180,87,49,119,77,17,372,32,14,23,139,46,557,40,23,30,28,16,23,26,295,67,40,1999,17,65,62,866,16,227,4,28,38,16,11,68,42,36,35,",
		"宮古,3938,14159,83,135,17941,24001,11980,962,10419,13907,14210,14912,20727,17847,17557,16448,543,16656,12560,15924,18149,24942,20000,11631,12342,9052,8786,7183,10866,11721,12692,14609,14635,22269,13981,35474,27839,10897,20184,6880,9658,24287,25313,35712,1100,227,64,21,51,404,81,1946,29,58,36,769,60,2379,40,46,112,18,72,29,62,383,86,14,3038,32,108,91,1383,11,385,7,10,59,3,20,23,13,7,8,",
		"塩釜／仙台,3816,14102,93,135,16672,24283,5372,21057,16220,14437,14780,15271,13749,15945,20976,16863,147,17008,22283,13428,18188,8717,21264,10820,10988,9340,9591,13265,11633,15373,12765,16768,15030,8124,14457,33860,18928,11441,23926,6573,9973,25979,28941,6125,1359,283,119,317,61,420,61,1947,35,90,20,775,80,2432,19,27,132,8,67,44,81,428,94,37,3395,62,100,100,1548,22,430,13,23,62,16,39,20,9,9,29,",
		"秋田,3945,14004,19,135,16191,31159,3991,11919,53300,30678,30786,32402,10222,33300,7109,34447,715,34778,2887,35581,34215,20670,3499,7270,3823,7219,6524,34474,9232,4516,18439,16275,12708,10750,12314,1437,33207,15178,6115,18905,5668,9898,9044,12819,1684,327,392,27,265,130,13,550,22,23,11,178,34,549,22,24,37,29,25,28,35,123,22,14,553,13,20,6,209,16,71,7,6,4,4,1,8,7,4,3,",
		"酒田,3855,13950,21,135,17800,23200,0,0,0,30655,0,32607,0,0,0,35278,0,35283,0,0,0,0,0,0,33837,7752,7775,0,9485,0,13647,0,13416,0,13427,0,0,0,0,0,17290,8772,0,0,1400,400,0,0,0,125,0,578,0,0,0,205,0,614,0,0,0,0,0,0,25,145,30,0,600,0,47,0,205,0,55,0,0,0,0,0,19,21,0,0,",
		"小名浜,3656,14054,84,135,18332,25283,17191,53047,15858,14830,14604,15930,31379,17296,34247,17686,17410,17265,4024,23705,32698,29169,19987,33837,13533,12072,11693,12574,12718,8571,14434,14226,16115,28021,15179,2199,25251,11242,23873,5219,16317,21736,1442,14338,1070,172,77,46,70,362,64,1732,22,68,124,528,96,2240,146,174,112,17,47,55,63,382,98,99,3018,19,118,176,1394,88,398,23,49,61,41,27,38,24,2,6,",
		"日立,3630,14038,86,135,17340,20530,25830,15760,8100,14330,14450,15320,12740,16530,14670,16730,34270,17070,29110,16660,18340,28570,21050,11920,15180,11000,10530,8300,12410,12840,13430,16340,15710,15600,15080,34440,24610,11130,26510,5640,8510,27710,17580,17580,1230,90,90,70,70,350,70,1760,10,90,50,700,60,2230,60,20,120,20,50,40,60,420,80,10,3110,30,90,110,1460,20,410,10,20,50,10,20,10,10,10,20,",
		"銚子漁港,3544,14052,80,135,19797,10215,11194,13641,27586,14301,12873,15611,23250,17001,19496,17318,33475,17446,12349,13969,19791,30380,21485,13822,12139,12278,10699,25428,12731,11701,14566,16584,15994,26644,15231,5340,30845,12037,26627,5154,15352,26743,320,7517,1083,114,8,18,126,399,55,1862,37,81,64,740,67,2301,49,64,111,15,95,46,61,431,59,38,3069,27,131,101,1427,12,387,13,23,52,21,22,9,17,11,14,",
		"晴海,3539,13946,120,135,15965,25505,4252,627,11306,15014,14948,16029,19379,18442,15716,17520,6299,17851,23423,14288,20190,26604,21672,15513,16835,15018,14672,1684,15337,15683,15634,16100,18215,558,17749,1653,27796,15464,29986,7073,18201,10116,11103,13927,1071,142,48,79,46,405,80,1965,28,55,47,829,105,2522,41,24,129,28,84,95,136,732,156,54,4907,56,161,136,2412,50,651,11,26,121,24,59,81,15,12,17,",
		"築地,3540,13946,120,135,15180,10630,50,1520,34980,15360,0,16660,0,19330,0,18100,7660,18440,0,0,20200,0,0,0,19680,15830,17700,0,16240,0,16350,19850,19300,9480,18350,660,0,17060,0,0,14540,16520,20870,0,980,360,160,260,110,400,0,1860,0,60,0,820,180,2460,0,0,120,0,0,0,150,730,260,0,5010,0,220,180,2390,20,780,140,0,180,0,0,90,260,40,0,",
		"羽田,3533,13946,120,135,17000,0,0,0,0,14360,0,16700,0,0,0,18500,0,18500,0,0,0,0,0,0,23740,17140,17140,0,16610,0,20390,0,19320,0,19320,0,0,0,0,0,15400,11060,0,0,1100,0,0,0,0,280,0,1960,0,0,0,880,0,2640,0,0,0,0,0,0,260,760,140,0,5110,0,150,0,2480,0,680,0,0,0,0,0,140,120,0,0,",
		"横浜新山下,3526,13940,115,135,16919,27078,21520,14050,17610,14740,15664,16041,16095,16571,15534,17547,6507,17869,21615,23624,20625,28096,20651,15502,16453,14925,15095,6395,15357,14284,14113,16267,18274,444,17948,28842,28665,15481,30736,4723,11256,11053,17160,16167,937,134,56,96,15,418,65,1960,22,101,68,836,107,2490,52,17,122,18,93,71,141,687,166,20,4725,75,174,148,2293,29,656,25,65,115,51,144,57,62,11,18,",
		"柏崎,3721,13831,21,135,19570,25320,4450,34300,22840,30320,30950,32080,30300,32560,34170,34620,11220,34840,5980,28920,2340,18220,3120,830,3190,7060,5110,30240,8530,6710,3360,12000,11400,1950,10780,20330,30370,23170,28280,33960,6480,9530,36000,800,1330,410,110,260,190,130,20,550,20,30,10,190,20,550,40,10,10,0,20,30,40,150,20,10,600,0,10,20,220,10,60,0,10,10,10,10,20,10,0,0,",
		"富山,3646,13714,22,135,16375,24949,8865,3199,19721,30438,31291,31976,23238,33769,31849,33867,6519,34651,7802,32961,34040,17191,4419,3967,3177,6742,8279,29261,8122,4771,5400,11814,10975,3689,10231,22897,32539,17511,34903,324,5913,8632,31729,4055,1719,291,75,41,156,121,19,538,1,20,13,174,32,553,24,8,22,18,30,24,39,158,25,10,642,8,13,21,231,16,71,3,9,3,6,4,15,12,3,2,",
		"金沢,3637,13636,20,135,16959,25926,3578,6445,18917,30193,28061,31659,9237,27596,23580,33624,6641,34377,3055,34325,523,15129,4298,7254,2862,6266,6620,2130,7674,35537,8257,9690,10094,2926,9322,23756,34049,3780,32908,34817,5692,8163,24809,3251,2099,279,381,161,236,113,25,513,23,31,9,178,34,514,22,10,13,17,24,23,42,149,25,9,584,5,9,16,203,10,63,5,6,3,3,4,21,12,3,1,",
		"福井,3612,13608,18,135,16000,0,0,0,0,27860,0,31760,0,0,0,34230,0,34230,0,0,0,0,0,0,15990,6320,6320,0,7500,0,16080,0,10130,0,10130,0,0,0,0,0,35100,6010,0,0,1800,0,0,0,0,160,0,540,0,0,0,190,0,560,0,0,0,0,0,0,20,200,40,0,670,0,20,0,250,0,70,0,0,0,0,0,40,20,0,0,",
		"清水,3501,13830,95,135,17222,32257,2834,546,24128,15244,14223,16036,22796,14688,17819,17758,34737,17997,29780,20278,20148,26086,22558,16489,17619,16404,16026,6950,16634,17655,16674,17956,19156,10865,18631,8155,3454,16330,22768,5002,17038,11244,17394,18143,1097,108,89,57,2,319,66,1585,9,75,86,690,127,2152,70,35,106,28,70,106,110,717,126,55,4020,44,175,113,1860,30,530,5,6,49,12,16,7,6,6,5,",
		"名古屋,3505,13653,140,135,15305,34837,20713,6882,12454,15473,13985,16719,22495,17896,18141,18644,2336,18794,9755,14458,22155,28693,23990,17629,20281,17926,16982,1907,17919,15923,17660,20445,20614,60,20020,137,30744,19620,30634,3116,11107,13607,16026,21735,1604,137,110,296,80,354,80,1839,37,84,77,742,118,2417,41,47,141,46,58,127,221,1132,223,15,6537,92,222,215,3093,21,882,54,77,159,98,154,55,71,5,5,",
		"四日市,3457,13638,130,135,15305,34837,35042,7896,8970,16006,14947,16765,21291,17351,18392,18704,3105,18757,4878,16261,21851,28735,23924,17412,19808,17727,16843,15350,17818,14108,16676,21997,20499,16192,19767,32184,31015,19441,29392,3883,14356,16107,23899,28958,1604,137,157,300,59,346,68,1819,37,100,63,752,100,2391,34,48,139,57,64,161,216,1137,225,38,6322,71,231,224,2965,31,870,35,58,155,62,155,23,39,20,28,",
		"舞鶴東港,3529,13524,19,135,16327,23922,30679,2497,23389,29290,27859,31397,29272,31861,34101,34028,4551,34292,3175,35842,34919,16250,2633,33659,1014,6347,7079,28473,7319,11931,3749,10093,9303,5629,8927,23041,32797,8342,35287,34068,4558,5485,25090,16160,1777,250,92,42,153,113,14,532,6,29,26,175,52,515,12,12,13,4,19,30,35,153,26,16,657,9,21,20,238,10,68,5,9,7,2,2,18,11,6,4,",
		"泉大津H4,3430,13524,95,135,15090,19630,9090,24350,23800,16740,15330,18090,28040,19820,20690,19960,7370,20310,23990,15670,23900,4770,18860,18920,16530,20810,23110,6880,21360,34640,540,23040,22640,14620,22900,25450,31980,21470,32380,3180,4440,7690,22920,24980,2010,480,100,100,120,360,90,1920,20,110,40,810,110,2590,30,10,130,60,20,130,430,620,110,60,3040,40,80,150,1730,20,440,80,200,40,140,70,140,120,170,180,",
		"神戸,3441,13512,95,135,15083,31141,25175,21367,13238,16842,15382,18178,1931,18419,17282,20491,514,20356,24352,20320,23683,2912,26019,14982,17108,20790,27382,5236,21505,15,33930,23104,22962,11459,23242,27492,31213,23450,33366,0,4554,7201,20380,26594,1742,197,90,100,211,385,84,1967,33,74,51,822,59,2588,53,11,132,56,56,87,451,656,85,48,2956,49,7,143,1647,26,414,106,142,113,124,0,135,121,139,155,",
		"和歌山,3413,13509,111,135,15700,14600,21755,91,28951,16117,18634,17171,21232,20630,25023,19018,928,19236,19209,22306,22341,32741,23673,18136,16348,18023,18776,6965,18642,24698,20394,21665,21027,24936,20631,16743,29112,20730,31123,0,3051,8535,16431,18875,1650,250,209,105,105,355,70,1795,72,101,23,832,74,2419,84,42,123,5,62,102,278,808,206,61,4622,22,81,177,2218,25,539,47,87,63,77,0,57,83,42,59,",
		"境,3533,13315,17,135,15430,25130,11870,2420,18110,29710,28800,31340,610,33010,29780,34200,8500,34640,7690,33580,1280,15320,3380,3420,2070,5990,5840,28240,6930,7160,5460,11080,8520,3750,8490,25560,7060,7340,11270,12300,22200,24290,20680,23160,1860,240,50,30,100,100,20,450,10,20,10,160,30,480,10,10,20,10,20,20,30,140,20,10,540,10,10,10,190,10,60,10,30,10,30,10,30,20,10,10,",
		"浜田TO-NO-URA,3454,13204,29,135,15253,25715,9330,867,18134,30556,31659,32574,20886,35714,5417,34702,28359,35202,33108,3794,675,12669,2115,33619,33085,35669,35282,28327,35400,31307,32759,1444,554,29827,35991,14846,15027,1992,17038,21356,24881,26564,14847,23356,1935,206,65,68,86,205,36,854,16,19,10,250,13,709,41,9,31,14,22,35,63,196,31,11,828,5,19,26,398,13,112,5,19,37,15,15,16,26,10,14,",
		"水島,3431,13345,190,135,14948,32829,12031,2253,7007,20415,17580,21223,31440,23479,22106,24533,9787,23536,19876,20873,28942,2173,32782,24055,9623,32000,31691,29435,32767,33716,31804,107,79,35798,35673,20705,24574,9944,25066,27369,23586,27905,1969,5240,1771,141,46,148,173,453,86,2380,288,126,28,897,91,3262,50,28,177,295,122,123,487,1763,477,127,10071,313,627,233,3653,39,1047,213,149,49,74,73,123,142,178,225,",
		"広島,3421,13228,200,135,15265,33686,23894,26767,20595,18712,16696,19466,30521,23308,22382,22028,11715,21707,17935,18943,25770,4,32146,25060,8090,26629,27624,18793,27833,30856,29907,30854,30783,31547,30512,16806,15706,214,2978,21011,3924,7252,14958,18327,1808,100,182,78,124,439,100,2249,113,148,71,954,139,3118,43,45,158,170,90,229,36,1784,348,73,10195,193,335,280,4194,65,1208,140,14,46,9,31,181,178,331,445,",
		"長府,3401,13100,210,135,14580,100,10300,27590,18590,17850,17810,19040,26930,20350,24850,21230,13840,21180,23390,20800,24300,35820,27760,24310,25230,25110,25460,21070,25920,25830,27170,28170,28950,26840,28740,14870,5270,32170,1660,13490,3010,6660,6940,10690,1980,210,80,70,60,440,80,2210,70,100,50,900,60,2950,60,30,150,110,90,270,190,1960,350,90,10810,140,370,330,4710,20,1290,70,70,110,70,50,160,120,160,200,",
		"小松島,3400,13435,101,135,15078,31204,1891,35683,18846,15942,16551,17235,31782,19980,18521,18962,8333,19346,21235,16976,21421,1851,23554,16625,16765,17391,17710,35321,17878,18505,18299,20921,20330,16016,19730,31316,31198,19470,31918,2534,4040,5741,15857,18530,1646,176,56,96,53,335,61,1691,20,59,24,690,67,2205,32,36,104,23,68,97,200,778,115,21,4225,19,114,118,2010,15,566,17,67,58,64,53,47,51,71,83,",
		"高松,3421,13403,140,135,14890,31840,21150,12510,7400,19370,19080,20670,34340,28480,20880,23950,11100,23150,34220,23350,28160,2870,31030,32780,14370,21220,32780,1550,32830,34270,35990,34750,35090,9080,35220,26310,29590,30000,31950,0,20580,25020,26600,5590,1810,230,40,100,130,430,90,2260,190,40,30,930,90,3050,20,40,150,220,90,250,590,1050,370,100,6440,180,330,150,2070,30,670,140,120,40,60,0,100,70,90,130,",
		"松山,3352,13243,190,135,15398,32630,32348,5271,29503,17497,18029,18697,26594,20388,35554,20874,13452,20953,17537,9912,24956,35993,33095,23452,13186,25679,25869,29208,26789,30597,26804,28829,29747,18186,29101,16636,19349,35767,21654,23283,33559,3831,21180,22187,1677,149,148,166,138,438,83,2265,40,105,44,938,108,3103,162,168,183,97,129,338,83,1800,419,52,9933,159,404,236,4083,46,1203,92,50,42,50,65,43,31,28,27,",
		"高知,3330,13334,108,135,15357,31728,26380,3060,5290,15850,16200,16780,4340,17880,22250,18650,4040,19050,16830,21890,20810,25420,24670,16500,22160,16950,23570,7910,17470,19570,17940,17880,19940,22320,19720,12780,1190,35560,870,0,30890,4390,2920,29520,1527,204,80,160,40,360,70,1560,160,280,40,690,70,2160,10,70,100,190,70,40,140,920,160,20,4920,90,110,150,2180,30,580,60,10,60,20,0,20,50,10,20,",
		"博多船溜り,3336,13024,110,135,15078,30438,4468,68,17400,23332,25204,24668,16985,25945,32579,26388,6418,26558,2636,30483,26965,23528,30013,26398,26332,27276,27479,24524,27718,25527,25802,30421,30211,26363,29392,6683,13611,206,13099,18703,20386,23903,23067,27701,1940,152,132,50,52,317,60,1383,36,64,20,480,45,1485,3,22,72,5,35,200,280,1103,169,32,5393,41,159,181,2556,79,718,54,47,174,68,71,135,147,24,25,",
		"唐津,3328,12958,118,135,14220,4420,10020,9060,13940,22040,22250,23750,15230,23560,26240,25370,14860,25460,19770,23200,25590,12820,31460,24800,26040,26510,26850,1900,27170,22050,27620,29750,29640,24490,28970,7000,8400,35060,15080,15620,21830,22910,25870,32320,1840,300,190,40,110,330,70,1410,40,50,40,500,10,1580,30,30,80,10,50,140,290,1160,180,20,5880,30,150,190,2750,60,790,60,60,150,50,70,100,90,10,10,",
		"佐世保,3309,12944,165,135,14909,1158,9037,31317,28582,17911,18601,19360,10769,19681,22600,20877,7102,21302,32111,23153,23809,29312,25707,22437,23031,23571,23535,6552,24092,23797,23413,26354,26661,23821,26045,7017,14875,30269,23118,17192,30216,35607,22333,24125,2026,110,130,85,86,386,79,1905,19,100,35,791,28,2447,8,22,113,21,93,231,347,1646,295,37,8498,63,248,275,3774,72,1050,42,91,93,70,29,123,88,54,65,",
		"熊本,3245,13034,245,135,14064,2070,20697,3634,7806,18960,18733,19730,27199,21037,20057,21710,8934,21748,21466,20428,23685,34920,30519,26233,30877,25230,22951,20725,25508,21842,22467,29071,29068,31197,28285,9510,16474,1775,21041,21665,32114,32624,8329,10883,1764,447,21,205,103,419,85,2117,92,114,25,878,13,2806,91,48,151,120,68,230,948,2536,395,165,13468,333,713,321,5790,21,1533,366,201,138,70,97,73,69,94,115,",
		"西大分,3315,13135,130,135,16600,33260,25020,4120,3620,17170,16940,18500,24540,20190,19550,20470,11050,20580,23070,15900,23630,34460,26990,22320,22460,23750,23020,22120,24320,27310,24690,26240,27200,10460,26510,12490,8350,30080,9370,14800,11840,16300,27880,31570,2180,540,80,130,40,400,70,1940,70,110,50,800,60,2580,30,30,140,60,80,150,110,1130,240,70,5910,100,230,150,2440,10,690,40,50,10,40,20,50,40,60,80,",
		"宮崎,3154,13128,113,135,15610,10660,28980,3020,17980,16140,15340,16960,1910,17870,24150,18540,30750,18950,14770,17220,20990,32500,24180,15800,16630,17340,14720,22650,17890,2540,19530,17300,20220,30770,19600,7950,12240,17370,39790,34950,8500,11830,7400,11600,1290,460,210,290,160,330,70,1670,10,70,10,730,60,2260,60,90,140,10,80,180,130,980,160,100,5150,40,260,240,2230,90,680,40,20,50,0,30,50,20,0,10,",
		"鹿児島,3136,13034,155,135,15513,32848,18958,9333,14799,16664,16518,18092,16361,18137,22534,20062,8405,20187,14371,18839,21845,31875,24427,18053,21281,19715,19153,7117,20550,20207,21334,22535,23160,22910,22699,5174,18400,23436,31969,2718,33911,3242,16914,26144,1821,331,123,112,72,398,53,1921,8,77,17,786,33,2453,33,22,117,14,62,207,220,1455,280,19,7755,126,260,209,3347,61,962,47,16,77,34,78,174,224,92,132,",
		"那覇,2613,12740,118,135,14592,32325,8857,26492,24579,17765,17593,19026,18853,20168,22379,20920,12264,21017,18938,17828,23015,29833,24388,18017,19032,18972,19337,25761,19783,20682,20536,21311,22157,23379,21683,10538,33878,20742,26593,1107,27426,31004,10322,14609,1511,128,80,85,95,326,64,1576,40,83,45,677,11,2075,13,29,117,35,74,149,139,1098,216,20,5770,57,163,161,2399,5,688,20,25,76,10,16,25,17,8,6,"
	};
	/**
	 * Region names, indexed by p_1.
	 */
	static final String[] Chiho = {"北海道","東北","関東","北陸","東海","近畿","中国","四国","九州・沖縄"}; //地域名
	/**
	 * Prefecture names, indexed by prefecture number; entries 0 and 1 are the two coasts of the
	 * first region.
	 */
	static final String[] Ken = {"日本海・オホーツク側","太平洋側","青森","岩手","宮城","秋田","山形","福島","茨城","千葉","東京","神奈川","新潟","富山","石川","福井","静岡","愛知","三重","京都","大阪","兵庫","和歌山","鳥取","島根","岡山","広島","山口","徳島","香川","愛媛","高知","福岡","佐賀","長崎","熊本","大分","宮崎","鹿児島","沖縄"}; //都道府県名
	/**
	 * For each region, the prefecture numbers that p_2 indexes.
	 */
	static final int[][] KenNo = {{0,1},{2,3,4,5,6,7},{8,9,10,11},{12,13,14,15},{16,17,18},{19,20,21,22},
		{23,24,25,26,27},{28,29,30,31},{32,33,34,35,36,37,38,39}}; //地域・都道府県→都道府県番号
	/**
	 * Points per prefecture. Each count must not exceed point_x, and together they must equal the
	 * 42 rows of TD.
	 */
	static final int[] pointC = {1,1,1,1,1,1,1,1,1,1,3,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1}; //都道府県ごとの地点数
	/**
	 * Sizes jun: at most three points per prefecture and forty prefectures.
	 */
	static final int point_x = 3, point_y = 40; //地点数の最大、都道府県数
}
