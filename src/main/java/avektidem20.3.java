import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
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
        int alms,alme,hurs,hure,mins,mine;

        // draws into the off-screen buffer, then copies it to the screen
        public void paint(Graphics graphics){
            if(g==null) return;
            String str="";

            if(mode==1) { canvas.setFullScreenMode(true); }
            else {  canvas.setFullScreenMode(false); }
            dh=this.getHeight();
            dw=this.getWidth();
            itv=5040/dw;
            Font f=Font.getDefaultFont();
            if(ft%10==0) f=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
            if(ft%10==1) f=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            if(ft%10==2) f=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(f);
            int fw=f.getHeight();
            int bm=f.stringWidth("0");
            int top=fw+2;
            int sh2=0;
            int pp=13;

            double bsl=0.0;

            g.setColor(0x000000);g.fillRect(0,0,dw,dh);g.setColor(0xff0000);
            g.fillRect(0,0,dw,top);
            str="携帯潮汐";
            g.setColor(0x00ffff);
            g.drawString(str,(dw-f.stringWidth(str))/2,1,0);
            g.setColor(0xffff00);
            g.drawString(title,dw-f.stringWidth(title),1,0);
            int k;

                // key help / settings screen
                if(dispsw==2) {
                    sh2=(dh-top-fw)/pp;
                    k=(sh2-fw)/2;
                    if(k<0) k=0;
                    String item[]={"地域","都道府県","地点","年","月","日","時刻","現在へ戻る","分移動幅","ｱﾗｰﾑ期間","表示切替","ﾌﾙｽｸﾘｰﾝ","終了"};
                    String item2[]={"","","","","【↑】","【←】","【１】","","","","","",""};
                    String item3[]={"【４】","【５】","【６】","【８】","【↓】","【→】","【３】","【０】","【●】","【●】","【７】","【＊】","【９】"};
                    String inp2[]={"LARGE","MEDIUM","SMALL"};
                    String inp3[]={"", " 吹出"};
                    String inp4[]={ChihoStr(),KenStr(),TDname,yy+"年",mm+"月",dd+"日",hur+":"+(min<10?"0":"")+min
                                    ,mdw[0]+"."+(mdw[1]<10?"0":"")+mdw[1]+"."+(mdw[2]<10?"0":"")+mdw[2]+" "+(mdw[4]<10?"0":"")+mdw[4]+":"+(mdw[5]<10?"0":"")+mdw[5]
                                    ,"±"+fun+"分","設定/解除"
                                    ,""+inp2[ft%10]+inp3[ft/10]+"","設定/解除",""};

                    String inp5[]={"","","","","","","→【２】","","(ﾍﾙﾌﾟ画面)","(数値ｸﾞﾗﾌ画面)","","",""};

                        for(int i=0;i<pp;i++) {

                            g.setColor(0x00ff00);
                            g.drawString("・"+item[i],0,top+k+sh2*i,0);
                            g.setColor(0xffffff);
                            g.drawString(item2[i],bm*6,top+k+sh2*i,0);
                            g.drawString(item3[i],bm*12,top+k+sh2*i,0);

                            g.setColor(0x00ffff);
                            g.drawString(inp4[i],bm*18,top+k+sh2*i,0);
                            g.setColor(0xffffff);
                            g.drawString(inp5[i],bm*18+f.stringWidth(inp4[i]),top+k+sh2*i,0);

                            if(i==6) {
                                g.setColor(0x00ffff);
                                g.drawString("＋1分",bm*18+f.stringWidth(inp4[i]+inp5[i]),top+k+sh2*i,0);
                            }
                        }

                        g.setColor(0xffff00);
                        str="v2.0 2007.10.24 山田";
                        g.drawString(str,(dw-f.stringWidth(str))/2,dh-fw,0);
                    }


                if(dispsw<2) {

                    int[] tlm=new int[2];

                    if(dispsw==0) sh2=(dh-top)/(15-scnt);
                    if(dispsw==1) {
                        sh2=fw+2;
                        for(int i=0;i<8;i++) {
                            if(tlm[0]<sl[i]) tlm[0]=sl[i];
                            if(tlm[1]>sl[i]) tlm[1]=sl[i];
                        }

                        // vertical scale of the tide graph
                        bsl=1.0*(dh-sh2*8)*0.4/(tlm[0]-tlm[1]);
                        if(bsl<=0) {
                            sh2=dh/8;
                            bsl=1.0;
                        }
                    }

                    String str2="・日出入 12:0012:00";

                    int btm=0;
                    if(sh2>fw&dw-f.stringWidth(str2)>fw*2) btm=fw/2;
                    int bm2=(dw-f.stringWidth(str2)-btm*4)/4;

                    str2="日月火水木金土";

                    g.setColor(0xffffff);
                    if(mdw[3]==0) g.setColor(0xff0000);
                    if(mdw[3]==6) g.setColor(0x00ffff);

                    str=mdw[0]+"."+(mdw[1]<10?"0":"")+mdw[1]+"."+(mdw[2]<10?"0":"")+mdw[2]+"("+str2.substring(mdw[3],mdw[3]+1)+")"+(mdw[4]<10?"0":"")+mdw[4]+":"+(mdw[5]<10?"0":"")+mdw[5]+":"+(mdw[6]<10?"0":"")+mdw[6];
                    g.drawString(str,dw-f.stringWidth(str)-fw,top+1,0);
                    g.setColor(0xBFBFBF);
                    drawClock(g,mdw[4],mdw[5],mdw[6],fw/2,dw-fw/2,top+1+fw/2);
                    g.setColor(0xffffff);
                    g.drawString(PointName(),(dw-f.stringWidth(PointName()))/2,top+sh2+1,0);

                    // day of week of the shown date (JST)
                    int Zl=((int)((calendarToEpoch()+32400000L)/86400000L)+4)%7;
                    str=yy+"."+(mm<10?"0":"")+mm+"."+(dd<10?"0":"")+dd+"("+str2.substring(Zl,Zl+1)+")"+(hur<10?"0":"")+hur+":"+(min<10?"0":"")+min+"▼";

                    g.setColor(0xffffff);
                    if(Zl==0) g.setColor(0xff0000);
                    if(Zl==6) g.setColor(0x00ffff);
                    g.drawString(str,(dw-f.stringWidth(str))/2,top+sh2*2+1,0);

                    if(dispsw==0) {
                        SMedit(g,f,"日出入",btm,0,top,sh2,bm2);
                        SMedit(g,f,"月出入",btm,1,top,sh2,bm2);

                        g.setColor(0xffff00);
                        str=MoonStr();
                        k=(dw/2-f.stringWidth(str)-sh2/2)/2;
                        g.drawString(str,k,top+sh2*3+1,0);
                        g.setColor(0x00ffff);
                        str=sTideAge(1);
                        k=dw/2+sh2/2+(dw/2-f.stringWidth(str)-sh2/2)/2;
                        g.drawString(str,k,top+sh2*3+1,0);

                        drawMoon(g, age, fw>>1, dw/2, top+sh2*3+sh2/2);

                        for(int i=0;i<9-scnt;i++) {
                            g.setColor(0x00ffff);
                            str="・"+SN[i];
                            g.drawString(str,bm2,top+sh2*(6+i)+1,0);
                            g.drawString(SH[i+4],bm2*2+f.stringWidth(str),top+sh2*(6+i)+1,0);
                            g.drawString(SL[i],bm2*3+f.stringWidth(str)+f.stringWidth(SH[i+4])+btm*2,top+sh2*(6+i)+1,0);


                            if(btm>0) {
                            g.setColor(0xBFBFBF);
                            drawClock(g,sh[4+i],sm[4+i],99,btm,bm2*2+f.stringWidth(str)+f.stringWidth(SH[i+4])+btm,top+sh2*(6+i)+btm);
                            }
                        }
                    }


                    // tide graph view
                    if(dispsw==1) {
                    int a1=0 ,a2=0 ;
                    int a3=bm*3 ,a4=1,a5=3,wp2=1440*a5/itv/a4,a6=-1;

                    int v0=dh-sh2;
                    int v1=v0;
                    if(tlm[1]<0) v1=v0-fw+(int)(tlm[1]*bsl);

                    g.setColor(0x00ff00);
                    g.drawString(SH[0],a3+(sh[0]*60+sm[0])*a5/itv/a4-f.stringWidth(SH[0]),top+sh2*3+1,0);
                    g.drawString(SH[1],a3+(sh[1]*60+sm[1])*a5/itv/a4,top+sh2*3+1,0);

                    g.setColor(0xff0000);
                    g.drawLine(a3+(sh[0]*60+sm[0])*a5/itv/a4,top+sh2*4,a3+(sh[1]*60+sm[1])*a5/itv/a4,top+sh2*4);
                    if(hur*60+min>= sh[0]*60+sm[0]&hur*60+min<=sh[1]*60+sm[1]) g.drawString("●",a3+(hur*60+min)*a5/itv/a4-bm,top+sh2*3+1,0);

                    g.setColor(0x00ff00);
                    g.drawString(SH[2],a3+(sh[2]*60+sm[2])*a5/itv/a4-f.stringWidth(SH[2]),top+sh2*4+1,0);
                    g.drawString(SH[3],a3+(sh[3]*60+sm[3])*a5/itv/a4,top+sh2*4+1,0);

                    g.setColor(0xffff00);
                    if(sh[2]*60+sm[2]<sh[3]*60+sm[3]) {
                    g.drawLine(a3+(sh[2]*60+sm[2])*a5/itv/a4,top+sh2*5,a3+(sh[3]*60+sm[3])*a5/itv/a4,top+sh2*5);
                    if(hur*60+min>=sh[2]*60+sm[2]&hur*60+min<=sh[3]*60+sm[3])
                    drawMoon(g, age, fw>>1,a3+(hur*60+min)*a5/itv/a4,top+sh2*4+sh2/2);
                    else drawMoon(g, age, fw>>1,a3+bm+wp2/4-f.stringWidth("●"+MoonStr())/2,top+sh2*5+sh2/2);
                    }
                         else{
                    // moon stays up across midnight
                    g.drawLine(a3+(sh[2]*60+sm[2])*a5/itv/a4,top+sh2*5,a3+wp2,top+sh2*5);
                    g.drawLine(a3,top+sh2*5,a3+(sh[3]*60+sm[3])*a5/itv/a4,top+sh2*5);
                    if(hur*60+min<sh[2]*60+sm[2]&hur*60+min>sh[3]*60+sm[3])
                    drawMoon(g, age, fw>>1,a3+bm+wp2/4-f.stringWidth("●"+MoonStr())/2,top+sh2*5+sh2/2);
                    else drawMoon(g, age, fw>>1,a3+(hur*60+min)*a5/itv/a4,top+sh2*4+sh2/2);
                    }
                    g.drawString(MoonStr(),a3+bm*2+wp2/4-f.stringWidth("●"+MoonStr())/2,top+sh2*5+1,0);
                    g.setColor(0x00ffff);
                    str=sTideAge(1);
                    g.drawString(str,a3+wp2*3/4-f.stringWidth(str)/2,top+sh2*5+1,0);

                    // tide level bars, coloured by day and night
                    for(int i=0;i<=inc;i+=a4){
                       if(a2<2&&i*itv>=sh[a2]*60+sm[a2]) {a6*=-1;a2++;}
                       if(a6==1) g.setColor(255,255,255); else g.setColor(0,255,255);
                       if(i==0) {a1=a3;int ty=v0-(int)(tl[i+2]*bsl);if(tl[i+2]<0) {ty=v1;}}
                       if(i>0&i<1440/itv+1) {int tx=a1;a1=a3+i/a4*a5;int ty2=v1-(int)(tl[i+2]*bsl);
                       if(v0>ty2) {g.drawRect(tx,ty2,a5,v0-ty2);}}
                    }
                    g.setColor(0xffffff);for(int i=0;i<=inc*a5/a4;i+=wp2) g.drawLine(a3+i,sh2*8,a3+i,v0);


                    for(int i=wp2/4;i<=inc*a5/a4-wp2/4;i+=wp2/4) {
                        for(int ii=sh2*8;ii<v0;ii+=5) g.drawLine(a3+i,ii,a3+i,ii+1);
                    }

                    for(int i=0;i<3;i++) {g.setColor(255,255,255);
                    g.drawLine(a3,v1-(int)(lvl[i]*bsl),a3+wp2,v1-(int)(lvl[i]*bsl));
                    k=bm*2;
                    if(lvl[i]>9) k=bm;
                    if(lvl[i]>99) k=0;
                    g.setColor(0x00ff00);
                    g.drawString(""+(int)lvl[i],k,v1-(int)(lvl[i]*bsl)-fw/2,0);
                    }

                    g.setColor(0xffffff);

                    g.drawLine(a3,v1,a3+wp2,v1);
                    g.setColor(0x00ff00);
                    g.drawString("0",a3-bm,v1-fw/2,0);

                    for(int i=0;i<5;i++) {
                    k=bm/2;if(i>1) k=bm;
                    		g.drawString(""+6*i,a3+wp2*i/4-k,v0,0);}

                    if(tlm[1]<0) {
                    g.setColor(0xffffff);
                    k=tlm[1]-(int)(fw/bsl);
                    int a0=bm;if(k<-9) {a0=0;}
                    g.setColor(0x00ff00);g.drawString(""+k,a0,v0-fw/2,0);}

                    k=fw/6;

                    int bx=0;int a0=0;int a1if=0;int a1il=0;int a1ih2=0;int a1iw=fw;int a1ih=fw;
                    // balloons with the high/low water times and levels
                    if(ft/10==1) {
                    for(int i=0;i<8-scnt;i++) {
                        bx=a3-bm*2+(sh[i+4]*60+sm[i+4])*a5/itv/a4-k;
                        a0=v1-(int)(sl[i]*bsl);
                        a1if=a0-fw*3-k;a1il=(fw+k)*2;
                        str=SH[i+4];
                        str2=SL[i].substring(1);
                        if(str.substring(0,1).equals(" ")&&str2.substring(0,1).equals(" ")) {str=str.substring(1);str2=str2.substring(1);}
                        a1ih2=f.stringWidth(str)+k*2;
                        g.setColor(0xBFBFBF);
                    	g.drawString("▼",bx+bm+k,a0-fw,0);
                    	g.fillRoundRect(bx,a1if,a1ih2,a1il,a1iw,a1ih);
                    	g.setColor(0x000000);
                    	g.drawString(str,bx+k,a0-fw*3,0);
                    	g.drawString(str2,bx+k,a0-fw*2,0);
                    	}
                    }

                    // balloon with the level at the shown time
                    bx=a3-bm*2+(hur*60+min)*a5/itv/a4-k;
                    a0=v1-(int)(sl[8-scnt]*bsl);
                    a1if=a0-fw*2-k;a1il=fw+k*2;
                    str=sl[8-scnt]+"cm";
                    a1ih2=f.stringWidth(str)+k*2;
                    g.setColor(255,255,255);
                    g.fillRoundRect(bx,a1if,a1ih2,a1il,a1iw,a1ih);
                    g.drawString("▼",bx+bm+k,a0-fw,0);
                    g.fillRect(bx+bm*2+k-1,a0,2,v0-a0);
                    g.setColor(0x000000);
                    g.drawString(str,bx+k,a0-fw*2,0);
                    g.setColor(0xBFBFBF);
                    str="・ｽﾀｰﾄ";

                    if(alms==1) str="・"+(hurs<10?"0":"")+hurs+":"+(mins<10?"0":"")+mins;
                    if(alms==2) str="音"+(hurs<10?"0":"")+hurs+":"+(mins<10?"0":"")+mins;

                    g.drawString(str,a3+(wp2-bm*17)/2,sh2*7,0);

                    String endlabel="→・ｴﾝﾄﾞ";
                    if(alme==1)  endlabel="→・"+(hure<10?"0":"")+hure+":"+(mine<10?"0":"")+mine;
                    if(alme==2)  endlabel="→音"+(hure<10?"0":"")+hure+":"+(mine<10?"0":"")+mine;
                    g.drawString(endlabel,a3+(wp2-bm*17)/2+bm*8,sh2*7,0);
                    }
                }
            graphics.drawImage(imgoff, 0, 0, Graphics.TOP|Graphics.LEFT);
        }
    }
}
