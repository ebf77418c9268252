/*
 * Drives countdown displays through three CountDownTimer fields created when the object is
 * constructed. One is a fixed 60-second code-request countdown, one shows hours, minutes and
 * seconds on a single view, and one splits the time across four views every millisecond. The last
 * two take their length from the static millisInFuture as it stands at construction, so it must be
 * set first. The start methods start one timer each, and onDestroy cancels all three, drops them
 * and resets millisInFuture. Static helpers generate a six-digit code and format epoch seconds.
 */
package com.ixvera.logistics.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvera.commoncore.utils.StringUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TimerUtil {
    //获取验证码按钮的倒数功能
    private TextView tv;
    /**
     * Set only by the four-view constructor and read only by halfMillsecondTimer.
     */
    private TextView tvHour, tvMinute, tvSecond, tvMillisecond;
    /**
     * Optional label; when non-empty, halfHourTimer shows it before the time.
     */
    private String mContent;
    public TimerUtil(TextView tv) {
        this.tv = tv;
    }

    public TimerUtil(TextView tv,String mContent) {
        this.tv = tv;
        this.mContent = mContent;
    }

    public TimerUtil(TextView tvHour, TextView tvMinute, TextView tvSecond, TextView tvMillisecond) {
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvMillisecond = tvMillisecond;
    }

    /**
     * Runs 60 s with 1 s ticks and uses tv without a null check, so it needs one of the tv
     * constructors. Each tick keeps the view disabled until onFinish re-enables it and restores
     * the prompt text.
     */
    public CountDownTimer timer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setEnabled(false);
                tv.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText("获取验证码");
            }
        };

    /**
     * Static, so one value is shared by every instance. It is read only while field initializers
     * run, so later changes do not affect timers already built.
     */
    public static long millisInFuture = 0 ;
    public CountDownTimer halfHourTimer = new CountDownTimer(millisInFuture,1000) {
        @Override
        public void onTick(long time) {
            // Example: time 3,725,000 gives hour 1, minute 125,000/60,000 = 2 and second
            // 5,000/1,000 = 5, shown as "01:02:05". Hours are never wrapped, so 25 hours shows
            // "25".
            long hour = time / (60 * 60 * 1000); // 时
            long  minute = (time- 60 * 60 * hour * 1000) / (60*1000); // 分
            long second = (time- 60 * 60 * hour * 1000 -minute * 60 * 1000) / 1000; // 秒
            if(second >= 60) {
                second = second%60;
                minute = minute + second/60;
            }
            if (minute >= 60){
                minute = minute%60;
                hour = hour+minute/60;
            }
            String tvHour = hour<10?"0"+String.valueOf(hour):String.valueOf(hour);
            String tvMinute = minute<10?"0"+String.valueOf(minute):String.valueOf(minute);
            String tvSecond = second<10?"0"+String.valueOf(second):String.valueOf(second);
            String tvContent  =  tvHour+":"+tvMinute+":"+tvSecond;
            if (!StringUtils.isEmpty(mContent)){
                TimerUtil.this.tv.setText(mContent+"："+tvContent);
            }else {
                TimerUtil.this.tv.setText(tvContent);
            }
        }

        @Override
        public void onFinish() {
            // Only re-enables tv; the last displayed time stays on screen.
            tv.setEnabled(true);
        }
    };

    /**
     * A 1 ms interval, so the milliseconds view can update on every tick. Each view is optional
     * and skipped when null.
     */
    public CountDownTimer halfMillsecondTimer = new CountDownTimer(millisInFuture,1) {
        @Override
        public void onTick(long time) {
            long hour = time / (60 * 60 * 1000); // 时
            long  minute = (time- 60 * 60 * hour * 1000) / (60*1000); // 分
            long second = (time- 60 * 60 * hour * 1000 -minute * 60 * 1000) / 1000; // 秒
            // What remains after whole seconds, from 0 to 999. It is not zero-padded, so 42 ms
            // shows "42".
            long millisecond = (time-60 * 60 * hour * 1000 -minute * 60 * 1000)-second * 1000;  // 毫秒
            if(second >= 60) {
                second = second%60;
                minute = minute + second/60;
            }
            if (minute >= 60){
                minute = minute%60;
                hour = hour+minute/60;
            }
            String tvHour = hour<10?"0"+String.valueOf(hour):String.valueOf(hour);
            String tvMinute = minute<10?"0"+String.valueOf(minute):String.valueOf(minute);
            String tvSecond = second<10?"0"+String.valueOf(second):String.valueOf(second);
            String tvMillisecond = String.valueOf(millisecond);
            String tvContent  =  tvHour+":"+tvMinute+":"+tvSecond;

            if (TimerUtil.this.tvHour != null){
                TimerUtil.this.tvHour.setText(tvHour);
            }
            if (TimerUtil.this.tvMinute != null){
                TimerUtil.this.tvMinute.setText(tvMinute);
            }
            if (TimerUtil.this.tvSecond != null){
                TimerUtil.this.tvSecond.setText(tvSecond);
            }
            if (TimerUtil.this.tvMillisecond != null){
                TimerUtil.this.tvMillisecond.setText(tvMillisecond);
            }
        }

        @Override
        public void onFinish() {
            // Re-enables whichever of the four views exist; their text keeps the final tick's
            // values.
            if (tvHour != null){
                tvHour.setEnabled(true);
            }
            if (tvMinute != null){
                tvMinute.setEnabled(true);
            }
            if (tvSecond != null){
                tvSecond.setEnabled(true);
            }
            if (tvMillisecond != null){
                tvMillisecond.setEnabled(true);
            }
        }
    };




    public void timers(){
        timer.start();
    }

    public void halfHourTimers(){
        halfHourTimer.start();
    }
    public void halfMillSecondTimers(){halfMillsecondTimer.start();}

    // 生成验证码
    public static String getNum() {
        // Each of the six digits comes from SecureRandom in 0–9. Leading zeros are kept because
        // the result is a string, for example "042917".
        StringBuilder sb = new StringBuilder();
        Random rand = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            int n = rand.nextInt(10);//0到9
            sb.append(n);
        }
        return sb.toString();
    }

    /**
     * 时间转换
     *
     * @param timecurrent
     * @return
     */
    public static String times(String timecurrent) {
        // The pattern has two spaces between date and time, and formatting uses the device's
        // default time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        // The value is seconds since the epoch and must fit in an int, or parseInt throws
        // NumberFormatException.
        int i = Integer.parseInt(timecurrent);

        // The long literal makes the multiply use long arithmetic, so large second counts do not
        // overflow int. For example, "0" gives the epoch start in local time.
        return sdr.format(new Date(i * 1000L));
    }

    /**
     * After this, the start methods hit null fields and throw NullPointerException. Repeat calls
     * are harmless because each block checks for null first.
     */
    public void onDestroy(){
        // Being static, this reset applies to every TimerUtil created afterwards.
        millisInFuture = 0;

        if (timer != null){
            timer.cancel();
            timer = null;
            // tv is cleared only here, and the four split views only in the halfHourTimer block
            // below.
            tv = null;
        }

        if (halfMillsecondTimer != null){
            halfMillsecondTimer.cancel();
            halfMillsecondTimer = null;
        }

        if (halfHourTimer != null){
            halfHourTimer.cancel();
            halfHourTimer = null;
            tvHour = null;
            tvMinute = null;
            tvSecond = null;
            tvMillisecond = null;
        }

    }
}
