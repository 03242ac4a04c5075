import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class avektidem20 extends MIDlet {

	////////////////////////////////////////////////////////
	//   計算用変数
	/////////////////////////////////////////////////////////
	int table = 84; //潮汐データ数

	double M_O,M_S,M_I,dt0,dt0n,age; //月出・月南中・月入、当日・翌日の恒星時、月齢
	double[]	tdata = new double[table]; //一時格納用
	double		Smd12,z,zt,lat,lng,dr = 4096.0 / 360.0; //月と太陽の黄経差、通日、経度補正、緯度、経度、度→1/4096周換算
	double 		pi=3.14159265358979;
	
	int	dispsw,ft,p_1,p_2,p_3,mdw[] = new int[7],yy,mm,dd,hur,min; //表示切替、種別、地域経緯、現在日時
	int tuki_tbl[][]={{31,28,31,30,31,30,31,31,30,31,30,31},{31,29,31,30,31,30,31,31,30,31,30,31} };//日付計算用
	int		itv;//サンプリング間隔
	String[]	SH = new String[13];//潮時表示文字用
	int[]	sh = new int[13],sm = new int[13];//潮時表示用
	
	int[][]		jun = new int[point_y][point_x]; //潮汐データ選択番号
	String		TDname; //テンポラリデータ潮汐名
	int 		add_cnt1,add_cnt3,sub_cnt1,sub_cnt3; //月出・月入計算加減算フラグ
	int			fun; //番号


	/*******************************************************
	*   画面表示用変数
	*******************************************************/
	Command			SOFT_KEY_1,SOFT_KEY_2; //ソフトキー
	String 			NUM; //記録Storeデータ
	
	///////////////////////////////////////////////////////
	//     太陽の南中時刻算出用
	//////////////////////////////////////////////////////
	double sun_meripass(){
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
		double	Mo,dm,Lm,Ls;

		Mo = z+(180.0-zt)/360.0;
		Ls = long_sun(Mo/36525.0);
		Lm = long_moon(Mo/36525);
		Smd12 = Lm-Ls;
		if (Smd12<0.0)Smd12+=360.0;
		dm = 29.5305*Smd12/360.0;
		age = Mo-moonage(3,Mo-dm,0.0);
	}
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
		double[]	R = new double[2];
		double Mo,Lo,Ls,Ct,st;

		Mo = z+51544.125;
		dt0 = 0.671262+1.002737909*(Mo-40000.0)+lng/360.0;
		dt0n= 0.671262+1.002737909*(Mo+1.0-40000.0)+lng/360.0;

		Lo = Mo+0.5;
		Ls = 0.671262+1.002737909*(Lo-40000.0)+lng/360.0;
		add_cnt1=0;add_cnt3=0; //加減フラグクリア
		sub_cnt1=0;sub_cnt3=0;

		MoonPS(1,Lo,Ls); //南中時刻の概算
		Ls = 0.671262+1.002737909*(M_S-40000.0)+lng/360.0;
		MoonPS(0,M_S,Ls);

		Lo = M_O;st=M_I;
		Ls =0.671262+1.002737909*(Lo-40000.0)+lng/360.0;
		MoonPS(1,Lo,Ls); //月の出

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

		for(int i=0;i<2;i++){
			st = R[i]-(int)R[i]+0.375;
			if (st>=1.0)st-=1.0;
			if (R[i]>=Mo&&R[i]<Mo+1.0){
					sh[i+2] = (int)(st*24.0);
					sm[i+2] = (int)((st*24.0-sh[i+2])*60.0);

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
		double	ds1,ds2,ds3,st,den;
		double	RA,DEC,APP,LM,beta,epsilon,DR = 89.61667;//出没判定の天頂距離（度）

		LM = CalcLambda(K);
		beta = CalcBeta(K);
		epsilon = CalcEpsilon(K);
		
		//黄経・黄緯から赤緯・赤経を求める
		DEC = Mathasin(Mathcos(beta*dr)*Mathsin(LM*dr)*Mathsin(epsilon*dr)+Mathsin(beta*dr)*Mathcos(epsilon*dr));
		den = (Mathcos(beta*dr)*Mathcos(LM*dr));
		if(den==0.0)den=0.0001;//ゼロ割り防止用
		
		RA = Mathatan((Mathcos(beta*dr)*Mathsin(LM*dr)*Mathcos(epsilon*dr)-Mathsin(beta*dr)*Mathsin(epsilon*dr))/den)*2.0*pi/360.0;
		
		if(den<0.0)RA+=pi;
		if(RA<0.0)RA+=pi*2.0;

		APP = Mathacos(	-Mathtan(lat*dr)*Mathtan(DEC*dr)+Mathcos(DR*dr)/(Mathcos(lat*dr)*Mathcos(DEC*dr))	)*2.0*pi/360.0;//出没時の時角

		ds1 = ((RA-APP)/(2.0*pi)); //月の出
		ds2 = (RA	  /(2.0*pi)); //南中
		ds3 = ((RA+APP)/(2.0*pi)); //月の入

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
		M_O = 40000.0+(st+ds1-0.671262-lng/360.0)/1.002737909;   //月の出
		M_S = 40000.0+(st+ds2-0.671262-lng/360.0)/1.002737909;   //月の南中
		M_I = 40000.0+(st+ds3-0.671262-lng/360.0)/1.002737909;   //月の入
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	//  月の黄経計算
	//////////////////////////////////////////////////////////////////////////////////////////////
	double 	CalcLambda(double T){
		double	l;
		T = (T - 51544.5 + 0.00074074)/36525.0;
  		l = (218.3166+481267.8811*T-0.0015*T*T+6.2888*Mathcos(((477198.868*T+44.963)*dr))+1.274*Mathcos((413335.35*T+10.74)*dr)+	
  			 0.6583*Mathcos((890534.22*T+145.7)*dr)+0.2136*Mathcos((954397.74*T+179.93)*dr)+0.1851*Mathcos((35999.05*T+87.53)*dr)	+
  			 0.1144*Mathcos((966404.0*T+276.5)*dr)+0.0588*Mathcos((63863.5*T+124.2)*dr)+0.0571*Mathcos((377336.3*T+13.2)*dr)+
  			 0.0533*Mathcos((1367733.1*T+280.7)*dr)+0.0458*Mathcos((854535.2*T+148.2)*dr)+0.0409*Mathcos((441199.8*T+47.4)*dr)+	
  			 0.0347*Mathcos((445267.1*T+27.9)*dr)+0.0304*Mathcos((513197.9*T+222.5)*dr)+0.0154*Mathcos((75870.0*T+41.0)*dr)+
   			 0.0125*Mathcos((1443603.0*T+52.0)*dr)+0.0110*Mathcos((489205.0*T+142.0)*dr)+0.0107*Mathcos((1303870.0*T+246.0)*dr)+
   			 0.0100*Mathcos((1431597.0*T+315.0)*dr)+0.0085*Mathcos((826671.0*T+111.0)*dr)+0.0079*Mathcos((449334.0*T+188.0)*dr)+
   			 0.0068*Mathcos((926533.0*T+323.0)*dr)+0.0052*Mathcos((31932.0*T+107.0)*dr)  +0.0050*Mathcos((481266.0*T+205.0)*dr))%360.0;
		if(l<0.0)l+=360.0;
   		return(l);
   	}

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
	double CalcEpsilon(double t){
		double calc, e;
		t=(t-51544.5+0.00074074)/36525.0;
		e=23.4393-0.01300*t;
		calc=1934.0*t+235.0;
		e=e+0.0026*Mathcos(calc*dr);
		return e;
	}
	double serial(int y,int m,int d)
	{
		int c;
		double s,w,u,k;
		if (m<3){
			y--;m+=12;
		}
		w=fix(y/100);
		c=(int)(2-w+fix(w/4.0));
		u=fix(365.25*y);
		s=fix(30.6001*(m+1));
		k=(double)(s+c+u+d-730550.5);
		return k;
	}
	///////////////////////////////////////////////
	//   通日計算
	/////////////////////////////////////////////
	int serialy(int y,int mo,int d)
	{
		int	i,k=0;

		for(i=1;i<mo;i++)k+=tuki_tbl[uruu_chk(y)][i-1];
		k+=(d-1);
		return(k);
	}
	////////////////////////////////////////
	//    Unix Epoch 計算用
	///////////////////////////////////////
	long calendarToEpoch() {
		long millis=0;
		int sum=0,i;
		millis += (yy-1970)*365L*24L*60L*60L*1000L;

		for(i=0;i<mm-1;i++){
			sum+=tuki_tbl[0][i];
			if(i==1&&(yy-1970+2)%4==0)sum++;
		}
		sum+=(dd-1);
		long shift = sum*24L*60*60*1000L+(yy-1970+1)/4*24L*60*60*1000L;//うるう年処理
		millis+=shift;
		return millis;
	}
	int uruu_chk(int y)
	{
		if (0!=y%4)return(0);
		if (0!=y%100)return(1);
		if (0==y%400)return(1);
		return(0);
	}
	double fix(double s){ //小数部切り捨て
    	double k=(int)s;
    	if(k>=0.0)k=Mabs(k);
    	else k=-(Mabs(k));
    	return k;
	}
	double rnd36(double z){ //角度0-360処理
		z=z-(int)(z/360.0)*360;
		return z;
	}
	double rnd18(double z){ //角度-180〜180処理
		z=z-fix((z+sgn(z)*180)/360.0)*360.0;
		return z;
	}
	int sgn(double s){
		int z;
		if(s<0.0)z=-1;
		else if(s>0.0)z=1;
		else z=0;
		return z;
	}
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
	double Mathacos(double k){
		double out;
		out = 90-Mathasin(k);
		return out;
	}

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

	double Mathatan2(double y,double x){
		double z;
		if(x==0.0)x=0.0001;
		if(x<0.0&&y<0.0){
			z=Mathatan(y/x);
			return z-180.0;
		}
		if(x<0.0){
			z=Mathatan(y/x);
			return z+180.0;
		}
    		return Mathatan(y/x);
	}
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
		double z;
		z=Math.sin(k*pi*2.0/4096.0);
		if(z==0.0)z=0.0001;	//ゼロ割り対策
		return z;
	}	
	double Mathcos(double k){
		return Mathsin(k+1024.0);
	}
	double Mathtan(double k){
		double z;
		z=Mathsin(k)/Mathcos(k);
		return z;
	}
	double Mathsqrt(double k){
		int i;
		double z;
		i = (int)(k*1000000.0);
		z=(Math.sqrt(i))/1000;
		return z;
	}

	/*******************************************************
	*	ターゲット表示クラス
	*******************************************************/
	public class MainCanvas extends Canvas implements  CommandListener, Runnable{
		Graphics	g;
		Image 		imgoff;
		int			dh,dw,mode,active,alm,alms,alme,hurs,hure,mins,mine,stos,stoe;
		public MainCanvas(){
			mode	=	0;
			setFullScreenMode(true);
			dh=getHeight();dw=getWidth();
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
			String	dispname="ｸﾞﾗﾌ";

			if(dispsw==1)dispname="数値";

			SOFT_KEY_1 = new Command("ﾍﾙﾌﾟ", Command.SCREEN, 1);
			SOFT_KEY_2 = new Command(dispname, Command.SCREEN, 2);//表示切替
			addCommand(SOFT_KEY_1);
			addCommand(SOFT_KEY_2);

			setCommandListener(this);
		}

	}

	void TDstr(){
		String s=TD[jun[KenNo[p_1][p_2]][p_3]],ts;
		for(int k=0;k<=table;k++){		
			int ix=s.indexOf(",");
			ts=s.substring(0,ix);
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
		if (fun==0){  //未設定なら初期値
			fun = 10;ft=2;
			p_1=2;p_2=2;p_3=2;	//地域設定
		}
	}
	void save(){
		int tmp=dispsw;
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
	    int ret=0;
	    try {
	    	RecordStore rs = RecordStore.openRecordStore("avektide", false);
	    	NUM= new String(rs.getRecord(1));
			rs.closeRecordStore();
		}catch(Exception e) {ret=1;}
		return(ret);
	}
}
