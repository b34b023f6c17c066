/*
 * Turns server time strings into display labels or epoch milliseconds. Input is either text
 * starting with "/Date", whose characters from index 6 to the last two hold the milliseconds, or
 * "yyyy-MM-dd HH:mm:ss" text read in the device's default time zone. Each label method compares
 * the time's day and four-digit year with now and shows more detail for recent times.
 * getServerTime does the parsing for the relative-label methods, and dateMethod uses currTime to
 * measure elapsed minutes.
 */
package com.rs.yunstone.util;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	private DateUtil() {
	}

	/**
	 * Same day gives HH:mm, same year gives MM-dd, and older times give yyyy-MM-dd. A null time,
	 * or any failure to parse or slice it, returns an empty string.
	 */
	public static String getDate(String time) {
		Date date;
		try {
			if (time.startsWith("/Date")) {
				// This drops the six-character prefix and the last two characters, so
				// "/Date(1500000000000)/" yields 1500000000000. Any non-digit text left between
				// them makes Long.valueOf throw.
				long t = Long.valueOf(time.substring(6, time.length() - 2));
				date = new Date(t);
			} else {
				SimpleDateFormat formatFrom = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				date = formatFrom.parse(time);
			}
			SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd");
			String currentDate = formatTo.format(new Date());
			String timeDate = formatTo.format(date);

			// Both strings are yyyy-MM-dd, so equal four-character prefixes mean the same calendar
			// year.
			if (currentDate.equals(timeDate)) {
				formatTo = new SimpleDateFormat("HH:mm");
				return formatTo.format(date);
			} else if (currentDate.substring(0, 4).equals(
					timeDate.substring(0, 4))) {
				formatTo = new SimpleDateFormat("MM-dd");
				return formatTo.format(date);
			} else {
				return timeDate;
			}
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Uses the same branching as getDate, but today's times keep their seconds and this year's
	 * times keep the hour and minute.
	 */
	public static String getDateForMessage(String time) {
		Date date;
		try {
			if (time.startsWith("/Date")) {
				long t = Long.valueOf(time.substring(6, time.length() - 2));
				date = new Date(t);
			} else {
				SimpleDateFormat formatFrom = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				date = formatFrom.parse(time);
			}
			SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd");
			String currentDate = formatTo.format(new Date());
			String timeDate = formatTo.format(date);

			if (currentDate.equals(timeDate)) {
				formatTo = new SimpleDateFormat("HH:mm:ss");
				return formatTo.format(date);
			} else if (currentDate.substring(0, 4).equals(
					timeDate.substring(0, 4))) {
				formatTo = new SimpleDateFormat("MM-dd HH:mm");
				return formatTo.format(date);
			} else {
				return timeDate;
			}
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Returns 0 when the text can't be parsed, so callers get the epoch rather than an error.
	 */
	public static long getServerTime(String serverTime) {
		long time = 0;
		try {
			if (serverTime.startsWith("/Date")) {

				time = Long.valueOf(serverTime.substring(6,
						serverTime.length() - 2));
			} else {
				SimpleDateFormat formatFrom = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date date = formatFrom.parse(serverTime);
				time = date.getTime();
			}
		} catch (Exception e) {
		}
		return time;
	}

	/**
	 * For today: under 60 seconds gives the just_now string, under an hour gives whole minutes,
	 * and otherwise whole hours, each followed by its string resource. Other days this year use
	 * the date_formate resource as the pattern, and earlier years use yyyy-MM-dd.
	 */
	public static String getTimeString(String serverTime) {
		long time = getServerTime(serverTime);
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = formatTo.format(new Date());
		String timeDate = formatTo.format(new Date(time));
		if (currentDate.equals(timeDate)) {
			// Integer division truncates, so 150 s gives 2 minutes and 5400 s gives 1 hour.
			long seconds = (currentTime - time) / 1000;
			if (seconds < 60) {
				return App.mContext.getString(R.string.just_now);
			} else if (seconds < 60 * 60) {
				return seconds / 60 + App.mContext.getString(R.string.minutes_ago);
			}else {
				return seconds/3600+App.mContext.getString(R.string.hours_ago);
			}
		} else {

			if (currentDate.substring(0, 4).equals(timeDate.substring(0, 4))) {
				formatTo = new SimpleDateFormat(App.mContext.getString(R.string.date_formate));
				return formatTo.format(new Date(time));
			} else {
				return timeDate;
			}
		}
	}

	/**
	 * Works like getTimeString, but once a time from today is more than a minute old it shows
	 * HH:mm.
	 */
	public static String getTimeStringForConversation(String serverTime) {

		long time = getServerTime(serverTime);

		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = formatTo.format(new Date());
		String timeDate = formatTo.format(new Date(time));
		if (currentDate.equals(timeDate)) {
			long seconds = (currentTime - time) / 1000;
			if (seconds < 60) {
				return App.mContext.getString(R.string.just_now);
			} else {
				formatTo = new SimpleDateFormat("HH:mm");
				return formatTo.format(new Date(time));
			}
		} else {

			if (currentDate.substring(0, 4).equals(timeDate.substring(0, 4))) {
				formatTo = new SimpleDateFormat(App.mContext.getString(R.string.date_formate));
				return formatTo.format(new Date(time));
			} else {
				return timeDate;
			}
		}
	}
	/**
	 * Returns the minutes from times to now. If parsing fails the difference stays 0, and a time
	 * later than now gives a negative count.
	 */
	public static long dateMethod(String times)  
    {             
        System.out.println("最后时间"+times);
        //创建日期转换对象，使字符串转换成日期类型
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        long l = 0;
        try {  
            //结束时间
    		Date begin=df.parse(currTime());
            //开始时间
    		Date end=df.parse(times);
            //结束时间减去开始时间等于相差毫秒数
    		l= begin.getTime()-end.getTime();
            //打印结果
  
            System.out.println("毫秒数："+l);  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        // Division truncates toward zero, so 150000 ms gives 2 and -90000 ms gives -1.
        return l/60000;
    }

   

    /**
     * Formatting drops the milliseconds, so after dateMethod parses it back both sides have
     * whole-second precision.
     */
    public static String currTime() throws Exception{  
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式  
    	String times = df.format(new Date());
        System.out.println("当前时间"+times);
        return times; 
    }


}
