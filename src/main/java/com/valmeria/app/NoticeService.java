/*
 * Runs a background timer that, once a day after a fixed start time, shows a notification built
 * from a randomly chosen content asset. onCreate sets the start time, loads the pushed flag and
 * schedules NoticeTask, which reads and writes this service's package-private fields (prefs,
 * timeFormat, startTime, currentTime, pushed, notice). The task calls pickRandomNotice first,
 * because it sets notice, noticeFile and noticeId, and then showNotification only when a notice
 * was parsed. The pushed flag is saved in preferences so a restarted service does not push again
 * before the task resets it.
 */
package com.valmeria.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.IBinder;

import com.valmeria.ContentActivity;
import com.valmeria.R;
import com.valmeria.util.AppConfig;
import com.valmeria.util.ContentParser;
import com.valmeria.util.StreamReader;
import com.valmeria.model.ContentInfo;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 *定时推送服务
 */
public class NoticeService extends Service {
    //内容
    ContentInfo notice;
    private String noticeFile;
    private int noticeId;
    private Timer timer;
    //间隔
    private final int interval = 10800000;
    //推送时间
    SimpleDateFormat timeFormat;
    //推送开始时间
    Date startTime;
    //当前时间
    Date currentTime;
    //上下文
    private Context context;
	//配置
	SharedPreferences prefs;
	//当天是否已推送
	boolean pushed;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //推送时间
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            // Parsing only a time gives 10:00:00 on the epoch date, which is why NoticeTask
            // converts the current time the same way before comparing.
            startTime = timeFormat.parse("10:00:00");
           
        } catch (ParseException e) {
            e.printStackTrace();
        }
		//配置文件
		prefs = getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
		//是否已推送
		pushed = prefs.getBoolean("ispush", false);
        //定时器
        timer = new Timer(true);
        //设置TimerTask   延迟30分钟(1800000)
        timer.schedule(new NoticeTask(this), 1800000, interval);
    }

    @Override
    public void onDestroy() {
        // A recreated service schedules its own timer.
        timer.cancel();
        super.onDestroy();
    }
   
    /**随机选取内容进行推送**/
    final void pickRandomNotice(){
    	InputStream stream = null;
    	AssetManager assetManager =  getAssets();
    	String[] files = null;
    	try{
    		//取内容文件列表
    	    files = assetManager.list(AppConfig.CONTENT_DIR);
    	}catch(IOException e){
    		
    	}
    	if(files!=null){
    		//随机选取内容，最多尝试次数
	    	int tryCount = 0;
	    	// Up to ten random picks; if every pick is skipped, notice keeps whatever value it had
	    	// before.
	    	while(tryCount<10){
	    		tryCount++;
	    		// 随机数  
		        noticeId = (int) (Math.random() * files.length);
		        noticeFile = files[noticeId];
		        //判断后缀
		        String suffix = noticeFile.lastIndexOf(".") < 0 ? "" : noticeFile.substring(noticeFile.lastIndexOf("."));
		        if(suffix.equals("")|| suffix==null){
		        	continue;
		        }else if(".png".equalsIgnoreCase(suffix)||
						".jpg".equalsIgnoreCase(suffix)||
						".jpeg".equalsIgnoreCase(suffix)||
						".bmp".equalsIgnoreCase(suffix)){
		        	continue;
		        }
		        //判断是否是单首作品
		        String prefix = noticeFile.substring(0,4);
		        if(prefix.equals("list")||prefix.equals("subj")){
		        	continue;
		        }else{
		        	try {
		        		//获取输入流
		                stream =  assetManager.open(AppConfig.CONTENT_DIR + "/" + noticeFile);
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
		        	notice = ContentParser.parseContent(StreamReader.readString(stream));
		        	//跳出循环
		        	break;
		        }
	    	}
    	}
    }
    
    /**保存推送状态**/
    final void savePushState(boolean isok){
    	//保存推送状态
		if (prefs != null) {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("ispush", isok);
			// commit writes synchronously, so the flag is stored before the timer thread
			// continues.
			edit.commit();
		}
    }
    
    /**显示通知**/
    final void showNotification(){
    	// 通知管理
        NotificationManager noticeManager 
        	= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);  
        // 标题，内容等
        Notification notification = new Notification(R.drawable.icon, 
        			notice.getAuthor(), System.currentTimeMillis());  
        // 设置自动清除  
        notification.flags |= Notification.FLAG_AUTO_CANCEL;  
        // 设置闪灯  
        notification.flags |= Notification.FLAG_SHOW_LIGHTS; 
        // 设置通知声音  
        notification.defaults = Notification.DEFAULT_SOUND;  
        notification.ledARGB = getResources().getColor(R.color.white);  
        notification.ledOnMS = 5000;  
        Intent intent = new Intent(context, ContentActivity.class);
        // The asset path is handed to ContentActivity so tapping the notification opens the same
        // file.
        intent.putExtra("file", AppConfig.CONTENT_DIR + "/" + noticeFile);
		intent.putExtra("isMain", true);
        // 指定通知点击后启动的Intent  
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
            noticeId, intent, PendingIntent.FLAG_UPDATE_CURRENT);  
        // 指定通知详细信息 
        notification.setLatestEventInfo(context, getString(R.string.app_name),
        		notice.getAuthor(), pendingIntent);  
        // 发送通知  以不同的ID来处理通知，则在通知栏会显示多个通知  
        noticeManager.notify(noticeId, notification);
        //标记当天已推送
        pushed = true;
        //保存推送状态
        savePushState(pushed);
    }
    
}
