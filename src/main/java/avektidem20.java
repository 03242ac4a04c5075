import javax.microedition.midlet.MIDlet;

public class avektidem20 extends MIDlet {

  double lag1, lag2, tl[]=new double[600], tt[]=new double[5];
  double tm[]=new double[5],fx[]=new double[5],df[]=new double[5];
  double lvl[]=new double[3];
  double tdata[]=new double[table], z, zt, lat, lng, dr=11.377777777777778;
  int sg[]=new int[5];
  int yy, mm, dd, hur, min, inc, itv, lagk, scnt;
  String SH[]=new String[13];
  int sh[]=new int[13], sm[]=new int[13], sl[]=new int[9];
  String SL[]=new String[9], SN[]=new String[9];


    void tide()
  {
    int i;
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
    double s_wrk[] = new double[40], s2_wrk[] = new double[40];
    double s3_wrk[] = new double[40], s4_wrk[] = new double[40];
    double ex01_r[] = new double[10], ex02_p[] = new double[10];


    i = serialy(yy, mm,dd) + (yy + 3) / 4 - 500;
    double  d = (double) yy -2000.0;
    double p1_r = rnd36(          211.728 +    rnd36(  129.38471 * d) +
          rnd36( 13.176396 * (double) i));
    double s_r  = rnd36(          279.974 +    rnd36(  -0.23871  * d) +
          rnd36(  0.985647 * (double) i));
    double p2_r = rnd36(           83.298 +    rnd36(  40.66229  * d) +
          rnd36(  0.111404 * (double) i));
    double h_r  = rnd36(          125.071 +    rnd36( -19.32812  * d) +
          rnd36( -0.052954 * (double) i));

    // astronomical arguments of each constituent
    s3_wrk[0] = s_r;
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
    double t1_r = Mathsin(h_r * dr);
    double t2_r = Mathsin(rnd36(h_r * 2.0) * dr);
    double t3_r = Mathsin(rnd36(h_r * 3.0) * dr);

    // nodal phase corrections
    ex02_p[0] = 0.0;
    ex02_p[1] =   -23.74 * t1_r +  2.68 * t2_r -  0.38 * t3_r;
    ex02_p[2] =   10.8 * t1_r -  1.34 * t2_r +  0.19 * t3_r;
    ex02_p[3] =   -8.86 * t1_r +  0.68 * t2_r -  0.07 * t3_r;
    ex02_p[4] =   -12.94 * t1_r +  1.34 * t2_r -  0.19 * t3_r;
    ex02_p[5] =   -36.68 * t1_r +  4.02 * t2_r -  0.57 * t3_r;
    ex02_p[6] =   -2.14 * t1_r;
    ex02_p[7] =   -17.74 * t1_r +  0.68 * t2_r -  0.04 * t3_r;

    double l_cos = 1.0 - 0.2505 * Mathcos(p2_r * 2.0 * dr) - 0.1102 * Mathcos((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathcos((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathcos(h_r * dr);
    ex02_p[8] =   Mathatan2( -0.2505 * Mathsin(p2_r * 2.0 * dr) - 0.1102 * Mathsin((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathsin((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathsin(h_r * dr), l_cos);
    double m_cos = 2.0 * Mathcos(p2_r * dr) + 0.4 * Mathcos((p2_r - h_r) * dr);
    ex02_p[9] =   Mathatan2(Mathsin(p2_r * dr) + 0.2 * Mathcos((p2_r - h_r) * dr), m_cos);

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

    for(int mi=0;mi<40;mi++)      {
      s3_wrk[mi] = rnd36(s3_wrk[mi] +   s4_wrk[mi]);
      s_wrk[mi] = rnd36(s3_wrk[mi] + lng * (double) p_wrk[mi] - (s1_wrk[mi] * zt / 15.0));
				       }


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

    double f_cos = 1.0 - 0.2505 * Mathcos(p2_r * 2.0 * dr) - 0.1102 * Mathcos((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathcos((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathcos(h_r * dr);
    double f_sin = -0.2505 * Mathsin(p2_r * 2.0 * dr) - 0.1102 * Mathsin((p2_r * 2.0 - h_r) * dr)
            - 0.0156 * Mathsin((p2_r * 2.0 - h_r * 2.0) * dr) - 0.037 * Mathsin(h_r * dr);
    	ex01_r[8] = f_sin / Mathsin(Mathatan2(f_sin, f_cos) * dr);
    double g_cos = 2.0 * Mathcos(p2_r * dr) + 0.4 * Mathcos((p2_r - h_r) * dr);
    	ex01_r[9] = g_cos / Mathcos(Mathatan2(Mathsin(p2_r * dr) + 0.2 * Mathcos((p2_r - h_r) * dr), g_cos) * dr);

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


 z = serial(yy, mm, dd);
 sun();
 moon();
 MoonR();

   int hh_wrk[] = new int[9], mm_wrk[] = new int[9], lv_wrk[] = new int[9];
   int kid, lp, lx;

   lagk =0;
   lp =0;
   lx =0;
   for (int lt = 0; lt <= inc+2; lt++) {
     tl[lt] = lvl[0];
    for (int li = 0; li < 40; li++) {
	tl[lt] = tl[lt] + s2_wrk[li] * tdata[li + 44] / 100.0 * Mathcos((s_wrk[li] + s1_wrk[li] * (lt-2) / (60.0 / itv) - tdata[li + 4]/100.0) * dr);
    }
if (check(itv * (lt-2),tl[lt])==1) {

   // extremum falls on the next day
   if (lx < (int) (lag1 * 10000/60/24/10000)) {
 	 for (int l5 = lp; l5 < 8; l5++) {
	    hh_wrk[l5] = 99;
	    lv_wrk[l5] = 99;
       }
     lx=lx+1;
     lp=0;
   }
   if (lx < 1) {
   if (lp < 8) {
     hh_wrk[lp] = (int) (lag1/60.0 - lx*24);
     mm_wrk[lp] = (int) (lag1 - (hh_wrk[lp]+lx*24) * 60) ;
     lv_wrk[lp] = (int) lag2;
   }
     lp=lp+1;
  }
}
   }
   hh_wrk[8] = hur;
   mm_wrk[8] = min;
   lv_wrk[8] = (int) tl[inc*(hur*60+min)/24/60+2];
   if (lx < 1) {
     for (int li = lp; li < 8; li++) {hh_wrk[li] = 99;}
   }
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
	if(sh[lf1]==99){scnt=scnt+1;SH[lf1]= " -:- ";SL[lf1-4]= "   -cm";}
   }

   kid=0;
   String[] mark={"干","満","干","満","干","満","干","満","干"};
   if(sl[0]>sl[1]){kid=1;}
   for (int li = 0; li < 8; li++) {
    SN[li] = mark[li+kid] + "  潮";
   }
   sh[12-scnt] = sh[12];
   sm[12-scnt] = sm[12];
   SH[12-scnt] = SH[12];
   sl[8-scnt] = sl[8];
   SL[8-scnt] = SL[8];
   SN[8-scnt] = "現潮位";
}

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
  if (lagk > 3 && sg[1] != sg[2]) {
   double tl2,lif;
	tl2  = tm[4]-tm[3];
    	tt[1] = tm[1]+tl2/2.0;
    	tt[2] = tm[2]+tl2/2.0;
    	tt[3] = tm[3]+tl2/2.0;

        lif = ((0-df[1])/(df[2]-df[1]));
        lag1 =(1-lif) * ( 2 - lif) *tt[1] /2 + lif * (2 - lif) * tt[2] - (1-lif) * lif * tt[3]/2 ;
   if (lag1 > 0.0){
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

	for(i=0;i<7;i++){
	if(pt[i]!=360.0){
       	pt[i] = (pt[i] + zt) / 15.0;}
	}

      for (j=0; j<2; j++){
	sh[j]=(int)pt[(j+1)*2];
	sm[j]=(int)((pt[(j+1)*2]-sh[j])*60);
	SH[j]= (sh[j] < 10 ? " " : "") + sh[j] +":"+ (sm[j] < 10 ? "0" : "")+sm[j];
        }
    }

    double sun_eventtime(double glevel, double jp, double zi){
        double latt, lonx, xx, yy, zz, dec, time2 ;                             
        int itt;
        for(itt=1;itt<3;itt++){
   	xx=Mathcos(long_sun((z+zi/360.0)/36525.0) * dr);
    	yy=Mathsin(long_sun((z+zi/360.0)/36525.0) * dr) * Mathcos(23.44 * dr);
    	zz=Mathsin(long_sun((z+zi/360.0)/36525.0) * dr) * Mathsin(23.44 * dr);

        lonx =rnd36(Mathatan2(yy,xx));                        
        dec  =Mathatan(zz/Mathsqrt(xx*xx+yy*yy));           

        time2=rnd36(             rnd36(  100.4604 + 36000.7695 * (z +  zi /360.0) / 36525.0 +                      360.0 * (  zi / 360.0)  ) -                lonx)
          +  lng;	
        if(time2>180.0) { time2-=360.0; }
        if(time2<-180.0){ time2+=360.0; }

        latt=riseset(glevel,lat, dec);                                                               

        if(latt==360) { return 360;}                                                                           
        zi = zi + jp * latt - time2;                                    
        if( (0 >  (zi + lng)) || (360 <  (zi + lng)) ){ return 0;}      
        }return zi ;
    }
    double riseset(double gle, double lat, double dec) {
        double dec2;
        dec2=(Mathsin(gle * dr) - Mathsin(lat * dr) * Mathsin(dec * dr))/Mathcos(lat * dr)/Mathcos(dec * dr);
        if( (dec2 < -1.0) || (1.0 < dec2)){ return 360;}
        return Mathacos(dec2);            
    }


}
