import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class avektidem20 extends MIDlet {

	public class MainCanvas extends Canvas implements CommandListener, Runnable {
		Graphics g;
		Image imgoff;
		int dh;
		int dw;
		int mode;
		int active;	//0:現在時刻に追従 1:手動で日時を変更中
		int alm;	//アラーム設定段階 0:なし 1:開始時刻 2:終了時刻
		int alms;	//開始アラーム 2:有効
		int alme;	//終了アラーム 2:有効
		int hurs;	//開始アラーム時
		int hure;	//終了アラーム時
		int mins;	//開始アラーム分
		int mine;	//終了アラーム分
		int stos;	//開始アラーム鳴動済み
		int stoe;	//終了アラーム鳴動済み

		public void run() {
			imgoff = Image.createImage(dw, dh);
			g = imgoff.getGraphics();
			while(true) {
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
				if(active==0 && mdw[5]!=min) {
					yy=mdw[0];
					mm=mdw[1];
					dd=mdw[2];
					TideCalc();
					hur=mdw[4];
					min=mdw[5];
				}
				repaint();
				try {
					Thread.sleep(1000);	//1秒待機
				}
				catch (Exception e) {
				}
			}
		}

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

		public void commandAction(Command command, Displayable displayable) {
			if (command == SOFT_KEY_1) {
				if(dispsw==0) {
					dispsw=2;
					SoftKey1("数値");
				}
				else if(dispsw==1) {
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

		protected void keyPressed(int keyCode) {
			int gA;
			gA = getGameAction(keyCode);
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
					int[] p2Count = {2, 6, 4, 4, 3, 4, 5, 4, 8};
					p_2++;
					if(p_2==p2Count[p_1]) {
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
				destroyApp(false);
				notifyDestroyed();
				break;
			default:
				switch(gA) {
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
}
