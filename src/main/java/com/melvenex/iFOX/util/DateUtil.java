/*
 * Static helpers that turn Unix-second ints or Date objects into Chinese display text, countdowns
 * and local-midnight boundaries, each measured against the device clock when the call is made. The
 * relative-time methods either build Calendar instances at local midnight for today, yesterday and
 * seven days back and test which range a date falls in, or take the millisecond gap from now and
 * pick a wording by its size. The countdown methods widen seconds to milliseconds, split the
 * remaining time into days, hours, minutes and seconds, and pad the parts. Several pattern-based
 * helpers format through getDay. No state is kept between calls.
 */
package com.melvenex.iFOX.util;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * 判断是否需要显示时间
	 * @param before
	 * @param now
	 * @return
	 */
	public static boolean needDisplayTime(int before, int now){
		// Both arguments must use the same unit; the threshold 5*60 = 300 means five minutes when
		// that unit is seconds. The absolute value makes argument order irrelevant: (1000, 1299)
		// gives 299 and false, while (1300, 1000) gives 300 and true.
		int after = Math.abs(now-before);
		if(after >= 5*60)	{  //两条消息之间的时间差不小于5分钟则需要显示时间提示
			return true ;
		}else{
			return false ;
		}
	}
	
	/**
	 * 获取时间差描述信息
	 * @param date
	 * @return
	 */
	public static String getTimeDiffDesc(Date date){
		// A null date yields null rather than text, so callers must handle a null return.
		if(date == null)
			return null ;		
		
		Calendar mCalendar = Calendar.getInstance();
		Date nowDate =new Date();
		mCalendar.setTime(nowDate);
		int year = mCalendar.get(Calendar.YEAR);
		int month = mCalendar.get(Calendar.MONTH);
		int day = mCalendar.get(Calendar.DAY_OF_MONTH);
		
		Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTime(date);
		final String[] weeksArr = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives an index
		// 0..6 into weeksArr, which starts with Sunday.
		int week = dateCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (week < 0)
			week = 0;
		
		// Midnight of the current day, built from the year, month and day read from now; with the
		// yesterday and seven-days-back boundaries below it splits the past into the four display
		// ranges.
		Calendar  todayCalendar= Calendar.getInstance();
		todayCalendar.set(Calendar.YEAR, year);
		todayCalendar.set(Calendar.MONTH, month);
		todayCalendar.set(Calendar.DAY_OF_MONTH, day);
		todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		todayCalendar.set(Calendar.MINUTE, 0);
		todayCalendar.set(Calendar.SECOND, 0);
		
		Calendar  yesterdayCalendar= Calendar.getInstance();
		yesterdayCalendar.setTime(nowDate);
		// Calendar.add rolls across month and year ends, so on the first day of a month this lands
		// on the last day of the previous month.
		yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
		yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		yesterdayCalendar.set(Calendar.MINUTE, 0);
		yesterdayCalendar.set(Calendar.SECOND, 0);
		
		Calendar  weekAgoCalendar= Calendar.getInstance();
		weekAgoCalendar.setTime(nowDate);
		weekAgoCalendar.add(Calendar.DAY_OF_MONTH, -7);
		weekAgoCalendar.set(Calendar.HOUR_OF_DAY, 0);
		weekAgoCalendar.set(Calendar.MINUTE, 0);
		weekAgoCalendar.set(Calendar.SECOND, 0);
		
		int dateMonth =dateCalendar.get(Calendar.MONTH);
		int dateDay =dateCalendar.get(Calendar.DAY_OF_MONTH);
		int dateHour =dateCalendar.get(Calendar.HOUR_OF_DAY);
		int dateMinute =dateCalendar.get(Calendar.MINUTE);
		// h and m are zero-padding prefixes: a time of 9:05 sets both to "0" and prints "09 : 05".
		String h = "";
		String m = "";
		if(dateHour < 10){
			h = "0";
		}
		if(dateMinute < 10){
			m = "0";
		}
		
		//当天
		if(dateCalendar.after(todayCalendar)){
			// Every hour sub-branch yields the same layout; from hour 12 upward h is already
			// empty. A date later than now also lands in this branch and shows only its time.
			if(dateHour<6)
				return h + dateHour + " : " + m + dateMinute ;
			else if(dateHour<12)
				return h + dateHour + " : " + m + dateMinute ;
			else if(dateHour<13)
				return dateHour + " : " + m + dateMinute ;
			else if(dateHour<19)
				return  dateHour + " : " + m + dateMinute ;
			else
				return  dateHour + " : " + m + dateMinute ;
		}
		else if(dateCalendar.before(todayCalendar)&&dateCalendar.after(yesterdayCalendar)){ // 昨天
			// Dates between yesterday's midnight and today's midnight get the "昨天 " prefix before
			// the padded time.
			if(dateHour<6)
				return "昨天 " + h + dateHour + " : " + m + dateMinute;
			else if(dateHour<12)
				return "昨天 " + h + dateHour + " : " + m + dateMinute;
			else if(dateHour<13)
				return "昨天 " + dateHour + " : " + m + dateMinute;
			else if(dateHour<19)
				return "昨天 " + dateHour + " : " + m + dateMinute;
			else
				return "昨天 " + dateHour + " : " + m + dateMinute;
		}
		else if(dateCalendar.before(yesterdayCalendar)&&dateCalendar.after(weekAgoCalendar)){ //7天以内
			// Older than yesterday's midnight but after the seven-days-back midnight, the weekday
			// name is prefixed with no space, e.g. 9:05 on a Wednesday gives "星期三09 : 05".
			if(dateHour<6)
				return weeksArr[week] + h + dateHour + " : " + m + dateMinute;
			else if(dateHour<12)
				return weeksArr[week] + h + dateHour + " : " + m + dateMinute;
			else if(dateHour<13)
				return weeksArr[week] + dateHour + " : " + m + dateMinute;
			else if(dateHour<19)
				return weeksArr[week] + dateHour + " : " + m + dateMinute;
			else
				return  weeksArr[week] + dateHour + " : " + m + dateMinute;
		}
		else{ //7天以上
			// Everything older gets month and day; MONTH is zero-based, hence the +1, so 14:03 on
			// day 7 of the third month prints "3月7日14 : 03".
			if(dateHour<6)
				return (dateMonth + 1) + "月" + dateDay +"日" + h + dateHour + " : " + m + dateMinute;
			else if(dateHour<12)
				return (dateMonth + 1) + "月" + dateDay +"日" + h + dateHour + " : " + m + dateMinute;
			else if(dateHour<13)
				return (dateMonth + 1) + "月" + dateDay +"日" + dateHour + " : " + m + dateMinute;
			else if(dateHour<19)
				return (dateMonth + 1) + "月" + dateDay +"日" + dateHour + " : " + m + dateMinute;
			else
				return  (dateMonth + 1) + "月" + dateDay +"日" + dateHour + " : " + m + dateMinute;
		}
	}
	
	/**
	 * 获得次日0点的时间
	 * @return
	 */
	public static long getTodayTime() {
        // Date fields are copied from a second instance and the time of day is zeroed down to
        // seconds, giving local midnight today; adding one day then yields the start of tomorrow
        // in epoch milliseconds.
        Calendar  todayCalendar= Calendar.getInstance();
        Calendar  todayTimeCalendar= Calendar.getInstance();
        
        todayTimeCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        todayTimeCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        todayTimeCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
        todayTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayTimeCalendar.set(Calendar.MINUTE, 0);
        todayTimeCalendar.set(Calendar.SECOND, 0);
        todayTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return todayTimeCalendar.getTimeInMillis();
	}
	/**
	 * 获得一年后次日0点的时间
	 * @return
	 */
	public static long getNextYearTime() {
        Calendar  todayCalendar= Calendar.getInstance();
        Calendar  todayTimeCalendar= Calendar.getInstance();
        
        todayTimeCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        todayTimeCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        todayTimeCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
        todayTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayTimeCalendar.set(Calendar.MINUTE, 0);
        todayTimeCalendar.set(Calendar.SECOND, 0);
        // The year is added before the day, so the result is tomorrow's midnight one year ahead.
        todayTimeCalendar.add(Calendar.YEAR, 1);
        todayTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return todayTimeCalendar.getTimeInMillis();
	}
	/**
	 * 获得一个最大的发布日期8个月后
	 * @return
	 */
	public static long getRantMaxSendData() {
        Calendar  todayCalendar= Calendar.getInstance();
        Calendar  todayTimeCalendar= Calendar.getInstance();
        
        todayTimeCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        todayTimeCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        todayTimeCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
        todayTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayTimeCalendar.set(Calendar.MINUTE, 0);
        todayTimeCalendar.set(Calendar.SECOND, 0);
        // Calendar.add on MONTH clamps the day to the target month's length, so starting from day
        // 31, when the month eight ahead has 30 days the result is day 30.
        todayTimeCalendar.add(Calendar.MONTH, 8);
        return todayTimeCalendar.getTimeInMillis();
	}

	/**
	 * 距离结束时间的剩余时长，格式 HH:mm:ss
	 * @param time 结束时间，单位秒
	 * @return
	 */
	public static String getGoodsLastTime(int time){
		String st = "";
		// Any exception inside the try is swallowed and whatever part of st was already built is
		// returned.
		try{
			// The int seconds value is widened to long before multiplying by 1000; an int product
			// would overflow for current epoch times.
			long endTime = (long)time*1000;
			long nowTime = new Date().getTime();
			
			long lastTime = endTime - nowTime;
			// An end already passed yields the finished text; exactly zero remaining falls through
			// and prints "00:00:00".
			if(lastTime < 0){
				st = "已结束";
				return st;
			}
			// Hours are not wrapped at 24: 90,061,000 ms left gives 25 h, 1 min, 1 s and prints
			// "25:01:01".
			long hour = (lastTime) / (60 * 1000 * 60);
			long minute = (lastTime - hour * (60 * 1000 * 60)) / (60 * 1000);
			long second = (lastTime - hour * (60 * 1000 * 60) - minute * (60 * 1000)) / (1000);		
			
			if(hour < 10){
				st = st + "0";
			}
			st = st + hour;
			st = st + ":";
			if(minute < 10){
				st = st + "0";
			}
			st = st + minute;
			st = st + ":";
			if(second < 10){
				st = st + "0";
			}
			st = st + second;
		}catch(Exception  e){}
		
		return st;	
	}
	/**
	 * 距离结束时间的剩余时长文字描述
	 * @param time 结束时间，单位秒
	 * @return
	 */
	public static String getOrderLastTimeTime(int time){
		String st = "";
		try{
			long endTime = (long)time*1000;
			long nowTime = new Date().getTime();
			
			long lastTime = endTime - nowTime;
			if(lastTime < 0){
				st = "时间结束";
				return st;
			}
			// Days, hours, minutes and seconds are peeled off in turn by subtracting the larger
			// units; 93,605,000 ms gives 1 day, 2 h, 0 min, 5 s.
			long day = (lastTime) / (60 * 1000 * 60 * 24);
			long hour = (lastTime - day * (60 * 1000 * 60 * 24)) / (60 * 1000 * 60);
			long minute = (lastTime - day * (60 * 1000 * 60 * 24) - hour * (60 * 1000 * 60)) / (60 * 1000);
			long second = (lastTime - day * (60 * 1000 * 60 * 24) - hour * (60 * 1000 * 60) - minute * (60 * 1000)) / (1000);		
			
			// Zero parts are skipped, so that example prints "1天02小时05秒"; hours get a leading zero
			// only after a day part, minutes and seconds whenever below 10. Less than one second
			// left leaves st empty.
			if(day > 0){
				st = st + day;
				st = st + "天";
			}
			if(hour > 0){
				if(day > 0 && hour < 10){
					st = st + "0";
				}
				st = st + hour;
				st = st + "小时";
			}
			if(minute > 0){
				if(minute < 10){
					st = st + "0";
				}
				st = st + minute;
				st = st + "分钟";
			}
			if(second > 0){
				if(second < 10){
					st = st + "0";
				}
				st = st + second;
				st = st + "秒";
			}
		}catch(Exception  e){}
		
		return st;	
	}
	
	/**
	 * Label chosen from the millisecond gap between now and date: under five minutes, which
	 * includes any future date since the gap is then negative, gives "刚刚"; then whole minutes,
	 * then whole hours, both rounded down; a gap of a full day or more shows only the weekday
	 * name, however old the date is.
	 */
	public static String getTimeDisplay(Date date) {
		if(date == null)
			return null ;
		
		Calendar mCalendar = Calendar.getInstance();
		Date nowDate =new Date();
		mCalendar.setTime(nowDate);

		Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTime(date);
		final String[] weeksArr = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		int week = dateCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (week < 0)
			week = 0;

		Calendar  todayCalendar= Calendar.getInstance();
		todayCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
		todayCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
		todayCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
		todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		todayCalendar.set(Calendar.MINUTE, 0);
		todayCalendar.set(Calendar.SECOND, 0);

		Calendar  yesterdayCalendar= Calendar.getInstance();
		yesterdayCalendar.setTime(nowDate);
		yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
		yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		yesterdayCalendar.set(Calendar.MINUTE, 0);
		yesterdayCalendar.set(Calendar.SECOND, 0);

		Calendar  weekAgoCalendar= Calendar.getInstance();
		weekAgoCalendar.setTime(nowDate);
		weekAgoCalendar.add(Calendar.DAY_OF_MONTH, -7);
		weekAgoCalendar.set(Calendar.HOUR_OF_DAY, 0);
		weekAgoCalendar.set(Calendar.MINUTE, 0);
		weekAgoCalendar.set(Calendar.SECOND, 0);
		
		long diffTime = nowDate.getTime() - date.getTime();

		if(diffTime < 5*60*1000){
			return "刚刚" ;
		}else if(diffTime >= 5*60*1000 && diffTime < 60*60*1000){
			return (diffTime / 60 / 1000) + "分钟" ;
		}else if(diffTime >= 60*60*1000 && diffTime < 24*60*60*1000){
			// Dividing by 3600 and then 1000 truncates twice: a gap of 7,500,000 ms becomes 2083,
			// then 2, printing "2小时".
			return (diffTime / (60*60) / 1000) + "小时" ;
		}else{
			return weeksArr[week];
		}
	}

	/**
	 * 获取说说的时间描述
	 * @param date
	 * @return
	 */
	public static String getTweetTimeDisplay(Date date){
		if(date == null)
			return null ;	
		Calendar mCalendar = Calendar.getInstance();
		Date nowDate =new Date();
		mCalendar.setTime(nowDate);
		
		Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTime(date);
		int week = dateCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		
		int dateMonth =dateCalendar.get(Calendar.MONTH);
		int dateDay =dateCalendar.get(Calendar.DAY_OF_MONTH);
		
		Calendar  todayCalendar= Calendar.getInstance();
		todayCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
		todayCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
		todayCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
		todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		todayCalendar.set(Calendar.MINUTE, 0);
		todayCalendar.set(Calendar.SECOND, 0);
		
		Calendar  yesterdayCalendar= Calendar.getInstance();
		yesterdayCalendar.setTime(nowDate);
		yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
		yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		yesterdayCalendar.set(Calendar.MINUTE, 0);
		yesterdayCalendar.set(Calendar.SECOND, 0);
		
		Calendar  weekAgoCalendar= Calendar.getInstance();
		weekAgoCalendar.setTime(nowDate);
		weekAgoCalendar.add(Calendar.DAY_OF_MONTH, -7);
		weekAgoCalendar.set(Calendar.HOUR_OF_DAY, 0);
		weekAgoCalendar.set(Calendar.MINUTE, 0);
		weekAgoCalendar.set(Calendar.SECOND, 0);
		
		long diffTime = nowDate.getTime() - date.getTime();
		
		// Here each upper bound is inclusive: a gap of exactly 60,000 ms is still "刚刚", exactly
		// 3,600,000 ms gives "60分钟前", and future dates also fall in the first case.
		if(diffTime <= 1*60*1000){
			return "刚刚" ;
		}else if(diffTime > 1*60*1000 && diffTime <= 60*60*1000){
			return (diffTime / 60 / 1000) + "分钟前" ;
		}else if(diffTime > 60*60*1000 && diffTime <= 24*60*60*1000){
			return (diffTime / (60*60) / 1000) + "小时前" ;
		}
		else if(dateCalendar.before(yesterdayCalendar)&&dateCalendar.after(weekAgoCalendar)){ //7天以内
			// Whole days rounded down: a gap of 3.5 days (302,400,000 ms) prints "3天前".
			return (diffTime / (24*60*60) / 1000) + "天前" ;
		}else{ //7天以上
			// Month and day only, no year, with MONTH shifted up from zero-based.
			return (dateMonth + 1) + "月" + dateDay +"日";
		}
	}
	
	/**
	 * 获取消息提醒的时间描述
	 * @param date
	 * @return
	 */
	public static String getMsgNoticeDisplay(Date date){
		if(date == null)
			return null ;	
		Calendar mCalendar = Calendar.getInstance();
		Date nowDate =new Date();
		mCalendar.setTime(nowDate);
		
		Calendar dateCalendar = Calendar.getInstance();
		dateCalendar.setTime(date);
		int week = dateCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		
		int dateMonth =dateCalendar.get(Calendar.MONTH);
		int dateDay =dateCalendar.get(Calendar.DAY_OF_MONTH);
		
		Calendar  todayCalendar= Calendar.getInstance();
		todayCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
		todayCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
		todayCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
		todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		todayCalendar.set(Calendar.MINUTE, 0);
		todayCalendar.set(Calendar.SECOND, 0);
		
		Calendar  yesterdayCalendar= Calendar.getInstance();
		yesterdayCalendar.setTime(nowDate);
		yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
		yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		yesterdayCalendar.set(Calendar.MINUTE, 0);
		yesterdayCalendar.set(Calendar.SECOND, 0);
		
		Calendar  weekAgoCalendar= Calendar.getInstance();
		weekAgoCalendar.setTime(nowDate);
		weekAgoCalendar.add(Calendar.DAY_OF_MONTH, -7);
		weekAgoCalendar.set(Calendar.HOUR_OF_DAY, 0);
		weekAgoCalendar.set(Calendar.MINUTE, 0);
		weekAgoCalendar.set(Calendar.SECOND, 0);
		
		long diffTime = nowDate.getTime() - date.getTime();
		
		// Same ranges and wording as getTweetTimeDisplay; only the final fallback differs.
		if(diffTime <= 1*60*1000){
			return "刚刚" ;
		}else if(diffTime > 1*60*1000 && diffTime <= 60*60*1000){
			return (diffTime / 60 / 1000) + "分钟前" ;
		}else if(diffTime > 60*60*1000 && diffTime <= 24*60*60*1000){
			return (diffTime / (60*60) / 1000) + "小时前" ;
		}
		else if(dateCalendar.before(yesterdayCalendar)&&dateCalendar.after(weekAgoCalendar)){ //7天以内
			return (diffTime / (24*60*60) / 1000) + "天前" ;
		}else{ //7天以上
			// Dates outside the seven-day window get a full year-month-day string via getDay.
			return getDay(date, "yyyy-MM-dd");
		}
	}
	
    public static String now() {
        Date d = new Date();   
        // SSSS pads milliseconds to at least four digits, so 45 ms prints as "0045"; this
        // formatter uses the default locale, unlike getDay.
        @SuppressLint("SimpleDateFormat") 
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSSS");   
        return sdf.format(d);  
    }
    /**
     * 将时间戳转化成date的String类型
     * @param time
     * @return
     */
    public static String getTime4Tweet(int time) {
    	// time is Unix seconds; the 1000L factor promotes the product to long so it does not
    	// overflow int. The pattern keeps two spaces between date and time.
    	return getDay(new Date(time*1000L), "M月dd日  HH:mm:ss");
    }
    /**
     * 将时间戳转化成date
     * @param time
     * @return
     */
    public static Date getDate(int time) {
    	// Same seconds-to-milliseconds conversion as getTime4Tweet, returned as a Date.
    	return new Date(time*1000L);
    }
    /**
     * 评价单独的时间格式
     * @param time
     * @return
     */
    public static String getTime4Evaluation(Integer time) {
    	// A null timestamp gives an empty string before unboxing could fail.
    	if (time == null){
    		return "";
    	}
    	long longTime = time.intValue()*1000L;
    	return getDay(new Date(longTime), "yyyy-MM-dd  HH:mm:ss");
    }
    
    
    /**
     * 评价单独的时间格式
     * @param time
     * @return
     */
    public static String getDay4Evaluation(Integer time) {
    	// Same null handling and conversion as getTime4Evaluation, date part only.
    	if (time == null){
    		return "";
    	}
    	long longTime = time.intValue()*1000L;
    	return getDay(new Date(longTime), "yyyy-MM-dd");
    }
    /**
     * 获取日期
     * @param date
     * @param format
     * @return
     */
    public static String getDay(Date date, String format) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads;
        // Locale.CHINA keeps locale-dependent output independent of device settings.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
    
	/**
	 * 是否是今天
	 * @param date
	 * @return boolean
	 */
	public static boolean isToday(Date date) {
    	Calendar todayCalendar= Calendar.getInstance();
    	Calendar dateCalendar= Calendar.getInstance();
		 //当天
		 todayCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
		 todayCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
		 todayCalendar.set(Calendar.DAY_OF_MONTH, todayCalendar.get(Calendar.DAY_OF_MONTH));
		 todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		 todayCalendar.set(Calendar.MINUTE, 0);
		 todayCalendar.set(Calendar.SECOND, 0);
		// 某一天
		dateCalendar.setTime(date);
		
		// True for any moment after today's local midnight, so dates later than today also count.
		if(dateCalendar.after(todayCalendar)){
			return true;
		}
		return false;
	}
	   /**
	    * 是否处于图片非上传时间段,用于控制不想这个时间上传
     * @return
     */
    public static boolean isInNonUploadAdsTime() {
		// Current local time is formatted as HH:mm and split back into numbers.
		String str = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis()));
		System.out.println(str);
		String[] strings = str.split(":");
		int hour = Integer.parseInt(strings[0]);
		// The test below accepts hour 2 only with min > 0 and rejects hour 6 since min is never
		// negative, so it is true from 02:01 through 05:59: 02:00 gives false, 05:59 true, 06:00
		// false.
		int min = Integer.parseInt(strings[1]);
		// 2:00 之后、6:00 之前
		return 2 <= hour && hour <= 6 && (2 != hour || 0 < min) && (hour != 6 || 0 > min);

	}

	/** 
	* 购物用,获取距离结束时间的长度文字 
	* @param str 前面文字描述
	* @param time 距离
	* @return 
	*/ 
	public static SpannableStringBuilder getLastTime(String str, int time) {
		SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder();
		long endTime = (long) time * 1000;
		long nowTime = new Date().getTime();

		long lastTime = endTime - nowTime;
		// Once the end has passed only "已结束" is returned, without the str prefix.
		if (lastTime < 0) {
			spanStringBuilder.append("已结束");
			return spanStringBuilder;
		}
		spanStringBuilder.append(str);
		StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
		StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
		StyleSpan boldSpan3 = new StyleSpan(Typeface.BOLD);
		StyleSpan boldSpan4 = new StyleSpan(Typeface.BOLD);
		// Each segment gets its own span objects because one span instance marks only one range in
		// a Spannable; the true flag makes 20 a size in dip.
		AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(20, true);
		AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(20, true);
		AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(20, true);
		AbsoluteSizeSpan absoluteSizeSpan4 = new AbsoluteSizeSpan(20, true);
		long day = (lastTime) / (60 * 1000 * 60 * 24);
		long hour = (lastTime - day * (60 * 1000 * 60 * 24)) / (60 * 1000 * 60);
		long minute = (lastTime - day * (60 * 1000 * 60 * 24)
				- hour * (60 * 1000 * 60)) / (60 * 1000);
		long second = (lastTime - day * (60 * 1000 * 60 * 24) - hour
				* (60 * 1000 * 60) - minute * (60 * 1000)) / (1000);

		// Each segment's start offset is recorded before it is appended; the setSpan calls below
		// rely on these offsets, so this order must stay.
		int length = spanStringBuilder.length();
		if (day > 0) {
			String st = "";
			if (day < 10) {
				st = " " + "0";
			} else {
				st = " ";
			}
			st = st + day;
			st = st + " 天";
			spanStringBuilder.append(st);
		}
		int hlength = spanStringBuilder.length();
		// Once a larger unit is shown every smaller unit follows, even when zero, each as a space
		// plus a two-digit number: 3,725,000 ms left gives str + " 01 小时 02 分 05 秒".
		if (hour > 0 || day > 0) {
			String st = "";
			if (hour < 10) {
				st = " " + "0";
			} else {
				st = " ";
			}
			st = st + hour;
			st = st + " 小时";
			spanStringBuilder.append(st);
		}
		int mlength = spanStringBuilder.length();
		if (hour > 0 || day > 0 || minute > 0) {
			String st = "";
			if (minute < 10) {
				st = " " + "0";
			} else {
				st = " ";
			}
			st = st + minute;
			st = st + " 分";
			spanStringBuilder.append(st);
		}
		int slength = spanStringBuilder.length();
		// With less than one second left no segment is added and only str is returned.
		if (hour > 0 || day > 0 || minute > 0 || second > 0) {
			String st = "";
			if (second < 10) {
				st = " " + "0";
			} else {
				st = " ";
			}
			st = st + second;
			st = st + " 秒";
			spanStringBuilder.append(st);
		}
		if (day > 0) {
			// Each span covers four characters from the segment start: the leading space, two
			// digits and the space before the unit, leaving the unit in normal style.
			// SPAN_EXCLUSIVE_INCLUSIVE extends the style to text inserted at the span's end.
			spanStringBuilder.setSpan(absoluteSizeSpan1, length, length + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanStringBuilder.setSpan(boldSpan1, length, length + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		if (hour > 0 || day > 0) {
			spanStringBuilder.setSpan(absoluteSizeSpan2, hlength, hlength + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanStringBuilder.setSpan(boldSpan2, hlength, hlength + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		if (hour > 0 || day > 0 || minute > 0) {
			spanStringBuilder.setSpan(absoluteSizeSpan3, mlength, mlength + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanStringBuilder.setSpan(boldSpan3, mlength, mlength + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		if (hour > 0 || day > 0 || minute > 0 || second > 0) {
			spanStringBuilder.setSpan(absoluteSizeSpan4, slength, slength + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanStringBuilder.setSpan(boldSpan4, slength, slength + 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}

		return spanStringBuilder;
	}
	
	public static int getTimeType(Integer startTime,Integer endTime){
		int result = -1;
		// Gives -1 when either bound is null or zero or start is not before end; otherwise 0
		// before start, 1 from start inclusive until end, 2 from end onward.
		if(startTime!=null && endTime!=null&& !startTime.equals(0) && !endTime.equals(0) && startTime<endTime){
			long start = (long)startTime*1000;
			long end = (long)endTime*1000;
			long now = new Date().getTime();
			if(now< start){ // 现在小于活动,提示你距离开始剩余多长时间
				result=0;
			}else if(now < end){ // 剩余结束间隔时间
				result =1;
			}else{
				result=2;
			}
		}
		return result;
	}
	
	public static String getTimeTypeString(int startTime,int endTime){
		String st = "";
		// The int arguments are boxed to Integer, so they are never null here; a zero still yields
		// type -1 and an empty string.
		int type = getTimeType(startTime, endTime);
		if(type == -1){
			st = "";
		}
		else if(type == 0){
			// Before the start the countdown runs to startTime, during the activity to endTime,
			// both as HH:mm:ss via getGoodsLastTime.
			st = "距离开始还剩"+getGoodsLastTime(startTime);
		}else if(type ==1){
			st = "距离结束还剩"+getGoodsLastTime(endTime);
		}else if(type == 2){
			st = "已结束";
		}
		return st;
	}
	

	/** 
	* 是否活动中
	* @param endTime
	* @return 
	*/ 
	public static boolean isActivity(Integer endTime){
		if(endTime!=null){
			long end = (long)endTime*1000;
			long now = System.currentTimeMillis();
			// True only while the end lies strictly in the future; a null end counts as not
			// active.
			return end> now;
		}
		return false;
	}


    /**
     * 根据秒数获取倒计时时间 00:00格式
     * @param lastSeconds 指定秒数
     * @return
     */
    public static String getLastTime(int lastSeconds){
        StringBuilder builder = new StringBuilder();
        // Hours appear only from 3600 seconds upward and are not padded, while minutes and seconds
        // below 10 get a leading zero: 3725 gives "1:02:05", 65 gives "01:05".
        if(lastSeconds>=3600){
            builder.append(lastSeconds/3600);
            builder.append(":");
            lastSeconds = lastSeconds%3600;
        }

        int minutes = lastSeconds/60;
        if(minutes>9){
            builder.append(minutes);
        }else{
            builder.append("0");
            builder.append(minutes);
        }
        builder.append(":");

        int seconds = lastSeconds-minutes*60;
        if(seconds>9){
            builder.append(seconds);
        }else{
            builder.append("0");
            builder.append(seconds);
        }
        return builder.toString();
    }

}
