/*
 * Shows a full-screen date and time picker built from five wheels for year, month, day, hour and
 * minute, and reports the chosen moment as a string to an OnOrderClickListener. init reads the
 * current calendar into mYear through mMin, builds every wheel, sets the text labels and
 * configures the window the same way as AgreePopup. The wheels cascade: picking a year rebuilds
 * the months, and each month rebuild also rebuilds the days. As a result, the month and day lists
 * start at the current month and day when the current year or month is chosen. Each wheel's
 * listener writes its parsed number back into the shared fields that the submit button reads.
 */
package com.ixvera.logistics.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.logistics.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConfirmOrderPopup extends PopupWindow {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.wv_year)
    WheelView wvYear;
    @BindView(R.id.wv_month)
    WheelView wvMonth;
    @BindView(R.id.wv_day)
    WheelView wvDay;
    @BindView(R.id.wv_hour)
    WheelView wvHour;
    @BindView(R.id.wv_time)
    WheelView wvTime;
    private Activity mContext;
    /**
     * Backing lists for the wheels; labels and fields are read back from them by the selected
     * index, so each list must match what its wheel shows.
     */
    private List<String> mYearData = new ArrayList<>();
    private List<String> mMonthData = new ArrayList<>();
    private List<String> mDayData = new ArrayList<>();
    private List<String> mHourData = new ArrayList<>();
    private List<String> mTimeData = new ArrayList<>();
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;

    /**
     * These starting values are replaced in init with the current date and time before any wheel
     * reads them.
     */
    private int mYear = 2020;
    private int mMonth = 1;
    private int mDay = 1;
    private int mHour = 1;
    private int mMin = 1;
    /**
     * The day wheel's adapter, replaced with a new one on each day rebuild.
     */
    private ArrayWheelAdapter mDayWheel;
    private OnOrderClickListener mOnOrderClickListener;

    /**
     * The listener may be left null; submit then only dismisses.
     */
    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        mOnOrderClickListener = onOrderClickListener;
    }

    public ConfirmOrderPopup(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    private View view;


    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载popipwindow的布局
        view = inflater.inflate(R.layout.pop_confirm_order, null);
        // Binding must precede the calendar step, since the init methods and the label texts below
        // use the bound wheels and views.
        ButterKnife.bind(this, view);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1 to 12 months the wheel lists.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        // initMonth reads mYear and calls initDay, which reads mYear and mMonth; each resets
        // mMonth or mDay to its wheel's first item, which for the current year and month is
        // today's month and day.
        initYear();
        initMonth();
        initHour();
        initTime();
        // Labels use the raw ints, so an hour of 9 reads 9时 here, while wheel items and labels set
        // on later picks carry a leading zero, such as 09时.
        tvYear.setText(mYear + "年");
        tvMonth.setText(mMonth + "月");
        tvDay.setText(mDay + "日");
        tvHour.setText(mHour + "时");
        tvTime.setText(mMin + "分");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the listener runs. Fields are joined without padding and
                // with two spaces between date and time, so month 3, day 5, hour 9 and minute 7
                // give the year followed by -3-5  9:7:00.
                dismiss();

                if (mOnOrderClickListener != null) {
                    mOnOrderClickListener.onOrderClick(mYear + "-" + mMonth + "-" + mDay + "  " + mHour+":"+mMin+":"+"00");
                }
            }
        });

        //设置popipwindow视图内容
        setContentView(view);
        this.setClippingEnabled(false);
        //动画效果
        setAnimationStyle(R.style.AppTheme);
        //设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高
        int dialogHeight = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext);
        // As in AgreePopup, the height spans the screen plus the status and navigation bars, with
        // clipping disabled so the window can extend that far.
        setHeight(dialogHeight);
        //设置点击外部可关闭
        setFocusable(true);
        //透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //消费所有触摸事件，弹窗不会关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Concatenating an empty string turns a null title into the text null instead of passing null
     * to setText.
     */
    public void setTitle(String title) {
        tvTitle.setText(title + "");

    }



    /**
     * Lists every year from the current one up to 2099, with the current year as item 0; year
     * picks parse the number back out of the item text.
     */
    private void initYear() {
        for (int i = mYear; i < 2100; i++) {
            mYearData.add(i + "年");
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mYearData);

        wvYear.setAdapter(arrayWheelAdapter);//设置显示数据
        wvYear.setCurrentItem(0);//初始化时显示的数据
        wvYear.setCyclic(false);//是否可循环滑动
        wvYear.setLineSpacingMultiplier(1.0f);//设置间距倍数,
        wvYear.setDividerColor(mContext.getResources().getColor(R.color.view_line));
        wvYear.setLineSpacingMultiplier(3.0f);
        wvYear.setTextColorCenter(mContext.getResources().getColor(R.color.color_333333));
        wvYear.setTextColorOut(mContext.getResources().getColor(R.color.color_999999));
        wvYear.setTextSize(16);
        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                tvYear.setText("" + mYearData.get(index));
                // Picking a year rebuilds the month wheel at its first item, and initMonth moves
                // mMonth (and the day) there too.
                mYear = Integer.parseInt(mYearData.get(index).replace("年", ""));
                initMonth();
            }
        });
    }

    private void initMonth() {
        mMonthData.clear();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Only the current year is cut short: if the current month is 10, the list is 10月 to 12月,
        // three items; any later year lists all twelve.
        if (mYear == year) {
            for (int i = calendar.get(Calendar.MONTH) + 1; i < 13; i++) {
                mMonthData.add(i + "月");
            }
        } else {
            for (int i = 1; i < 13; i++) {
                mMonthData.add(i + "月");
            }
        }
        // The month wheel restarts at its first item, so the chosen month does too; the days are
        // then rebuilt for it.
        mMonth = Integer.parseInt(mMonthData.get(0).replace("月", ""));
        tvMonth.setText("" + mMonthData.get(0));
        // initDay runs after mMonth is set because it counts days for mYear and mMonth.
        initDay();
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mMonthData);
        wvMonth.setAdapter(arrayWheelAdapter);//设置显示数据
        wvMonth.setCurrentItem(0);//初始化时显示的数据
        wvMonth.setCyclic(false);//是否可循环滑动
        wvMonth.setLineSpacingMultiplier(1.0f);//设置间距倍数,
        wvMonth.setDividerColor(mContext.getResources().getColor(R.color.view_line));
        wvMonth.setLineSpacingMultiplier(3.0f);
        wvMonth.setTextColorCenter(mContext.getResources().getColor(R.color.color_333333));
        wvMonth.setTextColorOut(mContext.getResources().getColor(R.color.color_999999));
        wvMonth.setTextSize(16);
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                tvMonth.setText("" + mMonthData.get(index));
                // Strips the suffix and parses, so 3月 gives 3.
                mMonth = Integer.parseInt(mMonthData.get(index).replace("月", ""));
                mDayData.clear();
                // The shared day list is emptied and the day wheel's adapter dropped before
                // initDay refills the list and attaches a new adapter at item 0.
                mDayWheel = null;
                wvDay.setAdapter(mDayWheel);
                initDay();
            }
        });
    }

    private void initDay() {
        mDayData.clear();
        // DateUtils.getMonthOfDay gives the last day listed for mYear and mMonth; both loops run
        // up to it inclusive.
        int monDay = DateUtils.getMonthOfDay(mYear, mMonth);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // In the current month the list starts at today: with 30 days and today the 28th it holds
        // 28日, 29日 and 30日; other months start at 1.
        if (mYear == year && mMonth == month) {
            for (int i = calendar.get(Calendar.DAY_OF_MONTH); i < monDay + 1; i++) {
                mDayData.add(i + "日");
            }
        } else {
            for (int i = 1; i < monDay + 1; i++) {
                mDayData.add(i + "日");
            }
        }
        // The day wheel restarts at its first item, and so does the chosen day.
        mDay = Integer.parseInt(mDayData.get(0).replace("日", ""));
        tvDay.setText("" + mDayData.get(0));
        mDayWheel = new ArrayWheelAdapter(mDayData);
        wvDay.setAdapter(mDayWheel);//设置显示数据
        wvDay.setCurrentItem(0);//初始化时显示的数据
        wvDay.setCyclic(false);//是否可循环滑动
        wvDay.setLineSpacingMultiplier(1.0f);//设置间距倍数,
        wvDay.setDividerColor(mContext.getResources().getColor(R.color.view_line));
        wvDay.setLineSpacingMultiplier(3.0f);
        wvDay.setTextColorCenter(mContext.getResources().getColor(R.color.color_333333));
        wvDay.setTextColorOut(mContext.getResources().getColor(R.color.color_999999));
        wvDay.setTextSize(16);
        wvDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                tvDay.setText("" + mDayData.get(index));
                // Day items carry no leading zero, so stripping 日 leaves a plain number.
                mDay = Integer.parseInt(mDayData.get(index).replace("日", ""));
            }
        });

    }

    /**
     * Builds 60 minute items, 00分 to 59分, with one leading zero below 10.
     */
    private void initTime() {
        for (int i = 0; i < 60; i++) {
            if (i > 9) {
                mTimeData.add(i + "分");
            } else {
                mTimeData.add("0" + i + "分");
            }
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mTimeData);
        wvTime.setAdapter(arrayWheelAdapter);//设置显示数据
        // The current minute is formatted as mm and passed through DateUtils.parseCustomFormat;
        // the loop below compares the result with each two-digit item.
        String min = DateUtils.longToDate(System.currentTimeMillis(), "mm");
        min = DateUtils.parseCustomFormat(min, "mm");
        // A match selects that item and sets mMin, so minute 7 matches "07" at index 7; with no
        // match the wheel's item is left as it was and mMin keeps the Calendar value read in init.
        for (int i = 0; i < mTimeData.size(); i++) {
            if (i > 9) {
                if (min.equals(i + "")) {
                    wvTime.setCurrentItem(i);
                    mMin = i;
                }
            } else {
                if (min.equals("0" + i)) {
                    wvTime.setCurrentItem(i);
                    mMin = i;
                }
            }
        }
        wvTime.setCyclic(false);//是否可循环滑动
        wvTime.setLineSpacingMultiplier(1.0f);//设置间距倍数,
        wvTime.setDividerColor(mContext.getResources().getColor(R.color.view_line));
        wvTime.setLineSpacingMultiplier(3.0f);
        wvTime.setTextColorCenter(mContext.getResources().getColor(R.color.color_333333));
        wvTime.setTextColorOut(mContext.getResources().getColor(R.color.color_999999));
        wvTime.setTextSize(16);
        wvTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                tvTime.setText("" + mTimeData.get(index));
                mMin = Integer.parseInt(mTimeData.get(index).replace("分", ""));
            }
        });


    }

    private void initHour() {
        // The hour wheel offers 00 to 23.
        for (int i = 0; i < 24; i++) {
            if (i > 9) {
                mHourData.add(i + "时");
            } else {
                mHourData.add("0" + i + "时");
            }
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(mHourData);
        wvHour.setAdapter(arrayWheelAdapter);//设置显示数据
        // Same matching as initTime, on the current hour formatted as HH.
        String hour = DateUtils.longToDate(System.currentTimeMillis(), "HH");
        hour = DateUtils.parseCustomFormat(hour, "HH");
        for (int i = 0; i < mHourData.size(); i++) {
            if (i > 9) {
                if (hour.equals(i + "")) {
                    wvHour.setCurrentItem(i);
                    mHour = i;
                }
            } else {
                if (hour.equals("0" + i)) {
                    wvHour.setCurrentItem(i);
                    mHour = i;
                }
            }
        }
        wvHour.setCyclic(false);//是否可循环滑动
        wvHour.setLineSpacingMultiplier(1.0f);//设置间距倍数,
        wvHour.setDividerColor(mContext.getResources().getColor(R.color.view_line));
        wvHour.setLineSpacingMultiplier(3.0f);
        wvHour.setTextColorCenter(mContext.getResources().getColor(R.color.color_333333));
        wvHour.setTextColorOut(mContext.getResources().getColor(R.color.color_999999));
        wvHour.setTextSize(16);
        wvHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                tvHour.setText("" + mHourData.get(index));
                // Integer.parseInt accepts the leading zero, so 09时 gives 9.
                mHour = Integer.parseInt(mHourData.get(index).replace("时", ""));
            }
        });

    }


    /**
     * Receives the picked moment as the string built in the submit listener.
     */
    public interface OnOrderClickListener {
        void onOrderClick(String time);
    }


}
