/*
 * Timer task that, while notices are enabled, clears the pushed flag before the start time and
 * pushes one notice after it.
 */
package com.valmeria.app;

import java.text.ParseException;
import java.util.Date;
import java.util.TimerTask;

/**
 * 通知任务实现
 * **/
class NoticeTask extends TimerTask{
	final NoticeService service;

    NoticeTask(NoticeService service) {
		this.service = service;
	}

	@Override
    public void run() {
		boolean isUseNotice = service.prefs.getBoolean("isUseNotice", true);
		if(isUseNotice){
			//当前时间
	        try {
	            // Formatting and reparsing keeps only the time of day, on the same epoch date as
	            // startTime, so the millisecond values compare as times: 09:30 resets the flag,
	            // 11:00 pushes if not yet pushed, and exactly 10:00:00 does neither.
	            service.currentTime = service.timeFormat.parse(service.timeFormat.format(new Date()));
	        } catch (ParseException e) {
	            e.printStackTrace();
	        }
	        //比较时间
	        if(service.currentTime.getTime()<service.startTime.getTime()){
	        	//重置推送状态
	        	service.pushed = false;
	        	service.savePushState(service.pushed);
	        }else if(service.currentTime.getTime()>service.startTime.getTime()){
	        	//是否已推送
	        	if(!service.pushed){
	        		//执行推送
	        		service.pickRandomNotice();
	        		if(service.notice!=null){
	        			service.showNotification();
	        		}
	        	}
	        }
		}
    }
}
